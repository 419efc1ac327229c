/*
 * Exposes the views of an item_use_combo_pay row: three TextViews for combo type, name and reset
 * count, and an ImageView named checkbox, all under a LinearLayout root. inflate builds the tree
 * and passes it on to bind. bind resolves the four views by id in a fixed order. It returns a
 * binding only when all four exist and otherwise throws, naming the first missing id.
 */
package com.jalnevel.module.pay.databinding;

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

import com.jalnevel.module.pay.R;

/**
 * Binding for item_use_combo_pay.xml: its root and each view with an id, found once in bind.
 */
public final class ItemUseComboPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComboType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResetCount;

  /**
   * Despite its name, this is looked up and stored as an ImageView, not a CheckBox.
   */
  @NonNull
  public final ImageView checkbox;

  private ItemUseComboPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComboType, @NonNull TextView tvName, @NonNull TextView tvResetCount, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.tvComboType = tvComboType;
    this.tvName = tvName;
    this.tvResetCount = tvResetCount;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseComboPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseComboPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; parent contributes layout
    // params only.
    View root = inflater.inflate(R.layout.item_use_combo_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseComboPayBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the error path can report exactly the view that
    // was not found.
    missingId: {
      id = R.id.tv_combo_type;
      TextView tvComboType = ViewBindings.findChildViewById(rootView, id);
      if (tvComboType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reset_count;
      TextView tvResetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResetCount == null) {
        break missingId;
      }

      // Example: if the first three views exist but checkbox does not, id becomes R.id.checkbox
      // and the break skips construction.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new ItemUseComboPayBinding((LinearLayout) rootView, tvComboType, tvName, tvResetCount, checkbox);
    }
    // Converts the failed id to its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
