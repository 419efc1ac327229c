/*
 * Binds the views of the activity_write_bring_fly_appraise layout to typed fields. inflate creates
 * the tree and passes it to bind, and bind looks each child up by id in alphabetical order. A
 * missing id ends the lookup with an exception naming it. One child is an included layout: bind
 * wraps it in its own IncludeDivideLineBinding rather than exposing it as a plain view. Several
 * fields use custom view classes from the common module, and the binding only stores them.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludeDivideLineBinding;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.fly.R;

public final class ActivityWriteBringFlyAppraiseBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Holds a nested binding, not a View: bind wraps the view found under the divider id. Callers
   * reach the included views through this object.
   */
  @NonNull
  public final IncludeDivideLineBinding divider;

  @NonNull
  public final EditText etSuggestion;

  /**
   * Custom layout class; bind only checks that a view of this type exists under the id.
   */
  @NonNull
  public final AutoNewLineLayout layoutStudentEvaluateLabel;

  /**
   * Stored as AndRatingBar; a plain RatingBar under this id would fail the assignment in bind with
   * a ClassCastException.
   */
  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final RelativeLayout tip;

  @NonNull
  public final TextView titleRating;

  @NonNull
  public final TextView tvBringFlyInfo;

  @NonNull
  public final TextView tvCoachFlyTime;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvSelectReason;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reachable only through bind, so each argument, including the nested divider binding, is
   * already non-null.
   */
  private ActivityWriteBringFlyAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull IncludeDivideLineBinding divider,
      @NonNull EditText etSuggestion, @NonNull AutoNewLineLayout layoutStudentEvaluateLabel,
      @NonNull AndRatingBar ratingbar, @NonNull RelativeLayout tip, @NonNull TextView titleRating,
      @NonNull TextView tvBringFlyInfo, @NonNull TextView tvCoachFlyTime,
      @NonNull TextView tvCoachName, @NonNull TextView tvSelectReason, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.etSuggestion = etSuggestion;
    this.layoutStudentEvaluateLabel = layoutStudentEvaluateLabel;
    this.ratingbar = ratingbar;
    this.tip = tip;
    this.titleRating = titleRating;
    this.tvBringFlyInfo = tvBringFlyInfo;
    this.tvCoachFlyTime = tvCoachFlyTime;
    this.tvCoachName = tvCoachName;
    this.tvSelectReason = tvSelectReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBringFlyAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBringFlyAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the layout root is returned and bind can cast it; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_bring_fly_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the first missing id in lookup order. Once every lookup passes, a root that is not
   * a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static ActivityWriteBringFlyAppraiseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // After a break, id still holds the id that was not found, which the code after the block
    // turns into a name.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because the included layout's root type is not fixed here. Only
      // null is checked at this point.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The wrap happens straight away, before the remaining lookups. Whatever
      // IncludeDivideLineBinding.bind expects of the included view is checked here, so it is
      // checked before the views after it.
      IncludeDivideLineBinding binding_divider = IncludeDivideLineBinding.bind(divider);

      id = R.id.et_suggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.layout_student_evaluate_label;
      AutoNewLineLayout layoutStudentEvaluateLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentEvaluateLabel == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tip;
      RelativeLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_rating;
      TextView titleRating = ViewBindings.findChildViewById(rootView, id);
      if (titleRating == null) {
        break missingId;
      }

      id = R.id.tv_bring_fly_info;
      TextView tvBringFlyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyInfo == null) {
        break missingId;
      }

      id = R.id.tv_coach_fly_time;
      TextView tvCoachFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachFlyTime == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_select_reason;
      TextView tvSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every lookup above succeeded; the divider argument is the wrapper built earlier, not the
      // raw view.
      return new ActivityWriteBringFlyAppraiseBinding((ConstraintLayout) rootView, avatar,
          binding_divider, etSuggestion, layoutStudentEvaluateLabel, ratingbar, tip, titleRating,
          tvBringFlyInfo, tvCoachFlyTime, tvCoachName, tvSelectReason, tvSubmit);
    }
    // Resolves the id to its full resource name, such as <package>:id/tv_submit, for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
