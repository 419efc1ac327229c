/*
 * Binds the item_exam_mission layout, exposing its LinearLayout root and the TextViews tvExamName,
 * tvSubjectName and tvExamDate. The inflate overloads create the views and delegate to bind. bind
 * checks all three ids before building the holder, so every field it sets is non-null.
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

/** Holds the views of item_exam_mission.xml. */
public final class ItemExamMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvExamDate;

  private ItemExamMissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExamName, @NonNull TextView tvSubjectName, @NonNull TextView tvExamDate) {
    this.rootView = rootView;
    this.tvExamName = tvExamName;
    this.tvSubjectName = tvSubjectName;
    this.tvExamDate = tvExamDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent supplied but not attached, so it gets parent's layout
    // params. The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_exam_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamMissionBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block; the statements after it run only in that case.
    missingId: {
      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvExamDate;
      TextView tvExamDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDate == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new ItemExamMissionBinding((LinearLayout) rootView, tvExamName, tvSubjectName, tvExamDate);
    }
    // Example: with tvExamName present but tvSubjectName absent, id holds R.id.tvSubjectName and
    // the NullPointerException names it; tvExamDate is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
