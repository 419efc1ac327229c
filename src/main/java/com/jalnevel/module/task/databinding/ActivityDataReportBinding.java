/*
 * Holds typed references to the views of the R.layout.activity_data_report screen: a line chart, a
 * pie chart, two radio groups with four radio buttons, an included empty view, and a set of title
 * and value text views. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up every required
 * child by id in a fixed order and only then calls the private constructor. Once built, the
 * object's references never change, so the views are read straight from its public final fields.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.task.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and its only constructor is private, so instances come only from bind.
 */
public final class ActivityDataReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it is given to
   * NestedScrollView, so the layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the BaseEmptyView2Binding that bind built from the view with id empty_view, not that
   * view itself.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbFourWeeks;

  @NonNull
  public final RadioButton rbSevenDays;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rgDate;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView titleScore1;

  @NonNull
  public final TextView titleScore2;

  @NonNull
  public final TextView titleTotalCount1;

  @NonNull
  public final TextView titleTotalCount2;

  @NonNull
  public final TextView titleTotalCount3;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvTotalCount1;

  @NonNull
  public final TextView tvTotalCount2;

  @NonNull
  public final TextView tvTotalCount3;

  private ActivityDataReportBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseEmptyView2Binding emptyView, @NonNull LineChart lineChart,
      @NonNull PieChart pieChart, @NonNull RadioButton rbA, @NonNull RadioButton rbB,
      @NonNull RadioButton rbFourWeeks, @NonNull RadioButton rbSevenDays, @NonNull RadioGroup rg,
      @NonNull RadioGroup rgDate, @NonNull TextView title1, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView titleScore1, @NonNull TextView titleScore2,
      @NonNull TextView titleTotalCount1, @NonNull TextView titleTotalCount2,
      @NonNull TextView titleTotalCount3, @NonNull TextView tvScore1, @NonNull TextView tvScore2,
      @NonNull TextView tvTotalCount1, @NonNull TextView tvTotalCount2,
      @NonNull TextView tvTotalCount3) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rbFourWeeks = rbFourWeeks;
    this.rbSevenDays = rbSevenDays;
    this.rg = rg;
    this.rgDate = rgDate;
    this.title1 = title1;
    this.title3 = title3;
    this.title4 = title4;
    this.titleScore1 = titleScore1;
    this.titleScore2 = titleScore2;
    this.titleTotalCount1 = titleTotalCount1;
    this.titleTotalCount2 = titleTotalCount2;
    this.titleTotalCount3 = titleTotalCount3;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvTotalCount1 = tvTotalCount1;
    this.tvTotalCount2 = tvTotalCount2;
    this.tvTotalCount3 = tvTotalCount3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; when it is false, parent may be null and serves only to shape the root's layout
   * params.
   */
  @NonNull
  public static ActivityDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the layout's own root as the return value;
    // with true, LayoutInflater would return the parent instead, and bind would look for the ids
    // under the wrong view.
    View root = inflater.inflate(R.layout.activity_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as each listed id is found by
   * ViewBindings.findChildViewById below rootView; otherwise it throws NullPointerException and
   * returns nothing.
   */
  @NonNull
  public static ActivityDataReportBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path. Lookups
    // stop at the first miss: if rb_b were absent, empty_view, lineChart, pieChart and rb_a would
    // be found, id would stay R.id.rb_b, and the exception would name rb_b without checking the
    // views after it.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is wrapped right away, so the constructor receives the binding object
      // and the raw view is not kept.
      BaseEmptyView2Binding binding_emptyView = BaseEmptyView2Binding.bind(emptyView);

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rb_a;
      RadioButton rbA = ViewBindings.findChildViewById(rootView, id);
      if (rbA == null) {
        break missingId;
      }

      id = R.id.rb_b;
      RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.rbFourWeeks;
      RadioButton rbFourWeeks = ViewBindings.findChildViewById(rootView, id);
      if (rbFourWeeks == null) {
        break missingId;
      }

      id = R.id.rbSevenDays;
      RadioButton rbSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenDays == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rgDate;
      RadioGroup rgDate = ViewBindings.findChildViewById(rootView, id);
      if (rgDate == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_score1;
      TextView titleScore1 = ViewBindings.findChildViewById(rootView, id);
      if (titleScore1 == null) {
        break missingId;
      }

      id = R.id.title_score2;
      TextView titleScore2 = ViewBindings.findChildViewById(rootView, id);
      if (titleScore2 == null) {
        break missingId;
      }

      id = R.id.title_total_count1;
      TextView titleTotalCount1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount1 == null) {
        break missingId;
      }

      id = R.id.title_total_count2;
      TextView titleTotalCount2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount2 == null) {
        break missingId;
      }

      id = R.id.title_total_count3;
      TextView titleTotalCount3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount3 == null) {
        break missingId;
      }

      id = R.id.tv_score1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_total_count1;
      TextView tvTotalCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount1 == null) {
        break missingId;
      }

      id = R.id.tv_total_count2;
      TextView tvTotalCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount2 == null) {
        break missingId;
      }

      id = R.id.tv_total_count3;
      TextView tvTotalCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount3 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a NestedScrollView.
      return new ActivityDataReportBinding((NestedScrollView) rootView, binding_emptyView, lineChart,
          pieChart, rbA, rbB, rbFourWeeks, rbSevenDays, rg, rgDate, title1, title3, title4,
          titleScore1, titleScore2, titleTotalCount1, titleTotalCount2, titleTotalCount3, tvScore1,
          tvScore2, tvTotalCount1, tvTotalCount2, tvTotalCount3);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, such as
    // com.jalnevel.module.task:id/lineChart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
