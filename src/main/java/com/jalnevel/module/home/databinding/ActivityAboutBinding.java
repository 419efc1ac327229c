/*
 * Binds the views of the activity_about layout to typed final fields so callers can reach them
 * without looking each one up by ID. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a view tree it already has. bind looks up
 * thirteen required children in a fixed order and, on the first one it cannot find, throws with
 * that view's resource name; otherwise it builds an instance whose fields are never reassigned.
 * getRoot returns the ConstraintLayout at the top of the tree.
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

import com.jalnevel.module.home.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final LinearLayout functionIntroduceLinear;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView privacyAgreeTv;

  @NonNull
  public final LinearLayout siteLinear;

  @NonNull
  public final AppCompatTextView siteTv;

  @NonNull
  public final TextView userAgreeTv;

  @NonNull
  public final TextView versionNameTv;

  @NonNull
  public final LinearLayout versionUpdateLinear;

  /**
   * Private, so instances come only from bind, which has already confirmed every view argument was
   * found.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTv,
      @NonNull TextView companyTv, @NonNull LinearLayout functionIntroduceLinear,
      @NonNull AppCompatImageView iconImg, @NonNull LinearLayout linear1,
      @NonNull TextView phoneTitleTv, @NonNull TextView phoneTv, @NonNull TextView privacyAgreeTv,
      @NonNull LinearLayout siteLinear, @NonNull AppCompatTextView siteTv,
      @NonNull TextView userAgreeTv, @NonNull TextView versionNameTv,
      @NonNull LinearLayout versionUpdateLinear) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.companyTv = companyTv;
    this.functionIntroduceLinear = functionIntroduceLinear;
    this.iconImg = iconImg;
    this.linear1 = linear1;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.privacyAgreeTv = privacyAgreeTv;
    this.siteLinear = siteLinear;
    this.siteTv = siteTv;
    this.userAgreeTv = userAgreeTv;
    this.versionNameTv = versionNameTv;
    this.versionUpdateLinear = versionUpdateLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand with addView; if
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID of the
    // view that was missing, and the code after the block reports exactly that one.
    missingId: {
      id = R.id.app_name_tv;
      // findChildViewById returns null when no view with this ID is found, which is the only case
      // that breaks out of the block.
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.function_introduce_linear;
      LinearLayout functionIntroduceLinear = ViewBindings.findChildViewById(rootView, id);
      if (functionIntroduceLinear == null) {
        break missingId;
      }

      id = R.id.icon_img;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.phone_title_tv;
      TextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.privacy_agree_tv;
      TextView privacyAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreeTv == null) {
        break missingId;
      }

      id = R.id.site_linear;
      LinearLayout siteLinear = ViewBindings.findChildViewById(rootView, id);
      if (siteLinear == null) {
        break missingId;
      }

      id = R.id.site_tv;
      AppCompatTextView siteTv = ViewBindings.findChildViewById(rootView, id);
      if (siteTv == null) {
        break missingId;
      }

      id = R.id.user_agree_tv;
      TextView userAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeTv == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      id = R.id.version_update_linear;
      LinearLayout versionUpdateLinear = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateLinear == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout; binding any other view
      // type throws ClassCastException here, after all thirteen lookups have passed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appNameTv, companyTv,
          functionIntroduceLinear, iconImg, linear1, phoneTitleTv, phoneTv, privacyAgreeTv,
          siteLinear, siteTv, userAgreeTv, versionNameTv, versionUpdateLinear);
    }
    // Reached only through a break. For example, if icon_img is absent, id was last set to
    // R.id.icon_img, the first four lookups stop there, and the message names icon_img even if
    // later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
