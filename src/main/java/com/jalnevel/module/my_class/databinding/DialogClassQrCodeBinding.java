/*
 * Gives typed access to the dialog_class_qr_code layout, whose root is a CardView. inflate
 * inflates the layout and passes the root to bind, which finds close, img, tv_name, tv_tip1 and
 * tv_tip2 and stores them with the root in final fields. getRoot returns the CardView type, so
 * callers need no cast.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.my_class.R;

public final class DialogClassQrCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private DialogClassQrCodeBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull ImageView img, @NonNull TextView tvName, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
    this.tvName = tvName;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the CardView root gets no LayoutParams from the layout until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself. Passing true would return the
    // parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.dialog_class_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassQrCodeBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      // The five children are looked up in field order. For instance, if tv_tip1 and tv_tip2 are
      // both missing, the thrown message names tv_tip1.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a CardView.
      return new DialogClassQrCodeBinding((CardView) rootView, close, img, tvName, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
