/*
 * Holds typed references to every view in the hire_settle_base_info_fragment layout, among them
 * edit fields, text labels, images, two RecyclerViews, a NestedScrollView, a MapContainer and a
 * Mapbox MapView. inflate builds the layout, optionally adds it to a parent, and hands the root to
 * bind; bind is also the entry point for a view that already exists. bind searches thirty-six ids
 * in a fixed order under the root, stops at the first that is absent and throws with its resource
 * name, and otherwise passes every view to the private constructor. The root itself fills both
 * rootView and main.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.MapContainer;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class HireSettleBaseInfoFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind fills it and main with the same cast root, so both name
   * one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns whatever view carries this id, so a view of another class under the id fails with
   * ClassCastException at that assignment, not with the missing-view message; the same holds for
   * each looked-up field typed narrower than View.
   */
  @NonNull
  public final RoundCornerImageView addJoinLogoImg;

  @NonNull
  public final AppCompatTextView addLabelTv;

  @NonNull
  public final AppCompatImageView closeImg;

  /**
   * Each AppCompatEditText field is the live view, so text entered into it stays in the view, and
   * a second bind on the same root sees the same content.
   */
  @NonNull
  public final AppCompatEditText companyConnectEt;

  @NonNull
  public final AppCompatTextView companyConnectTitleTv;

  @NonNull
  public final AppCompatEditText companyDesEt;

  /**
   * Declared as plain TextView rather than AppCompatTextView, so the layout may use either class
   * under this id; the assignment in bind only requires a TextView subclass.
   */
  @NonNull
  public final TextView companyDesNumTv;

  @NonNull
  public final AppCompatTextView companyDesTitleTv;

  @NonNull
  public final TextView companyDetailsImgDesTv;

  @NonNull
  public final AppCompatTextView companyDetailsImgTitleTv;

  @NonNull
  public final LinearLayout companyInfoLayout;

  @NonNull
  public final AppCompatTextView companyLabelTitleTv;

  /**
   * Typed AppCompatTextView, unlike the AppCompatEditText fields around it, so only TextView
   * methods are reachable through this reference.
   */
  @NonNull
  public final AppCompatTextView companyLocEt;

  @NonNull
  public final AppCompatTextView companyLocTitleTv;

  @NonNull
  public final AppCompatTextView companyLogoTitleTv;

  @NonNull
  public final AppCompatEditText companyNameEt;

  @NonNull
  public final AppCompatTextView companyNameTitleTv;

  @NonNull
  public final AppCompatEditText companyPhoneEt;

  @NonNull
  public final AppCompatTextView companyPhoneTitleTv;

  @NonNull
  public final AppCompatTextView companySizeTitleTv;

  /**
   * delLogoImg and closeImg share the AppCompatImageView type and are told apart only by id.
   */
  @NonNull
  public final AppCompatImageView delLogoImg;

  @NonNull
  public final AppCompatEditText labelEt;

  /**
   * AutoNewLineLayout is a project view group; the binding holds it but adds or removes no
   * children.
   */
  @NonNull
  public final AutoNewLineLayout labelGroupLayout;

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * line1 to line3 are typed as plain View, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Not looked up: bind assigns the root view itself, which is why no id lookup or null check
   * exists for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MapContainer mapContainer;

  /**
   * The binding holds this Mapbox MapView but forwards none of its lifecycle callbacks, so
   * whatever owns the binding has to call them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * nextTv is a plain TextView; nothing in the binding attaches a click listener to it or to any
   * other view.
   */
  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ConstraintLayout otherInfoLayout;

  /**
   * recyclerView and recyclerView2 are separate views found by separate ids; the binding sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * sizeLinear and sizeTv are the last two lookups, so they are searched only after every earlier
   * id has been found.
   */
  @NonNull
  public final LinearLayout sizeLinear;

  @NonNull
  public final TextView sizeTv;

  /**
   * Reached only from bind after all thirty-six lookups succeed; the parameter order matches the
   * field order, which the call in bind must follow.
   */
  private HireSettleBaseInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView addJoinLogoImg, @NonNull AppCompatTextView addLabelTv,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatEditText companyConnectEt,
      @NonNull AppCompatTextView companyConnectTitleTv, @NonNull AppCompatEditText companyDesEt,
      @NonNull TextView companyDesNumTv, @NonNull AppCompatTextView companyDesTitleTv,
      @NonNull TextView companyDetailsImgDesTv,
      @NonNull AppCompatTextView companyDetailsImgTitleTv,
      @NonNull LinearLayout companyInfoLayout, @NonNull AppCompatTextView companyLabelTitleTv,
      @NonNull AppCompatTextView companyLocEt, @NonNull AppCompatTextView companyLocTitleTv,
      @NonNull AppCompatTextView companyLogoTitleTv, @NonNull AppCompatEditText companyNameEt,
      @NonNull AppCompatTextView companyNameTitleTv, @NonNull AppCompatEditText companyPhoneEt,
      @NonNull AppCompatTextView companyPhoneTitleTv,
      @NonNull AppCompatTextView companySizeTitleTv, @NonNull AppCompatImageView delLogoImg,
      @NonNull AppCompatEditText labelEt, @NonNull AutoNewLineLayout labelGroupLayout,
      @NonNull LinearLayout labelLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout main, @NonNull MapContainer mapContainer,
      @NonNull MapView mapView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView nextTv, @NonNull ConstraintLayout otherInfoLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull LinearLayout sizeLinear, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.addJoinLogoImg = addJoinLogoImg;
    this.addLabelTv = addLabelTv;
    this.closeImg = closeImg;
    this.companyConnectEt = companyConnectEt;
    this.companyConnectTitleTv = companyConnectTitleTv;
    this.companyDesEt = companyDesEt;
    this.companyDesNumTv = companyDesNumTv;
    this.companyDesTitleTv = companyDesTitleTv;
    this.companyDetailsImgDesTv = companyDetailsImgDesTv;
    this.companyDetailsImgTitleTv = companyDetailsImgTitleTv;
    this.companyInfoLayout = companyInfoLayout;
    this.companyLabelTitleTv = companyLabelTitleTv;
    this.companyLocEt = companyLocEt;
    this.companyLocTitleTv = companyLocTitleTv;
    this.companyLogoTitleTv = companyLogoTitleTv;
    this.companyNameEt = companyNameEt;
    this.companyNameTitleTv = companyNameTitleTv;
    this.companyPhoneEt = companyPhoneEt;
    this.companyPhoneTitleTv = companyPhoneTitleTv;
    this.companySizeTitleTv = companySizeTitleTv;
    this.delLogoImg = delLogoImg;
    this.labelEt = labelEt;
    this.labelGroupLayout = labelGroupLayout;
    this.labelLayout = labelLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.main = main;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.nestedScrollView = nestedScrollView;
    this.nextTv = nextTv;
    this.otherInfoLayout = otherInfoLayout;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.sizeLinear = sizeLinear;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without a new lookup, the same LinearLayout that main refers to.
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent, so layout attributes on the root are not
   * resolved against a container and nothing is attached.
   */
  @NonNull
  public static HireSettleBaseInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireSettleBaseInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the add below is the only attach, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hire_settle_base_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if a view is missing the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }

  @NonNull
  public static HireSettleBaseInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is the field order: if addJoinLogoImg and addLabelTv are found but closeImg is not,
      // the block exits with id equal to R.id.closeImg, and later ids such as sizeTv are never
      // searched.
      id = R.id.addJoinLogoImg;
      RoundCornerImageView addJoinLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (addJoinLogoImg == null) {
        break missingId;
      }

      id = R.id.addLabelTv;
      AppCompatTextView addLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addLabelTv == null) {
        break missingId;
      }

      id = R.id.closeImg;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.companyConnectEt;
      AppCompatEditText companyConnectEt = ViewBindings.findChildViewById(rootView, id);
      if (companyConnectEt == null) {
        break missingId;
      }

      id = R.id.companyConnectTitleTv;
      AppCompatTextView companyConnectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyConnectTitleTv == null) {
        break missingId;
      }

      id = R.id.companyDesEt;
      AppCompatEditText companyDesEt = ViewBindings.findChildViewById(rootView, id);
      if (companyDesEt == null) {
        break missingId;
      }

      id = R.id.companyDesNumTv;
      TextView companyDesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (companyDesNumTv == null) {
        break missingId;
      }

      id = R.id.companyDesTitleTv;
      AppCompatTextView companyDesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyDesTitleTv == null) {
        break missingId;
      }

      id = R.id.companyDetailsImgDesTv;
      TextView companyDetailsImgDesTv = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsImgDesTv == null) {
        break missingId;
      }

      id = R.id.companyDetailsImgTitleTv;
      AppCompatTextView companyDetailsImgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsImgTitleTv == null) {
        break missingId;
      }

      id = R.id.companyInfoLayout;
      LinearLayout companyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoLayout == null) {
        break missingId;
      }

      id = R.id.companyLabelTitleTv;
      AppCompatTextView companyLabelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyLabelTitleTv == null) {
        break missingId;
      }

      id = R.id.companyLocEt;
      AppCompatTextView companyLocEt = ViewBindings.findChildViewById(rootView, id);
      if (companyLocEt == null) {
        break missingId;
      }

      id = R.id.companyLocTitleTv;
      AppCompatTextView companyLocTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyLocTitleTv == null) {
        break missingId;
      }

      id = R.id.companyLogoTitleTv;
      AppCompatTextView companyLogoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoTitleTv == null) {
        break missingId;
      }

      id = R.id.companyNameEt;
      AppCompatEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.companyNameTitleTv;
      AppCompatTextView companyNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTitleTv == null) {
        break missingId;
      }

      id = R.id.companyPhoneEt;
      AppCompatEditText companyPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneEt == null) {
        break missingId;
      }

      id = R.id.companyPhoneTitleTv;
      AppCompatTextView companyPhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.companySizeTitleTv;
      AppCompatTextView companySizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companySizeTitleTv == null) {
        break missingId;
      }

      id = R.id.delLogoImg;
      AppCompatImageView delLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (delLogoImg == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // No lookup here: the cast root fills main, and id still holds R.id.line3, which cannot be
      // reported from this point because every later break follows a fresh assignment to id.
      LinearLayout main = (LinearLayout) rootView;

      // mapContainer and mapView are checked as two separate ids; finding one does not imply the
      // other, and a layout that lacks either fails bind.
      id = R.id.mapContainer;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.otherInfoLayout;
      ConstraintLayout otherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.sizeLinear;
      LinearLayout sizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (sizeLinear == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // Several neighbouring arguments share a type, such as the many AppCompatTextView labels, so
      // swapping two still compiles and binds the wrong view to a field; keep this list in
      // constructor order.
      return new HireSettleBaseInfoFragmentBinding((LinearLayout) rootView, addJoinLogoImg,
          addLabelTv, closeImg, companyConnectEt, companyConnectTitleTv, companyDesEt,
          companyDesNumTv, companyDesTitleTv, companyDetailsImgDesTv, companyDetailsImgTitleTv,
          companyInfoLayout, companyLabelTitleTv, companyLocEt, companyLocTitleTv,
          companyLogoTitleTv, companyNameEt, companyNameTitleTv, companyPhoneEt,
          companyPhoneTitleTv, companySizeTitleTv, delLogoImg, labelEt, labelGroupLayout,
          labelLayout, line1, line2, line3, main, mapContainer, mapView, nestedScrollView, nextTv,
          otherInfoLayout, recyclerView, recyclerView2, sizeLinear, sizeTv);
    }
    // getResourceName turns the stored id into package:type/entry text, so the message ends in
    // something like id/sizeTv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
