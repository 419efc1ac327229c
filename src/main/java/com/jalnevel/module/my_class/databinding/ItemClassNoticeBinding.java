/*
 * Exposes the four children of the item_class_notice layout, an ImageView and three TextViews, as
 * typed final fields under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind checks the four ids in order and throws on the first one missing instead of returning a
 * partial binding.
 */
package com.jalnevel.module.my_class.databinding;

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

import com.jalnevel.module.my_class.R;

public final class ItemClassNoticeBinding implements ViewBinding {
  /**
   * Only set from bind's cast, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemFrom;

  @NonNull
  public final TextView itemTitle;

  private ItemClassNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView itemDetail, @NonNull TextView itemFrom, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.img = img;
    this.itemDetail = itemDetail;
    this.itemFrom = itemFrom;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so it is the inflated root even when inflate also
    // attached it.
    return rootView;
  }

  @NonNull
  public static ItemClassNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent, when present, only supplies layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.item_class_notice, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_from;
      TextView itemFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemFrom == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemClassNoticeBinding((ConstraintLayout) rootView, img, itemDetail, itemFrom,
          itemTitle);
    }
    // Reached by a break only. If item_from and item_title are both missing, item_from is checked
    // first, so it is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
