/*
 * Binds the theory exam list-item layout, exposing its LinearLayout root and four required child
 * views as final fields. Both inflate overloads lead into bind, and bind is the only caller of the
 * private constructor. An instance therefore exists only when every child lookup succeeded. If a
 * child is missing, binding stops with a NullPointerException that names that child's resource.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class LicenseTheoryExamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView examNumTv;

  @NonNull
  public final TextView heightScoreTv;

  @NonNull
  public final AppCompatImageView statusImg;

  private LicenseTheoryExamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseNameTv, @NonNull TextView examNumTv, @NonNull TextView heightScoreTv,
      @NonNull AppCompatImageView statusImg) {
    this.rootView = rootView;
    this.courseNameTv = courseNameTv;
    this.examNumTv = examNumTv;
    this.heightScoreTv = heightScoreTv;
    this.statusImg = statusImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseTheoryExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseTheoryExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it; attaching is a separate step, taken only on request.
    View root = inflater.inflate(R.layout.license_theory_exam_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseTheoryExamListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the ID being searched for at that moment.
    missingId: {
      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.exam_num_tv;
      TextView examNumTv = ViewBindings.findChildViewById(rootView, id);
      if (examNumTv == null) {
        break missingId;
      }

      id = R.id.height_score_tv;
      TextView heightScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (heightScoreTv == null) {
        break missingId;
      }

      id = R.id.status_img;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException instead of the missing-ID error.
      return new LicenseTheoryExamListItemBinding((LinearLayout) rootView, courseNameTv, examNumTv,
          heightScoreTv, statusImg);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
