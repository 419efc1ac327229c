/*
 * Holds typed references to the views of the layout activity_class_detail_for_coach, whose root is
 * a NestedScrollView. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and then either builds an instance holding
 * every reference or throws a NullPointerException naming the first id it could not find. Because
 * the constructor is private and is called only from bind once all lookups succeed, an instance
 * always has every field filled. Callers use getRoot for the content view and the public fields to
 * reach the children.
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
 * One instance wraps one inflated tree, and the references stay valid only as long as that tree is
 * in use; a second inflate produces a separate tree and a separate binding.
 */
public final class ActivityClassDetailForCoachBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the NestedScrollView type matches the cast in
   * bind, so the layout's root element must be of this class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor from the view bind found under the id
   * whose snake_case name matches the field, for example class_total_num for classTotalNum and
   * layout_qr_code for layoutQrCode.
   */
  @NonNull
  public final TextView classTotalNum;

  @NonNull
  public final ImageView imgAuditStudent;

  @NonNull
  public final ImageView imgChatRoom;

  @NonNull
  public final ImageView imgCheckIn;

  @NonNull
  public final ImageView imgExam;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgStatisticAnalysis;

  @NonNull
  public final ImageView imgTask;

  @NonNull
  public final ConstraintLayout layoutAppointmentCoach;

  @NonNull
  public final ConstraintLayout layoutAuditStudent;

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

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final ConstraintLayout layoutExam;

  @NonNull
  public final ConstraintLayout layoutExcellentTask;

  @NonNull
  public final LinearLayout layoutHandleMark;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final ConstraintLayout layoutStatisticAnalysis;

  @NonNull
  public final ConstraintLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView markAuditStudent;

  @NonNull
  public final TextView markChatRoom;

  @NonNull
  public final TextView markExam;

  @NonNull
  public final TextView markStatisticAnalysis;

  @NonNull
  public final TextView markTask;

  /**
   * Each RecyclerView is returned exactly as inflated, and nothing in this class sets an adapter
   * or layout manager on it, so the code that uses the binding must configure it before it shows
   * items.
   */
  @NonNull
  public final RecyclerView recyclerClassCoach;

  @NonNull
  public final RecyclerView recyclerClassMemberList;

  @NonNull
  public final RecyclerView recyclerClassTaskList;

  @NonNull
  public final TextView titleAppointment;

  @NonNull
  public final TextView titleAuditStudent;

  @NonNull
  public final TextView titleChatRoom;

  @NonNull
  public final TextView titleExam;

  @NonNull
  public final TextView titleStatisticAnalysis;

  @NonNull
  public final TextView titleTask;

  @NonNull
  public final TextView toCommunity;

  @NonNull
  public final TextView warning;

  /**
   * Private, so only bind creates instances. The parameter order must match the argument list in
   * bind exactly, and runs of neighbouring parameters share a type (seven ImageViews, several
   * TextViews and layouts), so swapping two of them would still compile but would attach views to
   * the wrong fields.
   */
  private ActivityClassDetailForCoachBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView classTotalNum, @NonNull ImageView imgAuditStudent,
      @NonNull ImageView imgChatRoom, @NonNull ImageView imgCheckIn, @NonNull ImageView imgExam,
      @NonNull ImageView imgQrCode, @NonNull ImageView imgStatisticAnalysis,
      @NonNull ImageView imgTask, @NonNull ConstraintLayout layoutAppointmentCoach,
      @NonNull ConstraintLayout layoutAuditStudent, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutChatRoom, @NonNull LinearLayout layoutCheckIn,
      @NonNull ConstraintLayout layoutClassMember, @NonNull LinearLayout layoutClassSchedule,
      @NonNull LinearLayout layoutCourse, @NonNull ConstraintLayout layoutExam,
      @NonNull ConstraintLayout layoutExcellentTask, @NonNull LinearLayout layoutHandleMark,
      @NonNull LinearLayout layoutMiddle, @NonNull LinearLayout layoutNotice,
      @NonNull LinearLayout layoutQrCode, @NonNull ConstraintLayout layoutStatisticAnalysis,
      @NonNull ConstraintLayout layoutTask, @NonNull LinearLayout layoutTop,
      @NonNull TextView markAuditStudent, @NonNull TextView markChatRoom,
      @NonNull TextView markExam, @NonNull TextView markStatisticAnalysis,
      @NonNull TextView markTask, @NonNull RecyclerView recyclerClassCoach,
      @NonNull RecyclerView recyclerClassMemberList, @NonNull RecyclerView recyclerClassTaskList,
      @NonNull TextView titleAppointment, @NonNull TextView titleAuditStudent,
      @NonNull TextView titleChatRoom, @NonNull TextView titleExam,
      @NonNull TextView titleStatisticAnalysis, @NonNull TextView titleTask,
      @NonNull TextView toCommunity, @NonNull TextView warning) {
    // The constructor only stores the references it is given; it does not look views up or change
    // any view's state.
    this.rootView = rootView;
    this.classTotalNum = classTotalNum;
    this.imgAuditStudent = imgAuditStudent;
    this.imgChatRoom = imgChatRoom;
    this.imgCheckIn = imgCheckIn;
    this.imgExam = imgExam;
    this.imgQrCode = imgQrCode;
    this.imgStatisticAnalysis = imgStatisticAnalysis;
    this.imgTask = imgTask;
    this.layoutAppointmentCoach = layoutAppointmentCoach;
    this.layoutAuditStudent = layoutAuditStudent;
    this.layoutBottom = layoutBottom;
    this.layoutChatRoom = layoutChatRoom;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutClassMember = layoutClassMember;
    this.layoutClassSchedule = layoutClassSchedule;
    this.layoutCourse = layoutCourse;
    this.layoutExam = layoutExam;
    this.layoutExcellentTask = layoutExcellentTask;
    this.layoutHandleMark = layoutHandleMark;
    this.layoutMiddle = layoutMiddle;
    this.layoutNotice = layoutNotice;
    this.layoutQrCode = layoutQrCode;
    this.layoutStatisticAnalysis = layoutStatisticAnalysis;
    this.layoutTask = layoutTask;
    this.layoutTop = layoutTop;
    this.markAuditStudent = markAuditStudent;
    this.markChatRoom = markChatRoom;
    this.markExam = markExam;
    this.markStatisticAnalysis = markStatisticAnalysis;
    this.markTask = markTask;
    this.recyclerClassCoach = recyclerClassCoach;
    this.recyclerClassMemberList = recyclerClassMemberList;
    this.recyclerClassTaskList = recyclerClassTaskList;
    this.titleAppointment = titleAppointment;
    this.titleAuditStudent = titleAuditStudent;
    this.titleChatRoom = titleChatRoom;
    this.titleExam = titleExam;
    this.titleStatisticAnalysis = titleStatisticAnalysis;
    this.titleTask = titleTask;
    this.toCommunity = toCommunity;
    this.warning = warning;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance on every call, namely the view that was passed to bind, typed
    // as NestedScrollView so callers need no cast.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater has
   * no parent to build layout params for the XML root, so the caller must supply them when the
   * view is added.
   */
  @NonNull
  public static ActivityClassDetailForCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailForCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when the caller wants attachment. With true, the inflater
    // would return the parent instead of the inflated root, and bind would then search and cast
    // the wrong view. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_class_detail_for_coach, parent, false);
    // Attachment is done by hand after inflation. Passing attachToParent as true requires a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true and a lookup fails, the
    // exception is thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one produced by setContentView
   * or by an include, not only the output of inflate.
   */
  @NonNull
  public static ActivityClassDetailForCoachBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // findChildViewById searches the descendants of rootView by id. Its generic result is assigned
    // to each local's declared type, so a view that has the right id but a different class fails
    // with ClassCastException at that assignment instead of taking the missing-view path.
    missingId: {
      // The lookups run in alphabetical order of the ids, and that order decides which id is
      // reported. If both class_total_num and warning were absent, the exception would name
      // class_total_num, because the check on it breaks out of the block before warning is looked
      // up.
      id = R.id.class_total_num;
      TextView classTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (classTotalNum == null) {
        break missingId;
      }

      id = R.id.img_audit_student;
      ImageView imgAuditStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgAuditStudent == null) {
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

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_statistic_analysis;
      ImageView imgStatisticAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgStatisticAnalysis == null) {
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

      id = R.id.layout_audit_student;
      ConstraintLayout layoutAuditStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuditStudent == null) {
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

      id = R.id.layout_excellent_task;
      ConstraintLayout layoutExcellentTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutExcellentTask == null) {
        break missingId;
      }

      id = R.id.layout_handle_mark;
      LinearLayout layoutHandleMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandleMark == null) {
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

      id = R.id.layout_qr_code;
      LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layout_statistic_analysis;
      ConstraintLayout layoutStatisticAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatisticAnalysis == null) {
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

      id = R.id.mark_audit_student;
      TextView markAuditStudent = ViewBindings.findChildViewById(rootView, id);
      if (markAuditStudent == null) {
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

      id = R.id.mark_statistic_analysis;
      TextView markStatisticAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (markStatisticAnalysis == null) {
        break missingId;
      }

      id = R.id.mark_task;
      TextView markTask = ViewBindings.findChildViewById(rootView, id);
      if (markTask == null) {
        break missingId;
      }

      // The three RecyclerViews go through the same null check as every other view, so a layout
      // variant without one of them fails binding outright and does not produce a binding with
      // that field missing.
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

      id = R.id.recycler_class_task_list;
      RecyclerView recyclerClassTaskList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClassTaskList == null) {
        break missingId;
      }

      id = R.id.title_appointment;
      TextView titleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (titleAppointment == null) {
        break missingId;
      }

      id = R.id.title_audit_student;
      TextView titleAuditStudent = ViewBindings.findChildViewById(rootView, id);
      if (titleAuditStudent == null) {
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

      id = R.id.title_statistic_analysis;
      TextView titleStatisticAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (titleStatisticAnalysis == null) {
        break missingId;
      }

      id = R.id.title_task;
      TextView titleTask = ViewBindings.findChildViewById(rootView, id);
      if (titleTask == null) {
        break missingId;
      }

      id = R.id.to_community;
      TextView toCommunity = ViewBindings.findChildViewById(rootView, id);
      if (toCommunity == null) {
        break missingId;
      }

      // This is the last check; getting past it means every lookup found its view, and only then
      // is the return inside the block reached.
      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The cast of rootView to NestedScrollView happens here, after all lookups succeed. If the
      // root is some other class, the result is a ClassCastException rather than the missing-view
      // error below.
      return new ActivityClassDetailForCoachBinding((NestedScrollView) rootView, classTotalNum,
          imgAuditStudent, imgChatRoom, imgCheckIn, imgExam, imgQrCode, imgStatisticAnalysis,
          imgTask, layoutAppointmentCoach, layoutAuditStudent, layoutBottom, layoutChatRoom,
          layoutCheckIn, layoutClassMember, layoutClassSchedule, layoutCourse, layoutExam,
          layoutExcellentTask, layoutHandleMark, layoutMiddle, layoutNotice, layoutQrCode,
          layoutStatisticAnalysis, layoutTask, layoutTop, markAuditStudent, markChatRoom, markExam,
          markStatisticAnalysis, markTask, recyclerClassCoach, recyclerClassMemberList,
          recyclerClassTaskList, titleAppointment, titleAuditStudent, titleChatRoom, titleExam,
          titleStatisticAnalysis, titleTask, toCommunity, warning);
    }
    // Reached only through a break, with id still holding the failing lookup's id. getResourceName
    // turns that int into its full package:type/entry name, so the message ends in id/warning when
    // the warning view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, not a checked exception, so callers do not have to
    // declare it. Code that catches other exception types will not stop it from reaching the
    // caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
