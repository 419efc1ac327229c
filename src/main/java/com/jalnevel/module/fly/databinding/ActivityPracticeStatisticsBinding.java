/*
 * Binds the activity_practice_statistics layout: a NestedScrollView holding a HorizontalBarChart,
 * an included empty-state layout, four ImageViews and a set of TextViews. inflate builds the tree
 * and passes it to bind, which looks up every child by ID in a fixed order. bind stops at the
 * first child that is absent and throws with its resource name; otherwise it builds one holder
 * with final references to all of them. The included empty view is not kept as a plain View but
 * wrapped in its own BaseEmptyView2Binding, so its inner views are reached through that nested
 * object.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.fly.R;

public final class ActivityPracticeStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  /**
   * Nested binding for the included empty layout; callers reach its inner views through this
   * object rather than through fields on this class.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView titleScore1;

  @NonNull
  public final TextView titleScore2;

  @NonNull
  public final TextView titleScore3;

  @NonNull
  public final TextView titleTotalCount1;

  @NonNull
  public final TextView titleTotalCount2;

  @NonNull
  public final TextView titleTotalCount3;

  @NonNull
  public final TextView titleTotalCount4;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScore3;

  @NonNull
  public final TextView tvTotalCount1;

  @NonNull
  public final TextView tvTotalCount2;

  @NonNull
  public final TextView tvTotalCount3;

  @NonNull
  public final TextView tvTotalCount4;

  @NonNull
  public final TextView tvTotalFlyTime;

  @NonNull
  public final TextView tvTotalFlyTime1;

  @NonNull
  public final TextView tvTotalFlyTime2;

  @NonNull
  public final TextView tvTotalFlyTime3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Adding a view means changing this parameter list, the field list and the call in bind
   * together, in matching order.
   */
  private ActivityPracticeStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalBarChart barChart, @NonNull BaseEmptyView2Binding emptyView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView titleScore1, @NonNull TextView titleScore2,
      @NonNull TextView titleScore3, @NonNull TextView titleTotalCount1,
      @NonNull TextView titleTotalCount2, @NonNull TextView titleTotalCount3,
      @NonNull TextView titleTotalCount4, @NonNull TextView tvCoachName,
      @NonNull TextView tvScore1, @NonNull TextView tvScore2, @NonNull TextView tvScore3,
      @NonNull TextView tvTotalCount1, @NonNull TextView tvTotalCount2,
      @NonNull TextView tvTotalCount3, @NonNull TextView tvTotalCount4,
      @NonNull TextView tvTotalFlyTime, @NonNull TextView tvTotalFlyTime1,
      @NonNull TextView tvTotalFlyTime2, @NonNull TextView tvTotalFlyTime3) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.emptyView = emptyView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleScore1 = titleScore1;
    this.titleScore2 = titleScore2;
    this.titleScore3 = titleScore3;
    this.titleTotalCount1 = titleTotalCount1;
    this.titleTotalCount2 = titleTotalCount2;
    this.titleTotalCount3 = titleTotalCount3;
    this.titleTotalCount4 = titleTotalCount4;
    this.tvCoachName = tvCoachName;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvTotalCount1 = tvTotalCount1;
    this.tvTotalCount2 = tvTotalCount2;
    this.tvTotalCount3 = tvTotalCount3;
    this.tvTotalCount4 = tvTotalCount4;
    this.tvTotalFlyTime = tvTotalFlyTime;
    this.tvTotalFlyTime1 = tvTotalFlyTime1;
    this.tvTotalFlyTime2 = tvTotalFlyTime2;
    this.tvTotalFlyTime3 = tvTotalFlyTime3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added afterwards, so
    // the method still returns a binding for the inflated NestedScrollView rather than for parent.
    View root = inflater.inflate(R.layout.activity_practice_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeStatisticsBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // The chart is checked first, so a layout missing both barChart and any later view reports
      // barChart.
      id = R.id.barChart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The include is fetched as a plain View first, so its absence is handled by the same break
      // as the other children.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception thrown while binding the include propagates from this call, before any of
      // the remaining lookups below run.
      BaseEmptyView2Binding binding_emptyView = BaseEmptyView2Binding.bind(emptyView);

      // The four images are checked from img_1 to img_4; if img_2 and img_4 are both absent, the
      // message names img_2.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // The lookups below follow the field order: titles, score titles, count titles, coach name,
      // scores, counts, then fly times. This order decides which ID a message names when several
      // views are absent.
      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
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

      // Three score titles are checked here to match the three tvScore views further down, while
      // both the count titles and the tvTotalCount views run to four.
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

      id = R.id.title_score3;
      TextView titleScore3 = ViewBindings.findChildViewById(rootView, id);
      if (titleScore3 == null) {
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

      id = R.id.title_total_count4;
      TextView titleTotalCount4 = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount4 == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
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

      id = R.id.tv_score3;
      TextView tvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore3 == null) {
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

      id = R.id.tv_total_count4;
      TextView tvTotalCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount4 == null) {
        break missingId;
      }

      id = R.id.tv_total_fly_time;
      TextView tvTotalFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlyTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fly_time1;
      TextView tvTotalFlyTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlyTime1 == null) {
        break missingId;
      }

      id = R.id.tv_total_fly_time2;
      TextView tvTotalFlyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlyTime2 == null) {
        break missingId;
      }

      id = R.id.tv_total_fly_time3;
      TextView tvTotalFlyTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlyTime3 == null) {
        break missingId;
      }

      // Reaching this line means all 28 children were found. The root is cast to NestedScrollView.
      // Arguments must keep the constructor's order, since many adjacent parameters share the type
      // TextView and a swap would still compile.
      return new ActivityPracticeStatisticsBinding((NestedScrollView) rootView, barChart,
          binding_emptyView, img1, img2, img3, img4, title2, title3, title4, titleScore1,
          titleScore2, titleScore3, titleTotalCount1, titleTotalCount2, titleTotalCount3,
          titleTotalCount4, tvCoachName, tvScore1, tvScore2, tvScore3, tvTotalCount1,
          tvTotalCount2, tvTotalCount3, tvTotalCount4, tvTotalFlyTime, tvTotalFlyTime1,
          tvTotalFlyTime2, tvTotalFlyTime3);
    }
    // This line runs only after a break, so id holds the ID whose lookup returned null;
    // getResourceName turns it into a "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller catching that type cannot
    // tell it apart from an ordinary null dereference except by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
