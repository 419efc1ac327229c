/*
 * Binds the eleven views of the activity_appointment_record_for_user layout to final fields under
 * a ConstraintLayout root. The views are three LinearLayout rows with matching TextViews, two
 * RecyclerViews, a MultiOptionSelectLayout, a MySmartRefreshLayout and an IconEditText. Each
 * inflate overload ends in bind. bind resolves every id in sequence and reaches the private
 * constructor only when all are present. Removing or renaming one of these ids in the layout
 * therefore surfaces as an exception from bind instead of a null field later.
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

public final class ActivityAppointmentRecordForUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned once from bind's checked lookups, so they stay non-null
   * for the life of the instance.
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
   * recycler and recyclerOption are distinct RecyclerViews under separate ids, and each has its
   * own lookup in bind.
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
   * Receives the views in the same order bind finds them and stores them unchanged; no validation
   * happens here.
   */
  private ActivityAppointmentRecordForUserBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAppointmentRecordForUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentRecordForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, which
    // bind must receive; if attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_appointment_record_for_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentRecordForUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The block runs eleven lookups in order and leaves at the first null. For example, when
    // search is missing, the seven lookups before it succeed, id is R.id.search, and the three
    // TextView lookups after it are skipped.
    missingId: {
      id = R.id.layout_license;
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layout_option;
      // If a view with this id exists but has a different class, this line throws
      // ClassCastException rather than breaking out as missing.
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

      // The cast makes ConstraintLayout a requirement for the layout's root; any other root class
      // throws ClassCastException.
      return new ActivityAppointmentRecordForUserBinding((ConstraintLayout) rootView, layoutLicense,
          layoutOption, layoutStatus, layoutTime, recycler, recyclerOption, refreshLayout, search,
          tvLicense, tvStatus, tvTime);
    }
    // Only the break path arrives here, with id set to the failed lookup; getResourceName renders
    // it as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
