/*
 * Wraps the views of the activity_license_practical_exam layout so callers reach eighteen child
 * views through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * finds each child by its ID, stops with an exception at the first absent one, and passes them all
 * to the private constructor. Because construction goes only through bind, every field of an
 * instance refers to a view that was present under the root when it was bound. The root itself
 * must be a LinearLayout, since bind casts it.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityLicensePracticalExamBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the root, not one of the children looked
   * up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under the matching R.id, declared in the order the
   * constructor takes them; the declared type must match the view class in the layout, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView examNameTv;

  @NonNull
  public final TextView examTypeTv;

  @NonNull
  public final ImageView ivExamStatus;

  @NonNull
  public final TextView layoutEmptyAppointment;

  @NonNull
  public final LinearLayout layoutEmptyClass;

  @NonNull
  public final LinearLayout layoutScanCode;

  @NonNull
  public final AppCompatImageView licenseFindLogoImg;

  @NonNull
  public final TextView passAuthTv;

  @NonNull
  public final TextView passExamFindTv;

  @NonNull
  public final RecyclerView recyclerAppointment;

  @NonNull
  public final RecyclerView recyclerClass;

  @NonNull
  public final TextView reservationTeacherTv;

  @NonNull
  public final TextView scanQrJoinClassTv;

  @NonNull
  public final TextView tvExamDetail;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSubject;

  /**
   * Only bind calls this, and only after every argument passed its null check, so no checks are
   * repeated here.
   */
  private ActivityLicensePracticalExamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseNameTv, @NonNull TextView examNameTv, @NonNull TextView examTypeTv,
      @NonNull ImageView ivExamStatus, @NonNull TextView layoutEmptyAppointment,
      @NonNull LinearLayout layoutEmptyClass, @NonNull LinearLayout layoutScanCode,
      @NonNull AppCompatImageView licenseFindLogoImg, @NonNull TextView passAuthTv,
      @NonNull TextView passExamFindTv, @NonNull RecyclerView recyclerAppointment,
      @NonNull RecyclerView recyclerClass, @NonNull TextView reservationTeacherTv,
      @NonNull TextView scanQrJoinClassTv, @NonNull TextView tvExamDetail,
      @NonNull TextView tvExamName, @NonNull TextView tvRestart, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.courseNameTv = courseNameTv;
    this.examNameTv = examNameTv;
    this.examTypeTv = examTypeTv;
    this.ivExamStatus = ivExamStatus;
    this.layoutEmptyAppointment = layoutEmptyAppointment;
    this.layoutEmptyClass = layoutEmptyClass;
    this.layoutScanCode = layoutScanCode;
    this.licenseFindLogoImg = licenseFindLogoImg;
    this.passAuthTv = passAuthTv;
    this.passExamFindTv = passExamFindTv;
    this.recyclerAppointment = recyclerAppointment;
    this.recyclerClass = recyclerClass;
    this.reservationTeacherTv = reservationTeacherTv;
    this.scanQrJoinClassTv = scanQrJoinClassTv;
    this.tvExamDetail = tvExamDetail;
    this.tvExamName = tvExamName;
    this.tvRestart = tvRestart;
    this.tvSubject = tvSubject;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's own
   * layout_ attributes are not applied as params until some container adds it.
   */
  @NonNull
  public static ActivityLicensePracticalExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensePracticalExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the code below, so the returned View is always the layout's own root; with
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_license_practical_exam, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable annotation,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLicensePracticalExamBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its ID.
    int id;
    // id always holds the last ID tried. Lookups run in field order and stop at the first gap, so
    // only one absent view is reported even when several are missing.
    missingId: {
      id = R.id.course_name_tv;
      // findChildViewById looks through the root's children and their descendants and returns null
      // when nothing carries the ID.
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.exam_name_tv;
      TextView examNameTv = ViewBindings.findChildViewById(rootView, id);
      if (examNameTv == null) {
        break missingId;
      }

      id = R.id.exam_type_tv;
      TextView examTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (examTypeTv == null) {
        break missingId;
      }

      id = R.id.ivExamStatus;
      ImageView ivExamStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivExamStatus == null) {
        break missingId;
      }

      id = R.id.layoutEmptyAppointment;
      TextView layoutEmptyAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAppointment == null) {
        break missingId;
      }

      id = R.id.layoutEmptyClass;
      LinearLayout layoutEmptyClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyClass == null) {
        break missingId;
      }

      id = R.id.layoutScanCode;
      LinearLayout layoutScanCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanCode == null) {
        break missingId;
      }

      id = R.id.license_find_logo_img;
      AppCompatImageView licenseFindLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (licenseFindLogoImg == null) {
        break missingId;
      }

      id = R.id.pass_auth_tv;
      TextView passAuthTv = ViewBindings.findChildViewById(rootView, id);
      if (passAuthTv == null) {
        break missingId;
      }

      id = R.id.pass_exam_find_tv;
      TextView passExamFindTv = ViewBindings.findChildViewById(rootView, id);
      if (passExamFindTv == null) {
        break missingId;
      }

      id = R.id.recyclerAppointment;
      RecyclerView recyclerAppointment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppointment == null) {
        break missingId;
      }

      id = R.id.recyclerClass;
      RecyclerView recyclerClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClass == null) {
        break missingId;
      }

      id = R.id.reservation_teacher_tv;
      TextView reservationTeacherTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationTeacherTv == null) {
        break missingId;
      }

      id = R.id.scan_qr_join_class_tv;
      TextView scanQrJoinClassTv = ViewBindings.findChildViewById(rootView, id);
      if (scanQrJoinClassTv == null) {
        break missingId;
      }

      id = R.id.tvExamDetail;
      TextView tvExamDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDetail == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new ActivityLicensePracticalExamBinding((LinearLayout) rootView, courseNameTv,
          examNameTv, examTypeTv, ivExamStatus, layoutEmptyAppointment, layoutEmptyClass,
          layoutScanCode, licenseFindLogoImg, passAuthTv, passExamFindTv, recyclerAppointment,
          recyclerClass, reservationTeacherTv, scanQrJoinClassTv, tvExamDetail, tvExamName,
          tvRestart, tvSubject);
    }
    // After a break, id still equals the ID that failed. For example, if exam_type_tv is absent,
    // the break skips every later assignment, so id is R.id.exam_type_tv and getResourceName turns
    // it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
