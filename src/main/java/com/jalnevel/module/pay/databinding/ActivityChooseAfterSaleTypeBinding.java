/*
 * Wraps the views of the activity_choose_after_sale_type layout in typed final fields, so callers
 * reach them without repeated id lookups. Construction always goes through inflate or bind:
 * inflate builds the view tree and passes its root to bind, which looks up sixteen required
 * descendants by id in a fixed order. bind either builds an instance holding all of them or throws
 * for the first one it cannot find. After construction nothing changes, and getRoot hands back the
 * same root view that bind received.
 */
package com.jalnevel.module.pay.databinding;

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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

public final class ActivityChooseAfterSaleTypeBinding implements ViewBinding {
  /**
   * Set only by the constructor from the view given to bind, after bind has cast it to
   * ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * Typed as RoundCornerImageView, so the element with id img_package must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RoundCornerImageView imgPackage;

  @NonNull
  public final TextView itemTypeName;

  @NonNull
  public final ConstraintLayout layoutChannel;

  @NonNull
  public final ConstraintLayout layoutPackage;

  @NonNull
  public final ConstraintLayout layoutRefund1;

  @NonNull
  public final ConstraintLayout layoutRefund2;

  @NonNull
  public final TextView noCargo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toRefundNoCargo;

  @NonNull
  public final TextView toRefundWithCargo;

  @NonNull
  public final TextView tvPackageAmount;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView wantRefund;

  @NonNull
  public final TextView wantRefund2;

  /**
   * Private, so instances exist only through bind, which calls this only after every lookup
   * returned non-null; every field therefore holds a real view.
   */
  private ActivityChooseAfterSaleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull RoundCornerImageView imgPackage, @NonNull TextView itemTypeName,
      @NonNull ConstraintLayout layoutChannel, @NonNull ConstraintLayout layoutPackage,
      @NonNull ConstraintLayout layoutRefund1, @NonNull ConstraintLayout layoutRefund2,
      @NonNull TextView noCargo, @NonNull TextView title, @NonNull TextView toRefundNoCargo,
      @NonNull TextView toRefundWithCargo, @NonNull TextView tvPackageAmount,
      @NonNull TextView tvPackageName, @NonNull TextView wantRefund,
      @NonNull TextView wantRefund2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.imgPackage = imgPackage;
    this.itemTypeName = itemTypeName;
    this.layoutChannel = layoutChannel;
    this.layoutPackage = layoutPackage;
    this.layoutRefund1 = layoutRefund1;
    this.layoutRefund2 = layoutRefund2;
    this.noCargo = noCargo;
    this.title = title;
    this.toRefundNoCargo = toRefundNoCargo;
    this.toRefundWithCargo = toRefundWithCargo;
    this.tvPackageAmount = tvPackageAmount;
    this.tvPackageName = tvPackageName;
    this.wantRefund = wantRefund;
    this.wantRefund2 = wantRefund2;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use it as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root element's layout_ attributes into
   * LayoutParams; the caller supplies sizing when it attaches the view.
   */
  @NonNull
  public static ActivityChooseAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityChooseAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent but
    // still return the inflated root. With true it would return parent, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_choose_after_sale_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Gives a binding for a view tree that already exists. The lookups run in a fixed order, so when
   * several views are missing, only the first one in that order is reported.
   */
  @NonNull
  public static ActivityChooseAfterSaleTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break below skips the return and falls through to the error path after the block; id
    // then still holds the id of the view that failed.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img_package;
      // The lookup is generic and takes its type from this local. If the view found has another
      // class, a ClassCastException is raised here instead of the null branch being taken.
      RoundCornerImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.item_type_name;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      id = R.id.layout_channel;
      ConstraintLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.layout_package;
      ConstraintLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = R.id.layoutRefund1;
      ConstraintLayout layoutRefund1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefund1 == null) {
        break missingId;
      }

      id = R.id.layoutRefund2;
      ConstraintLayout layoutRefund2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefund2 == null) {
        break missingId;
      }

      id = R.id.no_cargo;
      TextView noCargo = ViewBindings.findChildViewById(rootView, id);
      if (noCargo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toRefundNoCargo;
      TextView toRefundNoCargo = ViewBindings.findChildViewById(rootView, id);
      if (toRefundNoCargo == null) {
        break missingId;
      }

      id = R.id.toRefundWithCargo;
      TextView toRefundWithCargo = ViewBindings.findChildViewById(rootView, id);
      if (toRefundWithCargo == null) {
        break missingId;
      }

      id = R.id.tv_package_amount;
      TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.wantRefund;
      TextView wantRefund = ViewBindings.findChildViewById(rootView, id);
      if (wantRefund == null) {
        break missingId;
      }

      id = R.id.wantRefund2;
      TextView wantRefund2 = ViewBindings.findChildViewById(rootView, id);
      if (wantRefund2 == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root throws
      // ClassCastException at this point, after all lookups have passed.
      return new ActivityChooseAfterSaleTypeBinding((ConstraintLayout) rootView, image1, image2,
          imgPackage, itemTypeName, layoutChannel, layoutPackage, layoutRefund1, layoutRefund2,
          noCargo, title, toRefundNoCargo, toRefundWithCargo, tvPackageAmount, tvPackageName,
          wantRefund, wantRefund2);
    }
    // Example: if image1 is found but image2 is not, the block is left with id equal to
    // R.id.image2. getResourceName then gives a "package:type/entry" string ending in "id/image2".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException that carries the resource name, so callers
    // that want to catch a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
