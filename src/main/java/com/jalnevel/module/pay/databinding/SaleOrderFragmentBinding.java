/*
 * Binds the sale-order fragment layout under a NestedScrollView root. Its fields are a commission
 * text, a filter text, two lists, an MPAndroidChart PieChart with a total label, and an included
 * empty view. inflate builds the layout and bind resolves the seven children in declaration order,
 * throwing at the first missing id. The included empty view is wrapped in its own binding, so its
 * inner views are reached through that object rather than through this class.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.pay.R;

/**
 * Binding for sale_order_fragment.xml: its root and each view with an id, found once in bind.
 */
public final class SaleOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView saleOrderCommissionTv;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvChartTotal;

  /**
   * Holds the nested binding of the included empty-view layout, not the included view itself.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private SaleOrderFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView saleOrderCommissionTv, @NonNull AppCompatTextView tvFilter, @NonNull RecyclerView recyclerView2, @NonNull PieChart pieChart, @NonNull TextView tvChartTotal, @NonNull BaseEmptyView2Binding emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.saleOrderCommissionTv = saleOrderCommissionTv;
    this.tvFilter = tvFilter;
    this.recyclerView2 = recyclerView2;
    this.pieChart = pieChart;
    this.tvChartTotal = tvChartTotal;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the NestedScrollView type rather than View, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and the root is added to it later on request. That
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.sale_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleOrderFragmentBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so when the block is left the id of the first missing
    // child is still here.
    int id;
    missingId: {
      id = R.id.sale_order_commission_tv;
      TextView saleOrderCommissionTv = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderCommissionTv == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvChartTotal;
      TextView tvChartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTotal == null) {
        break missingId;
      }

      // Only the root of the included layout is found here. It is then passed to
      // BaseEmptyView2Binding.bind, and that nested binding is built before recyclerView is looked
      // up.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      BaseEmptyView2Binding binding_emptyView = BaseEmptyView2Binding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every child was found. The root must be a NestedScrollView, or this cast throws.
      return new SaleOrderFragmentBinding((NestedScrollView) rootView, saleOrderCommissionTv, tvFilter, recyclerView2, pieChart, tvChartTotal, binding_emptyView, recyclerView);
    }
    // The missing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
