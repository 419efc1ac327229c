/*
 * Holds typed references to the views of the activity_fly_practice_home layout, whose root is a
 * MySmartRefreshLayout. Both inflate methods build the view tree and pass it to bind, and bind can
 * also be given an existing root directly. bind looks up each required child by resource id in a
 * fixed order and builds the binding only when all of them are found. The first id that is not
 * found ends the search and is reported by name in a NullPointerException. Once built, the binding
 * exposes the views as final public fields, and getRoot returns the top-level view.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

/**
 * Every field is assigned once in the private constructor, and bind is the only caller of that
 * constructor, so no instance ever holds an unresolved view.
 */
public final class ActivityFlyPracticeHomeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to MySmartRefreshLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgTodayFlyField;

  @NonNull
  public final ImageView imgUav;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final LinearLayout layoutApplyExam;

  @NonNull
  public final CardView layoutCertificate;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutFlyField;

  @NonNull
  public final CardView layoutFlyFieldApply;

  @NonNull
  public final LinearLayout layoutFlyOneself;

  @NonNull
  public final LinearLayout layoutMonitor;

  @NonNull
  public final LinearLayout layoutPracticeExam;

  @NonNull
  public final LinearLayout layoutPracticeStatistics;

  @NonNull
  public final LinearLayout layoutPracticeTask;

  @NonNull
  public final ConstraintLayout layoutToAppointment;

  @NonNull
  public final LinearLayout layoutToAppointmentRecord;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTrainRecord;

  @NonNull
  public final ConstraintLayout layoutUav;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView redNumTv;

  /**
   * Same object as rootView. bind takes it from the root cast rather than from an id lookup, so no
   * missing-view check covers it.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTodayFlyField;

  @NonNull
  public final TextView titleYouyunAuthentication;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores the arguments.
   */
  private ActivityFlyPracticeHomeBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull ImageView imgStatus, @NonNull ImageView imgTodayFlyField, @NonNull ImageView imgUav,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull LinearLayout layoutApplyExam,
      @NonNull CardView layoutCertificate, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutFlyField, @NonNull CardView layoutFlyFieldApply,
      @NonNull LinearLayout layoutFlyOneself, @NonNull LinearLayout layoutMonitor,
      @NonNull LinearLayout layoutPracticeExam, @NonNull LinearLayout layoutPracticeStatistics,
      @NonNull LinearLayout layoutPracticeTask, @NonNull ConstraintLayout layoutToAppointment,
      @NonNull LinearLayout layoutToAppointmentRecord, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutTrainRecord, @NonNull ConstraintLayout layoutUav,
      @NonNull RecyclerView recycler, @NonNull TextView redNumTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView titleTodayFlyField,
      @NonNull TextView titleYouyunAuthentication, @NonNull TextView tvAppointment,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.imgTodayFlyField = imgTodayFlyField;
    this.imgUav = imgUav;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layoutApplyExam = layoutApplyExam;
    this.layoutCertificate = layoutCertificate;
    this.layoutCheck = layoutCheck;
    this.layoutFlyField = layoutFlyField;
    this.layoutFlyFieldApply = layoutFlyFieldApply;
    this.layoutFlyOneself = layoutFlyOneself;
    this.layoutMonitor = layoutMonitor;
    this.layoutPracticeExam = layoutPracticeExam;
    this.layoutPracticeStatistics = layoutPracticeStatistics;
    this.layoutPracticeTask = layoutPracticeTask;
    this.layoutToAppointment = layoutToAppointment;
    this.layoutToAppointmentRecord = layoutToAppointmentRecord;
    this.layoutTop = layoutTop;
    this.layoutTrainRecord = layoutTrainRecord;
    this.layoutUav = layoutUav;
    this.recycler = recycler;
    this.redNumTv = redNumTv;
    this.refreshLayout = refreshLayout;
    this.titleTodayFlyField = titleTodayFlyField;
    this.titleYouyunAuthentication = titleYouyunAuthentication;
    this.tvAppointment = tvAppointment;
    this.tvNotice = tvNotice;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot, so callers can use the refresh layout's
   * own methods without a cast.
   */
  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root's XML layout parameters
   * are not resolved, and whoever adds the view later must supply them.
   */
  @NonNull
  public static ActivityFlyPracticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityFlyPracticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attaching was requested. With attachToRoot false,
    // LayoutInflater returns the layout's own root rather than parent, and bind needs that root.
    // parent is still passed so the root receives layout parameters from it.
    View root = inflater.inflate(R.layout.activity_fly_practice_home, parent, false);
    // Attaching is done by hand after inflation, so the view still joins parent while bind
    // receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyPracticeHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with id still
    // set, and the error path turns it into a name.
    int id;
    // Views are looked up in field order, and the first null leaves this labeled block, so later
    // ids are never searched. Example: if layout_5 is absent, the checks from img_status through
    // layout_4 pass. id is then set to R.id.layout_5, the lookup returns null, and control skips
    // the return and reaches the throw.
    missingId: {
      id = R.id.img_status;
      // findChildViewById returns null instead of throwing when no view under rootView has the id.
      // Its generic return is cast to the declared variable type.
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_today_fly_field;
      ImageView imgTodayFlyField = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayFlyField == null) {
        break missingId;
      }

      id = R.id.imgUav;
      ImageView imgUav = ViewBindings.findChildViewById(rootView, id);
      if (imgUav == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout_apply_exam;
      LinearLayout layoutApplyExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyExam == null) {
        break missingId;
      }

      id = R.id.layout_certificate;
      CardView layoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_fly_field;
      LinearLayout layoutFlyField = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyField == null) {
        break missingId;
      }

      id = R.id.layout_fly_field_apply;
      CardView layoutFlyFieldApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyFieldApply == null) {
        break missingId;
      }

      id = R.id.layout_fly_oneself;
      LinearLayout layoutFlyOneself = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyOneself == null) {
        break missingId;
      }

      id = R.id.layout_monitor;
      LinearLayout layoutMonitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitor == null) {
        break missingId;
      }

      id = R.id.layout_practice_exam;
      LinearLayout layoutPracticeExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeExam == null) {
        break missingId;
      }

      id = R.id.layout_practice_statistics;
      LinearLayout layoutPracticeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeStatistics == null) {
        break missingId;
      }

      id = R.id.layout_practice_task;
      LinearLayout layoutPracticeTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeTask == null) {
        break missingId;
      }

      id = R.id.layout_to_appointment;
      ConstraintLayout layoutToAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutToAppointment == null) {
        break missingId;
      }

      id = R.id.layout_to_appointment_record;
      LinearLayout layoutToAppointmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutToAppointmentRecord == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTrainRecord;
      ConstraintLayout layoutTrainRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainRecord == null) {
        break missingId;
      }

      id = R.id.layout_uav;
      ConstraintLayout layoutUav = ViewBindings.findChildViewById(rootView, id);
      if (layoutUav == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.redNumTv;
      TextView redNumTv = ViewBindings.findChildViewById(rootView, id);
      if (redNumTv == null) {
        break missingId;
      }

      // No lookup here, because the refresh layout is the root itself. A root of another type
      // throws ClassCastException at this point, after the earlier lookups have passed and before
      // the later ones run.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      id = R.id.title_today_fly_field;
      TextView titleTodayFlyField = ViewBindings.findChildViewById(rootView, id);
      if (titleTodayFlyField == null) {
        break missingId;
      }

      id = R.id.title_youyun_authentication;
      TextView titleYouyunAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (titleYouyunAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView fills two slots: once as
      // the root and once as refreshLayout.
      return new ActivityFlyPracticeHomeBinding((MySmartRefreshLayout) rootView, imgStatus,
          imgTodayFlyField, imgUav, layout1, layout2, layout3, layout4, layout5, layout6,
          layoutApplyExam, layoutCertificate, layoutCheck, layoutFlyField, layoutFlyFieldApply,
          layoutFlyOneself, layoutMonitor, layoutPracticeExam, layoutPracticeStatistics,
          layoutPracticeTask, layoutToAppointment, layoutToAppointmentRecord, layoutTop,
          layoutTrainRecord, layoutUav, recycler, redNumTv, refreshLayout, titleTodayFlyField,
          titleYouyunAuthentication, tvAppointment, tvNotice);
    }
    // Turns the failing id into its full resource name, in the form package:id/entry, so the
    // message names the exact view the layout lacks. getResourceName itself throws if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing required view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
