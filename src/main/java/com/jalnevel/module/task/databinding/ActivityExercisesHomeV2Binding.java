/*
 * Binds the views of layout activity_exercises_home_v2 to public final fields so callers can reach
 * each one without their own lookups. Instances come only from the static factories. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also take a tree that is already
 * inflated. bind looks up each child view by id in a fixed order and throws a NullPointerException
 * naming the first id it can't find. A returned instance therefore holds every view non-null,
 * under a root that must be a LinearLayout.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.RoundProgressBar;
import com.jalnevel.module.task.R;

public final class ActivityExercisesHomeV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterExerciseTitle;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView degreeProficiency2;

  @NonNull
  public final LinearLayout errorCollectTv;

  /**
   * Typed as AppCompatImageView because that is the class the img_back lookup in bind is assigned
   * to.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLastTest;

  @NonNull
  public final LinearLayout layoutDataReport;

  @NonNull
  public final LinearLayout layoutDateConfig;

  @NonNull
  public final ConstraintLayout layoutProgress2;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTopAction;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final LinearLayout mockExaminationTv;

  @NonNull
  public final AppCompatTextView moreExerciseTv;

  /**
   * A RoundProgressBar from the common view package, which bind resolves under the progress2 id.
   */
  @NonNull
  public final RoundProgressBar progress2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressNumLinear2;

  @NonNull
  public final TextView progressNumTv2;

  @NonNull
  public final TextView progressTotalTv2;

  @NonNull
  public final LinearLayout randomTestTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The custom refresh layout from the common view package. bind requires it to be present like
   * every other field.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleCorrectRadio;

  @NonNull
  public final TextView titleEmpty;

  @NonNull
  public final TextView titleTotalProgress;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final TextView tvContinuePractice;

  @NonNull
  public final TextView tvCorrectRadio;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvDegreeProficiency2;

  @NonNull
  public final TextView tvLastTestDate;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  @NonNull
  public final TextView tvTotalProgress;

  @NonNull
  public final RoundCornerImageView typeLogoImg;

  @NonNull
  public final RecyclerView typeRecycler;

  private ActivityExercisesHomeV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterExerciseTitle, @NonNull ConstraintLayout constraint2,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView degreeProficiency2,
      @NonNull LinearLayout errorCollectTv, @NonNull AppCompatImageView imgBack, @NonNull ImageView iv,
      @NonNull ImageView ivLastTest, @NonNull LinearLayout layoutDataReport,
      @NonNull LinearLayout layoutDateConfig, @NonNull ConstraintLayout layoutProgress2,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutTopAction,
      @NonNull RelativeLayout linear, @NonNull LinearLayout menuLinear,
      @NonNull LinearLayout mockExaminationTv, @NonNull AppCompatTextView moreExerciseTv,
      @NonNull RoundProgressBar progress2, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressNumLinear2, @NonNull TextView progressNumTv2,
      @NonNull TextView progressTotalTv2, @NonNull LinearLayout randomTestTv,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView titleCorrectRadio, @NonNull TextView titleEmpty,
      @NonNull TextView titleTotalProgress, @NonNull TextView titleTv2,
      @NonNull TextView tvContinuePractice, @NonNull TextView tvCorrectRadio,
      @NonNull TextView tvCountDownDay, @NonNull TextView tvDegreeProficiency2,
      @NonNull TextView tvLastTestDate, @NonNull TextView tvProgress2,
      @NonNull TextView tvProgress3, @NonNull TextView tvTotalProgress,
      @NonNull RoundCornerImageView typeLogoImg, @NonNull RecyclerView typeRecycler) {
    // Each field is assigned exactly once here and is final, so a binding always points at the
    // views it was built with.
    this.rootView = rootView;
    this.chapterExerciseTitle = chapterExerciseTitle;
    this.constraint2 = constraint2;
    this.constraintLayout = constraintLayout;
    this.degreeProficiency2 = degreeProficiency2;
    this.errorCollectTv = errorCollectTv;
    this.imgBack = imgBack;
    this.iv = iv;
    this.ivLastTest = ivLastTest;
    this.layoutDataReport = layoutDataReport;
    this.layoutDateConfig = layoutDateConfig;
    this.layoutProgress2 = layoutProgress2;
    this.layoutTop = layoutTop;
    this.layoutTopAction = layoutTopAction;
    this.linear = linear;
    this.menuLinear = menuLinear;
    this.mockExaminationTv = mockExaminationTv;
    this.moreExerciseTv = moreExerciseTv;
    this.progress2 = progress2;
    this.progressBar = progressBar;
    this.progressNumLinear2 = progressNumLinear2;
    this.progressNumTv2 = progressNumTv2;
    this.progressTotalTv2 = progressTotalTv2;
    this.randomTestTv = randomTestTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleCorrectRadio = titleCorrectRadio;
    this.titleEmpty = titleEmpty;
    this.titleTotalProgress = titleTotalProgress;
    this.titleTv2 = titleTv2;
    this.tvContinuePractice = tvContinuePractice;
    this.tvCorrectRadio = tvCorrectRadio;
    this.tvCountDownDay = tvCountDownDay;
    this.tvDegreeProficiency2 = tvDegreeProficiency2;
    this.tvLastTestDate = tvLastTestDate;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
    this.tvTotalProgress = tvTotalProgress;
    this.typeLogoImg = typeLogoImg;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level view of the bound tree. A caller typically passes it to setContentView
    // or adds it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityExercisesHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated tree gets no layout
    // params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisesHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater create layout params
    // suited to the parent without adding the view. Attaching is left to the explicit branch
    // below, so bind always receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_exercises_home_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The single-argument overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the tree may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExercisesHomeV2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still holds the id that failed, which
    // the error path after the block turns into a readable name.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path, so the
    // success return sits at the end of the block and is reached only if every lookup succeeded.
    missingId: {
      id = R.id.chapter_exercise_title;
      // The result is assigned straight to the declared view type. A view with this id but of
      // another class would fail with a ClassCastException, not with the missing-view error.
      TextView chapterExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterExerciseTitle == null) {
        // The lookups run in field order and stop at the first null. For example, if
        // chapter_exercise_title is found but constraint2 is not, id still holds R.id.constraint2
        // at the break and only that name is reported, even if later views are missing too.
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.degreeProficiency2;
      TextView degreeProficiency2 = ViewBindings.findChildViewById(rootView, id);
      if (degreeProficiency2 == null) {
        break missingId;
      }

      id = R.id.error_collect_tv;
      LinearLayout errorCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCollectTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivLastTest;
      ImageView ivLastTest = ViewBindings.findChildViewById(rootView, id);
      if (ivLastTest == null) {
        break missingId;
      }

      id = R.id.layoutDataReport;
      LinearLayout layoutDataReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataReport == null) {
        break missingId;
      }

      id = R.id.layoutDateConfig;
      LinearLayout layoutDateConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateConfig == null) {
        break missingId;
      }

      id = R.id.layoutProgress2;
      ConstraintLayout layoutProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress2 == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopAction;
      ConstraintLayout layoutTopAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopAction == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.mock_examination_tv;
      LinearLayout mockExaminationTv = ViewBindings.findChildViewById(rootView, id);
      if (mockExaminationTv == null) {
        break missingId;
      }

      id = R.id.more_exercise_tv;
      AppCompatTextView moreExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (moreExerciseTv == null) {
        break missingId;
      }

      id = R.id.progress2;
      RoundProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num_linear2;
      LinearLayout progressNumLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (progressNumLinear2 == null) {
        break missingId;
      }

      id = R.id.progress_num_tv2;
      TextView progressNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (progressNumTv2 == null) {
        break missingId;
      }

      id = R.id.progress_total_tv2;
      TextView progressTotalTv2 = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalTv2 == null) {
        break missingId;
      }

      id = R.id.random_test_tv;
      LinearLayout randomTestTv = ViewBindings.findChildViewById(rootView, id);
      if (randomTestTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A missing refreshLayout is reported the same way as a standard widget, because every
      // lookup shares the same null check and break.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleCorrectRadio;
      TextView titleCorrectRadio = ViewBindings.findChildViewById(rootView, id);
      if (titleCorrectRadio == null) {
        break missingId;
      }

      id = R.id.titleEmpty;
      TextView titleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (titleEmpty == null) {
        break missingId;
      }

      id = R.id.titleTotalProgress;
      TextView titleTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalProgress == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.tvContinuePractice;
      TextView tvContinuePractice = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePractice == null) {
        break missingId;
      }

      id = R.id.tvCorrectRadio;
      TextView tvCorrectRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRadio == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvDegreeProficiency2;
      TextView tvDegreeProficiency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeProficiency2 == null) {
        break missingId;
      }

      id = R.id.tvLastTestDate;
      TextView tvLastTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTestDate == null) {
        break missingId;
      }

      id = R.id.tvProgress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tvProgress3;
      TextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3 == null) {
        break missingId;
      }

      id = R.id.tvTotalProgress;
      TextView tvTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      id = R.id.typeLogoImg;
      RoundCornerImageView typeLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (typeLogoImg == null) {
        break missingId;
      }

      id = R.id.typeRecycler;
      // This is the last lookup. Once it succeeds, control falls through to the constructor call
      // below, and nothing after the block runs.
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after all lookups have passed, so a
      // root of another class throws a ClassCastException here, not a missing-view error.
      return new ActivityExercisesHomeV2Binding((LinearLayout) rootView, chapterExerciseTitle,
          constraint2, constraintLayout, degreeProficiency2, errorCollectTv, imgBack, iv, ivLastTest,
          layoutDataReport, layoutDateConfig, layoutProgress2, layoutTop, layoutTopAction, linear,
          menuLinear, mockExaminationTv, moreExerciseTv, progress2, progressBar, progressNumLinear2,
          progressNumTv2, progressTotalTv2, randomTestTv, recyclerView, refreshLayout,
          titleCorrectRadio, titleEmpty, titleTotalProgress, titleTv2, tvContinuePractice,
          tvCorrectRadio, tvCountDownDay, tvDegreeProficiency2, tvLastTestDate, tvProgress2,
          tvProgress3, tvTotalProgress, typeLogoImg, typeRecycler);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle it. It
    // usually means the layout and this binding disagree about an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
