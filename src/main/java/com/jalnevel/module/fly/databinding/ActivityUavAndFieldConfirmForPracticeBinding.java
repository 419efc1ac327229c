/*
 * Wraps one inflated activity_uav_and_field_confirm_for_practice layout and exposes its required
 * child views as final fields, so callers need no repeated findViewById calls. Either inflate
 * overload inflates the layout and hands the root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It resolves every view by ID and passes them to the private
 * constructor, so an instance exists only when every listed view was found and none of its fields
 * is null. No state is shared beyond those fields, which are fixed at construction, and getRoot
 * hands back the top NestedScrollView.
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
import com.jalnevel.module.common.view.TaskPreviewView;
import com.jalnevel.module.fly.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances are
 * immutable and are created only through bind.
 */
public final class ActivityUavAndFieldConfirmForPracticeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose narrowed return type keeps the
   * NestedScrollView type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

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
   * Held only as a reference: this class forwards no lifecycle calls to the Mapbox map, so whoever
   * owns the binding has to do that for the map to render and release its resources.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TaskPreviewView taskPreviewView;

  @NonNull
  public final TextView titleBringFlyStudent;

  @NonNull
  public final TextView titleField;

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
   * Private so that bind, after checking every view, is the only way to build an instance. It only
   * stores the arguments and performs no checks of its own.
   */
  private ActivityUavAndFieldConfirmForPracticeBinding(@NonNull NestedScrollView rootView,
      @NonNull View dotLine, @NonNull ImageView img, @NonNull CircleImageView ivStudentAvatar,
      @NonNull ConstraintLayout layoutFlyDetail, @NonNull LinearLayout layoutStudentLicense,
      @NonNull ConstraintLayout layoutUav, @NonNull MapView mapView,
      @NonNull TaskPreviewView taskPreviewView, @NonNull TextView titleBringFlyStudent,
      @NonNull TextView titleField, @NonNull TextView titleMyField, @NonNull TextView titleMyUav,
      @NonNull TextView titleStandardSelect, @NonNull TextView titleSubject,
      @NonNull TextView titleUav, @NonNull TextView tvBindNewUav,
      @NonNull TextView tvCourseChapterName, @NonNull TextView tvCourseName,
      @NonNull TextView tvField, @NonNull TextView tvLicenseName, @NonNull TextView tvLicenseName2,
      @NonNull TextView tvLocationCalibration, @NonNull TextView tvNewField,
      @NonNull TextView tvNextStep, @NonNull TextView tvOnline, @NonNull TextView tvSerialNum,
      @NonNull TextView tvStandardSelect, @NonNull TextView tvStudentName,
      @NonNull TextView tvSubject, @NonNull TextView tvSwitchLicense,
      @NonNull TextView tvTaskRequire, @NonNull TextView tvToSeeFull,
      @NonNull TextView tvTodayCheckStatus, @NonNull TextView tvUavName,
      @NonNull TextView tvUavType) {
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
   * Returns the same root on every call. For an instance made by inflate, this is the freshly
   * inflated layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for a standalone tree. With no parent, the inflater has no container to build layout
   * params from, so the root's layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityUavAndFieldConfirmForPracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUavAndFieldConfirmForPracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. attachToRoot stays false and attaching is done by hand below, so the View
    // returned here is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_uav_and_field_confirm_for_practice, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so they share bind's lookups and its exception when a view is
    // absent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and a NestedScrollView, or the cast
   * before the return throws ClassCastException. Each view is searched for by ID among rootView's
   * descendants.
   */
  @NonNull
  public static ActivityUavAndFieldConfirmForPracticeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the ID just tried. Only the return at the end of the block skips that path.
    missingId: {
      // Each step assigns id before searching so that a break reports the right view. For example,
      // if dot_line is found but img is not, id equals R.id.img when the break runs, and the
      // message names img.
      id = R.id.dot_line;
      View dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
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
      TaskPreviewView taskPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (taskPreviewView == null) {
        break missingId;
      }

      id = R.id.title_bring_fly_student;
      TextView titleBringFlyStudent = ViewBindings.findChildViewById(rootView, id);
      if (titleBringFlyStudent == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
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
      TextView tvLicenseName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseName2 == null) {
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

      id = R.id.tv_uav_type;
      TextView tvUavType = ViewBindings.findChildViewById(rootView, id);
      if (tvUavType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly: most arguments share the TextView type, so a swap would still
      // compile but bind the wrong labels.
      return new ActivityUavAndFieldConfirmForPracticeBinding((NestedScrollView) rootView, dotLine,
          img, ivStudentAvatar, layoutFlyDetail, layoutStudentLicense, layoutUav, mapView,
          taskPreviewView, titleBringFlyStudent, titleField, titleMyField, titleMyUav,
          titleStandardSelect, titleSubject, titleUav, tvBindNewUav, tvCourseChapterName,
          tvCourseName, tvField, tvLicenseName, tvLicenseName2, tvLocationCalibration, tvNewField,
          tvNextStep, tvOnline, tvSerialNum, tvStandardSelect, tvStudentName, tvSubject,
          tvSwitchLicense, tvTaskRequire, tvToSeeFull, tvTodayCheckStatus, tvUavName, tvUavType);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException although nothing was dereferenced, so code that handles
    // bind failures has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
