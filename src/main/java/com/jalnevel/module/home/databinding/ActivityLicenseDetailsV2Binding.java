/*
 * Gives typed access to the 23 required child views of the activity_license_details_v2 layout,
 * whose root is a RelativeLayout. inflate creates that root and passes it to bind. bind resolves
 * each child by id, in alphabetical order of the id names, and throws for the first one not found.
 * Only when all 23 are found does the private constructor store them in an immutable holder.
 * Unlike most bindings here, no public field mirrors the root, so callers reach it only through
 * getRoot.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.ExpandableTextView;
import com.jalnevel.module.home.R;

public final class ActivityLicenseDetailsV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authTimeTv;

  @NonNull
  public final CardView bottomListLayout;

  @NonNull
  public final AppCompatImageView changeHeadImg;

  @NonNull
  public final ImageView downLicenseImg;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ConstraintLayout licenseContentLayout;

  @NonNull
  public final LinearLayout licenseContentLinear;

  @NonNull
  public final TextView licenseContentTv;

  @NonNull
  public final CircleImageView licenseHeadImg;

  @NonNull
  public final TextView licenseIntroduceResultTv;

  @NonNull
  public final ExpandableTextView licenseIntroduceTv;

  @NonNull
  public final ConstraintLayout licenseLayout;

  @NonNull
  public final TextView licenseNameTv;

  @NonNull
  public final AppCompatImageView licenseTopImg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView preLicenseImg;

  @NonNull
  public final TextView preLicenseTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final AppCompatButton studyBtn;

  @NonNull
  public final TextView taskTitleTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Arguments are positional and follow the order of bind's call. With eight TextView, three
   * AppCompatImageView and three ImageView parameters, swapping two of the same type still
   * compiles and silently binds the wrong view.
   */
  private ActivityLicenseDetailsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView authTimeTv, @NonNull CardView bottomListLayout,
      @NonNull AppCompatImageView changeHeadImg, @NonNull ImageView downLicenseImg,
      @NonNull ImageView emptyImg, @NonNull ConstraintLayout licenseContentLayout,
      @NonNull LinearLayout licenseContentLinear, @NonNull TextView licenseContentTv,
      @NonNull CircleImageView licenseHeadImg, @NonNull TextView licenseIntroduceResultTv,
      @NonNull ExpandableTextView licenseIntroduceTv, @NonNull ConstraintLayout licenseLayout,
      @NonNull TextView licenseNameTv, @NonNull AppCompatImageView licenseTopImg,
      @NonNull LinearLayout linear, @NonNull TextView nameTv,
      @NonNull AppCompatImageView preLicenseImg, @NonNull TextView preLicenseTitleTv,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shareImg,
      @NonNull AppCompatButton studyBtn, @NonNull TextView taskTitleTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.authTimeTv = authTimeTv;
    this.bottomListLayout = bottomListLayout;
    this.changeHeadImg = changeHeadImg;
    this.downLicenseImg = downLicenseImg;
    this.emptyImg = emptyImg;
    this.licenseContentLayout = licenseContentLayout;
    this.licenseContentLinear = licenseContentLinear;
    this.licenseContentTv = licenseContentTv;
    this.licenseHeadImg = licenseHeadImg;
    this.licenseIntroduceResultTv = licenseIntroduceResultTv;
    this.licenseIntroduceTv = licenseIntroduceTv;
    this.licenseLayout = licenseLayout;
    this.licenseNameTv = licenseNameTv;
    this.licenseTopImg = licenseTopImg;
    this.linear = linear;
    this.nameTv = nameTv;
    this.preLicenseImg = preLicenseImg;
    this.preLicenseTitleTv = preLicenseTitleTv;
    this.recyclerView = recyclerView;
    this.shareImg = shareImg;
    this.studyBtn = studyBtn;
    this.taskTitleTv = taskTitleTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored from bind's cast, which is the same view that was passed
    // to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static ActivityLicenseDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no layout params from its layout_ attributes
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root that bind expects. Attachment, if
    // requested, is a plain addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_license_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so an attached root that lacks a child is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseDetailsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent the message
      // names the earliest. For example, with both empty_img and time_tv missing, the exception
      // cites empty_img.
      id = R.id.auth_time_tv;
      TextView authTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (authTimeTv == null) {
        break missingId;
      }

      id = R.id.bottom_list_layout;
      CardView bottomListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomListLayout == null) {
        break missingId;
      }

      id = R.id.change_head_img;
      AppCompatImageView changeHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (changeHeadImg == null) {
        break missingId;
      }

      id = R.id.down_license_img;
      ImageView downLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (downLicenseImg == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.license_content_layout;
      ConstraintLayout licenseContentLayout = ViewBindings.findChildViewById(rootView, id);
      // license_content_layout and license_layout are two separate ConstraintLayout children. Each
      // is matched only by its own id, never by type.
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
      // The assignment fixes the expected class: if license_head_img exists but is not a
      // CircleImageView, this throws ClassCastException instead of reaching the missing-view
      // message.
      CircleImageView licenseHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (licenseHeadImg == null) {
        break missingId;
      }

      id = R.id.license_introduce_result_tv;
      TextView licenseIntroduceResultTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIntroduceResultTv == null) {
        break missingId;
      }

      id = R.id.license_introduce_tv;
      // This view must likewise be the app's ExpandableTextView; a plain TextView under
      // license_introduce_tv fails the cast here.
      ExpandableTextView licenseIntroduceTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIntroduceTv == null) {
        break missingId;
      }

      id = R.id.license_layout;
      ConstraintLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.license_name_tv;
      TextView licenseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseNameTv == null) {
        break missingId;
      }

      id = R.id.license_top_img;
      AppCompatImageView licenseTopImg = ViewBindings.findChildViewById(rootView, id);
      if (licenseTopImg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pre_license_img;
      AppCompatImageView preLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (preLicenseImg == null) {
        break missingId;
      }

      id = R.id.pre_license_title_tv;
      TextView preLicenseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (preLicenseTitleTv == null) {
        break missingId;
      }

      // Uses R.id.recyclerView, the same id name as the join-org layouts. R.id constants are
      // shared by name, so one constant serves each layout that declares this id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.study_btn;
      AppCompatButton studyBtn = ViewBindings.findChildViewById(rootView, id);
      if (studyBtn == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      // This is the last lookup; once it succeeds the block returns, and the code after it is
      // skipped.
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed, so a partly filled binding is never built. The
      // root is cast to RelativeLayout only at this point.
      return new ActivityLicenseDetailsV2Binding((RelativeLayout) rootView, authTimeTv,
          bottomListLayout, changeHeadImg, downLicenseImg, emptyImg, licenseContentLayout,
          licenseContentLinear, licenseContentTv, licenseHeadImg, licenseIntroduceResultTv,
          licenseIntroduceTv, licenseLayout, licenseNameTv, licenseTopImg, linear, nameTv,
          preLicenseImg, preLicenseTitleTv, recyclerView, shareImg, studyBtn, taskTitleTv, timeTv);
    }
    // Runs only after a break, with id naming the first absent view; the NullPointerException
    // carries the full resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
