/*
 * Binds a menu-row layout with a ConstraintLayout root, four required children found by ID, and an
 * itemLayout field that is the root under a second name. Both inflate overloads end in bind, the
 * only caller of the private constructor. Lookups run in declaration order, and the first missing
 * one ends binding with a NullPointerException naming that ID.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class MineMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView mgsNum;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noAuthTv;

  private MineMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView img,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView mgsNum, @NonNull TextView nameTv,
      @NonNull TextView noAuthTv) {
    this.rootView = rootView;
    this.img = img;
    this.itemLayout = itemLayout;
    this.mgsNum = mgsNum;
    this.nameTv = nameTv;
    this.noAuthTv = noAuthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout parameters but left detached; attachment is
    // optional and happens next.
    View root = inflater.inflate(R.layout.mine_menu_item, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMenuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup takes place here, so this step never takes the missing-ID path; it requires the
      // root to be a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.mgsNum;
      TextView mgsNum = ViewBindings.findChildViewById(rootView, id);
      if (mgsNum == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noAuthTv;
      TextView noAuthTv = ViewBindings.findChildViewById(rootView, id);
      if (noAuthTv == null) {
        break missingId;
      }

      return new MineMenuItemBinding((ConstraintLayout) rootView, img, itemLayout, mgsNum, nameTv,
          noAuthTv);
    }
    // If both img and mgsNum are absent, only img is reported, because the block exits at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
