/*
 * Binds the item_class_list_mine layout, a ConstraintLayout root with seven children, to public
 * final fields. Callers either go through inflate, which builds the tree and then calls bind, or
 * call bind on an existing tree. bind checks each child in turn and builds the instance only after
 * the last one, tvTrainingMode, is found.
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

public final class ItemClassListMineBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; any other root type throws
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemClassCount;

  @NonNull
  public final TextView itemClassDate;

  @NonNull
  public final TextView itemClassLocation;

  @NonNull
  public final TextView itemClassName;

  @NonNull
  public final TextView itemClassStatus;

  @NonNull
  public final TextView tvTrainingMode;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemClassListMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView itemClassCount, @NonNull TextView itemClassDate,
      @NonNull TextView itemClassLocation, @NonNull TextView itemClassName,
      @NonNull TextView itemClassStatus, @NonNull TextView tvTrainingMode) {
    this.rootView = rootView;
    this.img = img;
    this.itemClassCount = itemClassCount;
    this.itemClassDate = itemClassDate;
    this.itemClassLocation = itemClassLocation;
    this.itemClassName = itemClassName;
    this.itemClassStatus = itemClassStatus;
    this.tvTrainingMode = tvTrainingMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassListMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so addView below is the single place the
    // root joins parent.
    View root = inflater.inflate(R.layout.item_class_list_mine, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      // Here the lookup is typed as a plain ImageView, so any ImageView subclass with id img is
      // accepted.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.item_class_status;
      TextView itemClassStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemClassStatus == null) {
        break missingId;
      }

      id = R.id.tvTrainingMode;
      TextView tvTrainingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingMode == null) {
        break missingId;
      }

      return new ItemClassListMineBinding((ConstraintLayout) rootView, img, itemClassCount,
          itemClassDate, itemClassLocation, itemClassName, itemClassStatus, tvTrainingMode);
    }
    // A break leaves id at the failed lookup. With item_class_date missing, img and
    // item_class_count pass, and the exception text ends with the resource name of
    // item_class_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
