/*
 * Wraps the item_fly_course2 layout in a holder exposing its LinearLayout root, an ImageView, a
 * TextView and a plain View called line. inflate builds the views, and bind resolves img,
 * item_course_name and line by id in that order, throwing on the first one that is absent.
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

/** Holds the views of item_fly_course2.xml. */
public final class ItemFlyCourse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemCourseName;

  /**
   * Typed as a plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View line;

  private ItemFlyCourse2Binding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull TextView itemCourseName, @NonNull View line) {
    this.rootView = rootView;
    this.img = img;
    this.itemCourseName = itemCourseName;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching depends on attachToParent and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_fly_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyCourse2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The resource id is item_course_name, while the field is itemCourseName.
      id = R.id.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to LinearLayout without a
      // check.
      return new ItemFlyCourse2Binding((LinearLayout) rootView, img, itemCourseName, line);
    }
    // Example: if img is found but item_course_name is not, id holds R.id.item_course_name and the
    // exception names it; line is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
