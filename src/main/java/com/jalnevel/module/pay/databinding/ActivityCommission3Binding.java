/*
 * Wraps the activity_commission3 layout in typed fields: app bar and collapsing toolbar pieces,
 * radio buttons, a PieChart, a RecyclerView inside a MySmartRefreshLayout, text fields, and an
 * included empty-state layout held as its own binding. inflate builds the tree and passes the root
 * to bind. bind looks up thirty required descendants in a fixed order and throws for the first one
 * that is missing. While doing so it wraps the empty_view descendant in a BaseEmptyView2Binding,
 * so that part is reached through the nested binding and not as a bare view. Instances are
 * immutable once built.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.pay.R;

public final class ActivityCommission3Binding implements ViewBinding {
  /**
   * Set only from the view given to bind after its cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout classLinear;

  @NonNull
  public final LinearLayout classLinear2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout commissionLinear;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a nested binding, not a View. Children of the included layout are reached through this
   * object, and the included view itself is whatever that binding exposes.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyView;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Typed as plain View, like the three status views below, so any view class at these ids passes
   * bind. Callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View imgBack2;

  @NonNull
  public final ImageView ivHideData;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final View statusView3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final TextView tvBringFlyCommission;

  @NonNull
  public final TextView tvChartTotal;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final TextView tvSaleCommission;

  @NonNull
  public final TextView tvTotalCommission;

  /**
   * The parameters are positional and many share a type (several TextView, LinearLayout and View).
   * The argument order in bind must match this list exactly, or fields are silently swapped
   * without a compile error.
   */
  private ActivityCommission3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout classLinear,
      @NonNull LinearLayout classLinear2, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout commissionLinear, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull BaseEmptyView2Binding emptyView, @NonNull RadioGroup group,
      @NonNull AppCompatImageView imgBack, @NonNull View imgBack2, @NonNull ImageView ivHideData,
      @NonNull LinearLayout linear, @NonNull TextView nameTv, @NonNull PieChart pieChart,
      @NonNull RadioButton rb0, @NonNull RadioButton rb1, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull View statusView,
      @NonNull View statusView2, @NonNull View statusView3, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull Toolbar toolbar, @NonNull AppCompatImageView topBgImg,
      @NonNull TextView tvBringFlyCommission, @NonNull TextView tvChartTotal,
      @NonNull AppCompatTextView tvFilter, @NonNull TextView tvSaleCommission,
      @NonNull TextView tvTotalCommission) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classLinear = classLinear;
    this.classLinear2 = classLinear2;
    this.collapsingToolbar = collapsingToolbar;
    this.commissionLinear = commissionLinear;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.group = group;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.ivHideData = ivHideData;
    this.linear = linear;
    this.nameTv = nameTv;
    this.pieChart = pieChart;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.topBgImg = topBgImg;
    this.tvBringFlyCommission = tvBringFlyCommission;
    this.tvChartTotal = tvChartTotal;
    this.tvFilter = tvFilter;
    this.tvSaleCommission = tvSaleCommission;
    this.tvTotalCommission = tvTotalCommission;
  }

  /**
   * Returns the root as ConstraintLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root element's layout_ attributes get no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityCommission3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams during inflation, while attaching is done separately. This way
   * bind always receives the inflated root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityCommission3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commission3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding over an existing tree. Each lookup records its id before searching, so the
   * error path can name exactly the view that failed. Earlier lookups take precedence when several
   * views are missing.
   */
  @NonNull
  public static ActivityCommission3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break anywhere inside skips the return and lands on the error path below, with id still
    // set to the failing lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.class_linear2;
      LinearLayout classLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (classLinear2 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commission_linear;
      LinearLayout commissionLinear = ViewBindings.findChildViewById(rootView, id);
      if (commissionLinear == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so an absent empty_view is reported
      // through the same missingId path as every other view.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups. If it throws, that exception
      // propagates from this call and bypasses the missingId path below.
      BaseEmptyView2Binding binding_emptyView = BaseEmptyView2Binding.bind(emptyView);

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      // Looked up with View as the target type, so no class check applies beyond being a View.
      View imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.ivHideData;
      ImageView ivHideData = ViewBindings.findChildViewById(rootView, id);
      if (ivHideData == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The lookup takes its type from the local, so an element at pieChart that is not a PieChart
      // raises ClassCastException here rather than taking the null branch.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_view2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.status_view3;
      View statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.tvBringFlyCommission;
      TextView tvBringFlyCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyCommission == null) {
        break missingId;
      }

      id = R.id.tvChartTotal;
      TextView tvChartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTotal == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      // AppCompatTextView rather than TextView, so the element at tvFilter must be that class or a
      // subclass for the assignment to pass.
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvSaleCommission;
      TextView tvSaleCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCommission == null) {
        break missingId;
      }

      id = R.id.tvTotalCommission;
      TextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      // binding_emptyView, not the raw empty_view View, fills the emptyView slot. Every other
      // argument is the view found above, in the constructor's parameter order.
      return new ActivityCommission3Binding((ConstraintLayout) rootView, appBarLayout, classLinear,
          classLinear2, collapsingToolbar, commissionLinear, coordinatorLayout, binding_emptyView,
          group, imgBack, imgBack2, ivHideData, linear, nameTv, pieChart, rb0, rb1, recycler,
          refreshLayout, statusView, statusView2, statusView3, title1, title2, toolbar, topBgImg,
          tvBringFlyCommission, tvChartTotal, tvFilter, tvSaleCommission, tvTotalCommission);
    }
    // Example: if every lookup up to tvChartTotal succeeds but tvFilter is absent, the break
    // leaves id at R.id.tvFilter and the message ends in "id/tvFilter". Later ids such as
    // tvSaleCommission are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying the resource name; the cast failure at the return
    // and any exception from the nested bind surface with their own types instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
