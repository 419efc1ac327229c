/*
 * Binds the repair_class_student_item layout, a LinearLayout root with a CircleImageView under
 * head_img and two text views under join_exercise_tv and name_tv. inflate creates the tree and
 * delegates to bind, which checks the three ids in that order and throws NullPointerException
 * naming the first one absent. bind can also be called directly on a tree that was inflated
 * elsewhere.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class RepairClassStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView joinExerciseTv;

  @NonNull
  public final TextView nameTv;

  private RepairClassStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headImg, @NonNull TextView joinExerciseTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.joinExerciseTv = joinExerciseTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairClassStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairClassStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root its layout params without attaching it;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.repair_class_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairClassStudentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.join_exercise_tv;
      TextView joinExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (joinExerciseTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new RepairClassStudentItemBinding((LinearLayout) rootView, headImg, joinExerciseTv,
          nameTv);
    }
    // Only a break lands here, and id was set just before that lookup, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
