/*
 * Binds the fragment_appointment_record layout, whose root is a ConstraintLayout, to typed final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind can also wrap
 * a tree that was already inflated. bind resolves all eleven required children by id, in
 * declaration order, and only then calls the private constructor. If any child is absent, it
 * throws an exception naming that child's id, so no instance exists with a null field.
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

public final class FragmentAppointmentRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is never looked up by id, only cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTime;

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
   * Reached only from bind once every lookup has succeeded, so each reference stored here is
   * non-null.
   */
  private FragmentAppointmentRecordBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * The override returns ConstraintLayout instead of View, so layout-specific methods can be
   * called on the root directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * the returned root belongs to no container.
   */
  @NonNull
  public static FragmentAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, whatever attachToParent says. This makes inflate
    // return the layout root; with true it would return the parent, and bind would then be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_appointment_record, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout whose descendants carry all eleven ids. A root
   * of another type only fails at the final cast, after every lookup has already run.
   */
  @NonNull
  public static FragmentAppointmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is always assigned before its lookup, so at any break it names the view that was not
    // found. Views after that point are never searched.
    missingId: {
      id = R.id.layout_license;
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layout_option;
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

      // The declared type IconEditText is applied through the generic return. A view of another
      // class under R.id.search throws ClassCastException at this assignment.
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

      // The root cast happens only here, once all children have been found.
      return new FragmentAppointmentRecordBinding((ConstraintLayout) rootView, layoutLicense,
          layoutOption, layoutStatus, layoutTime, recycler, recyclerOption, refreshLayout, search,
          tvLicense, tvStatus, tvTime);
    }
    // The message uses the id's full resource name, package:type/entry, not the raw integer. For
    // example, a layout lacking tv_status fails at that step and reports the tv_status entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
