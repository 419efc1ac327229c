/*
 * Binds the views of the activity_obtain_license_details layout to a LinearLayout root: two image
 * views, a content container and linear row, plain text views, an ExpandableTextView and a
 * RecyclerView. Callers inflate the layout or hand an existing root to bind, which checks all
 * eight child ids in order. It returns an immutable holder only when every one is found, and
 * otherwise throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.ExpandableTextView;
import com.jalnevel.module.home.R;

public final class ActivityObtainLicenseDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout licenseContentLayout;

  @NonNull
  public final LinearLayout licenseContentLinear;

  @NonNull
  public final TextView licenseContentTv;

  @NonNull
  public final AppCompatImageView licenseHeadImg;

  @NonNull
  public final TextView licenseIntroduceResultTv;

  @NonNull
  public final ExpandableTextView licenseIntroduceTv;

  @NonNull
  public final AppCompatImageView licenseTopImg;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityObtainLicenseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout licenseContentLayout, @NonNull LinearLayout licenseContentLinear,
      @NonNull TextView licenseContentTv, @NonNull AppCompatImageView licenseHeadImg,
      @NonNull TextView licenseIntroduceResultTv, @NonNull ExpandableTextView licenseIntroduceTv,
      @NonNull AppCompatImageView licenseTopImg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.licenseContentLayout = licenseContentLayout;
    this.licenseContentLinear = licenseContentLinear;
    this.licenseContentTv = licenseContentTv;
    this.licenseHeadImg = licenseHeadImg;
    this.licenseIntroduceResultTv = licenseIntroduceResultTv;
    this.licenseIntroduceTv = licenseIntroduceTv;
    this.licenseTopImg = licenseTopImg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObtainLicenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObtainLicenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent true adds it manually and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_obtain_license_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObtainLicenseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw with id holding the id just tried; if
    // license_head_img is missing, the earlier three views have been found and the message names
    // license_head_img.
    missingId: {
      id = R.id.license_content_layout;
      ConstraintLayout licenseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseContentLayout == null) {
        break missingId;
      }

      id = R.id.license_content_linear;
      LinearLayout licenseContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (licenseContentLinear == null) {
        break missingId;
      }

      id = R.id.license_content_tv;
      TextView licenseContentTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseContentTv == null) {
        break missingId;
      }

      id = R.id.license_head_img;
      AppCompatImageView licenseHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (licenseHeadImg == null) {
        break missingId;
      }

      id = R.id.license_introduce_result_tv;
      TextView licenseIntroduceResultTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIntroduceResultTv == null) {
        break missingId;
      }

      id = R.id.license_introduce_tv;
      // Typed as the project's ExpandableTextView, so the view with this id must be that class or
      // a subclass for the typed lookup to succeed.
      ExpandableTextView licenseIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIntroduceTv == null) {
        break missingId;
      }

      id = R.id.license_top_img;
      AppCompatImageView licenseTopImg = ViewBindings.findChildViewById(rootView, id);
      if (licenseTopImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The recyclerView id also appears in activity_my_org_list; lookups search only under this
      // rootView, so the two layouts do not interfere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root itself to be a
      // LinearLayout.
      return new ActivityObtainLicenseDetailsBinding((LinearLayout) rootView, licenseContentLayout,
          licenseContentLinear, licenseContentTv, licenseHeadImg, licenseIntroduceResultTv,
          licenseIntroduceTv, licenseTopImg, recyclerView);
    }
    // Resolving the name needs the root's Resources, and the id here is always the one from the
    // failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
