/*
 * Binds the add_img_view layout, a LinearLayout root holding an EditText and a
 * MyImageTextEditView, to typed fields. Both inflate overloads inflate the layout unattached and
 * then call bind. bind resolves each child by ID and throws when one is absent, so the fields of a
 * returned binding are never null.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyImageTextEditView;
import com.jalnevel.module.task.R;

public final class AddImgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final MyImageTextEditView taskImageView;

  private AddImgViewBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull MyImageTextEditView taskImageView) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.taskImageView = taskImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means parent only supplies layout parameters. When
   * attachToParent is true the view is added here, so a null parent combined with true fails in
   * addView.
   */
  @NonNull
  public static AddImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImgViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, control breaks out with id still set to that view's ID. For example, a
    // layout without content_et reports content_et, and taskImageView is never searched.
    missingId: {
      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.taskImageView;
      MyImageTextEditView taskImageView = ViewBindings.findChildViewById(rootView, id);
      if (taskImageView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a LinearLayout.
      return new AddImgViewBinding((LinearLayout) rootView, contentEt, taskImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
