/*
 * Collects the eleven named views of the activity_appointment_record layout into one object under
 * a ConstraintLayout root. These include three LinearLayout containers with their three TextViews,
 * two separate RecyclerViews, a MultiOptionSelectLayout, a MySmartRefreshLayout and an
 * IconEditText. inflate creates the view tree and hands its root to bind. bind resolves the ids
 * one after another and calls the constructor only when none is missing. A layout edit that drops
 * or renames any of these ids makes bind throw at runtime rather than yield a partly filled
 * object.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityAppointmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set only from one of bind's successful lookups, so code holding
   * an instance can use it without null checks.
   */
  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * recycler and recyclerOption are separate RecyclerViews under distinct ids; bind checks each
   * one on its own.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the order in which bind resolves the views; the constructor stores them and
   * performs no checks of its own.
   */
  private ActivityAppointmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutLicense, @NonNull MultiOptionSelectLayout layoutOption,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutTime,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerOption,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull IconEditText search,
      @NonNull TextView tvLicense, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutLicense = layoutLicense;
    this.layoutOption = layoutOption;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
    this.recycler = recycler;
    this.recyclerOption = recyclerOption;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.tvLicense = tvLicense;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value for bind,
    // while a non-null parent still provides layout parameters; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_appointment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Eleven lookups run in the listed order and the first failure ends the block. For example, if
    // tv_status is absent, the nine lookups before it succeed, id is left at R.id.tv_status, and
    // tv_time is never searched.
    missingId: {
      id = R.id.layout_license;
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layout_option;
      // A view found under this id but of another class causes a ClassCastException on this
      // assignment, not the missing-view exception below.
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_option;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that class is the layout's root; any other root class
      // throws ClassCastException.
      return new ActivityAppointmentRecordBinding((ConstraintLayout) rootView, layoutLicense,
          layoutOption, layoutStatus, layoutTime, recycler, recyclerOption, refreshLayout, search,
          tvLicense, tvStatus, tvTime);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into readable package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
