/*
 * Binds the pop_view_firmware_update layout: a ConstraintLayout root holding a close image view,
 * an inner ConstraintLayout named content, and two text views, tvTip and tvToUpdate. inflate
 * builds the tree, attaches it to the parent when asked, then calls bind. bind resolves the four
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find,
 * so no binding is built from a partial tree.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class PopViewFirmwareUpdateBinding implements ViewBinding {
  /**
   * Comes from casting the argument of bind, and is a different object from content, which is a
   * descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToUpdate;

  private PopViewFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull TextView tvTip,
      @NonNull TextView tvToUpdate) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.tvTip = tvTip;
    this.tvToUpdate = tvToUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not resolved against a container and the caller
    // must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.pop_view_firmware_update, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewFirmwareUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic result is cast to ConstraintLayout on assignment, so a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvToUpdate;
      TextView tvToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvToUpdate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new PopViewFirmwareUpdateBinding((ConstraintLayout) rootView, close, content, tvTip,
          tvToUpdate);
    }
    // If both tvTip and tvToUpdate are absent, id still holds tvTip's id, because the block is
    // left at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
