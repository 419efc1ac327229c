/*
 * Holds typed references to every view with an ID in the audit student detail layout, so callers
 * read them as fields instead of looking each one up. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or from bind directly with a view that already
 * holds this layout. bind looks up each required child in a fixed order and fails on the first one
 * it cannot find. Only when every lookup succeeds does it call the private constructor, so every
 * public field is non-null once an instance exists.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.my_class.R;

/**
 * Instances never change after creation: every field is final and set once by the private
 * constructor.
 */
public final class ActivityAuditStudentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.avatar; the result of the lookup is assigned to a CircleImageView variable,
   * so the layout must declare that view type for this ID or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Container views bound as ConstraintLayout; views nested inside them are still found by bind,
   * because the lookup searches the whole subtree below the root.
   */
  @NonNull
  public final ConstraintLayout layoutAuditStatus;

  @NonNull
  public final ConstraintLayout layoutStudentInfo;

  /**
   * line0 through line6 are typed only as View, so callers get no widget-specific methods on them,
   * yet bind still requires each of them to exist.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * The title and tv TextViews have separate IDs and all of them are required; field order here
   * matches the constructor parameters and the lookup order in bind.
   */
  @NonNull
  public final TextView titleAuditStatus;

  @NonNull
  public final TextView titleAvatar;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView titleClass;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titleSex;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Bound as plain TextViews like the rest; nothing here attaches listeners to them, so any click
   * handling is set by the caller.
   */
  @NonNull
  public final TextView tvNoPass;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvSex;

  /**
   * Private so instances only come from bind, which has already checked every argument for null;
   * the body just stores the references.
   */
  private ActivityAuditStudentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout layoutAuditStatus,
      @NonNull ConstraintLayout layoutStudentInfo, @NonNull View line0, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull TextView titleAuditStatus, @NonNull TextView titleAvatar,
      @NonNull TextView titleCard, @NonNull TextView titleClass, @NonNull TextView titleDate,
      @NonNull TextView titleName, @NonNull TextView titlePhone, @NonNull TextView titleSex,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvCard, @NonNull TextView tvClass,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvNoPass,
      @NonNull TextView tvPass, @NonNull TextView tvPhone, @NonNull TextView tvRejectReason,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.layoutAuditStatus = layoutAuditStatus;
    this.layoutStudentInfo = layoutStudentInfo;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.titleAuditStatus = titleAuditStatus;
    this.titleAvatar = titleAvatar;
    this.titleCard = titleCard;
    this.titleClass = titleClass;
    this.titleDate = titleDate;
    this.titleName = titleName;
    this.titlePhone = titlePhone;
    this.titleSex = titleSex;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCard = tvCard;
    this.tvClass = tvClass;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNoPass = tvNoPass;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
    this.tvRejectReason = tvRejectReason;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityAuditStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params for, and
    // nothing is attached, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; the parent is
    // still given so the root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.activity_audit_student_detail, parent, false);
    // Attaching happens here by hand, so attachToParent set to true needs a non-null parent or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by ID and builds the binding, or throws naming the first
   * child it cannot find; rootView must itself be a ConstraintLayout.
   */
  @NonNull
  public static ActivityAuditStudentDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the labeled block to the shared error path.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID of the
    // view that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest one, starting with avatar, is reported.
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView and not rootView itself, so a view
      // found here is always somewhere below the root.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_audit_status;
      ConstraintLayout layoutAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuditStatus == null) {
        break missingId;
      }

      id = R.id.layout_student_info;
      ConstraintLayout layoutStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentInfo == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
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

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.title_audit_status;
      TextView titleAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleAuditStatus == null) {
        break missingId;
      }

      id = R.id.title_avatar;
      TextView titleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (titleAvatar == null) {
        break missingId;
      }

      id = R.id.title_card;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.title_class;
      TextView titleClass = ViewBindings.findChildViewById(rootView, id);
      if (titleClass == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_phone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.title_sex;
      TextView titleSex = ViewBindings.findChildViewById(rootView, id);
      if (titleSex == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_pass;
      TextView tvNoPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPass == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityAuditStudentDetailBinding((ConstraintLayout) rootView, avatar,
          layoutAuditStatus, layoutStudentInfo, line0, line1, line2, line3, line4, line5, line6,
          titleAuditStatus, titleAvatar, titleCard, titleClass, titleDate, titleName, titlePhone,
          titleSex, tvAuditStatus, tvCard, tvClass, tvDate, tvName, tvNoPass, tvPass, tvPhone,
          tvRejectReason, tvSex);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tv_sex appears in the message as a name ending in id/tv_sex rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's @NonNull result true; callers fail at
    // once with the absent view named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
