/*
 * Wraps the tag item layout, whose root is a LinearLayout holding one text view, in a binding
 * object. Both inflate overloads inflate the layout detached, add it to the parent only when
 * asked, and then hand the root to bind, which looks up the text view and either builds the
 * binding or throws naming the missing id.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class CustomTagItemBinding implements ViewBinding {
  /**
   * Holds the same object as rootView, because bind passes the one LinearLayout to both fields.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tagText;

  private CustomTagItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tagText) {
    this.root = root;
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. Attaching is done by addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTagItemBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the view passed in is not a LinearLayout, before any child
    // lookup runs.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tagText;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new CustomTagItemBinding(rootLayout, rootLayout, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
