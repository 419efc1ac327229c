/*
 * Binds the task_title_edit_activity layout to typed final fields, so callers reach each widget
 * without repeated lookups. Both inflate overloads end in bind. bind looks up twenty-nine views
 * under the root in a fixed order and hands them, with the root, to the private constructor. The
 * object holds only these references, each set once. bind succeeds as a whole or not at all: one
 * absent id makes it throw rather than return a partly filled binding.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Instances come only from bind, since the constructor is private. Every public field is therefore
 * non-null, because bind refuses to build an instance while any lookup came back null.
 */
public final class TaskTitleEditActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addClassTv;

  @NonNull
  public final AppCompatImageView arrowImg1;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final CheckBox limitCheck;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameNumTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView passScore;

  @NonNull
  public final EditText passScoreEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightArrowImg;

  @NonNull
  public final TextView scoreUnitTv;

  @NonNull
  public final TextView scoringMechanism;

  @NonNull
  public final TextView scoringMechanismTv;

  @NonNull
  public final TextView selectClassTv;

  @NonNull
  public final AppCompatCheckBox showAnswerCheckBox;

  @NonNull
  public final TextView starTv1;

  @NonNull
  public final TextView starTv2;

  @NonNull
  public final TextView starTv3;

  @NonNull
  public final TextView starTv4;

  @NonNull
  public final TextView starTv5;

  @NonNull
  public final TextView starTv6;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final TextView taskTypeTv;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView totalScoreTv;

  /**
   * Takes one argument per field, in the order bind passes them. Swapping two arguments of the
   * same type, such as two TextViews, would still compile and wire the wrong widgets to the
   * fields.
   */
  private TaskTitleEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addClassTv, @NonNull AppCompatImageView arrowImg1,
      @NonNull AppCompatButton confirmBtn, @NonNull ConstraintLayout constraint,
      @NonNull TextView endTime, @NonNull TextView endTimeTv, @NonNull CheckBox limitCheck,
      @NonNull EditText nameEt, @NonNull TextView nameNumTv, @NonNull TextView nameTv,
      @NonNull TextView passScore, @NonNull EditText passScoreEt,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView rightArrowImg,
      @NonNull TextView scoreUnitTv, @NonNull TextView scoringMechanism,
      @NonNull TextView scoringMechanismTv, @NonNull TextView selectClassTv,
      @NonNull AppCompatCheckBox showAnswerCheckBox, @NonNull TextView starTv1,
      @NonNull TextView starTv2, @NonNull TextView starTv3, @NonNull TextView starTv4,
      @NonNull TextView starTv5, @NonNull TextView starTv6, @NonNull TextView taskType,
      @NonNull TextView taskTypeTv, @NonNull TextView totalScore, @NonNull TextView totalScoreTv) {
    this.rootView = rootView;
    this.addClassTv = addClassTv;
    this.arrowImg1 = arrowImg1;
    this.confirmBtn = confirmBtn;
    this.constraint = constraint;
    this.endTime = endTime;
    this.endTimeTv = endTimeTv;
    this.limitCheck = limitCheck;
    this.nameEt = nameEt;
    this.nameNumTv = nameNumTv;
    this.nameTv = nameTv;
    this.passScore = passScore;
    this.passScoreEt = passScoreEt;
    this.recyclerView = recyclerView;
    this.rightArrowImg = rightArrowImg;
    this.scoreUnitTv = scoreUnitTv;
    this.scoringMechanism = scoringMechanism;
    this.scoringMechanismTv = scoringMechanismTv;
    this.selectClassTv = selectClassTv;
    this.showAnswerCheckBox = showAnswerCheckBox;
    this.starTv1 = starTv1;
    this.starTv2 = starTv2;
    this.starTv3 = starTv3;
    this.starTv4 = starTv4;
    this.starTv5 = starTv5;
    this.starTv6 = starTv6;
    this.taskType = taskType;
    this.taskTypeTv = taskTypeTv;
    this.totalScore = totalScore;
    this.totalScoreTv = totalScoreTv;
  }

  /**
   * Returns the view bind received rather than doing a fresh lookup, so repeated calls give the
   * same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the layout_ attributes of the XML root, and the view
   * stays detached until the caller adds it.
   */
  @NonNull
  public static TaskTitleEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, since addView is then
   * called on it. When it is false, parent may be null and is used only to build the root's layout
   * params.
   */
  @NonNull
  public static TaskTitleEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still builds LayoutParams from parent but returns the
    // layout's own root. Inflating with true would return parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.task_title_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout mismatch surfaces here as an exception from bind, by which time root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, or the final cast throws
   * ClassCastException. It must also contain all twenty-nine ids; otherwise a NullPointerException
   * names the first absent id in the order below.
   */
  @NonNull
  public static TaskTitleEditActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling to the
    // throw. id still holds the value that was being looked up, which is how the message names the
    // missing view.
    missingId: {
      // id is assigned before each lookup, not passed inline, so it survives the break. Example:
      // if add_class_tv is found but arrow_img1 is not, the break happens with id equal to
      // R.id.arrow_img1, and the message reports that name.
      id = R.id.add_class_tv;
      // findChildViewById is generic, so the result is cast to AppCompatTextView on assignment. A
      // view of another class under this id throws ClassCastException here instead of reaching the
      // constructor.
      AppCompatTextView addClassTv = ViewBindings.findChildViewById(rootView, id);
      if (addClassTv == null) {
        break missingId;
      }

      id = R.id.arrow_img1;
      AppCompatImageView arrowImg1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg1 == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.limit_check;
      CheckBox limitCheck = ViewBindings.findChildViewById(rootView, id);
      if (limitCheck == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_num_tv;
      TextView nameNumTv = ViewBindings.findChildViewById(rootView, id);
      if (nameNumTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pass_score;
      TextView passScore = ViewBindings.findChildViewById(rootView, id);
      if (passScore == null) {
        break missingId;
      }

      id = R.id.pass_score_et;
      EditText passScoreEt = ViewBindings.findChildViewById(rootView, id);
      if (passScoreEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_arrow_img;
      AppCompatImageView rightArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImg == null) {
        break missingId;
      }

      id = R.id.score_unit_tv;
      TextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.scoring_mechanism;
      TextView scoringMechanism = ViewBindings.findChildViewById(rootView, id);
      if (scoringMechanism == null) {
        break missingId;
      }

      id = R.id.scoring_mechanism_tv;
      TextView scoringMechanismTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringMechanismTv == null) {
        break missingId;
      }

      id = R.id.select_class_tv;
      TextView selectClassTv = ViewBindings.findChildViewById(rootView, id);
      if (selectClassTv == null) {
        break missingId;
      }

      id = R.id.show_answer_check_box;
      AppCompatCheckBox showAnswerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerCheckBox == null) {
        break missingId;
      }

      // The six star views are checked in numeric order. If several are missing, only the
      // lowest-numbered one is reported, because the first failure ends the search.
      id = R.id.star_tv1;
      TextView starTv1 = ViewBindings.findChildViewById(rootView, id);
      if (starTv1 == null) {
        break missingId;
      }

      id = R.id.star_tv2;
      TextView starTv2 = ViewBindings.findChildViewById(rootView, id);
      if (starTv2 == null) {
        break missingId;
      }

      id = R.id.star_tv3;
      TextView starTv3 = ViewBindings.findChildViewById(rootView, id);
      if (starTv3 == null) {
        break missingId;
      }

      id = R.id.star_tv4;
      TextView starTv4 = ViewBindings.findChildViewById(rootView, id);
      if (starTv4 == null) {
        break missingId;
      }

      id = R.id.star_tv5;
      TextView starTv5 = ViewBindings.findChildViewById(rootView, id);
      if (starTv5 == null) {
        break missingId;
      }

      id = R.id.star_tv6;
      TextView starTv6 = ViewBindings.findChildViewById(rootView, id);
      if (starTv6 == null) {
        break missingId;
      }

      id = R.id.task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.task_type_tv;
      TextView taskTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTv == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new TaskTitleEditActivityBinding((ConstraintLayout) rootView, addClassTv, arrowImg1,
          confirmBtn, constraint, endTime, endTimeTv, limitCheck, nameEt, nameNumTv, nameTv,
          passScore, passScoreEt, recyclerView, rightArrowImg, scoreUnitTv, scoringMechanism,
          scoringMechanismTv, selectClassTv, showAnswerCheckBox, starTv1, starTv2, starTv3, starTv4,
          starTv5, starTv6, taskType, taskTypeTv, totalScore, totalScoreTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need not declare or catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
