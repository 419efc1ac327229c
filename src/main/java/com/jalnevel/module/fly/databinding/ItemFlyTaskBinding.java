/*
 * Binds the item_fly_task layout to final fields: a divider held as a plain View, plus five text
 * views. Either inflate method inflates that layout and passes the root to bind. bind looks up the
 * six children in a fixed order and constructs the binding only when every one exists. Otherwise
 * it throws a NullPointerException that names the first missing id.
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

public final class ItemFlyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, not a nested binding, so only the divider view's own properties are
   * reachable through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemDatePublish;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPublisher;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView titleTaskDetail;

  /**
   * Private; bind is the only path that creates an instance, after checking that each view is
   * non-null.
   */
  private ItemFlyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemDatePublish, @NonNull TextView itemName, @NonNull TextView itemPublisher,
      @NonNull TextView itemType, @NonNull TextView titleTaskDetail) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDatePublish = itemDatePublish;
    this.itemName = itemName;
    this.itemPublisher = itemPublisher;
    this.itemType = itemType;
    this.titleTaskDetail = titleTaskDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_ attributes get no
   * parent-generated parameters.
   */
  @NonNull
  public static ItemFlyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root; the parent, when given, only
    // shapes layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_fly_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyTaskBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The divider is looked up like any other child; if no view with that id exists below the
      // root, binding stops here before any text view is checked.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.title_task_detail;
      TextView titleTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleTaskDetail == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind receives a root of a different
      // type, even when all six children exist.
      return new ItemFlyTaskBinding((ConstraintLayout) rootView, divider, itemDatePublish, itemName,
          itemPublisher, itemType, titleTaskDetail);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
