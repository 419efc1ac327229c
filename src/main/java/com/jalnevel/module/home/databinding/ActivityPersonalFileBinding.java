/*
 * Binds the activity_personal_file layout's root and three children, with the field layoutParent
 * being the root itself rather than a child found by id. bind checks confirm_sign_btn,
 * layoutContainer and scrollView in order and throws with the resource name of the first one
 * missing. inflate creates the tree detached and forwards its root.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityPersonalFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmSignBtn;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityPersonalFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmSignBtn, @NonNull LinearLayout layoutContainer,
      @NonNull ConstraintLayout layoutParent, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.confirmSignBtn = confirmSignBtn;
    this.layoutContainer = layoutContainer;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a true attachToParent then adds it with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id confirm_sign_btn maps to the field confirmSignBtn; an error for this view would
      // show the snake-case name.
      id = R.id.confirm_sign_btn;
      AppCompatButton confirmSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmSignBtn == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Cast at this point, so a non-ConstraintLayout root throws ClassCastException once the
      // button and container have been found, before scrollView is checked.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityPersonalFileBinding((ConstraintLayout) rootView, confirmSignBtn,
          layoutContainer, layoutParent, scrollView);
    }
    // Reached only after a break, with id left at the failed lookup, e.g. R.id.scrollView when the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
