/*
 * Gives typed access to the two TextViews of add_student_type_pop_view, all_tv and
 * multiple_choose_tv, under a LinearLayout root. The inflate overloads create the layout and pass
 * its root to bind. bind finds both children by id and throws a NullPointerException naming the
 * first one absent.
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

import com.jalnevel.module.task.R;

public final class AddStudentTypePopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView multipleChooseTv;

  private AddStudentTypePopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView multipleChooseTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.multipleChooseTv = multipleChooseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStudentTypePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStudentTypePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind expects. Attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_student_type_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStudentTypePopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // all_tv is checked before multiple_choose_tv, so if both are missing the message names
      // all_tv.
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.multiple_choose_tv;
      TextView multipleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // non-LinearLayout root could fail with ClassCastException.
      return new AddStudentTypePopViewBinding((LinearLayout) rootView, allTv, multipleChooseTv);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
