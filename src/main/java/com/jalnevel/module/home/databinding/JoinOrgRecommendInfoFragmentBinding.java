/*
 * Binds the views of the join_org_recommend_info_fragment layout to typed fields, so callers reach
 * them without doing their own lookups. A caller gets an instance from either inflate overload,
 * both of which end in bind, or calls bind directly on a view that is already inflated. bind
 * resolves every required child by id in a fixed order. It then either builds the binding with all
 * of them or throws, naming the first id it could not find. The fields are final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class JoinOrgRecommendInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public main field,
   * because bind puts the root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView addJoinIconImg;

  @NonNull
  public final AppCompatTextView addLabelTv;

  @NonNull
  public final AppCompatImageView delIconImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final AppCompatEditText labelEt;

  @NonNull
  public final AutoNewLineLayout labelGroupLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView lastTv;

  /**
   * Not looked up by id: bind fills this with the root view itself, so main and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatEditText orgDesEt;

  @NonNull
  public final AppCompatTextView orgDesTitleTv;

  @NonNull
  public final TextView orgDetailsImgDesTv;

  @NonNull
  public final AppCompatTextView orgDetailsImgTitleTv;

  @NonNull
  public final TextView orgIconDesTv;

  @NonNull
  public final AppCompatTextView orgIconTitleTv;

  @NonNull
  public final TextView orgLabelDesNumTv;

  @NonNull
  public final TextView orgLabelDesTv;

  @NonNull
  public final AppCompatTextView orgLabelTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private JoinOrgRecommendInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView addJoinIconImg, @NonNull AppCompatTextView addLabelTv,
      @NonNull AppCompatImageView delIconImg, @NonNull TextView hintTv,
      @NonNull AppCompatEditText labelEt, @NonNull AutoNewLineLayout labelGroupLayout,
      @NonNull LinearLayout labelLayout, @NonNull TextView lastTv, @NonNull LinearLayout main,
      @NonNull AppCompatEditText orgDesEt, @NonNull AppCompatTextView orgDesTitleTv,
      @NonNull TextView orgDetailsImgDesTv, @NonNull AppCompatTextView orgDetailsImgTitleTv,
      @NonNull TextView orgIconDesTv, @NonNull AppCompatTextView orgIconTitleTv,
      @NonNull TextView orgLabelDesNumTv, @NonNull TextView orgLabelDesTv,
      @NonNull AppCompatTextView orgLabelTitleTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.addJoinIconImg = addJoinIconImg;
    this.addLabelTv = addLabelTv;
    this.delIconImg = delIconImg;
    this.hintTv = hintTv;
    this.labelEt = labelEt;
    this.labelGroupLayout = labelGroupLayout;
    this.labelLayout = labelLayout;
    this.lastTv = lastTv;
    this.main = main;
    this.orgDesEt = orgDesEt;
    this.orgDesTitleTv = orgDesTitleTv;
    this.orgDetailsImgDesTv = orgDetailsImgDesTv;
    this.orgDetailsImgTitleTv = orgDetailsImgTitleTv;
    this.orgIconDesTv = orgIconDesTv;
    this.orgIconTitleTv = orgIconTitleTv;
    this.orgLabelDesNumTv = orgLabelDesNumTv;
    this.orgLabelDesTv = orgLabelDesTv;
    this.orgLabelTitleTv = orgLabelTitleTv;
    this.recyclerView = recyclerView;
    this.submitTv = submitTv;
  }

  /**
   * Returns the exact view that bind was given. Callers add this view, not one of its children, to
   * the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. The root then gets no layout params from a parent until
   * something adds it to one.
   */
  @NonNull
  public static JoinOrgRecommendInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static JoinOrgRecommendInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view by hand afterwards, so the inflater returns the
    // layout root rather than the parent, and bind receives the right view. Passing parent even
    // without attaching still lets the inflater build layout params that suit that parent's type.
    View root = inflater.inflate(R.layout.join_org_recommend_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Each required child must exist under
   * rootView, or the method throws.
   */
  @NonNull
  public static JoinOrgRecommendInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump with break straight to the shared error
    // code after it. Reaching the return inside means every id was found.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id that
      // failed. The error message depends on this order.
      id = R.id.addJoinIconImg;
      RoundCornerImageView addJoinIconImg = ViewBindings.findChildViewById(rootView, id);
      if (addJoinIconImg == null) {
        break missingId;
      }

      id = R.id.addLabelTv;
      AppCompatTextView addLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addLabelTv == null) {
        break missingId;
      }

      id = R.id.delIconImg;
      AppCompatImageView delIconImg = ViewBindings.findChildViewById(rootView, id);
      if (delIconImg == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.labelEt;
      AppCompatEditText labelEt = ViewBindings.findChildViewById(rootView, id);
      if (labelEt == null) {
        break missingId;
      }

      id = R.id.labelGroupLayout;
      AutoNewLineLayout labelGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupLayout == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      // The root itself fills the main field, so no lookup or missing check runs for it. A root of
      // another type throws ClassCastException here, but only after the eight lookups above have
      // passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.orgDesEt;
      AppCompatEditText orgDesEt = ViewBindings.findChildViewById(rootView, id);
      if (orgDesEt == null) {
        break missingId;
      }

      id = R.id.orgDesTitleTv;
      AppCompatTextView orgDesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgDesTitleTv == null) {
        break missingId;
      }

      id = R.id.orgDetailsImgDesTv;
      TextView orgDetailsImgDesTv = ViewBindings.findChildViewById(rootView, id);
      if (orgDetailsImgDesTv == null) {
        break missingId;
      }

      id = R.id.orgDetailsImgTitleTv;
      AppCompatTextView orgDetailsImgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgDetailsImgTitleTv == null) {
        break missingId;
      }

      id = R.id.orgIconDesTv;
      TextView orgIconDesTv = ViewBindings.findChildViewById(rootView, id);
      if (orgIconDesTv == null) {
        break missingId;
      }

      id = R.id.orgIconTitleTv;
      AppCompatTextView orgIconTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgIconTitleTv == null) {
        break missingId;
      }

      id = R.id.orgLabelDesNumTv;
      TextView orgLabelDesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLabelDesNumTv == null) {
        break missingId;
      }

      id = R.id.orgLabelDesTv;
      TextView orgLabelDesTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLabelDesTv == null) {
        break missingId;
      }

      id = R.id.orgLabelTitleTv;
      AppCompatTextView orgLabelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLabelTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The arguments line up one for one with
      // the constructor's parameters.
      return new JoinOrgRecommendInfoFragmentBinding((LinearLayout) rootView, addJoinIconImg,
          addLabelTv, delIconImg, hintTv, labelEt, labelGroupLayout, labelLayout, lastTv, main,
          orgDesEt, orgDesTitleTv, orgDetailsImgDesTv, orgDetailsImgTitleTv, orgIconDesTv,
          orgIconTitleTv, orgLabelDesNumTv, orgLabelDesTv, orgLabelTitleTv, recyclerView,
          submitTv);
    }
    // Turns the failing int id into its full resource name for the message. For example, if
    // orgDesEt is absent, the block breaks with id set to R.id.orgDesEt, and the exception names
    // that entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned for a partly matched layout: any single missing id ends the whole
    // bind here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
