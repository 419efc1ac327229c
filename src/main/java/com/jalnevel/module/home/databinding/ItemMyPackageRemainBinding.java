/*
 * Wraps the item_my_package_remain layout: inflate builds its view tree and hands the root to
 * bind, which finds one ImageView and three TextViews by ID and keeps them in final fields beside
 * the ConstraintLayout root. Callers then use these fields and getRoot instead of repeated
 * findViewById calls, and each instance belongs to exactly one inflated tree.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.home.R;

public final class ItemMyPackageRemainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView licenseName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemain;

  private ItemMyPackageRemainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView licenseName, @NonNull TextView tvName, @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.img = img;
    this.licenseName = licenseName;
    this.tvName = tvName;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes get no container to become layout params and
   * the view comes back detached.
   */
  @NonNull
  public static ItemMyPackageRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPackageRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params from the root's attributes, and adding it
    // is left to the line below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_package_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPackageRemainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; for example, if img is found but licenseName is not, the exception names
    // licenseName and the last two lookups never run.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.licenseName;
      TextView licenseName = ViewBindings.findChildViewById(rootView, id);
      if (licenseName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      return new ItemMyPackageRemainBinding((ConstraintLayout) rootView, img, licenseName, tvName,
          tvRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
