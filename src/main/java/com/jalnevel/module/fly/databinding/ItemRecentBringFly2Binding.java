/*
 * Binds the item_recent_bring_fly2 layout: seven TextViews under a ConstraintLayout root, with no
 * image or nested bindings. Both inflate overloads inflate the layout and delegate to bind. bind
 * can also wrap a root that was inflated elsewhere. bind resolves each child in a fixed order and
 * returns a complete binding, or throws a NullPointerException naming the first ID it could not
 * find. The resulting object holds only final references and never changes after creation.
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

public final class ItemRecentBringFly2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so each reference stays
   * fixed for the lifetime of the binding.
   */
  @NonNull
  public final TextView itemClassName;

  @NonNull
  public final TextView itemFlyDuration;

  @NonNull
  public final TextView itemLicense;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemToBringFly;

  @NonNull
  public final TextView itemType;

  /**
   * Private; bind is the sole caller and passes views only after their null checks pass.
   */
  private ItemRecentBringFly2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemClassName, @NonNull TextView itemFlyDuration,
      @NonNull TextView itemLicense, @NonNull TextView itemStatus, @NonNull TextView itemTime,
      @NonNull TextView itemToBringFly, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemClassName = itemClassName;
    this.itemFlyDuration = itemFlyDuration;
    this.itemLicense = itemLicense;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemToBringFly = itemToBringFly;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBringFly2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBringFly2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, keeping the
    // cast in bind valid. Attachment is a separate addView call.
    View root = inflater.inflate(R.layout.item_recent_bring_fly2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBringFly2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The search order here decides which ID is reported when several are missing. For example, if
    // item_status and item_type are both absent, id holds item_status at the break and item_type
    // is never looked up.
    missingId: {
      // Resource IDs appear in both camelCase and snake_case; each R.id name must match the layout
      // exactly.
      id = R.id.itemClassName;
      TextView itemClassName = ViewBindings.findChildViewById(rootView, id);
      if (itemClassName == null) {
        break missingId;
      }

      id = R.id.itemFlyDuration;
      TextView itemFlyDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemFlyDuration == null) {
        break missingId;
      }

      id = R.id.item_license;
      TextView itemLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemLicense == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_to_bring_fly;
      TextView itemToBringFly = ViewBindings.findChildViewById(rootView, id);
      if (itemToBringFly == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecentBringFly2Binding((ConstraintLayout) rootView, itemClassName,
          itemFlyDuration, itemLicense, itemStatus, itemTime, itemToBringFly, itemType);
    }
    // getResourceName gives the package:type/entry form of the failed ID so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
