/*
 * Binds the views of the layout activity_practice_statistics_coach to typed fields, so callers can
 * reach them without lookups by id. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds twenty-seven required views below that root and stops at the first one
 * that is absent; otherwise it passes them all, with the root, to the private constructor. Every
 * instance therefore holds a complete set of non-null references, and they never change because
 * all fields are final. The root must be a NestedScrollView, or the cast in bind fails after every
 * lookup has passed.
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

import com.jalnevel.module.fly.R;

public final class ActivityPracticeStatisticsCoachBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot so callers get it
   * typed as NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three ImageViews come from ids img_1, img_2 and img_3; the underscore is dropped in the
   * field names, so search the layout by id, not by field name.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Each TextView field maps to one layout id found in bind; suffixed names such as titleScore1
   * pair with the id of the same stem, here title_score1.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView titleFlyAloneCount;

  @NonNull
  public final TextView titleFlyAloneTime;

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
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvFlyAloneCount;

  @NonNull
  public final TextView tvFlyAloneTime;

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
  public final TextView tvTotalFlyTime;

  @NonNull
  public final TextView tvTotalFlyTime1;

  @NonNull
  public final TextView tvTotalFlyTime2;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup returned a view. The argument order in bind must match exactly, because most parameters
   * share the type TextView and a swap would still compile.
   */
  private ActivityPracticeStatisticsCoachBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView titleFlyAloneCount,
      @NonNull TextView titleFlyAloneTime, @NonNull TextView titleScore1,
      @NonNull TextView titleScore2, @NonNull TextView titleScore3,
      @NonNull TextView titleTotalCount1, @NonNull TextView titleTotalCount2,
      @NonNull TextView titleTotalCount3, @NonNull TextView tvCoachName,
      @NonNull TextView tvFlyAloneCount, @NonNull TextView tvFlyAloneTime,
      @NonNull TextView tvScore1, @NonNull TextView tvScore2, @NonNull TextView tvScore3,
      @NonNull TextView tvTotalCount1, @NonNull TextView tvTotalCount2,
      @NonNull TextView tvTotalCount3, @NonNull TextView tvTotalFlyTime,
      @NonNull TextView tvTotalFlyTime1, @NonNull TextView tvTotalFlyTime2) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleFlyAloneCount = titleFlyAloneCount;
    this.titleFlyAloneTime = titleFlyAloneTime;
    this.titleScore1 = titleScore1;
    this.titleScore2 = titleScore2;
    this.titleScore3 = titleScore3;
    this.titleTotalCount1 = titleTotalCount1;
    this.titleTotalCount2 = titleTotalCount2;
    this.titleTotalCount3 = titleTotalCount3;
    this.tvCoachName = tvCoachName;
    this.tvFlyAloneCount = tvFlyAloneCount;
    this.tvFlyAloneTime = tvFlyAloneTime;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvTotalCount1 = tvTotalCount1;
    this.tvTotalCount2 = tvTotalCount2;
    this.tvTotalCount3 = tvTotalCount3;
    this.tvTotalFlyTime = tvTotalFlyTime;
    this.tvTotalFlyTime1 = tvTotalFlyTime1;
    this.tvTotalFlyTime2 = tvTotalFlyTime2;
  }

  /**
   * Returns the same NestedScrollView on every call; pass it to setContentView or add it to a
   * container to show the layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not built
   * from any container's LayoutParams.
   */
  @NonNull
  public static ActivityPracticeStatisticsCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPracticeStatisticsCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout
    // parameters that fit that parent type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_practice_statistics_coach, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root is already in
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when a required id is missing, so an inflate call either returns a full binding
    // or fails.
    return bind(root);
  }

  /**
   * Works on any view, including one inflated elsewhere, as long as it holds all required ids and
   * is a NestedScrollView. Calling bind twice on one root gives two bindings that share the same
   * view objects.
   */
  @NonNull
  public static ActivityPracticeStatisticsCoachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Labeled block: each break jumps to the code after it with id still holding the failed
    // lookup's id, while a full pass leaves through the return inside.
    missingId: {
      id = R.id.img_1;
      // ViewBindings.findChildViewById searches the children of rootView, so a match on the root
      // view itself does not count.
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

      // Lookups run in a fixed order and the first miss wins: if both title1 and tv_score2 are
      // absent, the exception names title1 and tv_score2 is never searched.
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

      id = R.id.titleFlyAloneCount;
      TextView titleFlyAloneCount = ViewBindings.findChildViewById(rootView, id);
      if (titleFlyAloneCount == null) {
        break missingId;
      }

      id = R.id.titleFlyAloneTime;
      TextView titleFlyAloneTime = ViewBindings.findChildViewById(rootView, id);
      if (titleFlyAloneTime == null) {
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

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvFlyAloneCount;
      TextView tvFlyAloneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyAloneCount == null) {
        break missingId;
      }

      id = R.id.tvFlyAloneTime;
      TextView tvFlyAloneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyAloneTime == null) {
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

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a NestedScrollView, so a wrong root shows up here rather than as a missing id.
      return new ActivityPracticeStatisticsCoachBinding((NestedScrollView) rootView, img1, img2,
          img3, title1, title2, title3, title4, titleFlyAloneCount, titleFlyAloneTime, titleScore1,
          titleScore2, titleScore3, titleTotalCount1, titleTotalCount2, titleTotalCount3,
          tvCoachName, tvFlyAloneCount, tvFlyAloneTime, tvScore1, tvScore2, tvScore3, tvTotalCount1,
          tvTotalCount2, tvTotalCount3, tvTotalFlyTime, tvTotalFlyTime1, tvTotalFlyTime2);
    }
    // Turns the int id kept from the failed lookup into its full resource name, of the form
    // package:id/img_2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to catch a missing view must
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
