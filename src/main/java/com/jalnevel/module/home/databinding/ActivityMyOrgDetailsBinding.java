/*
 * Maps the activity_my_org_details layout onto twenty-eight final public fields. The layout is a
 * LinearLayout root holding text views, images, nested layouts and a Mapbox MapView. The two
 * inflate overloads build the tree and pass it to bind, and bind may also be given a tree inflated
 * elsewhere. bind looks up twenty-seven children one by one and throws at the first absent one;
 * the remaining field, main, is the root itself. A returned binding therefore has every field set,
 * and main and getRoot return the same object.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.home.R;

public final class ActivityMyOrgDetailsBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addrTv;

  @NonNull
  public final AppCompatTextView companyTv;

  @NonNull
  public final TextView goApplyTv;

  /**
   * Both this container and goGetTv are found from the root. Each child lookup searches that
   * child's whole subtree, so goGetTv may sit inside this container or elsewhere.
   */
  @NonNull
  public final ConstraintLayout goGetLayout;

  @NonNull
  public final TextView goGetTv;

  @NonNull
  public final TextView goJoinTv;

  @NonNull
  public final TextView goUpgradeTv;

  @NonNull
  public final TextView hireInStatusTv;

  @NonNull
  public final TextView hireStudentDesTv;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final TextView joinStatusTv;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layoutCompany;

  /**
   * Found beneath the root by its own id, so it is a different view from rootView and main.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * This is the root view itself and not a child; see bind.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Only looked up and stored; bind does nothing else with the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatImageView schoolImg;

  @NonNull
  public final AppCompatTextView statusTv1;

  @NonNull
  public final AppCompatTextView statusTv3;

  @NonNull
  public final TextView systemLevelTv;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Twenty-nine parameters in a fixed order that the call in bind must follow exactly. Many share
   * the TextView or AppCompatImageView type, so a swapped pair still compiles but puts views in
   * the wrong fields.
   */
  private ActivityMyOrgDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addrTv, @NonNull AppCompatTextView companyTv,
      @NonNull TextView goApplyTv, @NonNull ConstraintLayout goGetLayout, @NonNull TextView goGetTv,
      @NonNull TextView goJoinTv, @NonNull TextView goUpgradeTv, @NonNull TextView hireInStatusTv,
      @NonNull TextView hireStudentDesTv, @NonNull AppCompatImageView img1,
      @NonNull AppCompatImageView img2, @NonNull AppCompatImageView img3,
      @NonNull AppCompatImageView img4, @NonNull TextView joinStatusTv,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layoutCompany, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout main, @NonNull MapView mapView, @NonNull AppCompatImageView schoolImg,
      @NonNull AppCompatTextView statusTv1, @NonNull AppCompatTextView statusTv3,
      @NonNull TextView systemLevelTv, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.companyTv = companyTv;
    this.goApplyTv = goApplyTv;
    this.goGetLayout = goGetLayout;
    this.goGetTv = goGetTv;
    this.goJoinTv = goJoinTv;
    this.goUpgradeTv = goUpgradeTv;
    this.hireInStatusTv = hireInStatusTv;
    this.hireStudentDesTv = hireStudentDesTv;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.joinStatusTv = joinStatusTv;
    this.layout1 = layout1;
    this.layout3 = layout3;
    this.layoutCompany = layoutCompany;
    this.layoutRoot = layoutRoot;
    this.main = main;
    this.mapView = mapView;
    this.schoolImg = schoolImg;
    this.statusTv1 = statusTv1;
    this.statusTv3 = statusTv3;
    this.systemLevelTv = systemLevelTv;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers get the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityMyOrgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its layout_ attributes from XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root and not the parent;
    // the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_my_org_details, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrgDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup. With companyTv and title4 both absent, the block
      // exits at the second check with id equal to R.id.companyTv, and title4 is never examined.
      id = R.id.addrTv;
      // Typed lookups must match the layout. An element of another class under this id fails on
      // assignment with ClassCastException, not with the missing-view message.
      AppCompatTextView addrTv = ViewBindings.findChildViewById(rootView, id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.companyTv;
      AppCompatTextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.goApplyTv;
      TextView goApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (goApplyTv == null) {
        break missingId;
      }

      id = R.id.goGetLayout;
      ConstraintLayout goGetLayout = ViewBindings.findChildViewById(rootView, id);
      if (goGetLayout == null) {
        break missingId;
      }

      id = R.id.goGetTv;
      TextView goGetTv = ViewBindings.findChildViewById(rootView, id);
      if (goGetTv == null) {
        break missingId;
      }

      id = R.id.goJoinTv;
      TextView goJoinTv = ViewBindings.findChildViewById(rootView, id);
      if (goJoinTv == null) {
        break missingId;
      }

      id = R.id.goUpgradeTv;
      TextView goUpgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (goUpgradeTv == null) {
        break missingId;
      }

      id = R.id.hireInStatusTv;
      TextView hireInStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (hireInStatusTv == null) {
        break missingId;
      }

      id = R.id.hireStudentDesTv;
      TextView hireStudentDesTv = ViewBindings.findChildViewById(rootView, id);
      if (hireStudentDesTv == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      AppCompatImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.joinStatusTv;
      TextView joinStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (joinStatusTv == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layoutCompany;
      ConstraintLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // main needs no lookup because findChildViewById only searches below the root. The root is
      // cast instead, so main can never be missing and is the same object as rootView.
      LinearLayout main = (LinearLayout) rootView;

      // From here the checks continue in the alphabetical order of id names that the fields and
      // constructor parameters also follow, with main holding its slot without a lookup.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.schoolImg;
      AppCompatImageView schoolImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolImg == null) {
        break missingId;
      }

      id = R.id.statusTv1;
      AppCompatTextView statusTv1 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv1 == null) {
        break missingId;
      }

      id = R.id.statusTv3;
      AppCompatTextView statusTv3 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv3 == null) {
        break missingId;
      }

      id = R.id.systemLevelTv;
      TextView systemLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (systemLevelTv == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        // Once this last check passes, all twenty-seven lookups have succeeded and the block's
        // return runs, so the exception code below is not reached on this path.
        break missingId;
      }

      // rootView and main both receive the same cast root; every other argument is a view
      // confirmed non-null above.
      return new ActivityMyOrgDetailsBinding((LinearLayout) rootView, addrTv, companyTv, goApplyTv,
          goGetLayout, goGetTv, goJoinTv, goUpgradeTv, hireInStatusTv, hireStudentDesTv, img1, img2,
          img3, img4, joinStatusTv, layout1, layout3, layoutCompany, layoutRoot, main, mapView,
          schoolImg, statusTv1, statusTv3, systemLevelTv, title1, title2, title3, title4);
    }
    // Resolves the first absent id to its package:type/entry name for the message. The
    // NullPointerException also propagates out of either inflate overload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
