/*
 * Binds the activity_exercises_home layout, whose root is a LinearLayout, and resolves fourteen
 * child views into public final fields, among them two lists, a refresh layout, a progress bar and
 * several menu containers. Either inflate overload creates the tree and delegates to bind, which
 * looks up each id in a fixed order and is the only path to the private constructor. A returned
 * binding thus always has every field non-null. The first id not found stops the lookups and is
 * reported by name in a NullPointerException.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.task.R;

public final class ActivityExercisesHomeBinding implements ViewBinding {
  /**
   * Root type differs from the other bindings in this package; getRoot returns it as a
   * LinearLayout, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterExerciseTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Despite the name, this is a LinearLayout, as are mockExaminationTv and randomTestTv, so text
   * methods are not available on them without finding a child view.
   */
  @NonNull
  public final LinearLayout errorCollectTv;

  /**
   * Held as a plain View, so only generic View methods apply to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final LinearLayout mockExaminationTv;

  @NonNull
  public final AppCompatTextView moreExerciseTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout randomTestTv;

  /**
   * One of two RecyclerView fields; recycler_view and typeRecycler are separate ids, so each list
   * keeps its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundCornerImageView typeLogoImg;

  @NonNull
  public final RecyclerView typeRecycler;

  private ActivityExercisesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterExerciseTitle, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout errorCollectTv, @NonNull View line, @NonNull RelativeLayout linear,
      @NonNull LinearLayout menuLinear, @NonNull LinearLayout mockExaminationTv,
      @NonNull AppCompatTextView moreExerciseTv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout randomTestTv, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull RoundCornerImageView typeLogoImg,
      @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.chapterExerciseTitle = chapterExerciseTitle;
    this.constraintLayout = constraintLayout;
    this.errorCollectTv = errorCollectTv;
    this.line = line;
    this.linear = linear;
    this.menuLinear = menuLinear;
    this.mockExaminationTv = mockExaminationTv;
    this.moreExerciseTv = moreExerciseTv;
    this.progressBar = progressBar;
    this.randomTestTv = randomTestTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.typeLogoImg = typeLogoImg;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExercisesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller must place getRoot on
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects, not the
    // parent; when attachToParent is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exercises_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExercisesHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order; for instance, if the first nine views exist but recycler_view
    // does not, the break leaves id at R.id.recycler_view, and the later ids such as refreshLayout
    // and typeRecycler are never checked.
    missingId: {
      id = R.id.chapter_exercise_title;
      TextView chapterExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterExerciseTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error_collect_tv;
      LinearLayout errorCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCollectTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeLogoImg;
      RoundCornerImageView typeLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (typeLogoImg == null) {
        break missingId;
      }

      id = R.id.typeRecycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root passed to bind is
      // not a LinearLayout.
      return new ActivityExercisesHomeBinding((LinearLayout) rootView, chapterExerciseTitle,
          constraintLayout, errorCollectTv, line, linear, menuLinear, mockExaminationTv,
          moreExerciseTv, progressBar, randomTestTv, recyclerView, refreshLayout, typeLogoImg,
          typeRecycler);
    }
    // Reached only through a break; getResourceName converts the id left at that point into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
