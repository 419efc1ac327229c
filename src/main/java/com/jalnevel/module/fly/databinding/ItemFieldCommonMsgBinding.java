/*
 * Wraps the item_field_common_msg layout in a holder exposing its LinearLayout root and one
 * TextView, itemName. The inflate methods build the views, and bind resolves itemName by id,
 * either returning the holder or throwing.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of item_field_common_msg.xml. */
public final class ItemFieldCommonMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  private ItemFieldCommonMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldCommonMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldCommonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Whether the root is added to
    // parent depends on attachToParent, and adding it also requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_field_common_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldCommonMsgBinding bind(@NonNull View rootView) {
    int id;
    // The label scopes a single exit, used when the lookup returns null.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other class throws
      // ClassCastException.
      return new ItemFieldCommonMsgBinding((LinearLayout) rootView, itemName);
    }
    // The exception text is the fixed prefix plus the resource name of itemName's id, taken from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
