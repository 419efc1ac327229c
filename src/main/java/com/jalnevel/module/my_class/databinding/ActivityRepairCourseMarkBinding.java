/*
 * Binds a layout under a LinearLayout root holding a type section, a radio group with two radio
 * buttons, three text views and a bottom button. Both inflate methods end in bind, which looks up
 * the eight children in order and constructs the binding only when all are present. A missing
 * child stops the lookup and throws with that child's resource name.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.my_class.R;

public final class ActivityRepairCourseMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatButton tvBottom;

  @NonNull
  public final AppCompatTextView tvChapter;

  @NonNull
  public final AppCompatTextView tvCourse;

  @NonNull
  public final AppCompatTextView tvStudent;

  private ActivityRepairCourseMarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutType, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatButton tvBottom,
      @NonNull AppCompatTextView tvChapter, @NonNull AppCompatTextView tvCourse,
      @NonNull AppCompatTextView tvStudent) {
    this.rootView = rootView;
    this.layoutType = layoutType;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.tvBottom = tvBottom;
    this.tvChapter = tvChapter;
    this.tvCourse = tvCourse;
    this.tvStudent = tvStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairCourseMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairCourseMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root for bind, while the parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_repair_course_mark, parent, false);
    // Adding is done by hand here; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairCourseMarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the value it holds at a break is the id of the
      // first absent view.
      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Because the radio buttons are checked before the radio group, a layout missing both radio2
      // and radioGroup reports radio2, the first one reached.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      // tvBottom is typed as an AppCompatButton, so the view with that id must be a button of that
      // type.
      AppCompatButton tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      AppCompatTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvStudent;
      AppCompatTextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivityRepairCourseMarkBinding((LinearLayout) rootView, layoutType, radio1, radio2,
          radioGroup, tvBottom, tvChapter, tvCourse, tvStudent);
    }
    // Resolves the failing id to its resource name, so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
