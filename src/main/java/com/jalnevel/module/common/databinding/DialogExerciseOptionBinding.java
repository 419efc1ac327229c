/*
 * Wraps the exercise option dialog layout, rooted in a ConstraintLayout, in a binding with
 * thirteen child views: two linear layouts, a radio group, three radio buttons and seven text
 * views. bind finds them one by one in a fixed order and builds the binding only when all are
 * found; otherwise it throws naming the first missing id. Both inflate overloads end in bind, so a
 * layout missing any of these ids fails at inflation rather than at first use.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class DialogExerciseOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContinueLast;

  @NonNull
  public final LinearLayout layoutStartNew;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContinueLast;

  @NonNull
  public final TextView tvContinueLastDate;

  @NonNull
  public final TextView tvStartNew;

  @NonNull
  public final TextView tvStartNew2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the thirteen views in the order bind finds them. The call at the end of
   * bind must keep this order, since many parameters share a type and swapped arguments would
   * still compile.
   */
  private DialogExerciseOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContinueLast, @NonNull LinearLayout layoutStartNew,
      @NonNull RadioButton rbA, @NonNull RadioButton rbB, @NonNull RadioButton rbC,
      @NonNull RadioGroup rg, @NonNull TextView titleType, @NonNull TextView tvConfirm,
      @NonNull TextView tvContinueLast, @NonNull TextView tvContinueLastDate,
      @NonNull TextView tvStartNew, @NonNull TextView tvStartNew2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContinueLast = layoutContinueLast;
    this.layoutStartNew = layoutStartNew;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rbC = rbC;
    this.rg = rg;
    this.titleType = titleType;
    this.tvConfirm = tvConfirm;
    this.tvContinueLast = tvContinueLast;
    this.tvContinueLastDate = tvContinueLastDate;
    this.tvStartNew = tvStartNew;
    this.tvStartNew2 = tvStartNew2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root. Attaching is left to
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_exercise_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break carries that id to the throw below. For
    // instance, if rb_b is missing, rb_a has already been found and rb_c onward are never
    // searched.
    missingId: {
      id = R.id.layoutContinueLast;
      LinearLayout layoutContinueLast = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueLast == null) {
        break missingId;
      }

      id = R.id.layoutStartNew;
      LinearLayout layoutStartNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartNew == null) {
        break missingId;
      }

      // Each radio button is found by its own id through the root, not through rg, which is looked
      // up afterwards.
      id = R.id.rb_a;
      RadioButton rbA = ViewBindings.findChildViewById(rootView, id);
      if (rbA == null) {
        break missingId;
      }

      id = R.id.rb_b;
      RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.rb_c;
      RadioButton rbC = ViewBindings.findChildViewById(rootView, id);
      if (rbC == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContinueLast;
      TextView tvContinueLast = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLast == null) {
        break missingId;
      }

      id = R.id.tvContinueLastDate;
      TextView tvContinueLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLastDate == null) {
        break missingId;
      }

      id = R.id.tvStartNew;
      TextView tvStartNew = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNew == null) {
        break missingId;
      }

      id = R.id.tvStartNew2;
      TextView tvStartNew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNew2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all thirteen children were found. If the root is
      // the wrong type and a child is also missing, the missing id is reported first.
      return new DialogExerciseOptionBinding((ConstraintLayout) rootView, layoutContinueLast,
          layoutStartNew, rbA, rbB, rbC, rg, titleType, tvConfirm, tvContinueLast,
          tvContinueLastDate, tvStartNew, tvStartNew2, tvTitle);
    }
    // getResourceName maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
