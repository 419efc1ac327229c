/*
 * Holds the content text and checkbox image of a common_choose_dialog_item row. inflate inflates
 * the row, attaches it only when asked, and passes it to bind, which finds content and checkbox by
 * id beneath the root. Either a complete binding comes back or bind throws, naming the first
 * missing id.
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

/**
 * Views of common_choose_dialog_item: option text and its check mark.
 */
public final class CommonChooseDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView checkbox;

  private CommonChooseDialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.content = content;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChooseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChooseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the row root even when parent is given; addView
    // then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.common_choose_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChooseDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // Found by id under the root, so a checkbox anywhere in the row's subtree matches, not only
      // a direct child.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new CommonChooseDialogItemBinding((LinearLayout) rootView, content, checkbox);
    }
    // getResourceName yields the full "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
