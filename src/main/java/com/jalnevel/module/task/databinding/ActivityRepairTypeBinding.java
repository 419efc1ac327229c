/*
 * Binds the activity_repair_type layout to typed, non-null fields so callers can reach its views
 * without repeated lookups. Both inflate methods end in bind, and callers can also pass bind a
 * view tree that is already inflated. bind resolves every required id inside the root in a fixed
 * order and fails with a NullPointerException naming the first id it cannot find. Once an instance
 * exists it only hands out the same view references, since every field is final.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityRepairTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its declared type is LinearLayout because bind casts
   * the root it receives to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the private constructor, which only bind calls
   * after all lookups returned a view, so none of these references is null on a finished instance.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView repairConfigDesTv;

  @NonNull
  public final AppCompatImageView repairConfigImg;

  @NonNull
  public final ConstraintLayout repairConfigLayout;

  @NonNull
  public final TextView repairConfigTv;

  @NonNull
  public final TextView repairExamDesTv;

  @NonNull
  public final AppCompatImageView repairExamImg;

  @NonNull
  public final ConstraintLayout repairExamLayout;

  @NonNull
  public final TextView repairExamTv;

  @NonNull
  public final TextView repairExerciseDesTv;

  @NonNull
  public final AppCompatImageView repairExerciseImg;

  @NonNull
  public final ConstraintLayout repairExerciseLayout;

  @NonNull
  public final TextView repairExerciseTv;

  @NonNull
  public final AppCompatImageView repairTopImg;

  @NonNull
  public final AppCompatImageView rightAction;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no checks and only stores what bind hands it; keeping it private means no
   * instance can exist with a missing view.
   */
  private ActivityRepairTypeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout imgBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull TextView repairConfigDesTv,
      @NonNull AppCompatImageView repairConfigImg, @NonNull ConstraintLayout repairConfigLayout,
      @NonNull TextView repairConfigTv, @NonNull TextView repairExamDesTv,
      @NonNull AppCompatImageView repairExamImg, @NonNull ConstraintLayout repairExamLayout,
      @NonNull TextView repairExamTv, @NonNull TextView repairExerciseDesTv,
      @NonNull AppCompatImageView repairExerciseImg, @NonNull ConstraintLayout repairExerciseLayout,
      @NonNull TextView repairExerciseTv, @NonNull AppCompatImageView repairTopImg,
      @NonNull AppCompatImageView rightAction, @NonNull View statusView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.repairConfigDesTv = repairConfigDesTv;
    this.repairConfigImg = repairConfigImg;
    this.repairConfigLayout = repairConfigLayout;
    this.repairConfigTv = repairConfigTv;
    this.repairExamDesTv = repairExamDesTv;
    this.repairExamImg = repairExamImg;
    this.repairExamLayout = repairExamLayout;
    this.repairExamTv = repairExamTv;
    this.repairExerciseDesTv = repairExerciseDesTv;
    this.repairExerciseImg = repairExerciseImg;
    this.repairExerciseLayout = repairExerciseLayout;
    this.repairExerciseTv = repairExerciseTv;
    this.repairTopImg = repairTopImg;
    this.rightAction = rightAction;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the exact root object bind received, narrowed to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the inflated root gets no layout params from a container
   * and is attached nowhere.
   */
  @NonNull
  public static ActivityRepairTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params come from it, but attaching is
    // refused here because LayoutInflater would then return the parent instead of the layout root,
    // and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_repair_type, parent, false);
    // Attaching by hand afterwards keeps the binding wrapped around the inflated root; a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all eighteen ids below; if any is missing this throws,
   * and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityRepairTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw; the
    // label and the later local String share a name, which Java allows because labels and
    // variables are separate namespaces.
    missingId: {
      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Worked case: if img_back is found but layout_title is not, id still holds
      // R.id.layout_title when the break runs, so the error names layout_title and none of the
      // later sixteen ids are looked up.
      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.repair_config_des_tv;
      TextView repairConfigDesTv = ViewBindings.findChildViewById(rootView, id);
      if (repairConfigDesTv == null) {
        break missingId;
      }

      id = R.id.repair_config_img;
      AppCompatImageView repairConfigImg = ViewBindings.findChildViewById(rootView, id);
      if (repairConfigImg == null) {
        break missingId;
      }

      id = R.id.repair_config_layout;
      ConstraintLayout repairConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairConfigLayout == null) {
        break missingId;
      }

      id = R.id.repair_config_tv;
      TextView repairConfigTv = ViewBindings.findChildViewById(rootView, id);
      if (repairConfigTv == null) {
        break missingId;
      }

      id = R.id.repair_exam_des_tv;
      TextView repairExamDesTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExamDesTv == null) {
        break missingId;
      }

      id = R.id.repair_exam_img;
      AppCompatImageView repairExamImg = ViewBindings.findChildViewById(rootView, id);
      if (repairExamImg == null) {
        break missingId;
      }

      id = R.id.repair_exam_layout;
      ConstraintLayout repairExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairExamLayout == null) {
        break missingId;
      }

      id = R.id.repair_exam_tv;
      TextView repairExamTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExamTv == null) {
        break missingId;
      }

      id = R.id.repair_exercise_des_tv;
      TextView repairExerciseDesTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExerciseDesTv == null) {
        break missingId;
      }

      id = R.id.repair_exercise_img;
      AppCompatImageView repairExerciseImg = ViewBindings.findChildViewById(rootView, id);
      if (repairExerciseImg == null) {
        break missingId;
      }

      id = R.id.repair_exercise_layout;
      ConstraintLayout repairExerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairExerciseLayout == null) {
        break missingId;
      }

      id = R.id.repair_exercise_tv;
      TextView repairExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (repairExerciseTv == null) {
        break missingId;
      }

      id = R.id.repair_top_img;
      AppCompatImageView repairTopImg = ViewBindings.findChildViewById(rootView, id);
      if (repairTopImg == null) {
        break missingId;
      }

      id = R.id.rightAction;
      AppCompatImageView rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the argument order must match the
      // constructor's parameters exactly, since neighbours such as the TextView fields share a
      // type and a swap would still compile.
      return new ActivityRepairTypeBinding((LinearLayout) rootView, imgBack, layoutTitle,
          repairConfigDesTv, repairConfigImg, repairConfigLayout, repairConfigTv, repairExamDesTv,
          repairExamImg, repairExamLayout, repairExamTv, repairExerciseDesTv, repairExerciseImg,
          repairExerciseLayout, repairExerciseTv, repairTopImg, rightAction, statusView, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // title produces a message ending in id/tv_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
