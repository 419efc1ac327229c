/*
 * Gives typed access to the comment_list_item_v2 layout: a ConstraintLayout root with eight
 * children found by ID, among them a CircleImageView, an AndRatingBar, a RecyclerView and five
 * TextViews. inflate builds the tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind searches for the children one by one in alphabetical field order and throws at
 * the first absent one, so an instance exists only when all eight are present. The fields are
 * final and set once in the constructor.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;

public final class CommentListItemV2Binding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the given root to that class; any other root type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so the only route to an instance is bind, after all eight lookups succeed.
   */
  private CommentListItemV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView contentTv, @NonNull CircleImageView headImg,
      @NonNull AndRatingBar ratingbar, @NonNull RecyclerView recyclerView,
      @NonNull TextView starTv, @NonNull TextView timeTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.ratingbar = ratingbar;
    this.recyclerView = recyclerView;
    this.starTv = starTv;
    this.timeTv = timeTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the parent only contributes layout
    // parameters at this step.
    View root = inflater.inflate(R.layout.comment_list_item_v2, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      // The recyclerView field is taken as found here; this lookup only checks that a view with
      // this ID exists and assigns it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.starTv;
      TextView starTv = ViewBindings.findChildViewById(rootView, id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only after all eight children are found; the root cast is the last check that can
      // fail.
      return new CommentListItemV2Binding((ConstraintLayout) rootView, addressTv, contentTv,
          headImg, ratingbar, recyclerView, starTv, timeTv, userNameTv);
    }
    // id holds the failing lookup's ID. For example, if addressTv and contentTv are found but
    // headImg is not, the loop breaks with id = R.id.headImg, the later five are never searched,
    // and the message names headImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
