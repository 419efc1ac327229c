/*
 * Holds typed references to the views of a list-item layout whose root is a LinearLayout. Both
 * inflate overloads create the layout and pass it to bind, and callers with an existing view can
 * call bind directly. bind looks up the three required children by ID in a fixed order. It builds
 * the instance only when all three are found; otherwise it throws, naming the first missing one.
 * The instance keeps no state beyond these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class GeneralPrepareListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView logoTv;

  @NonNull
  public final AppCompatImageView preImg1;

  private GeneralPrepareListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView logoTv,
      @NonNull AppCompatImageView preImg1) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.logoTv = logoTv;
    this.preImg1 = preImg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralPrepareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralPrepareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build the root's layout params
    // from that parent without adding it yet. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.general_prepare_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralPrepareListItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor call below.
    missingId: {
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.logoTv;
      TextView logoTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.preImg1;
      AppCompatImageView preImg1 = ViewBindings.findChildViewById(rootView, id);
      if (preImg1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new GeneralPrepareListItemBinding((LinearLayout) rootView, itemLayout, logoTv,
          preImg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if itemLayout is found but logoTv is not, id still holds R.id.logoTv and the
    // message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
