/*
 * Holds the content text and select image of a common_choose_dialog_item3 row. inflate produces
 * the row and delegates to bind; bind resolves content, then select, by id and builds the binding
 * only when both exist. The root is cast, not looked up, and is returned unchanged by getRoot.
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
 * Views of common_choose_dialog_item3: option text and the mark shown while selected.
 */
public final class CommonChooseDialogItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView select;

  private CommonChooseDialogItem3Binding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull ImageView select) {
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
  public static CommonChooseDialogItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChooseDialogItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_choose_dialog_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChooseDialogItem3Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each missing view into a break; id keeps the last id tried, so a
    // row lacking select reports R.id.select even though content was found.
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

      return new CommonChooseDialogItem3Binding((LinearLayout) rootView, content, select);
    }
    // getResourceName yields the full "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
