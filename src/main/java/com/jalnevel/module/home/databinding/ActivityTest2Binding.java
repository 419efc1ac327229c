/*
 * Binds the activity_test2 layout, whose LinearLayout root is also exposed as the field main,
 * together with one ImageView.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityTest2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  /**
   * Holds the same object as rootView, because the root view itself carries this id.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityTest2Binding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.img1 = img1;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout root, which bind casts to LinearLayout. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_test2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTest2Binding bind(@NonNull View rootView) {
    // Only the img1 lookup assigns this, and that assignment comes before the only break, so id is
    // always set when the throw is reached.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, because ViewBindings.findChildViewById
      // searches only children and would not find the root.
      LinearLayout main = (LinearLayout) rootView;

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTest2Binding((LinearLayout) rootView, img1, main);
    }
    // Only img1 can be reported missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
