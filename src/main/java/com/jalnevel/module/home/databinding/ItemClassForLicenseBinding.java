/*
 * Wraps the item_class_for_license layout in typed references to its root ConstraintLayout and ten
 * children. These include a RecyclerView and an AutoNewLineLayout alongside the text views and a
 * divider. Both inflate overloads end in bind, which checks each id in a fixed order before the
 * private constructor stores the views. The binding only exposes the views: no adapter, layout
 * manager or content is set on them here.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.home.R;

public final class ItemClassForLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemClassCount;

  @NonNull
  public final TextView itemClassDate;

  @NonNull
  public final TextView itemClassLocation;

  @NonNull
  public final TextView itemClassName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final AutoNewLineLayout layoutRecourse;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvJoin;

  /**
   * Private, so instances exist only after bind has resolved all ten children; the fields are
   * final and keep the same views for the life of the binding.
   */
  private ItemClassForLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemClassCount, @NonNull TextView itemClassDate,
      @NonNull TextView itemClassLocation, @NonNull TextView itemClassName,
      @NonNull TextView itemStatus, @NonNull AutoNewLineLayout layoutRecourse,
      @NonNull RecyclerView recycler, @NonNull TextView tvChange, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemClassCount = itemClassCount;
    this.itemClassDate = itemClassDate;
    this.itemClassLocation = itemClassLocation;
    this.itemClassName = itemClassName;
    this.itemStatus = itemStatus;
    this.layoutRecourse = layoutRecourse;
    this.recycler = recycler;
    this.tvChange = tvChange;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassForLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes get no parent-made layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassForLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is kept false so the inflated item, and
    // not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.item_class_for_license, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassForLicenseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_class_count;
      TextView itemClassCount = ViewBindings.findChildViewById(rootView, id);
      if (itemClassCount == null) {
        break missingId;
      }

      id = R.id.item_class_date;
      TextView itemClassDate = ViewBindings.findChildViewById(rootView, id);
      if (itemClassDate == null) {
        break missingId;
      }

      id = R.id.item_class_location;
      TextView itemClassLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemClassLocation == null) {
        break missingId;
      }

      id = R.id.item_class_name;
      TextView itemClassName = ViewBindings.findChildViewById(rootView, id);
      if (itemClassName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.layoutRecourse;
      // As with every lookup, the assignment casts the found view, so this id must belong to an
      // AutoNewLineLayout or subclass or a ClassCastException is thrown.
      AutoNewLineLayout layoutRecourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecourse == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is handed over as found; whoever uses the binding must give it a layout
      // manager and adapter before it shows items.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout, so a root of any other class throws
      // ClassCastException at this point rather than the missing-id exception.
      return new ItemClassForLicenseBinding((ConstraintLayout) rootView, divider, itemClassCount,
          itemClassDate, itemClassLocation, itemClassName, itemStatus, layoutRecourse, recycler,
          tvChange, tvJoin);
    }
    // Only reached through a break, when id holds the first missing lookup in order. For example,
    // if both itemStatus and tvJoin are absent, the message names itemStatus, because the search
    // stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
