/*
 * Binds the password-login layout to nineteen typed view references plus its ConstraintLayout
 * root. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing root to bind, and both paths end in bind. bind resolves each child by ID and hands them
 * all to the private constructor. The holder keeps no state beyond these final references. Because
 * bind throws before an instance exists when the layout lacks any listed view, code that holds a
 * binding can use every field without null checks.
 */
package com.jalnevel.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.user.R;

public final class ActivityPwdLoginBinding implements ViewBinding {
  /**
   * Private, with getRoot as the only accessor; the field's ConstraintLayout type lets getRoot
   * return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final IconEditText etPhone;

  @NonNull
  public final IconEditText etPwd;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView privacyAgreeTv;

  @NonNull
  public final TextView registerHintTv;

  @NonNull
  public final AppCompatImageView showImg1;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView userAgreeTv;

  @NonNull
  public final AppCompatImageView wxLoginImg;

  /**
   * Only bind calls this constructor, and only after all nineteen lookups have succeeded, so each
   * argument is non-null.
   */
  private ActivityPwdLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreeLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull IconEditText etPhone, @NonNull IconEditText etPwd, @NonNull TextView forgetPwdTv,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout layoutPrivacy,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView privacyAgreeTv, @NonNull TextView registerHintTv,
      @NonNull AppCompatImageView showImg1, @NonNull TextView tv, @NonNull TextView tv86,
      @NonNull AppCompatTextView tvLogin, @NonNull TextView tvLoginType,
      @NonNull TextView userAgreeTv, @NonNull AppCompatImageView wxLoginImg) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.checkBox = checkBox;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.forgetPwdTv = forgetPwdTv;
    this.imgBack = imgBack;
    this.layoutPrivacy = layoutPrivacy;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.privacyAgreeTv = privacyAgreeTv;
    this.registerHintTv = registerHintTv;
    this.showImg1 = showImg1;
    this.tv = tv;
    this.tv86 = tv86;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.userAgreeTv = userAgreeTv;
    this.wxLoginImg = wxLoginImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root; bind needs that
    // root, not the parent that a true flag would return. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    // Attaching is done here by hand instead. A true flag with a null parent would fail at
    // addView, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in the same order as the fields, so when several children are missing only the
    // earliest in that order is reported.
    missingId: {
      id = R.id.agreeLayout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      // findChildViewById is generic, so the view's real type is checked only at this assignment.
      // A check_box view that is not an AppCompatCheckBox would throw ClassCastException here
      // rather than reach the missing-ID path.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      IconEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      IconEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.forget_pwd_tv;
      TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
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

      id = R.id.privacy_agree_tv;
      TextView privacyAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreeTv == null) {
        break missingId;
      }

      id = R.id.register_hint_tv;
      TextView registerHintTv = ViewBindings.findChildViewById(rootView, id);
      if (registerHintTv == null) {
        break missingId;
      }

      id = R.id.show_img1;
      AppCompatImageView showImg1 = ViewBindings.findChildViewById(rootView, id);
      if (showImg1 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.user_agree_tv;
      TextView userAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeTv == null) {
        break missingId;
      }

      id = R.id.wxLoginImg;
      AppCompatImageView wxLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginImg == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. bind called on a
      // root of another type fails here after all lookups have passed.
      return new ActivityPwdLoginBinding((ConstraintLayout) rootView, agreeLayout, checkBox,
          etPhone, etPwd, forgetPwdTv, imgBack, layoutPrivacy, line1, line2, line3, privacyAgreeTv,
          registerHintTv, showImg1, tv, tv86, tvLogin, tvLoginType, userAgreeTv, wxLoginImg);
    }
    // The break leaves id at the last ID tried, which is the absent one. For example, if only
    // wxLoginImg is missing, all earlier lookups succeed and the message carries the full resource
    // name of wxLoginImg. NullPointerException is used, so callers see the same exception type
    // they would get from a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
