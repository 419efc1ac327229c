/*
 * Wraps the activity_license_train_type layout, giving typed access to seventeen views: sixteen
 * found by ID and one that is the root itself. inflate builds the tree and hands it to bind, which
 * looks up each child in field order and throws at the first absent one. bind can also be called
 * alone on a tree inflated elsewhere. Every field of an instance therefore refers to a view
 * present under the root at bind time, and the root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityLicenseTrainTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under its R.id, except main; the declared type
   * must match the view class in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout levelLinear;

  @NonNull
  public final AppCompatTextView licenseDesTv;

  @NonNull
  public final AppCompatTextView licenseLevelTv;

  @NonNull
  public final AppCompatTextView licenseTypeTv;

  /**
   * The same object as rootView, not a separate child, so changes made through main and through
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView microRecycler;

  @NonNull
  public final TextView midScaleTv;

  @NonNull
  public final TextView smallScaleTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final LinearLayout typeLinear;

  @NonNull
  public final TextView typeTv1;

  @NonNull
  public final TextView typeTv2;

  @NonNull
  public final TextView typeTv3;

  @NonNull
  public final AppCompatImageView uavImg;

  @NonNull
  public final AppCompatTextView uavLicenseTypeTv;

  @NonNull
  public final ConstraintLayout uavTypeLayout;

  /**
   * Only bind calls this, after checking every looked-up argument is non-null; rootView and main
   * receive the same object.
   */
  private ActivityLicenseTrainTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout levelLinear, @NonNull AppCompatTextView licenseDesTv,
      @NonNull AppCompatTextView licenseLevelTv, @NonNull AppCompatTextView licenseTypeTv,
      @NonNull LinearLayout main, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView microRecycler, @NonNull TextView midScaleTv,
      @NonNull TextView smallScaleTv, @NonNull TextView sureTv, @NonNull LinearLayout typeLinear,
      @NonNull TextView typeTv1, @NonNull TextView typeTv2, @NonNull TextView typeTv3,
      @NonNull AppCompatImageView uavImg, @NonNull AppCompatTextView uavLicenseTypeTv,
      @NonNull ConstraintLayout uavTypeLayout) {
    this.rootView = rootView;
    this.levelLinear = levelLinear;
    this.licenseDesTv = licenseDesTv;
    this.licenseLevelTv = licenseLevelTv;
    this.licenseTypeTv = licenseTypeTv;
    this.main = main;
    this.mainLayout = mainLayout;
    this.microRecycler = microRecycler;
    this.midScaleTv = midScaleTv;
    this.smallScaleTv = smallScaleTv;
    this.sureTv = sureTv;
    this.typeLinear = typeLinear;
    this.typeTv1 = typeTv1;
    this.typeTv2 = typeTv2;
    this.typeTv3 = typeTv3;
    this.uavImg = uavImg;
    this.uavLicenseTypeTv = uavLicenseTypeTv;
    this.uavTypeLayout = uavTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from the inflater.
   */
  @NonNull
  public static ActivityLicenseTrainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseTrainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's root rather than the parent;
    // attachToParent true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_license_train_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseTrainTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was absent; later
    // lookups are skipped, so only the first gap is reported.
    missingId: {
      id = R.id.levelLinear;
      // findChildViewById searches the root's descendants, not the root, and returns null on a
      // miss.
      LinearLayout levelLinear = ViewBindings.findChildViewById(rootView, id);
      if (levelLinear == null) {
        break missingId;
      }

      id = R.id.licenseDesTv;
      AppCompatTextView licenseDesTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseDesTv == null) {
        break missingId;
      }

      id = R.id.licenseLevelTv;
      AppCompatTextView licenseLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseLevelTv == null) {
        break missingId;
      }

      id = R.id.licenseTypeTv;
      AppCompatTextView licenseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseTypeTv == null) {
        break missingId;
      }

      // main needs no lookup and cannot be missing, because it is the root cast to LinearLayout.
      // id is not changed here, so it still holds R.id.licenseTypeTv. A root of another class
      // throws ClassCastException at this line, before mainLayout or any later view is looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.microRecycler;
      RecyclerView microRecycler = ViewBindings.findChildViewById(rootView, id);
      if (microRecycler == null) {
        break missingId;
      }

      id = R.id.midScaleTv;
      TextView midScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (midScaleTv == null) {
        break missingId;
      }

      id = R.id.smallScaleTv;
      TextView smallScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallScaleTv == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.typeLinear;
      LinearLayout typeLinear = ViewBindings.findChildViewById(rootView, id);
      if (typeLinear == null) {
        break missingId;
      }

      id = R.id.typeTv1;
      TextView typeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv1 == null) {
        break missingId;
      }

      id = R.id.typeTv2;
      TextView typeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv2 == null) {
        break missingId;
      }

      id = R.id.typeTv3;
      TextView typeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv3 == null) {
        break missingId;
      }

      id = R.id.uavImg;
      AppCompatImageView uavImg = ViewBindings.findChildViewById(rootView, id);
      if (uavImg == null) {
        break missingId;
      }

      id = R.id.uavLicenseTypeTv;
      AppCompatTextView uavLicenseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (uavLicenseTypeTv == null) {
        break missingId;
      }

      id = R.id.uavTypeLayout;
      ConstraintLayout uavTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (uavTypeLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; by now the root is known to be a
      // LinearLayout, because the cast for main already passed.
      return new ActivityLicenseTrainTypeBinding((LinearLayout) rootView, levelLinear, licenseDesTv,
          licenseLevelTv, licenseTypeTv, main, mainLayout, microRecycler, midScaleTv, smallScaleTv,
          sureTv, typeLinear, typeTv1, typeTv2, typeTv3, uavImg, uavLicenseTypeTv, uavTypeLayout);
    }
    // For example, if typeTv2 is absent, id equals R.id.typeTv2 here; getResourceName resolves it
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
