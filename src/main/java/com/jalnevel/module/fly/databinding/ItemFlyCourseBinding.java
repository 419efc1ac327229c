/*
 * Binds the item_fly_course layout, giving typed access to its LinearLayout root, the ImageView
 * img and the TextView itemCourseName. inflate creates the views, and bind looks up both children
 * by id before building the holder.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of item_fly_course.xml. */
public final class ItemFlyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemCourseName;

  private ItemFlyCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull TextView itemCourseName) {
    this.rootView = rootView;
    this.img = img;
    this.itemCourseName = itemCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fly_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyCourseBinding bind(@NonNull View rootView) {
    int id;
    // img is resolved first, so if both children are absent only img's id is reported.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
        break missingId;
      }

      // Built only once both lookups succeed; a root that is not a LinearLayout fails this cast.
      return new ItemFlyCourseBinding((LinearLayout) rootView, img, itemCourseName);
    }
    // The exception message joins a fixed prefix with the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
