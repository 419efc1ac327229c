/*
 * Gives typed access to the nine child views of the do_theory_task_fragment layout, among them one
 * DoChooseView and two SlateEditor instances. The inflate overloads build the layout and hand its
 * root to bind. bind finds each view by id in declaration order and either returns a fully
 * populated binding or throws, naming the first id it could not find. Callers keep the binding and
 * reach views through its final public fields, with getRoot giving the view to install.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class DoTheoryTaskFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView answerTv;

  @NonNull
  public final AppCompatButton confirmAnswerBtn;

  @NonNull
  public final LinearLayout nextLinear;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final LinearLayout submitLinear;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final DoChooseView topicSelectItemView;

  @NonNull
  public final SlateEditor topicTitleEditor;

  @NonNull
  public final SlateEditor userAnswerEditor;

  private DoTheoryTaskFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView answerTv, @NonNull AppCompatButton confirmAnswerBtn,
      @NonNull LinearLayout nextLinear, @NonNull TextView nextTv,
      @NonNull LinearLayout submitLinear, @NonNull TextView submitTv,
      @NonNull DoChooseView topicSelectItemView, @NonNull SlateEditor topicTitleEditor,
      @NonNull SlateEditor userAnswerEditor) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.confirmAnswerBtn = confirmAnswerBtn;
    this.nextLinear = nextLinear;
    this.nextTv = nextTv;
    this.submitLinear = submitLinear;
    this.submitTv = submitTv;
    this.topicSelectItemView = topicSelectItemView;
    this.topicTitleEditor = topicTitleEditor;
    this.userAnswerEditor = userAnswerEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoTheoryTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoTheoryTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below, so the value handed to bind is
    // always the layout root and not the parent.
    View root = inflater.inflate(R.layout.do_theory_task_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoTheoryTaskFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order here fixes which id is reported when several are absent. With both next_tv and
    // submit_tv gone, the block stops at next_tv and only that name appears in the message.
    missingId: {
      id = R.id.answer_tv;
      AppCompatTextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.confirm_answer_btn;
      AppCompatButton confirmAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmAnswerBtn == null) {
        break missingId;
      }

      id = R.id.next_linear;
      LinearLayout nextLinear = ViewBindings.findChildViewById(rootView, id);
      if (nextLinear == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.submit_linear;
      LinearLayout submitLinear = ViewBindings.findChildViewById(rootView, id);
      if (submitLinear == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.topicSelectItemView;
      DoChooseView topicSelectItemView = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectItemView == null) {
        break missingId;
      }

      // topicTitleEditor and userAnswerEditor share the SlateEditor type but resolve from
      // different ids, so each field receives the view carrying its own id.
      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.userAnswerEditor;
      SlateEditor userAnswerEditor = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerEditor == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout matches getRoot's return type; a layout whose root is
      // another class fails here with ClassCastException.
      return new DoTheoryTaskFragmentBinding((ConstraintLayout) rootView, answerTv, confirmAnswerBtn,
          nextLinear, nextTv, submitLinear, submitTv, topicSelectItemView, topicTitleEditor,
          userAnswerEditor);
    }
    // getResourceName expands the int id to its full package:type/entry name, so the exception
    // message shows a readable id such as the one for answer_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
