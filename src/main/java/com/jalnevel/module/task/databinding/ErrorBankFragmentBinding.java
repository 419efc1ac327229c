/*
 * Binds the error_bank_fragment layout to fifteen typed view references, including a radio group
 * with two buttons, a check box, a refresh layout wrapping a recycler view, and text and linear
 * views with error-related names. Callers either inflate the layout through one of the inflate
 * methods, or hand an already inflated root to bind. bind resolves every id and builds the object
 * only when all of them are found. Each reference is final, and each is non-null after
 * construction. The root must be a LinearLayout.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ErrorBankFragmentBinding implements ViewBinding {
  /**
   * Root of the whole layout, handed back by getRoot; callers add this view, not any child, to the
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allErrorTv;

  @NonNull
  public final RadioButton answerRemoveRadio1;

  @NonNull
  public final RadioButton answerRemoveRadio2;

  @NonNull
  public final TextView chapterTitleTv;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout errorNumLinear;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout todayErrorLinear;

  @NonNull
  public final TextView todayErrorTv;

  @NonNull
  public final LinearLayout totalErrorLinear;

  /**
   * Private, so bind is the only way in, and bind passes values it has already null-checked.
   */
  private ErrorBankFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView allErrorTv,
      @NonNull RadioButton answerRemoveRadio1, @NonNull RadioButton answerRemoveRadio2,
      @NonNull TextView chapterTitleTv, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout constraintLayout1, @NonNull LinearLayout errorNumLinear,
      @NonNull TextView hintTv, @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout todayErrorLinear,
      @NonNull TextView todayErrorTv, @NonNull LinearLayout totalErrorLinear) {
    this.rootView = rootView;
    this.allErrorTv = allErrorTv;
    this.answerRemoveRadio1 = answerRemoveRadio1;
    this.answerRemoveRadio2 = answerRemoveRadio2;
    this.chapterTitleTv = chapterTitleTv;
    this.checkBox = checkBox;
    this.constraintLayout1 = constraintLayout1;
    this.errorNumLinear = errorNumLinear;
    this.hintTv = hintTv;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.todayErrorLinear = todayErrorLinear;
    this.todayErrorTv = todayErrorTv;
    this.totalErrorLinear = totalErrorLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params from the root's layout_ attributes;
   * whatever container adds the root later supplies its own.
   */
  @NonNull
  public static ErrorBankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here; the inflater still uses parent to
    // create matching layout params for the root.
    View root = inflater.inflate(R.layout.error_bank_fragment, parent, false);
    // Precondition: parent must not be null when attachToParent is true, otherwise this addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fifteen lookups in a fixed order and fails fast: if both all_error_tv and hint_tv are
   * missing, only all_error_tv is reported, because it is checked first.
   */
  @NonNull
  public static ErrorBankFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once control leaves the block early it names exactly the view
    // that came back null.
    int id;
    // Breaking out of this labeled block is the only route to the exception below; falling through
    // to the end of the block never happens, because it ends in a return.
    missingId: {
      id = R.id.all_error_tv;
      TextView allErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (allErrorTv == null) {
        break missingId;
      }

      id = R.id.answer_remove_radio1;
      RadioButton answerRemoveRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (answerRemoveRadio1 == null) {
        break missingId;
      }

      id = R.id.answer_remove_radio2;
      RadioButton answerRemoveRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (answerRemoveRadio2 == null) {
        break missingId;
      }

      id = R.id.chapter_title_tv;
      TextView chapterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleTv == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.error_num_linear;
      LinearLayout errorNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (errorNumLinear == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.today_error_linear;
      LinearLayout todayErrorLinear = ViewBindings.findChildViewById(rootView, id);
      if (todayErrorLinear == null) {
        break missingId;
      }

      id = R.id.today_error_tv;
      TextView todayErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (todayErrorTv == null) {
        break missingId;
      }

      id = R.id.total_error_linear;
      LinearLayout totalErrorLinear = ViewBindings.findChildViewById(rootView, id);
      if (totalErrorLinear == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred until all views are found; a root of a different class
      // throws ClassCastException here.
      return new ErrorBankFragmentBinding((LinearLayout) rootView, allErrorTv, answerRemoveRadio1,
          answerRemoveRadio2, chapterTitleTv, checkBox, constraintLayout1, errorNumLinear, hintTv,
          radioGroup, recyclerView, refreshLayout, todayErrorLinear, todayErrorTv,
          totalErrorLinear);
    }
    // getResourceName gives the package, type and entry name for the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
