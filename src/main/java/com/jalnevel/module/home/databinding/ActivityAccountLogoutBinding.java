/*
 * Binds the activity_account_logout layout, whose root ConstraintLayout is also exposed as main,
 * plus one required TextView named logout. inflate builds the layout and passes its root to bind,
 * and bind throws a NullPointerException naming the logout ID if that child is absent.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityAccountLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAccountLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView logout, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.logout = logout;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; if attachToParent is true, parent must
    // be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_account_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View rootView) {
    int id = R.id.logout;
    TextView logout = ViewBindings.findChildViewById(rootView, id);
    if (logout == null) {
      // Turns the numeric ID into its resource name, so the error names the missing logout view
      // instead of printing a bare integer.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root view itself is the "main" layout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    // The same root object is passed as both rootView and main, so getRoot() and the main field
    // always refer to one view.
    return new ActivityAccountLogoutBinding(main, logout, main);
  }
}
