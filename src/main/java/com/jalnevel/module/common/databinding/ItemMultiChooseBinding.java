/*
 * Binds the item_multi_choose layout, a LinearLayout root holding a text view and an image view,
 * to typed fields. inflate creates the tree and passes it to bind. bind returns a binding only
 * when both children exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.jalnevel.module.common.databinding;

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

import com.jalnevel.module.common.R;

public final class ItemMultiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView select;

  private ItemMultiChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView select) {
    this.rootView = rootView;
    this.content = content;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only when asked. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiChooseBinding bind(@NonNull View rootView) {
    int id;
    // content is checked before select. If both are missing, only content is named in the
    // exception.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemMultiChooseBinding((LinearLayout) rootView, content, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
