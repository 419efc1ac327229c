/*
 * Binds the practice_type_switch layout, a LinearLayout root holding three TextViews, to typed
 * fields; inflate builds the layout and delegates to bind, which checks each TextView by ID and
 * throws if one is absent.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class PracticeTypeSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, exposed under a layout-level name while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView tvDoTask;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvPractice;

  private PracticeTypeSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView tvDoTask, @NonNull TextView tvExam,
      @NonNull TextView tvPractice) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvDoTask = tvDoTask;
    this.tvExam = tvExam;
    this.tvPractice = tvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeTypeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params; attaching, if asked for, happens afterwards, so the binding is returned
    // either way.
    View root = inflater.inflate(R.layout.practice_type_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeTypeSwitchBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break skips the constructor and leaves id holding that view's ID for
    // the error message below.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before the ID checks run.
      LinearLayout contentView = (LinearLayout) rootView;
      id = R.id.tvDoTask;
      TextView tvDoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDoTask == null) {
        break missingId;
      }

      id = R.id.tvExam;
      TextView tvExam = ViewBindings.findChildViewById(rootView, id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tvPractice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      return new PracticeTypeSwitchBinding((LinearLayout) rootView, contentView, tvDoTask, tvExam,
          tvPractice);
    }
    // Converts the missing ID to its resource name; for example, with tvDoTask and tvExam present
    // but tvPractice absent, id is R.id.tvPractice here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
