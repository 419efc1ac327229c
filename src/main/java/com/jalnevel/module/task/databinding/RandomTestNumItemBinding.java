/*
 * Binds the random_test_num_item layout, whose ConstraintLayout root holds an image under
 * check_img and a text view under num_tv. inflate creates the tree and delegates to bind, which
 * may also be called on a tree made elsewhere. bind looks up check_img first and num_tv second,
 * and the first absent one is named in the NullPointerException it throws.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;

public final class RandomTestNumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkImg;

  @NonNull
  public final TextView numTv;

  private RandomTestNumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkImg, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomTestNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomTestNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.random_test_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomTestNumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because id is set before each lookup and the search stops at the first failure, a missing
      // check_img is the one reported even when num_tv is missing too.
      id = R.id.check_img;
      AppCompatImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      return new RandomTestNumItemBinding((ConstraintLayout) rootView, checkImg, numTv);
    }
    // Only a break reaches this line, so id holds the id of the view that was just looked up and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
