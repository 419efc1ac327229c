/*
 * Gives typed access to the practical_operation_complete_view2 layout: a LinearLayout root with a
 * container, several text views, a failure image, a RoundProgressBar and a standard ProgressBar.
 * The inflate overloads create the tree and pass its root to bind. bind resolves thirteen children
 * by id in a fixed order and throws a NullPointerException with the resource name of the first one
 * missing. It takes parentLinear from the root itself rather than searching for it. All fields are
 * final and set once in the private constructor, so a binding always mirrors one complete inflated
 * tree.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.fly.R;

public final class PracticalOperationCompleteView2Binding implements ViewBinding {
  /**
   * Set by casting the argument of bind to LinearLayout, so the inflated layout must have a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView desTv1;

  @NonNull
  public final ImageView ivFail;

  /**
   * Typed as the common module's RoundProgressBar, so the view under num_progress must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RoundProgressBar numProgress;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast and does not
   * look it up.
   */
  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRejudge;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWhetherSyncUcloud;

  private PracticalOperationCompleteView2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull TextView desTv1,
      @NonNull ImageView ivFail, @NonNull RoundProgressBar numProgress,
      @NonNull LinearLayout parentLinear, @NonNull ProgressBar progressbar,
      @NonNull TextView titleTv, @NonNull TextView tvContinue, @NonNull TextView tvFinish,
      @NonNull TextView tvNext, @NonNull TextView tvRejudge, @NonNull TextView tvScore,
      @NonNull TextView tvTip, @NonNull TextView tvWhetherSyncUcloud) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.desTv1 = desTv1;
    this.ivFail = ivFail;
    this.numProgress = numProgress;
    this.parentLinear = parentLinear;
    this.progressbar = progressbar;
    this.titleTv = titleTv;
    this.tvContinue = tvContinue;
    this.tvFinish = tvFinish;
    this.tvNext = tvNext;
    this.tvRejudge = tvRejudge;
    this.tvScore = tvScore;
    this.tvTip = tvTip;
    this.tvWhetherSyncUcloud = tvWhetherSyncUcloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticalOperationCompleteView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller has to add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticalOperationCompleteView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; the
    // parent, if non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.practical_operation_complete_view2, parent, false);
    // Asking to attach with a null parent fails on this addView call, so callers pass a parent
    // whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticalOperationCompleteView2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow this order, and id always holds the last id tried, so the message names
      // only the earliest missing view.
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

      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.num_progress;
      // Like every lookup here, the result is cast to the declared type on assignment, so a view
      // of the wrong class throws ClassCastException instead of taking the missing-id path.
      RoundProgressBar numProgress = ViewBindings.findChildViewById(rootView, id);
      if (numProgress == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only searches below the root and
      // cannot return the root itself; id is not updated, so a later miss still reports the next
      // lookup.
      LinearLayout parentLinear = (LinearLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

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

      id = R.id.tvRejudge;
      TextView tvRejudge = ViewBindings.findChildViewById(rootView, id);
      if (tvRejudge == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last lookup: a miss here means all twelve earlier children were found.
      id = R.id.tvWhetherSyncUcloud;
      TextView tvWhetherSyncUcloud = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherSyncUcloud == null) {
        break missingId;
      }

      // Both the root field and parentLinear receive the same LinearLayout instance.
      return new PracticalOperationCompleteView2Binding((LinearLayout) rootView, containerView,
          desTv1, ivFail, numProgress, parentLinear, progressbar, titleTv, tvContinue, tvFinish,
          tvNext, tvRejudge, tvScore, tvTip, tvWhetherSyncUcloud);
    }
    // If, for example, tvRejudge and tvTip are both absent, the block is left at tvRejudge, so
    // only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
