/*
 * Holds typed references to the views of the fly-record list item layout, so callers can fill a
 * row without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind checks each required child in a fixed order. It builds the instance only when all eighteen
 * children are found, and otherwise throws naming the first missing id. Every reference is final,
 * so one instance stays tied to one inflated view tree.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludeDivideLineBinding;
import com.jalnevel.module.fly.R;

public final class ItemFlyRecordBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts the given root to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included divider layout, made by wrapping the found divider child with
   * IncludeDivideLineBinding.bind rather than holding the raw view.
   */
  @NonNull
  public final IncludeDivideLineBinding divider;

  @NonNull
  public final TextView itemGuide;

  @NonNull
  public final TextView itemLicenseType;

  @NonNull
  public final ImageView ivFlyRecordCourse;

  @NonNull
  public final ImageView ivHasUploadUcloud;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDrone;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTemporaryStudent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToDetail;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null; the arguments are stored as given.
   */
  private ItemFlyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDivideLineBinding divider, @NonNull TextView itemGuide,
      @NonNull TextView itemLicenseType, @NonNull ImageView ivFlyRecordCourse,
      @NonNull ImageView ivHasUploadUcloud, @NonNull ImageView ivType,
      @NonNull LinearLayout layoutBottom, @NonNull TextView tvClassName, @NonNull TextView tvDrone,
      @NonNull TextView tvDuration, @NonNull TextView tvField, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTemporaryStudent, @NonNull TextView tvTime,
      @NonNull TextView tvToDetail, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemGuide = itemGuide;
    this.itemLicenseType = itemLicenseType;
    this.ivFlyRecordCourse = ivFlyRecordCourse;
    this.ivHasUploadUcloud = ivHasUploadUcloud;
    this.ivType = ivType;
    this.layoutBottom = layoutBottom;
    this.tvClassName = tvClassName;
    this.tvDrone = tvDrone;
    this.tvDuration = tvDuration;
    this.tvField = tvField;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSubjectName = tvSubjectName;
    this.tvTemporaryStudent = tvTemporaryStudent;
    this.tvTime = tvTime;
    this.tvToDetail = tvToDetail;
    this.tvType = tvType;
  }

  /**
   * Narrows the View that ViewBinding declares to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes get no parameters
   * generated from a parent; use the three-argument form when those sizes must be honored.
   */
  @NonNull
  public static ItemFlyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and inflate
    // returns the item root itself rather than the parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_fly_record, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFlyRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several views are missing;
      // for example, if both item_guide and tv_type are absent, the message names item_guide.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Wraps the found divider view in its own binding before the remaining lookups continue.
      IncludeDivideLineBinding binding_divider = IncludeDivideLineBinding.bind(divider);

      id = R.id.item_guide;
      TextView itemGuide = ViewBindings.findChildViewById(rootView, id);
      if (itemGuide == null) {
        break missingId;
      }

      id = R.id.item_license_type;
      TextView itemLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseType == null) {
        break missingId;
      }

      id = R.id.ivFlyRecordCourse;
      ImageView ivFlyRecordCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyRecordCourse == null) {
        break missingId;
      }

      id = R.id.ivHasUploadUcloud;
      ImageView ivHasUploadUcloud = ViewBindings.findChildViewById(rootView, id);
      if (ivHasUploadUcloud == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_drone;
      TextView tvDrone = ViewBindings.findChildViewById(rootView, id);
      if (tvDrone == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTemporaryStudent;
      TextView tvTemporaryStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporaryStudent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_detail;
      TextView tvToDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetail == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast is unchecked, so bind must
      // be given the root of the item_fly_record layout.
      return new ItemFlyRecordBinding((ConstraintLayout) rootView, binding_divider, itemGuide,
          itemLicenseType, ivFlyRecordCourse, ivHasUploadUcloud, ivType, layoutBottom, tvClassName,
          tvDrone, tvDuration, tvField, tvName, tvScore, tvSubjectName, tvTemporaryStudent, tvTime,
          tvToDetail, tvType);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches a missing-view failure must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
