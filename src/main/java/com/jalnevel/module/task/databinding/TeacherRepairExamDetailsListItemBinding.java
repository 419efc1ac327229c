/*
 * Binds the teacher_repair_exam_details_list_item layout to typed final fields: a
 * ConstraintLayout, a nested LinearLayout, text views and a DoChooseView under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind checks eight ids in a fixed order
 * before calling the private constructor. A missing view stops construction with an exception, so
 * a returned binding always has every field set.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.task.R;

public final class TeacherRepairExamDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView errorCodeTv;

  /**
   * A LinearLayout found below the root and distinct from rootView, although both have the same
   * class.
   */
  @NonNull
  public final LinearLayout errorLinear;

  @NonNull
  public final TextView errorNameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Shares the id name topicTitleEditor with the practical-operation item binding, but here the
   * view must be a DoChooseView. Each binding casts to its own type, so one layout cannot satisfy
   * both under this id.
   */
  @NonNull
  public final DoChooseView topicTitleEditor;

  @NonNull
  public final AppCompatTextView typeTv;

  private TeacherRepairExamDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView desTv,
      @NonNull TextView errorCodeTv, @NonNull LinearLayout errorLinear,
      @NonNull TextView errorNameTv, @NonNull TextView titleTv,
      @NonNull DoChooseView topicTitleEditor, @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.desTv = desTv;
    this.errorCodeTv = errorCodeTv;
    this.errorLinear = errorLinear;
    this.errorNameTv = errorNameTv;
    this.titleTv = titleTv;
    this.topicTitleEditor = topicTitleEditor;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRepairExamDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRepairExamDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.teacher_repair_exam_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eight ids. The first id missing in lookup order
   * is named in a NullPointerException.
   */
  @NonNull
  public static TeacherRepairExamDetailsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup breaks to the throw below, with id still set to the failing entry.
    // Example: if des_tv is absent, constraintLayout is found first and the message names des_tv.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.error_code_tv;
      TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.error_linear;
      LinearLayout errorLinear = ViewBindings.findChildViewById(rootView, id);
      if (errorLinear == null) {
        break missingId;
      }

      id = R.id.error_name_tv;
      TextView errorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (errorNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      DoChooseView topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TeacherRepairExamDetailsListItemBinding((LinearLayout) rootView, constraintLayout,
          desTv, errorCodeTv, errorLinear, errorNameTv, titleTv, topicTitleEditor, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
