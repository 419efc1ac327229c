/*
 * Binds the label_layout views to typed fields: two text views, confirmTv and resetTv, and a
 * MyLayout container, all under a LinearLayout root. Every inflate path ends in bind. bind
 * resolves the three ids in the order confirmTv, myLayout, resetTv, and throws at the first one
 * that is missing.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyLayout;
import com.jalnevel.module.home.R;

public final class LabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Declared with the MyLayout type. A view of another type under this id throws
   * ClassCastException when bind assigns it, not a missing-id error.
   */
  @NonNull
  public final MyLayout myLayout;

  @NonNull
  public final TextView resetTv;

  private LabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull MyLayout myLayout, @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.myLayout = myLayout;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards, so bind always gets the layout
    // root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the error code below can name whichever id broke out
      // first. With confirmTv present but myLayout missing, the message names myLayout and resetTv
      // is never searched.
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.myLayout;
      MyLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a wrongly typed root fails only once every
      // child has been found.
      return new LabelLayoutBinding((LinearLayout) rootView, confirmTv, myLayout, resetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
