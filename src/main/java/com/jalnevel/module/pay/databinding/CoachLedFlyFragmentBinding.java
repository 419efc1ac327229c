/*
 * Binds the coach led fly fragment layout, whose root is a LinearLayout holding a pie chart, two
 * lists, commission totals, a filter text and an included empty-state layout. inflate creates the
 * layout and hands it to bind. bind checks every child in order and wraps the included empty view
 * in its own binding, so the resulting object either holds all ten fields ready or is never
 * created.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.pay.R;

public final class CoachLedFlyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commissionLinear;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Unlike the other fields, this holds a binding rather than a view, built from the view found
   * under empty_view; the included layout's views are reached through it.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView realCommissionNumTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView totalCommissionNumTv;

  @NonNull
  public final TextView tvChartTotal;

  @NonNull
  public final AppCompatTextView tvFilter;

  private CoachLedFlyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commissionLinear, @NonNull ConstraintLayout constraint,
      @NonNull BaseEmptyView2Binding emptyView, @NonNull PieChart pieChart,
      @NonNull TextView realCommissionNumTv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView totalCommissionNumTv,
      @NonNull TextView tvChartTotal, @NonNull AppCompatTextView tvFilter) {
    this.rootView = rootView;
    this.commissionLinear = commissionLinear;
    this.constraint = constraint;
    this.emptyView = emptyView;
    this.pieChart = pieChart;
    this.realCommissionNumTv = realCommissionNumTv;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.totalCommissionNumTv = totalCommissionNumTv;
    this.tvChartTotal = tvChartTotal;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachLedFlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachLedFlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.coach_led_fly_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachLedFlyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commission_linear;
      LinearLayout commissionLinear = ViewBindings.findChildViewById(rootView, id);
      if (commissionLinear == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its binding is stored; the null check still makes
      // the empty view required.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view.
      BaseEmptyView2Binding binding_emptyView = BaseEmptyView2Binding.bind(emptyView);

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.real_commission_num_tv;
      TextView realCommissionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (realCommissionNumTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.total_commission_num_tv;
      TextView totalCommissionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCommissionNumTv == null) {
        break missingId;
      }

      id = R.id.tvChartTotal;
      TextView tvChartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTotal == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      // The lookup result is typed as AppCompatTextView, so a plain TextView under tvFilter would
      // throw ClassCastException at this assignment.
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type;
      // the emptyView slot receives the nested binding, not the raw view.
      return new CoachLedFlyFragmentBinding((LinearLayout) rootView, commissionLinear, constraint,
          binding_emptyView, pieChart, realCommissionNumTv, recyclerView, recyclerView2,
          totalCommissionNumTv, tvChartTotal, tvFilter);
    }
    // Example: if recyclerView2 is absent, id holds R.id.recyclerView2 and the message names it,
    // even if later views such as tvFilter are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
