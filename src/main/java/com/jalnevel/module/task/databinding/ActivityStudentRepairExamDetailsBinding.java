/*
 * Binds the layout activity_student_repair_exam_details to its LinearLayout root and eight named
 * child views. inflate builds the tree, and bind checks each id in order. bind then either
 * constructs the holder or throws an exception naming the first missing view.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.task.R;

public final class ActivityStudentRepairExamDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView indexNumTv;

  @NonNull
  public final TextView lastTopicTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final TextView nextTopicTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private and fed only by bind, with parameters in field order; the four TextView parameters are
   * interchangeable to the compiler, so a swapped argument would still compile.
   */
  private ActivityStudentRepairExamDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allNumTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView indexNumTv, @NonNull TextView lastTopicTv, @NonNull View line,
      @NonNull LinearLayout menuLinear, @NonNull TextView nextTopicTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.constraintLayout = constraintLayout;
    this.indexNumTv = indexNumTv;
    this.lastTopicTv = lastTopicTv;
    this.line = line;
    this.menuLinear = menuLinear;
    this.nextTopicTv = nextTopicTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentRepairExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; a non-null parent only supplies layout parameters, and
   * parent must be non-null when attachToParent is true because it is then used to add the root.
   */
  @NonNull
  public static ActivityStudentRepairExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_repair_exam_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right id but of another class, for example where viewPager2 is
   * expected, fails with a ClassCastException at its assignment rather than with the missing-view
   * error.
   */
  @NonNull
  public static ActivityStudentRepairExamDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.all_num_tv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.index_num_tv;
      TextView indexNumTv = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv == null) {
        break missingId;
      }

      id = R.id.last_topic_tv;
      TextView lastTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTopicTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.next_topic_tv;
      TextView nextTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTopicTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after all eight lookups
      // found a view.
      return new ActivityStudentRepairExamDetailsBinding((LinearLayout) rootView, allNumTv,
          constraintLayout, indexNumTv, lastTopicTv, line, menuLinear, nextTopicTv, viewPager2);
    }
    // The id left from the failed lookup is resolved to its full resource name for the message, so
    // a missing menu_linear is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
