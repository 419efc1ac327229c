/*
 * Wraps the views of the activity_task_info layout so that callers reach each required child
 * through a typed final field. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up 29 child views in a fixed order. It either
 * returns a binding in which every field is set, or throws a NullPointerException that names the
 * first id it could not find. The binding holds no state beyond these view references, so it is
 * only valid for the view tree it was bound to.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

/**
 * Only bind creates instances, since the constructor is private, and none of the fields can be
 * reassigned once the binding exists.
 */
public final class ActivityTaskInfoBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and returned through getRoot. It is typed as
   * ConstraintLayout because bind casts the incoming root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout botConstraintLayout;

  @NonNull
  public final LinearLayout contentLinear;

  @NonNull
  public final HorizontalScrollView contentScroll;

  @NonNull
  public final TextView currentStateTv;

  @NonNull
  public final AppCompatTextView detailsBtn;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Declared as plain View, as are line2 and line3. bind accepts any view class under these ids,
   * and callers get only View methods on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout multipleChooseLinear;

  @NonNull
  public final TextView multipleNumTv;

  @NonNull
  public final TextView personNumSubmitTv;

  @NonNull
  public final TextView qaNumTv;

  @NonNull
  public final TextView qaTv;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView scoreNumTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoreUnitTv;

  @NonNull
  public final TextView showAnswerStateTv;

  @NonNull
  public final TextView singleNumTv;

  @NonNull
  public final TextView singleTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView teacherTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleNumTv;

  @NonNull
  public final TagTextView titleTv;

  @NonNull
  public final LinearLayout titleTypeNumLinear;

  /**
   * Takes the root first and then the views in field order. Because bind is the only caller,
   * adding a view means a field, a parameter, an assignment here and a lookup in bind, all in
   * matching order.
   */
  private ActivityTaskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout botConstraintLayout, @NonNull LinearLayout contentLinear,
      @NonNull HorizontalScrollView contentScroll, @NonNull TextView currentStateTv,
      @NonNull AppCompatTextView detailsBtn, @NonNull AppCompatTextView detailsTv,
      @NonNull TextView endTimeTv, @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout linear, @NonNull LinearLayout multipleChooseLinear,
      @NonNull TextView multipleNumTv, @NonNull TextView personNumSubmitTv,
      @NonNull TextView qaNumTv, @NonNull TextView qaTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView scoreNumTv,
      @NonNull TextView scoreTv, @NonNull TextView scoreUnitTv,
      @NonNull TextView showAnswerStateTv, @NonNull TextView singleNumTv,
      @NonNull TextView singleTv, @NonNull TextView stateTv,
      @NonNull TextView teacherTv, @NonNull TextView timeTv,
      @NonNull TextView titleNumTv, @NonNull TagTextView titleTv,
      @NonNull LinearLayout titleTypeNumLinear) {
    this.rootView = rootView;
    this.botConstraintLayout = botConstraintLayout;
    this.contentLinear = contentLinear;
    this.contentScroll = contentScroll;
    this.currentStateTv = currentStateTv;
    this.detailsBtn = detailsBtn;
    this.detailsTv = detailsTv;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.linear = linear;
    this.multipleChooseLinear = multipleChooseLinear;
    this.multipleNumTv = multipleNumTv;
    this.personNumSubmitTv = personNumSubmitTv;
    this.qaNumTv = qaNumTv;
    this.qaTv = qaTv;
    this.refreshLayout = refreshLayout;
    this.scoreNumTv = scoreNumTv;
    this.scoreTv = scoreTv;
    this.scoreUnitTv = scoreUnitTv;
    this.showAnswerStateTv = showAnswerStateTv;
    this.singleNumTv = singleNumTv;
    this.singleTv = singleTv;
    this.stateTv = stateTv;
    this.teacherTv = teacherTv;
    this.timeTv = timeTv;
    this.titleNumTv = titleNumTv;
    this.titleTv = titleTv;
    this.titleTypeNumLinear = titleTypeNumLinear;
  }

  /**
   * Returns the view that was passed to bind. For a binding made by inflate, this is the inflated
   * root, which is attached to a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it to a window or view group.
   */
  @NonNull
  public static ActivityTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies its layout params. Attaching by hand below means the method always returns the
    // layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the lookups walk the same subtree in either case.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all 29 ids. The root itself must be a ConstraintLayout,
   * or the cast in the return throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityTaskInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in 'id'.
    int id;
    // The block ends in a return, so the code after it runs only when a break has left the block.
    missingId: {
      // Lookups run in this order and stop at the first null. When several ids are missing, only
      // the earliest one in this sequence is named in the exception.
      id = R.id.bot_constraintLayout;
      // findChildViewById returns null for an absent id. Its result is cast to the declared type,
      // so a view of another class under this id throws ClassCastException instead of taking the
      // break.
      ConstraintLayout botConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (botConstraintLayout == null) {
        break missingId;
      }

      id = R.id.content_linear;
      LinearLayout contentLinear = ViewBindings.findChildViewById(rootView, id);
      if (contentLinear == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      HorizontalScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.current_state_tv;
      TextView currentStateTv = ViewBindings.findChildViewById(rootView, id);
      if (currentStateTv == null) {
        break missingId;
      }

      id = R.id.details_btn;
      AppCompatTextView detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.details_tv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.multiple_choose_linear;
      LinearLayout multipleChooseLinear = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseLinear == null) {
        break missingId;
      }

      id = R.id.multiple_num_tv;
      TextView multipleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (multipleNumTv == null) {
        break missingId;
      }

      id = R.id.person_num_submit_tv;
      TextView personNumSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (personNumSubmitTv == null) {
        break missingId;
      }

      id = R.id.qa_num_tv;
      TextView qaNumTv = ViewBindings.findChildViewById(rootView, id);
      if (qaNumTv == null) {
        break missingId;
      }

      id = R.id.qa_tv;
      TextView qaTv = ViewBindings.findChildViewById(rootView, id);
      if (qaTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.score_num_tv;
      TextView scoreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.score_unit_tv;
      TextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.show_answer_state_tv;
      TextView showAnswerStateTv = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerStateTv == null) {
        break missingId;
      }

      id = R.id.single_num_tv;
      TextView singleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (singleNumTv == null) {
        break missingId;
      }

      id = R.id.single_tv;
      TextView singleTv = ViewBindings.findChildViewById(rootView, id);
      if (singleTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.teacher_tv;
      TextView teacherTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_num_tv;
      TextView titleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TagTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_type_num_linear;
      LinearLayout titleTypeNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeNumLinear == null) {
        break missingId;
      }

      // Reached only after all 29 lookups have found a view. Many arguments share the TextView
      // type, so two swapped entries here would still compile but would bind the wrong views.
      return new ActivityTaskInfoBinding((ConstraintLayout) rootView, botConstraintLayout,
          contentLinear, contentScroll, currentStateTv, detailsBtn, detailsTv, endTimeTv, line,
          line2, line3, linear, multipleChooseLinear, multipleNumTv, personNumSubmitTv, qaNumTv,
          qaTv, refreshLayout, scoreNumTv, scoreTv, scoreUnitTv, showAnswerStateTv, singleNumTv,
          singleTv, stateTv, teacherTv, timeTv, titleNumTv, titleTv, titleTypeNumLinear);
    }
    // Converts the numeric id into its resource name, of the form package:id/title_tv when the
    // title view is the one missing. The message then names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
