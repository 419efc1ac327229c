/*
 * Gives typed access to the dialog_change_license_class layout. inflate inflates it and calls
 * bind, which finds the back, btn1 and btn2 buttons under the LinearLayout root. The root itself
 * is stored twice, as rootView and as the public linearLayout field, so callers can reach it
 * either way.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.my_class.R;

public final class DialogChangeLicenseClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final LinearLayout linearLayout;

  private DialogChangeLicenseClassBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton back, @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLicenseClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no LayoutParams until
    // someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLicenseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_license_class, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLicenseClassBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      // back, btn1 and btn2 are checked in that order; the first one missing ends the block with
      // id still set to it.
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // linearLayout is not searched for but taken from the root. It can therefore never be the
      // reported missing view, and it is the same object that getRoot returns.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new DialogChangeLicenseClassBinding((LinearLayout) rootView, back, btn1, btn2,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
