/*
 * Binds activity_see_bring_fly_appraise to typed final fields. Its RelativeLayout root holds an
 * avatar image, a label container, a rating bar, seven TextViews and an included layout whose root
 * has the id divider. bind looks up eleven ids in order and throws a NullPointerException naming
 * the first absent one. The included layout is not kept as a View: IncludeDivideLineBinding.bind
 * wraps it, so the divider field is itself a binding with its own views. Passing every lookup is
 * the only way to reach the private constructor.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludeDivideLineBinding;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.fly.R;

public final class ActivitySeeBringFlyAppraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Holds the binding of the included layout rather than its root View; reach that View through
   * divider.getRoot().
   */
  @NonNull
  public final IncludeDivideLineBinding divider;

  /**
   * Only the container itself is bound here; none of its children are looked up by this class.
   */
  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView titleRating;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvBringFlyCount;

  @NonNull
  public final TextView tvCoachFlyTime;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvGuideTime;

  @NonNull
  public final TextView tvLabel;

  /**
   * divider arrives as a binding already built in bind, so the constructor never sees the raw
   * included View.
   */
  private ActivitySeeBringFlyAppraiseBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull IncludeDivideLineBinding divider,
      @NonNull AutoNewLineLayout layoutLabel, @NonNull AndRatingBar ratingbar,
      @NonNull TextView titleRating, @NonNull TextView tvAppraise, @NonNull TextView tvBringFlyCount,
      @NonNull TextView tvCoachFlyTime, @NonNull TextView tvCoachName, @NonNull TextView tvGuideTime,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.layoutLabel = layoutLabel;
    this.ratingbar = ratingbar;
    this.titleRating = titleRating;
    this.tvAppraise = tvAppraise;
    this.tvBringFlyCount = tvBringFlyCount;
    this.tvCoachFlyTime = tvCoachFlyTime;
    this.tvCoachName = tvCoachName;
    this.tvGuideTime = tvGuideTime;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeBringFlyAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeBringFlyAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, after inflating unattached; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_see_bring_fly_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeBringFlyAppraiseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as View because only the included layout's root is needed at this point; its own
      // children are resolved by the nested bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Called right after the null check and before the later lookups, so any exception thrown by
      // this nested bind propagates before layout_label and the rest are searched.
      IncludeDivideLineBinding binding_divider = IncludeDivideLineBinding.bind(divider);

      id = R.id.layout_label;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.title_rating;
      TextView titleRating = ViewBindings.findChildViewById(rootView, id);
      if (titleRating == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_bring_fly_count;
      TextView tvBringFlyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyCount == null) {
        break missingId;
      }

      id = R.id.tv_coach_fly_time;
      TextView tvCoachFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachFlyTime == null) {
        break missingId;
      }

      // This id is searched only below this root, so the same tv_coach_name id used in other
      // layouts does not conflict.
      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_guide_time;
      TextView tvGuideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Passes the nested binding, not the divider View, in the divider slot; the cast requires a
      // RelativeLayout root.
      return new ActivitySeeBringFlyAppraiseBinding((RelativeLayout) rootView, avatar,
          binding_divider, layoutLabel, ratingbar, titleRating, tvAppraise, tvBringFlyCount,
          tvCoachFlyTime, tvCoachName, tvGuideTime, tvLabel);
    }
    // Ids inside the included layout are not tracked here, so this message only ever names one of
    // the eleven ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
