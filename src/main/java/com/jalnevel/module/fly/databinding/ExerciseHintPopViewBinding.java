/*
 * Holds typed references to the views of the exercise_hint_pop_view layout, whose root
 * LinearLayout is also exposed as bgLinear. inflate builds the tree and bind fills four more
 * required views by id, stopping with a NullPointerException naming the first one that is missing.
 * Unlike the child fields, bgLinear needs no lookup because it is the root itself.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ExerciseHintPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns; bind assigns it from the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatCheckBox showAnswerCheckBox;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleTv;

  private ExerciseHintPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLinear, @NonNull TextView content,
      @NonNull AppCompatCheckBox showAnswerCheckBox, @NonNull TextView sure,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.content = content;
    this.showAnswerCheckBox = showAnswerCheckBox;
    this.sure = sure;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseHintPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseHintPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens below, and only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.exercise_hint_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseHintPopViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is checked. No null check is needed for bgLinear.
      LinearLayout bgLinear = (LinearLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The view under this id must be an AppCompatCheckBox; a plain view of another class fails
      // at assignment rather than being reported as missing.
      id = R.id.show_answer_check_box;
      AppCompatCheckBox showAnswerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerCheckBox == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as bgLinear.
      return new ExerciseHintPopViewBinding((LinearLayout) rootView, bgLinear, content,
          showAnswerCheckBox, sure, titleTv);
    }
    // Only reached by a break from one of the four child lookups; id names the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
