/*
 * Maps the item_error_msg layout to a holder with a LinearLayout root and three TextViews: tvMsg,
 * tvDesc and tvTime. inflate produces the view tree, then bind finds each child by id and throws
 * if any is absent.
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

/** Holds the views of item_error_msg.xml. */
public final class ItemErrorMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  private ItemErrorMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg, @NonNull TextView tvDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller can add getRoot() to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout params. Attaching is left to the
    // explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_error_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorMsgBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order tvMsg, tvDesc, tvTime, and the first absent one ends the
    // search.
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The root is cast to
      // LinearLayout without a check.
      return new ItemErrorMsgBinding((LinearLayout) rootView, tvMsg, tvDesc, tvTime);
    }
    // getResourceName converts the int id held at the break into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
