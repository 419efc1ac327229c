/*
 * Binds the three text views of the item_fly_task2 layout to typed final fields. Both inflate
 * methods inflate that layout and end in bind. bind looks up each child in turn and either builds
 * the instance or throws naming the first id it could not find.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemFlyTask2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDatePublish;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPublisher;

  /**
   * Private; the only caller is bind, and only after all three lookups have succeeded.
   */
  private ItemFlyTask2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDatePublish, @NonNull TextView itemName,
      @NonNull TextView itemPublisher) {
    this.rootView = rootView;
    this.itemDatePublish = itemDatePublish;
    this.itemName = itemName;
    this.itemPublisher = itemPublisher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyTask2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root's layout_
    // attributes get no parent-generated parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the item itself; a non-null parent only
    // supplies layout parameters, and attaching happens below on request.
    View root = inflater.inflate(R.layout.item_fly_task2, parent, false);
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyTask2Binding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order; if item_date_publish and item_publisher are both absent,
      // the error names item_date_publish.
      id = R.id.item_date_publish;
      TextView itemDatePublish = ViewBindings.findChildViewById(rootView, id);
      if (itemDatePublish == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_publisher;
      TextView itemPublisher = ViewBindings.findChildViewById(rootView, id);
      if (itemPublisher == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException here even when all three children exist.
      return new ItemFlyTask2Binding((ConstraintLayout) rootView, itemDatePublish, itemName,
          itemPublisher);
    }
    // Resolves the id left from the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
