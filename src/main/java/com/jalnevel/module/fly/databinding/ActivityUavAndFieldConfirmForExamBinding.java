/*
 * Wraps a scrolling root and 37 required child views, among them a map, several layout groups and
 * many text labels, and exposes each one as a final field. Either inflate overload loads the
 * layout and hands the new root to bind. bind looks up the children one by one in a fixed order
 * and stops at the first absent one. If all are found, it passes every view to the private
 * constructor, and callers reach the root through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.fly.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once there, so a holder never changes which views it refers to.
 */
public final class ActivityUavAndFieldConfirmForExamBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so whatever view carries dot_line satisfies the lookup regardless of its
   * class.
   */
  @NonNull
  public final View dotLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CircleImageView ivStudentAvatar;

  @NonNull
  public final ConstraintLayout layoutFlyDetail;

  @NonNull
  public final LinearLayout layoutStudentLicense;

  @NonNull
  public final ConstraintLayout layoutUav;

  /**
   * Only located here; nothing in this class forwards activity lifecycle calls to this Mapbox map
   * view, so the host has to do that itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final DoChooseView taskPreviewView;

  @NonNull
  public final TextView titleBringFlyStudent;

  @NonNull
  public final TextView titleField;

  @NonNull
  public final TextView titleLicenseSelect;

  @NonNull
  public final TextView titleMyField;

  @NonNull
  public final TextView titleMyUav;

  @NonNull
  public final TextView titleStandardSelect;

  @NonNull
  public final TextView titleSubject;

  @NonNull
  public final TextView titleUav;

  @NonNull
  public final TextView tvBindNewUav;

  @NonNull
  public final TextView tvCourseChapterName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvLicenseName;

  @NonNull
  public final TextView tvLicenseName2;

  @NonNull
  public final TextView tvLicenseSelect;

  @NonNull
  public final TextView tvLocationCalibration;

  @NonNull
  public final TextView tvNewField;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvStandardSelect;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSwitchLicense;

  @NonNull
  public final TextView tvTaskRequire;

  @NonNull
  public final TextView tvToSeeFull;

  @NonNull
  public final TextView tvTodayCheckStatus;

  @NonNull
  public final TextView tvUavName;

  @NonNull
  public final TextView tvUavType;

  /**
   * Arguments are positional and most share the TextView type, so their order must match the call
   * in bind exactly. Swapping two labels still compiles but wires each field to the other view.
   */
  private ActivityUavAndFieldConfirmForExamBinding(@NonNull NestedScrollView rootView,
      @NonNull View dotLine, @NonNull ImageView img, @NonNull CircleImageView ivStudentAvatar,
      @NonNull ConstraintLayout layoutFlyDetail, @NonNull LinearLayout layoutStudentLicense,
      @NonNull ConstraintLayout layoutUav, @NonNull MapView mapView,
      @NonNull DoChooseView taskPreviewView, @NonNull TextView titleBringFlyStudent,
      @NonNull TextView titleField, @NonNull TextView titleLicenseSelect,
      @NonNull TextView titleMyField, @NonNull TextView titleMyUav,
      @NonNull TextView titleStandardSelect, @NonNull TextView titleSubject,
      @NonNull TextView titleUav, @NonNull TextView tvBindNewUav,
      @NonNull TextView tvCourseChapterName, @NonNull TextView tvCourseName,
      @NonNull TextView tvField, @NonNull TextView tvLicenseName, @NonNull TextView tvLicenseName2,
      @NonNull TextView tvLicenseSelect, @NonNull TextView tvLocationCalibration,
      @NonNull TextView tvNewField, @NonNull TextView tvNextStep, @NonNull TextView tvOnline,
      @NonNull TextView tvSerialNum, @NonNull TextView tvStandardSelect,
      @NonNull TextView tvStudentName, @NonNull TextView tvSubject,
      @NonNull TextView tvSwitchLicense, @NonNull TextView tvTaskRequire,
      @NonNull TextView tvToSeeFull, @NonNull TextView tvTodayCheckStatus,
      @NonNull TextView tvUavName, @NonNull TextView tvUavType) {
    this.rootView = rootView;
    this.dotLine = dotLine;
    this.img = img;
    this.ivStudentAvatar = ivStudentAvatar;
    this.layoutFlyDetail = layoutFlyDetail;
    this.layoutStudentLicense = layoutStudentLicense;
    this.layoutUav = layoutUav;
    this.mapView = mapView;
    this.taskPreviewView = taskPreviewView;
    this.titleBringFlyStudent = titleBringFlyStudent;
    this.titleField = titleField;
    this.titleLicenseSelect = titleLicenseSelect;
    this.titleMyField = titleMyField;
    this.titleMyUav = titleMyUav;
    this.titleStandardSelect = titleStandardSelect;
    this.titleSubject = titleSubject;
    this.titleUav = titleUav;
    this.tvBindNewUav = tvBindNewUav;
    this.tvCourseChapterName = tvCourseChapterName;
    this.tvCourseName = tvCourseName;
    this.tvField = tvField;
    this.tvLicenseName = tvLicenseName;
    this.tvLicenseName2 = tvLicenseName2;
    this.tvLicenseSelect = tvLicenseSelect;
    this.tvLocationCalibration = tvLocationCalibration;
    this.tvNewField = tvNewField;
    this.tvNextStep = tvNextStep;
    this.tvOnline = tvOnline;
    this.tvSerialNum = tvSerialNum;
    this.tvStandardSelect = tvStandardSelect;
    this.tvStudentName = tvStudentName;
    this.tvSubject = tvSubject;
    this.tvSwitchLicense = tvSwitchLicense;
    this.tvTaskRequire = tvTaskRequire;
    this.tvToSeeFull = tvToSeeFull;
    this.tvTodayCheckStatus = tvTodayCheckStatus;
    this.tvUavName = tvUavName;
    this.tvUavType = tvUavType;
  }

  /**
   * Returns the same scroll view instance on every call, namely the root that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityUavAndFieldConfirmForExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUavAndFieldConfirmForExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the result, because LayoutInflater returns the
    // parent when told to attach. A non-null parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_uav_and_field_confirm_for_exam, parent, false);
    // Attachment is done by hand here, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks the children, so a layout that lacks any of them fails here even though
    // inflation succeeded.
    return bind(root);
  }

  /**
   * Usable directly on a view inflated elsewhere. The lookups search beneath rootView, and
   * rootView must be a NestedScrollView for the final cast.
   */
  @NonNull
  public static ActivityUavAndFieldConfirmForExamBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block to the throw below and skips the constructor. id
    // is reassigned before every lookup, so it always names the one being tried.
    missingId: {
      // The lookups run in alphabetical order of ID, from dot_line to tv_uav_type, and that order
      // decides which ID is reported when several are missing.
      id = R.id.dot_line;
      View dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.img;
      // The lookup is generic, and its result is cast to the declared type at assignment. A view
      // of the wrong class under this ID therefore throws ClassCastException rather than counting
      // as missing.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
      // CircleImageView and DoChooseView from the common view package are bound like any other
      // view. Only their presence and class are checked, not their content or visibility.
      CircleImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.layout_fly_detail;
      ConstraintLayout layoutFlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyDetail == null) {
        break missingId;
      }

      id = R.id.layout_student_license;
      LinearLayout layoutStudentLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentLicense == null) {
        break missingId;
      }

      id = R.id.layout_uav;
      ConstraintLayout layoutUav = ViewBindings.findChildViewById(rootView, id);
      if (layoutUav == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.taskPreviewView;
      // This ID is written in camel case in the layout, unlike the snake-case IDs around it, so
      // the XML attribute and this reference must keep that exact spelling.
      DoChooseView taskPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (taskPreviewView == null) {
        break missingId;
      }

      id = R.id.title_bring_fly_student;
      // The title labels from here to title_uav are required like the value labels, so removing a
      // heading from the layout makes bind fail.
      TextView titleBringFlyStudent = ViewBindings.findChildViewById(rootView, id);
      if (titleBringFlyStudent == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      id = R.id.title_license_select;
      TextView titleLicenseSelect = ViewBindings.findChildViewById(rootView, id);
      if (titleLicenseSelect == null) {
        break missingId;
      }

      id = R.id.title_my_field;
      TextView titleMyField = ViewBindings.findChildViewById(rootView, id);
      if (titleMyField == null) {
        break missingId;
      }

      id = R.id.title_my_uav;
      TextView titleMyUav = ViewBindings.findChildViewById(rootView, id);
      if (titleMyUav == null) {
        break missingId;
      }

      id = R.id.title_standard_select;
      TextView titleStandardSelect = ViewBindings.findChildViewById(rootView, id);
      if (titleStandardSelect == null) {
        break missingId;
      }

      id = R.id.title_subject;
      TextView titleSubject = ViewBindings.findChildViewById(rootView, id);
      if (titleSubject == null) {
        break missingId;
      }

      id = R.id.title_uav;
      TextView titleUav = ViewBindings.findChildViewById(rootView, id);
      if (titleUav == null) {
        break missingId;
      }

      id = R.id.tv_bind_new_uav;
      TextView tvBindNewUav = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNewUav == null) {
        break missingId;
      }

      id = R.id.tv_course_chapter_name;
      TextView tvCourseChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChapterName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_license_name;
      TextView tvLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseName == null) {
        break missingId;
      }

      id = R.id.tv_license_name2;
      // tv_license_name2 is a separate view from tv_license_name. Both must exist, and each field
      // stays tied to its own ID.
      TextView tvLicenseName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseName2 == null) {
        break missingId;
      }

      id = R.id.tv_license_select;
      TextView tvLicenseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseSelect == null) {
        break missingId;
      }

      id = R.id.tv_location_calibration;
      TextView tvLocationCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCalibration == null) {
        break missingId;
      }

      id = R.id.tv_new_field;
      TextView tvNewField = ViewBindings.findChildViewById(rootView, id);
      if (tvNewField == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_serial_num;
      TextView tvSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tv_standard_select;
      TextView tvStandardSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardSelect == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_switch_license;
      TextView tvSwitchLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLicense == null) {
        break missingId;
      }

      id = R.id.tv_task_require;
      TextView tvTaskRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRequire == null) {
        break missingId;
      }

      id = R.id.tv_to_see_full;
      TextView tvToSeeFull = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeeFull == null) {
        break missingId;
      }

      id = R.id.tv_today_check_status;
      TextView tvTodayCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_uav_name;
      TextView tvUavName = ViewBindings.findChildViewById(rootView, id);
      if (tvUavName == null) {
        break missingId;
      }

      // This is the last of the 37 checks. If tv_uav_type alone were absent, 36 lookups would
      // succeed and the error would still name only tv_uav_type.
      id = R.id.tv_uav_type;
      TextView tvUavType = ViewBindings.findChildViewById(rootView, id);
      if (tvUavType == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is some other type.
      return new ActivityUavAndFieldConfirmForExamBinding((NestedScrollView) rootView, dotLine, img,
          ivStudentAvatar, layoutFlyDetail, layoutStudentLicense, layoutUav, mapView,
          taskPreviewView, titleBringFlyStudent, titleField, titleLicenseSelect, titleMyField,
          titleMyUav, titleStandardSelect, titleSubject, titleUav, tvBindNewUav, tvCourseChapterName,
          tvCourseName, tvField, tvLicenseName, tvLicenseName2, tvLicenseSelect,
          tvLocationCalibration, tvNewField, tvNextStep, tvOnline, tvSerialNum, tvStandardSelect,
          tvStudentName, tvSubject, tvSwitchLicense, tvTaskRequire, tvToSeeFull,
          tvTodayCheckStatus, tvUavName, tvUavType);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported: if both img and tv_next_step are
    // absent, the exception names img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
