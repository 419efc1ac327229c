/*
 * Holds typed references to the nine children of the item_class_list_all layout, among them a
 * RecyclerView and an AutoNewLineLayout, under a ConstraintLayout root. inflate creates the tree
 * and defers to bind. bind finds each child by id in declaration order and stops at the first one
 * that is absent; otherwise it passes all of them to the private constructor. Once built, a
 * binding keeps the same view objects for its lifetime because each field is final.
 */
package com.jalnevel.module.my_class.databinding;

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
import com.jalnevel.module.my_class.R;

public final class ItemClassListAllBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so a layout whose root is not a ConstraintLayout cannot produce a
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemClassButton;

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
  public final TextView tvTrainingMode;

  /**
   * Reached only from bind after all nine lookups returned views, which is what the NonNull marks
   * on the fields rely on.
   */
  private ItemClassListAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemClassButton, @NonNull TextView itemClassCount,
      @NonNull TextView itemClassDate, @NonNull TextView itemClassLocation,
      @NonNull TextView itemClassName, @NonNull TextView itemStatus,
      @NonNull AutoNewLineLayout layoutRecourse, @NonNull RecyclerView recycler,
      @NonNull TextView tvTrainingMode) {
    this.rootView = rootView;
    this.itemClassButton = itemClassButton;
    this.itemClassCount = itemClassCount;
    this.itemClassDate = itemClassDate;
    this.itemClassLocation = itemClassLocation;
    this.itemClassName = itemClassName;
    this.itemStatus = itemStatus;
    this.layoutRecourse = layoutRecourse;
    this.recycler = recycler;
    this.tvTrainingMode = tvTrainingMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind. When inflate attached it, this is the child just added to
    // the parent, not the parent.
    return rootView;
  }

  @NonNull
  public static ItemClassListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; with a parent it
    // still reads the root's layout params against that parent.
    View root = inflater.inflate(R.layout.item_class_list_all, parent, false);
    if (attachToParent) {
      // Only runs when asked to attach, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_class_button;
      TextView itemClassButton = ViewBindings.findChildViewById(rootView, id);
      if (itemClassButton == null) {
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
      // AutoNewLineLayout and RecyclerView are checked like the text views: each is found by id
      // below rootView, with a ClassCastException if the found view has another class.
      AutoNewLineLayout layoutRecourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecourse == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTrainingMode;
      TextView tvTrainingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingMode == null) {
        break missingId;
      }

      return new ItemClassListAllBinding((ConstraintLayout) rootView, itemClassButton,
          itemClassCount, itemClassDate, itemClassLocation, itemClassName, itemStatus,
          layoutRecourse, recycler, tvTrainingMode);
    }
    // id still holds the value set just before the failed lookup. If only recycler were absent,
    // all seven views before it pass and the message names recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
