/*
 * Gives typed access to the views of the activity_find_org layout. inflate builds the view tree
 * from that layout and always passes the new root to bind. bind looks up twenty-five child views
 * by their R.id values and hands them, with the root, to the private constructor, which stores
 * them in public final fields. bind either returns an instance with every field set or throws, so
 * callers never get a partly bound object. Instances hold no state beyond these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

/**
 * Final, with a private constructor, so every instance comes from bind, whether bind is called
 * directly on an existing view or through inflate.
 */
public final class ActivityFindOrgBinding implements ViewBinding {
  /**
   * The exact view passed to bind, narrowed to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAddress;

  /**
   * IconEditText is a project view class, and bind assigns the found view to it through a checked
   * cast.
   */
  @NonNull
  public final IconEditText etName;

  /**
   * Comes from R.id.et_phone; snake-case ids such as this one and head_img_linear turn into
   * camel-case field names, so renaming an id in the layout renames the field.
   */
  @NonNull
  public final IconEditText etPhone;

  @NonNull
  public final ConstraintLayout headImgLinear;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Held as a plain View, unlike imgBack, so image-specific methods need a cast; statusView and
   * statusView2 are held the same way.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final ConstraintLayout submitInfo;

  @NonNull
  public final AppCompatImageView submitSuc;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView titleAddress;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView titlePhone;

  @NonNull
  public final AppCompatTextView titleTenantName;

  @NonNull
  public final AppCompatTextView titleTenantName2;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvNameAndPhone;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final AppCompatTextView tvSubmitSuc;

  @NonNull
  public final AppCompatTextView tvSubmitSuc2;

  @NonNull
  public final TextView tvToPay;

  private ActivityFindOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etAddress, @NonNull IconEditText etName,
      @NonNull IconEditText etPhone, @NonNull ConstraintLayout headImgLinear,
      @NonNull AppCompatImageView imgBack, @NonNull View imgBack2, @NonNull LinearLayout linear,
      @NonNull TextView pageTitle, @NonNull View statusView, @NonNull View statusView2,
      @NonNull ConstraintLayout submitInfo, @NonNull AppCompatImageView submitSuc,
      @NonNull AppCompatTextView tip, @NonNull AppCompatTextView titleAddress,
      @NonNull AppCompatTextView titleName, @NonNull AppCompatTextView titlePhone,
      @NonNull AppCompatTextView titleTenantName, @NonNull AppCompatTextView titleTenantName2,
      @NonNull AppCompatImageView topBgImg, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvNameAndPhone, @NonNull AppCompatTextView tvProvince,
      @NonNull AppCompatTextView tvSubmitSuc, @NonNull AppCompatTextView tvSubmitSuc2,
      @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.headImgLinear = headImgLinear;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.linear = linear;
    this.pageTitle = pageTitle;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.submitInfo = submitInfo;
    this.submitSuc = submitSuc;
    this.tip = tip;
    this.titleAddress = titleAddress;
    this.titleName = titleName;
    this.titlePhone = titlePhone;
    this.titleTenantName = titleTenantName;
    this.titleTenantName2 = titleTenantName2;
    this.topBgImg = topBgImg;
    this.tvAddress = tvAddress;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvProvince = tvProvince;
    this.tvSubmitSuc = tvSubmitSuc;
    this.tvSubmitSuc2 = tvSubmitSuc2;
    this.tvToPay = tvToPay;
  }

  /**
   * Returns the view given to bind, already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_ attributes
   * against. Use this form when the caller attaches the root itself.
   */
  @NonNull
  public static ActivityFindOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the addView below is the only place the root is attached.
    // parent is still passed so that layout params are built for it.
    View root = inflater.inflate(R.layout.activity_find_org, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, not only one made by inflate. The
   * root itself must also be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityFindOrgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found. For example, if etAddress, etName and et_phone are found but head_img_linear is not,
    // id is left as R.id.head_img_linear.
    missingId: {
      id = R.id.etAddress;
      // The generic result is cast to the declared type at each assignment, so a view with the
      // right id but the wrong class throws ClassCastException rather than breaking out.
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      IconEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      IconEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.head_img_linear;
      ConstraintLayout headImgLinear = ViewBindings.findChildViewById(rootView, id);
      if (headImgLinear == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      View imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_view2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.submitInfo;
      ConstraintLayout submitInfo = ViewBindings.findChildViewById(rootView, id);
      if (submitInfo == null) {
        break missingId;
      }

      id = R.id.submitSuc;
      AppCompatImageView submitSuc = ViewBindings.findChildViewById(rootView, id);
      if (submitSuc == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titleAddress;
      AppCompatTextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titlePhone;
      AppCompatTextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.titleTenantName;
      AppCompatTextView titleTenantName = ViewBindings.findChildViewById(rootView, id);
      if (titleTenantName == null) {
        break missingId;
      }

      id = R.id.titleTenantName2;
      AppCompatTextView titleTenantName2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTenantName2 == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNameAndPhone;
      AppCompatTextView tvNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPhone == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvSubmitSuc;
      AppCompatTextView tvSubmitSuc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSuc == null) {
        break missingId;
      }

      id = R.id.tvSubmitSuc2;
      AppCompatTextView tvSubmitSuc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSuc2 == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. If rootView is some other layout class,
      // this cast throws ClassCastException, not the NullPointerException below.
      return new ActivityFindOrgBinding((ConstraintLayout) rootView, etAddress, etName, etPhone,
          headImgLinear, imgBack, imgBack2, linear, pageTitle, statusView, statusView2, submitInfo,
          submitSuc, tip, titleAddress, titleName, titlePhone, titleTenantName, titleTenantName2,
          topBgImg, tvAddress, tvNameAndPhone, tvProvince, tvSubmitSuc, tvSubmitSuc2, tvToPay);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. Only the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
