/*
 * Binds the activity_edit_info layout to eight typed, final view fields under a ConstraintLayout
 * root. Inflating creates the view tree, and bind fills the fields through id lookups. bind either
 * finds all eight and builds the binding or throws, so a caller never holds a binding with a null
 * field.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.home.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the inflated root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final LinearLayout headImgLinear;

  @NonNull
  public final LinearLayout idCardLinear;

  @NonNull
  public final AppCompatTextView idCardTv;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final AppCompatTextView logoutBtn;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final AppCompatTextView nickNameTv;

  /**
   * Assigns each argument unchanged; it runs only from bind, after each view was found non-null.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headImg, @NonNull LinearLayout headImgLinear,
      @NonNull LinearLayout idCardLinear, @NonNull AppCompatTextView idCardTv,
      @NonNull LinearLayout linear1, @NonNull AppCompatTextView logoutBtn,
      @NonNull LinearLayout nameLinear, @NonNull AppCompatTextView nickNameTv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.headImgLinear = headImgLinear;
    this.idCardLinear = idCardLinear;
    this.idCardTv = idCardTv;
    this.linear1 = linear1;
    this.logoutBtn = logoutBtn;
    this.nameLinear = nameLinear;
    this.nickNameTv = nickNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so the inflater still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go in field order; if head_img and head_img_linear are found but id_card_linear is
      // not, the block exits with id set to R.id.id_card_linear and later views are never
      // searched.
      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_img_linear;
      LinearLayout headImgLinear = ViewBindings.findChildViewById(rootView, id);
      if (headImgLinear == null) {
        break missingId;
      }

      id = R.id.id_card_linear;
      LinearLayout idCardLinear = ViewBindings.findChildViewById(rootView, id);
      if (idCardLinear == null) {
        break missingId;
      }

      id = R.id.id_card_tv;
      // findChildViewById is generic, so a view with this id of an unrelated class fails with
      // ClassCastException at this assignment rather than yielding null.
      AppCompatTextView idCardTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      AppCompatTextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.name_linear;
      LinearLayout nameLinear = ViewBindings.findChildViewById(rootView, id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      AppCompatTextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, headImg, headImgLinear,
          idCardLinear, idCardTv, linear1, logoutBtn, nameLinear, nickNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, ending in id/id_card_linear for the case
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
