/*
 * Binds the views of item_package3, whose root is a CardView rather than a ConstraintLayout. The
 * inflate overloads create that tree and delegate to bind. bind searches below the root for each
 * required id in declaration order, stops at the first that is absent and throws, and otherwise
 * hands every view to the private constructor. The resulting fields never change after
 * construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ItemPackage3Binding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the supplied root to that class; passing any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  /**
   * Unlike the other text fields this is an AppCompatTextView, so the view found for tv_license
   * must be of that class at run time, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToGet;

  @NonNull
  public final TextView tvType;

  private ItemPackage3Binding(@NonNull CardView rootView, @NonNull ImageView imgHead,
      @NonNull LinearLayout layoutDesc, @NonNull TextView priceTv, @NonNull TextView tvAmount,
      @NonNull TextView tvDesc, @NonNull AppCompatTextView tvLicense, @NonNull TextView tvName,
      @NonNull TextView tvToGet, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.layoutDesc = layoutDesc;
    this.priceTv = priceTv;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
    this.tvToGet = tvToGet;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the value returned is always the
    // CardView root that bind expects, never the parent.
    View root = inflater.inflate(R.layout.item_package3, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackage3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Example: with tv_amount absent, the lookups for img_head, layout_desc and price_tv
      // succeed, the block is left right after tv_amount, and the message names tv_amount even if
      // tv_type is absent as well.
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_license;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_to_get;
      TextView tvToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvToGet == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Positional arguments must match the constructor's order; with several TextView parameters,
      // a swap would compile and bind the wrong views.
      return new ItemPackage3Binding((CardView) rootView, imgHead, layoutDesc, priceTv, tvAmount,
          tvDesc, tvLicense, tvName, tvToGet, tvType);
    }
    // getResourceName converts the failing id into its resource name, so the exception names the
    // missing view instead of giving only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
