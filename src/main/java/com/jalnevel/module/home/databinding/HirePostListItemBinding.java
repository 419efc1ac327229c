/*
 * Wraps the views of the hire_post_list_item layout in one object with a final, non-null field per
 * view. inflate builds the layout, adds it to a parent only when asked, and hands the root to
 * bind, which also works on a view inflated elsewhere. bind looks up each required id under the
 * root and either builds the binding or throws, naming the first id it could not find.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class HirePostListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other class
   * fails there with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView disableTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView priTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  private HirePostListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull TextView disableTv, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView priTv,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.disableTv = disableTv;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.priTv = priTv;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HirePostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HirePostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // parent's type, while the check below does the only add; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.hire_post_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HirePostListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if desTv is found but disableTv is not, id still holds
      // R.id.disableTv when the block is left, and that name is reported.
      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.disableTv;
      TextView disableTv = ViewBindings.findChildViewById(rootView, id);
      if (disableTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priTv;
      AppCompatTextView priTv = ViewBindings.findChildViewById(rootView, id);
      if (priTv == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new HirePostListItemBinding((LinearLayout) rootView, desTv, disableTv, itemLayout,
          nameTv, priTv, statusLayout, statusTv);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/statusTv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
