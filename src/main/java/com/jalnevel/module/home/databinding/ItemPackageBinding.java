/*
 * Binds the item_package layout, whose root is a CardView holding nine required views: an
 * ImageView, two LinearLayouts and six TextViews. inflate creates the tree and passes it to bind,
 * which finds each view by ID and stores them in final fields. IDs such as img_head, price_tv and
 * tvRemain also occur in item_package2, but each binding searches only its own tree, so the two
 * never mix; img_head is a plain ImageView here.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as ImageView, so a RoundCornerImageView at img_head would still bind, but any view
   * that is not an ImageView fails with ClassCastException.
   */
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout layoutTypeAndPrice;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tenantNameTv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTypeList;

  private ItemPackageBinding(@NonNull CardView rootView, @NonNull ImageView imgHead,
      @NonNull LinearLayout layoutType, @NonNull LinearLayout layoutTypeAndPrice,
      @NonNull TextView priceTv, @NonNull TextView tenantNameTv, @NonNull TextView tvAmount,
      @NonNull TextView tvName, @NonNull TextView tvRemain, @NonNull TextView tvTypeList) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.layoutType = layoutType;
    this.layoutTypeAndPrice = layoutTypeAndPrice;
    this.priceTv = priceTv;
    this.tenantNameTv = tenantNameTv;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvRemain = tvRemain;
    this.tvTypeList = tvTypeList;
  }

  /**
   * Returns the CardView itself rather than a plain View, so callers get its CardView methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout params come from a container and the root stays detached.
   */
  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below is the only place attaching
    // happens, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so a break leaves id naming the view that was not
    // found; for example, if the first four views are found and tenantNameTv is missing, the
    // message names tenantNameTv and the last four lookups never run.
    missingId: {
      id = R.id.img_head;
      // findChildViewById returns null when no view has the ID, and that null is what triggers the
      // break.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layoutTypeAndPrice;
      LinearLayout layoutTypeAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeAndPrice == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tenantNameTv;
      TextView tenantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tenantNameTv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tvTypeList;
      TextView tvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeList == null) {
        break missingId;
      }

      // This cast holds only if the layout's root element is a CardView, unlike the
      // ConstraintLayout roots of the other item layouts.
      return new ItemPackageBinding((CardView) rootView, imgHead, layoutType, layoutTypeAndPrice,
          priceTv, tenantNameTv, tvAmount, tvName, tvRemain, tvTypeList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
