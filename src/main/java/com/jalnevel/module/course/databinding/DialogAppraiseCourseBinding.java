/*
 * Binds the dialog_appraise_course layout to typed references for its check box, text input,
 * custom rating bar and two text views. Callers either use inflate, which loads the layout and
 * hands its root to bind, or call bind on a view they already have. bind resolves each child by id
 * before the private constructor runs, so a returned instance never holds a null view.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.course.R;

public final class DialogAppraiseCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText et;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPublish;

  private DialogAppraiseCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull EditText et, @NonNull AndRatingBar ratingbar,
      @NonNull TextView title, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.et = et;
    this.ratingbar = ratingbar;
    this.title = title;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppraiseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppraiseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only lends layout params; attaching
    // happens through addView below, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.dialog_appraise_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppraiseCourseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and the block is left at the first null, so only one id is ever
    // reported; with both et and title absent, id still holds R.id.et.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new DialogAppraiseCourseBinding((ConstraintLayout) rootView, checkbox, et, ratingbar,
          title, tvPublish);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
