/*
 * Holds typed references to the views of the join_org_base_info_fragment layout, so callers need
 * no repeated id lookups. Creation runs one way: inflate builds the view tree from the layout
 * resource, attaches it to a parent if asked, then hands the root to bind. bind resolves each
 * required child by id and passes them all to the private constructor. bind is the only path to
 * that constructor and stops at the first missing view, so every field of a returned instance is
 * non-null. The root must be a LinearLayout, and it is also exposed as the public field main.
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
import com.jalnevel.module.common.view.MapContainer;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class JoinOrgBaseInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind makes it the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView addJoinLicenseImg;

  @NonNull
  public final RoundCornerImageView addJoinLogoImg;

  @NonNull
  public final RoundCornerImageView addJoinQualImg;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatImageView delLicenseImg;

  @NonNull
  public final AppCompatImageView delLogoImg;

  @NonNull
  public final AppCompatImageView delQualImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * The root view itself; bind takes it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MapContainer mapContainer;

  /**
   * Map widget held as a plain reference; nothing in this class forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final AppCompatEditText orgConnectEt;

  @NonNull
  public final AppCompatTextView orgConnectTitleTv;

  @NonNull
  public final LinearLayout orgInfoLayout;

  @NonNull
  public final TextView orgLicenseDesTv;

  @NonNull
  public final AppCompatTextView orgLicenseTitleTv;

  /**
   * Declared as AppCompatTextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final AppCompatTextView orgLocEt;

  @NonNull
  public final AppCompatTextView orgLocTitleTv;

  @NonNull
  public final AppCompatTextView orgLogoTitleTv;

  @NonNull
  public final AppCompatEditText orgNameEt;

  @NonNull
  public final AppCompatTextView orgNameTitleTv;

  @NonNull
  public final AppCompatEditText orgPhoneEt;

  @NonNull
  public final AppCompatTextView orgPhoneTitleTv;

  @NonNull
  public final TextView orgQualDesTv;

  @NonNull
  public final AppCompatTextView orgQualTitleTv;

  @NonNull
  public final ConstraintLayout otherInfoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the sole way to build an instance, and bind calls it only after checking
   * each argument against null.
   */
  private JoinOrgBaseInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView addJoinLicenseImg,
      @NonNull RoundCornerImageView addJoinLogoImg, @NonNull RoundCornerImageView addJoinQualImg,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatImageView delLicenseImg,
      @NonNull AppCompatImageView delLogoImg, @NonNull AppCompatImageView delQualImg,
      @NonNull TextView hintTv, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout main, @NonNull MapContainer mapContainer, @NonNull MapView mapView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nextTv,
      @NonNull AppCompatEditText orgConnectEt, @NonNull AppCompatTextView orgConnectTitleTv,
      @NonNull LinearLayout orgInfoLayout, @NonNull TextView orgLicenseDesTv,
      @NonNull AppCompatTextView orgLicenseTitleTv, @NonNull AppCompatTextView orgLocEt,
      @NonNull AppCompatTextView orgLocTitleTv, @NonNull AppCompatTextView orgLogoTitleTv,
      @NonNull AppCompatEditText orgNameEt, @NonNull AppCompatTextView orgNameTitleTv,
      @NonNull AppCompatEditText orgPhoneEt, @NonNull AppCompatTextView orgPhoneTitleTv,
      @NonNull TextView orgQualDesTv, @NonNull AppCompatTextView orgQualTitleTv,
      @NonNull ConstraintLayout otherInfoLayout, @NonNull RecyclerView recyclerView) {
    // Assignments only; no view is checked or changed here, since bind has already done that.
    this.rootView = rootView;
    this.addJoinLicenseImg = addJoinLicenseImg;
    this.addJoinLogoImg = addJoinLogoImg;
    this.addJoinQualImg = addJoinQualImg;
    this.closeImg = closeImg;
    this.delLicenseImg = delLicenseImg;
    this.delLogoImg = delLogoImg;
    this.delQualImg = delQualImg;
    this.hintTv = hintTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.main = main;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.nestedScrollView = nestedScrollView;
    this.nextTv = nextTv;
    this.orgConnectEt = orgConnectEt;
    this.orgConnectTitleTv = orgConnectTitleTv;
    this.orgInfoLayout = orgInfoLayout;
    this.orgLicenseDesTv = orgLicenseDesTv;
    this.orgLicenseTitleTv = orgLicenseTitleTv;
    this.orgLocEt = orgLocEt;
    this.orgLocTitleTv = orgLocTitleTv;
    this.orgLogoTitleTv = orgLogoTitleTv;
    this.orgNameEt = orgNameEt;
    this.orgNameTitleTv = orgNameTitleTv;
    this.orgPhoneEt = orgPhoneEt;
    this.orgPhoneTitleTv = orgPhoneTitleTv;
    this.orgQualDesTv = orgQualDesTv;
    this.orgQualTitleTv = orgQualTitleTv;
    this.otherInfoLayout = otherInfoLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinOrgBaseInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinOrgBaseInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false: the inflater then uses parent only to build layout params
    // and returns the layout's own root, which bind needs. With true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.join_org_base_info_fragment, parent, false);
    // Attaching happens by hand after inflating; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any required id; see bind.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id in a fixed order and builds the binding, or
   * throws NullPointerException naming the first id not found. For example, if both hintTv and
   * nextTv are absent, the message names hintTv, because hintTv is checked first. rootView must be
   * a LinearLayout or a cast throws ClassCastException.
   */
  @NonNull
  public static JoinOrgBaseInfoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so a break carries the failing id out of the
      // block.
      id = R.id.addJoinLicenseImg;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException.
      RoundCornerImageView addJoinLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (addJoinLicenseImg == null) {
        break missingId;
      }

      id = R.id.addJoinLogoImg;
      RoundCornerImageView addJoinLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (addJoinLogoImg == null) {
        break missingId;
      }

      id = R.id.addJoinQualImg;
      RoundCornerImageView addJoinQualImg = ViewBindings.findChildViewById(rootView, id);
      if (addJoinQualImg == null) {
        break missingId;
      }

      id = R.id.closeImg;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.delLicenseImg;
      AppCompatImageView delLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (delLicenseImg == null) {
        break missingId;
      }

      id = R.id.delLogoImg;
      AppCompatImageView delLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (delLogoImg == null) {
        break missingId;
      }

      id = R.id.delQualImg;
      AppCompatImageView delQualImg = ViewBindings.findChildViewById(rootView, id);
      if (delQualImg == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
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

      // No lookup: the root fills this role itself. The cast is the only check, so a root that is
      // not a LinearLayout throws ClassCastException here, before mapContainer is looked up.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.orgConnectEt;
      AppCompatEditText orgConnectEt = ViewBindings.findChildViewById(rootView, id);
      if (orgConnectEt == null) {
        break missingId;
      }

      id = R.id.orgConnectTitleTv;
      AppCompatTextView orgConnectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgConnectTitleTv == null) {
        break missingId;
      }

      id = R.id.orgInfoLayout;
      LinearLayout orgInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoLayout == null) {
        break missingId;
      }

      id = R.id.orgLicenseDesTv;
      TextView orgLicenseDesTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLicenseDesTv == null) {
        break missingId;
      }

      id = R.id.orgLicenseTitleTv;
      AppCompatTextView orgLicenseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLicenseTitleTv == null) {
        break missingId;
      }

      id = R.id.orgLocEt;
      AppCompatTextView orgLocEt = ViewBindings.findChildViewById(rootView, id);
      if (orgLocEt == null) {
        break missingId;
      }

      id = R.id.orgLocTitleTv;
      AppCompatTextView orgLocTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLocTitleTv == null) {
        break missingId;
      }

      id = R.id.orgLogoTitleTv;
      AppCompatTextView orgLogoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLogoTitleTv == null) {
        break missingId;
      }

      id = R.id.orgNameEt;
      AppCompatEditText orgNameEt = ViewBindings.findChildViewById(rootView, id);
      if (orgNameEt == null) {
        break missingId;
      }

      id = R.id.orgNameTitleTv;
      AppCompatTextView orgNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTitleTv == null) {
        break missingId;
      }

      id = R.id.orgPhoneEt;
      AppCompatEditText orgPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (orgPhoneEt == null) {
        break missingId;
      }

      id = R.id.orgPhoneTitleTv;
      AppCompatTextView orgPhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgPhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.orgQualDesTv;
      TextView orgQualDesTv = ViewBindings.findChildViewById(rootView, id);
      if (orgQualDesTv == null) {
        break missingId;
      }

      id = R.id.orgQualTitleTv;
      AppCompatTextView orgQualTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgQualTitleTv == null) {
        break missingId;
      }

      id = R.id.otherInfoLayout;
      ConstraintLayout otherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLayout == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup succeeded.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and main return the same object.
      return new JoinOrgBaseInfoFragmentBinding((LinearLayout) rootView, addJoinLicenseImg,
          addJoinLogoImg, addJoinQualImg, closeImg, delLicenseImg, delLogoImg, delQualImg, hintTv,
          line1, line2, line3, main, mapContainer, mapView, nestedScrollView, nextTv, orgConnectEt,
          orgConnectTitleTv, orgInfoLayout, orgLicenseDesTv, orgLicenseTitleTv, orgLocEt,
          orgLocTitleTv, orgLogoTitleTv, orgNameEt, orgNameTitleTv, orgPhoneEt, orgPhoneTitleTv,
          orgQualDesTv, orgQualTitleTv, otherInfoLayout, recyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
