/*
 * Holds typed references to the eight child views of the join_org_list_item layout, whose root is
 * a LinearLayout. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind resolves each child by id and either calls the private constructor with all of them or
 * throws naming the first missing id. A returned instance therefore has no null fields.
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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class JoinOrgListItemBinding implements ViewBinding {
  /**
   * Root of the item, reachable only through getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoTv;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatTextView progressTv;

  @NonNull
  public final AppCompatTextView statusTv;

  /**
   * Private; bind is the only caller, and it passes only views it has checked against null.
   */
  private JoinOrgListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accountInfoTv,
      @NonNull LinearLayout accountLayout, @NonNull TextView hintTv, @NonNull RoundCornerImageView img,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv,
      @NonNull AppCompatTextView progressTv, @NonNull AppCompatTextView statusTv) {
    this.rootView = rootView;
    this.accountInfoTv = accountInfoTv;
    this.accountLayout = accountLayout;
    this.hintTv = hintTv;
    this.img = img;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.progressTv = progressTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinOrgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinOrgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching waits until after inflation,
    // so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.join_org_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinOrgListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Checked in this order: if both img and nameTv are absent, the exception names img.
      id = R.id.accountInfoTv;
      TextView accountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTv == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      AppCompatTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root that is not a LinearLayout throws
      // ClassCastException only after all eight lookups pass.
      return new JoinOrgListItemBinding((LinearLayout) rootView, accountInfoTv, accountLayout,
          hintTv, img, itemLayout, nameTv, progressTv, statusTv);
    }
    // id still holds the value set just before the failed lookup, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
