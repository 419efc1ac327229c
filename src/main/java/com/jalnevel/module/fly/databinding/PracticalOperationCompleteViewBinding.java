/*
 * Holds typed references to the views of the practical_operation_complete_view layout, so callers
 * can reach them without repeated lookups. A caller either calls inflate, which builds the layout
 * from its resource and hands the root to bind, or calls bind on a view inflated elsewhere. bind
 * resolves each required child by ID in a fixed order. It fails fast with the resource name of the
 * first child it cannot find. On success every field is set once and never changes.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.fly.R;

public final class PracticalOperationCompleteViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the same LinearLayout object is also exposed as
   * parentLinear.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView desTv1;

  @NonNull
  public final ImageView imgExamResult;

  @NonNull
  public final RoundProgressBar numProgress;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvContinueExam;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvToRecord;

  @NonNull
  public final TextView tvWhetherSyncUcloud;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PracticalOperationCompleteViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull TextView desTv1,
      @NonNull ImageView imgExamResult, @NonNull RoundProgressBar numProgress,
      @NonNull LinearLayout parentLinear, @NonNull TextView titleTv, @NonNull TextView tvContinue,
      @NonNull TextView tvContinueExam, @NonNull TextView tvExamResult, @NonNull TextView tvFinish,
      @NonNull TextView tvNext, @NonNull TextView tvScore, @NonNull TextView tvToRecord,
      @NonNull TextView tvWhetherSyncUcloud) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.desTv1 = desTv1;
    this.imgExamResult = imgExamResult;
    this.numProgress = numProgress;
    this.parentLinear = parentLinear;
    this.titleTv = titleTv;
    this.tvContinue = tvContinue;
    this.tvContinueExam = tvContinueExam;
    this.tvExamResult = tvExamResult;
    this.tvFinish = tvFinish;
    this.tvNext = tvNext;
    this.tvScore = tvScore;
    this.tvToRecord = tvToRecord;
    this.tvWhetherSyncUcloud = tvWhetherSyncUcloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticalOperationCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticalOperationCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from the parent's type, while attaching happens separately below; this way the
    // method returns the binding rather than the parent.
    View root = inflater.inflate(R.layout.practical_operation_complete_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticalOperationCompleteViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and the break leaves
    // this labeled block, id still names the view that was missing; the checks stop at the first
    // absent view, in declaration order.
    missingId: {
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.des_tv1;
      TextView desTv1 = ViewBindings.findChildViewById(rootView, id);
      if (desTv1 == null) {
        break missingId;
      }

      id = R.id.imgExamResult;
      ImageView imgExamResult = ViewBindings.findChildViewById(rootView, id);
      if (imgExamResult == null) {
        break missingId;
      }

      id = R.id.num_progress;
      RoundProgressBar numProgress = ViewBindings.findChildViewById(rootView, id);
      if (numProgress == null) {
        break missingId;
      }

      // parentLinear is rootView itself, taken by cast rather than by lookup, so it needs no null
      // check; if the root is not a LinearLayout, the cast throws ClassCastException instead of
      // the missing-view error below.
      LinearLayout parentLinear = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvContinueExam;
      TextView tvContinueExam = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueExam == null) {
        break missingId;
      }

      id = R.id.tvExamResult;
      TextView tvExamResult = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResult == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvToRecord;
      TextView tvToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvToRecord == null) {
        break missingId;
      }

      id = R.id.tvWhetherSyncUcloud;
      TextView tvWhetherSyncUcloud = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherSyncUcloud == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups above succeeded; rootView is cast again for the
      // private root field, so getRoot() and parentLinear return the same object.
      return new PracticalOperationCompleteViewBinding((LinearLayout) rootView, containerView,
          desTv1, imgExamResult, numProgress, parentLinear, titleTv, tvContinue, tvContinueExam,
          tvExamResult, tvFinish, tvNext, tvScore, tvToRecord, tvWhetherSyncUcloud);
    }
    // Only the missing-view path reaches here; getResourceName turns the numeric id into its full
    // resource name so the message says which view the layout lacks. For example, a layout without
    // tvScore passes the first ten checks and then fails with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
