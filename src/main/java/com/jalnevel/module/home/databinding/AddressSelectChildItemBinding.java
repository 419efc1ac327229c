/*
 * Gives typed access to the views of address_select_child_item: inflate builds the tree from that
 * layout and bind finds the row container, its text and its image by id, returning a binding or
 * throwing with the name of the first id not found.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class AddressSelectChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView selectImg;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded.
   */
  private AddressSelectChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull AppCompatImageView selectImg) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; when attachToParent is true the view is added here instead, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.address_select_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectImg;
      AppCompatImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast to LinearLayout, so a root of another
      // type throws ClassCastException.
      return new AddressSelectChildItemBinding((LinearLayout) rootView, nameLayout, nameTv,
          selectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
