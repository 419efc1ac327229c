/*
 * Binds the views of the activity_class_detail_for_student layout to typed, final fields so
 * callers can reach them without repeated lookups. The inflate overloads turn the layout resource
 * into a view tree and hand it to bind. bind can also be called on a tree inflated elsewhere: it
 * looks up each required view by id and passes them all to the private constructor. The root is a
 * NestedScrollView, and the layoutContent field refers to that same root object. Any absent
 * required view makes bind throw, so a returned binding always has every field set.
 */
package com.jalnevel.module.my_class.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.my_class.R;

/**
 * Holds one reference per required view plus the root; every field is final and set once in the
 * constructor.
 */
public final class ActivityClassDetailForStudentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView classTotalNum;

  @NonNull
  public final ImageView imgAddLicense;

  @NonNull
  public final ImageView imgChatRoom;

  @NonNull
  public final ImageView imgCheckIn;

  @NonNull
  public final ImageView imgExam;

  @NonNull
  public final ImageView imgTask;

  @NonNull
  public final ConstraintLayout layoutAppointmentCoach;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutChatRoom;

  @NonNull
  public final LinearLayout layoutCheckIn;

  @NonNull
  public final ConstraintLayout layoutClassMember;

  @NonNull
  public final LinearLayout layoutClassSchedule;

  /**
   * bind fills this from the root view itself rather than by a child lookup, so it is the same
   * NestedScrollView that getRoot returns.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final ConstraintLayout layoutExam;

  @NonNull
  public final ConstraintLayout layoutLicense;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final ConstraintLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView markChatRoom;

  @NonNull
  public final TextView markExam;

  @NonNull
  public final TextView markTask;

  @NonNull
  public final RecyclerView recyclerClassCoach;

  @NonNull
  public final RecyclerView recyclerClassMemberList;

  @NonNull
  public final RecyclerView recyclerLicense;

  @NonNull
  public final TextView titleAppointment;

  @NonNull
  public final TextView titleChatRoom;

  @NonNull
  public final TextView titleExam;

  @NonNull
  public final TextView titleLicense;

  @NonNull
  public final TextView titleTask;

  @NonNull
  public final TextView warning;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The arguments are positional and many share a type (several TextViews in a row), so two
   * swapped arguments would still compile; keep them in field order.
   */
  private ActivityClassDetailForStudentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView classTotalNum, @NonNull ImageView imgAddLicense,
      @NonNull ImageView imgChatRoom, @NonNull ImageView imgCheckIn, @NonNull ImageView imgExam,
      @NonNull ImageView imgTask, @NonNull ConstraintLayout layoutAppointmentCoach,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutChatRoom,
      @NonNull LinearLayout layoutCheckIn, @NonNull ConstraintLayout layoutClassMember,
      @NonNull LinearLayout layoutClassSchedule, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout layoutCourse, @NonNull ConstraintLayout layoutExam,
      @NonNull ConstraintLayout layoutLicense, @NonNull LinearLayout layoutMiddle,
      @NonNull LinearLayout layoutNotice, @NonNull ConstraintLayout layoutTask,
      @NonNull LinearLayout layoutTop, @NonNull TextView markChatRoom,
      @NonNull TextView markExam, @NonNull TextView markTask,
      @NonNull RecyclerView recyclerClassCoach, @NonNull RecyclerView recyclerClassMemberList,
      @NonNull RecyclerView recyclerLicense, @NonNull TextView titleAppointment,
      @NonNull TextView titleChatRoom, @NonNull TextView titleExam, @NonNull TextView titleLicense,
      @NonNull TextView titleTask, @NonNull TextView warning) {
    this.rootView = rootView;
    this.classTotalNum = classTotalNum;
    this.imgAddLicense = imgAddLicense;
    this.imgChatRoom = imgChatRoom;
    this.imgCheckIn = imgCheckIn;
    this.imgExam = imgExam;
    this.imgTask = imgTask;
    this.layoutAppointmentCoach = layoutAppointmentCoach;
    this.layoutBottom = layoutBottom;
    this.layoutChatRoom = layoutChatRoom;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutClassMember = layoutClassMember;
    this.layoutClassSchedule = layoutClassSchedule;
    this.layoutContent = layoutContent;
    this.layoutCourse = layoutCourse;
    this.layoutExam = layoutExam;
    this.layoutLicense = layoutLicense;
    this.layoutMiddle = layoutMiddle;
    this.layoutNotice = layoutNotice;
    this.layoutTask = layoutTask;
    this.layoutTop = layoutTop;
    this.markChatRoom = markChatRoom;
    this.markExam = markExam;
    this.markTask = markTask;
    this.recyclerClassCoach = recyclerClassCoach;
    this.recyclerClassMemberList = recyclerClassMemberList;
    this.recyclerLicense = recyclerLicense;
    this.titleAppointment = titleAppointment;
    this.titleChatRoom = titleChatRoom;
    this.titleExam = titleExam;
    this.titleLicense = titleLicense;
    this.titleTask = titleTask;
    this.warning = warning;
  }

  /**
   * Returns the outermost view of the bound tree, which is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent; the
   * caller must attach the root itself.
   */
  @NonNull
  public static ActivityClassDetailForStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailForStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root itself rather than parent,
    // which is what bind needs. parent is still passed so the root's layout params are built for
    // that parent type.
    View root = inflater.inflate(R.layout.activity_class_detail_for_student, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here makes addView throw
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order and stops at the first one that is
   * absent. rootView must be this layout's NestedScrollView: once the lookups reach the casts, any
   * other root type throws ClassCastException, even if every child view is present.
   */
  @NonNull
  public static ActivityClassDetailForStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break. The
    // return inside the block is the only successful exit, so reaching the code after the block
    // means a view was absent.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still names the view that
      // failed. For example, if img_exam is absent, the first four lookups succeed, the fifth
      // returns null, and id still equals R.id.img_exam when the error is built.
      id = R.id.class_total_num;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id. The result is assigned to a TextView with no explicit check, so a view of another
      // type with this id fails with ClassCastException.
      TextView classTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (classTotalNum == null) {
        break missingId;
      }

      id = R.id.img_add_license;
      ImageView imgAddLicense = ViewBindings.findChildViewById(rootView, id);
      if (imgAddLicense == null) {
        break missingId;
      }

      id = R.id.img_chat_room;
      ImageView imgChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgChatRoom == null) {
        break missingId;
      }

      id = R.id.img_check_in;
      ImageView imgCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckIn == null) {
        break missingId;
      }

      id = R.id.img_exam;
      ImageView imgExam = ViewBindings.findChildViewById(rootView, id);
      if (imgExam == null) {
        break missingId;
      }

      id = R.id.img_task;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.layout_appointment_coach;
      ConstraintLayout layoutAppointmentCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentCoach == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_chat_room;
      ConstraintLayout layoutChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatRoom == null) {
        break missingId;
      }

      id = R.id.layout_check_in;
      LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_class_member;
      ConstraintLayout layoutClassMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassMember == null) {
        break missingId;
      }

      id = R.id.layout_class_schedule;
      LinearLayout layoutClassSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassSchedule == null) {
        break missingId;
      }

      // Not looked up by id: the root itself fills this field, so no missing-view check applies,
      // and a root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView layoutContent = (NestedScrollView) rootView;

      id = R.id.layout_course;
      LinearLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.layout_exam;
      ConstraintLayout layoutExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutExam == null) {
        break missingId;
      }

      id = R.id.layout_license;
      ConstraintLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_task;
      ConstraintLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mark_chat_room;
      TextView markChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (markChatRoom == null) {
        break missingId;
      }

      id = R.id.mark_exam;
      TextView markExam = ViewBindings.findChildViewById(rootView, id);
      if (markExam == null) {
        break missingId;
      }

      id = R.id.mark_task;
      TextView markTask = ViewBindings.findChildViewById(rootView, id);
      if (markTask == null) {
        break missingId;
      }

      id = R.id.recycler_class_coach;
      RecyclerView recyclerClassCoach = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClassCoach == null) {
        break missingId;
      }

      id = R.id.recycler_class_member_list;
      RecyclerView recyclerClassMemberList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClassMemberList == null) {
        break missingId;
      }

      id = R.id.recycler_license;
      RecyclerView recyclerLicense = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLicense == null) {
        break missingId;
      }

      id = R.id.title_appointment;
      TextView titleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (titleAppointment == null) {
        break missingId;
      }

      id = R.id.title_chat_room;
      TextView titleChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (titleChatRoom == null) {
        break missingId;
      }

      id = R.id.title_exam;
      TextView titleExam = ViewBindings.findChildViewById(rootView, id);
      if (titleExam == null) {
        break missingId;
      }

      id = R.id.title_license;
      TextView titleLicense = ViewBindings.findChildViewById(rootView, id);
      if (titleLicense == null) {
        break missingId;
      }

      id = R.id.title_task;
      TextView titleTask = ViewBindings.findChildViewById(rootView, id);
      if (titleTask == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only after all 31 lookups returned non-null. The root is cast again for the
      // rootView argument, so rootView and layoutContent point to the same view.
      return new ActivityClassDetailForStudentBinding((NestedScrollView) rootView, classTotalNum,
          imgAddLicense, imgChatRoom, imgCheckIn, imgExam, imgTask, layoutAppointmentCoach,
          layoutBottom, layoutChatRoom, layoutCheckIn, layoutClassMember, layoutClassSchedule,
          layoutContent, layoutCourse, layoutExam, layoutLicense, layoutMiddle, layoutNotice,
          layoutTask, layoutTop, markChatRoom, markExam, markTask, recyclerClassCoach,
          recyclerClassMemberList, recyclerLicense, titleAppointment, titleChatRoom, titleExam,
          titleLicense, titleTask, warning);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string ending in ":id/"
    // plus the view's name, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; only
    // the first absent view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
