/*
 * Ties the permission hint layout to its LinearLayout root and two TextViews, content and titleTv.
 * inflate passes the inflated root to bind, which looks up both children and throws a
 * NullPointerException naming the first missing ID.
 */
package com.jalnevel.module.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.lib_base.R;

/**
 * Binds hint_pop_view3, the permission explanation shown while a system permission request is open.
 */
public final class HintPopView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView titleTv;

  /**
   * Private: bind creates instances only after both lookups succeed.
   */
  private HintPopView3Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.content = content;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintPopView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintPopView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.hint_pop_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintPopView3Binding bind(@NonNull View rootView) {
    int id;
    // id holds the ID under search, so a break reports exactly that one.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The ID title_tv maps to the field titleTv.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root in the layout.
      return new HintPopView3Binding((LinearLayout) rootView, content, titleTv);
    }
    // getResourceName turns the number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
