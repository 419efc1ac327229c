/*
 * Maps the item_fly_course_chapter2 layout to a holder with a LinearLayout root, two TextViews and
 * a plain View named line. The inflate overloads build the tree and hand it to bind. bind resolves
 * tvName, itemStatus and line by id and throws if any of them is absent.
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

/** Holds the views of item_fly_course_chapter2.xml. */
public final class ItemFlyCourseChapter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView itemStatus;

  /**
   * Declared as a plain View, so no particular view subclass is required at this id.
   */
  @NonNull
  public final View line;

  private ItemFlyCourseChapter2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView itemStatus, @NonNull View line) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.itemStatus = itemStatus;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyCourseChapter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyCourseChapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root parent's layout params. addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fly_course_chapter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyCourseChapter2Binding bind(@NonNull View rootView) {
    int id;
    // Whichever lookup fails first breaks out with id still set to its own value, skipping the
    // later lookups.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root class throws
      // ClassCastException.
      return new ItemFlyCourseChapter2Binding((LinearLayout) rootView, tvName, itemStatus, line);
    }
    // Example: if tvName and itemStatus exist but line does not, this resolves R.id.line to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
