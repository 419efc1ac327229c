/*
 * Gives typed access to the class_select_list_item layout: a LinearLayout root holding a TextView
 * and an AppCompatImageView. inflate creates the tree and defers to bind. bind checks both
 * children in order and either returns the holder or throws, naming the missing id.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;

public final class ClassSelectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classNameTv;

  @NonNull
  public final AppCompatImageView delImg;

  private ClassSelectListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classNameTv, @NonNull AppCompatImageView delImg) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
    this.delImg = delImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the layout root itself, which bind needs for
    // its LinearLayout cast; the parent is only used for layout params unless attachToParent asks
    // for addView.
    View root = inflater.inflate(R.layout.class_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSelectListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it holds the one that failed. For
    // example, if class_name_tv is found but del_img is not, id is R.id.del_img and the message
    // names that resource.
    missingId: {
      id = R.id.class_name_tv;
      TextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.del_img;
      AppCompatImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      return new ClassSelectListItemBinding((LinearLayout) rootView, classNameTv, delImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error reads as
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
