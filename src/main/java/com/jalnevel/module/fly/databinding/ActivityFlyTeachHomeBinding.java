/*
 * Wraps the inflated activity_fly_teach_home view tree in one object. Its final fields hold each
 * required child view, so callers reach them without repeated lookups. An instance comes from
 * inflate, which inflates the layout and hands the root to bind, or from calling bind directly on
 * an existing tree. bind looks up every child by id in a fixed order and constructs the object
 * only when all are found; otherwise it throws, naming the first absent id. The root must be a
 * MySmartRefreshLayout, and that same object is also exposed as refreshLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

/**
 * The constructor is private, so instances come only from bind; every field is fixed at
 * construction and no view is looked up again afterwards.
 */
public final class ActivityFlyTeachHomeBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind passes the same object as refreshLayout,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final MySmartRefreshLayout rootView;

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
  public final LinearLayout layoutAppointConfig;

  @NonNull
  public final LinearLayout layoutBringFly;

  @NonNull
  public final ConstraintLayout layoutFlyAlone;

  @NonNull
  public final LinearLayout layoutFlyField;

  @NonNull
  public final LinearLayout layoutPracticeExam;

  @NonNull
  public final LinearLayout layoutPracticeStatistics;

  @NonNull
  public final LinearLayout layoutPracticeTask;

  @NonNull
  public final ConstraintLayout layoutQuickPracticeMonitor;

  @NonNull
  public final LinearLayout layoutRealTimeMonitor;

  @NonNull
  public final ConstraintLayout layoutUav;

  @NonNull
  public final RecyclerView recyclerRecentBringFly;

  @NonNull
  public final TextView redNumTv;

  /**
   * Unlike the other fields, this is not found by a child lookup: bind fills it with the root view
   * itself.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleRecentBringFly;

  @NonNull
  public final TextView titleTodayFlyField;

  @NonNull
  public final TextView tvFieldApply;

  @NonNull
  public final TextView tvNotice;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so each argument is
   * non-null.
   */
  private ActivityFlyTeachHomeBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull ImageView imgTodayFlyField, @NonNull ImageView imgUav, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull LinearLayout layoutAppointConfig, @NonNull LinearLayout layoutBringFly,
      @NonNull ConstraintLayout layoutFlyAlone, @NonNull LinearLayout layoutFlyField,
      @NonNull LinearLayout layoutPracticeExam, @NonNull LinearLayout layoutPracticeStatistics,
      @NonNull LinearLayout layoutPracticeTask,
      @NonNull ConstraintLayout layoutQuickPracticeMonitor,
      @NonNull LinearLayout layoutRealTimeMonitor, @NonNull ConstraintLayout layoutUav,
      @NonNull RecyclerView recyclerRecentBringFly, @NonNull TextView redNumTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView titleRecentBringFly,
      @NonNull TextView titleTodayFlyField, @NonNull TextView tvFieldApply,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.imgTodayFlyField = imgTodayFlyField;
    this.imgUav = imgUav;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutAppointConfig = layoutAppointConfig;
    this.layoutBringFly = layoutBringFly;
    this.layoutFlyAlone = layoutFlyAlone;
    this.layoutFlyField = layoutFlyField;
    this.layoutPracticeExam = layoutPracticeExam;
    this.layoutPracticeStatistics = layoutPracticeStatistics;
    this.layoutPracticeTask = layoutPracticeTask;
    this.layoutQuickPracticeMonitor = layoutQuickPracticeMonitor;
    this.layoutRealTimeMonitor = layoutRealTimeMonitor;
    this.layoutUav = layoutUav;
    this.recyclerRecentBringFly = recyclerRecentBringFly;
    this.redNumTv = redNumTv;
    this.refreshLayout = refreshLayout;
    this.titleRecentBringFly = titleRecentBringFly;
    this.titleTodayFlyField = titleTodayFlyField;
    this.tvFieldApply = tvFieldApply;
    this.tvNotice = tvNotice;
  }

  /**
   * The return type is narrowed from View to MySmartRefreshLayout, so callers can use the
   * refresh-layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller must add getRoot to a hierarchy or set it as the content view.
   */
  @NonNull
  public static ActivityFlyTeachHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so layout params are built from
   * the parent but nothing is attached. Attaching happens through addView only when attachToParent
   * is true; in that case parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityFlyTeachHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fly_teach_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout that lacks a required id fails here,
    // before the caller ever receives a binding.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. It throws ClassCastException if the root is not a
   * MySmartRefreshLayout, and NullPointerException if any required child id is absent.
   */
  @NonNull
  public static ActivityFlyTeachHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so control leaves it normally only through a break, with id
    // still holding the failed lookup. Example: if img_today_fly_field and imgUav are found but
    // layout_1 is not, id is R.id.layout_1 at the break, and the later lookups are never tried.
    missingId: {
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

      id = R.id.layoutAppointConfig;
      LinearLayout layoutAppointConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointConfig == null) {
        break missingId;
      }

      id = R.id.layoutBringFly;
      LinearLayout layoutBringFly = ViewBindings.findChildViewById(rootView, id);
      if (layoutBringFly == null) {
        break missingId;
      }

      id = R.id.layout_fly_alone;
      ConstraintLayout layoutFlyAlone = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyAlone == null) {
        break missingId;
      }

      id = R.id.layoutFlyField;
      LinearLayout layoutFlyField = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyField == null) {
        break missingId;
      }

      id = R.id.layout_practice_exam;
      LinearLayout layoutPracticeExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeExam == null) {
        break missingId;
      }

      id = R.id.layoutPracticeStatistics;
      LinearLayout layoutPracticeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeStatistics == null) {
        break missingId;
      }

      id = R.id.layout_practice_task;
      LinearLayout layoutPracticeTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeTask == null) {
        break missingId;
      }

      id = R.id.layoutQuickPracticeMonitor;
      ConstraintLayout layoutQuickPracticeMonitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickPracticeMonitor == null) {
        break missingId;
      }

      id = R.id.layoutRealTimeMonitor;
      LinearLayout layoutRealTimeMonitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealTimeMonitor == null) {
        break missingId;
      }

      id = R.id.layoutUav;
      ConstraintLayout layoutUav = ViewBindings.findChildViewById(rootView, id);
      if (layoutUav == null) {
        break missingId;
      }

      id = R.id.recycler_recent_bring_fly;
      RecyclerView recyclerRecentBringFly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentBringFly == null) {
        break missingId;
      }

      id = R.id.redNumTv;
      TextView redNumTv = ViewBindings.findChildViewById(rootView, id);
      if (redNumTv == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the refresh layout, so the cast is the
      // only check. A root of any other type throws ClassCastException at this point, not the
      // missing-view error, and only after the earlier lookups have all succeeded.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      id = R.id.title_recent_bring_fly;
      TextView titleRecentBringFly = ViewBindings.findChildViewById(rootView, id);
      if (titleRecentBringFly == null) {
        break missingId;
      }

      id = R.id.title_today_fly_field;
      TextView titleTodayFlyField = ViewBindings.findChildViewById(rootView, id);
      if (titleTodayFlyField == null) {
        break missingId;
      }

      id = R.id.tv_field_apply;
      TextView tvFieldApply = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldApply == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root is cast again for rootView; it and refreshLayout are passed the same object.
      return new ActivityFlyTeachHomeBinding((MySmartRefreshLayout) rootView, imgTodayFlyField,
          imgUav, layout1, layout2, layout3, layoutAppointConfig, layoutBringFly, layoutFlyAlone,
          layoutFlyField, layoutPracticeExam, layoutPracticeStatistics, layoutPracticeTask,
          layoutQuickPracticeMonitor, layoutRealTimeMonitor, layoutUav, recyclerRecentBringFly,
          redNumTv, refreshLayout, titleRecentBringFly, titleTodayFlyField, tvFieldApply, tvNotice);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:id/name"
    // form, so the message names the view; in the example above it would end in id/layout_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
