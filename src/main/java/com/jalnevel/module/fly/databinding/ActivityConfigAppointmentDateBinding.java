/*
 * Gives typed access to three child views of the activity_config_appointment_date layout, whose
 * root is a LinearLayout. inflate builds the tree and passes its top view to bind. bind finds each
 * child by ID, casts the root, and builds the binding, or throws naming the first ID it cannot
 * find.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class ActivityConfigAppointmentDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDate;

  /**
   * Declared with the project's own MySmartRefreshLayout type, so callers get that class's API
   * directly.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNewDateSection;

  private ActivityConfigAppointmentDateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDate, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView tvNewDateSection) {
    this.rootView = rootView;
    this.recyclerDate = recyclerDate;
    this.refreshLayout = refreshLayout;
    this.tvNewDateSection = tvNewDateSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigAppointmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigAppointmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here. Attaching is done by hand, so bind
    // receives the layout's root and not the parent. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_config_appointment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigAppointmentDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in order: recycler_date, refreshLayout, tv_new_date_section. id always holds the
    // ID being tried, so if recycler_date is found but refreshLayout is not, the exception names
    // refreshLayout.
    missingId: {
      id = R.id.recycler_date;
      RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_date_section;
      TextView tvNewDateSection = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDateSection == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityConfigAppointmentDateBinding((LinearLayout) rootView, recyclerDate,
          refreshLayout, tvNewDateSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
