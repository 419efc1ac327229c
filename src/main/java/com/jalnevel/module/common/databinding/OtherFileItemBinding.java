/*
 * Binds the other_file_item layout, a LinearLayout root containing a ConstraintLayout, two
 * AppCompatImageViews and a TextView. Every exposed view other than the root is looked up by id,
 * the ConstraintLayout included, so bind performs four searches and stops at the first that
 * returns null.
 */
package com.jalnevel.module.common.databinding;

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

import com.jalnevel.module.common.R;

public final class OtherFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found through R.id.constraintLayout, distinct from the LinearLayout root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView delImg;

  @NonNull
  public final AppCompatImageView fileTypeImg;

  @NonNull
  public final TextView nameTv;

  private OtherFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView delImg,
      @NonNull AppCompatImageView fileTypeImg, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.delImg = delImg;
    this.fileTypeImg = fileTypeImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching first means bind always receives the layout's own root, whatever
    // the flag is.
    View root = inflater.inflate(R.layout.other_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherFileItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The ids are checked as constraintLayout, del_img, file_type_img, name_tv; a layout lacking
    // only name_tv passes three checks and then reports name_tv.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.del_img;
      AppCompatImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.file_type_img;
      AppCompatImageView fileTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so every field of the new binding
      // holds a view; the root cast still throws ClassCastException for a non-LinearLayout root.
      return new OtherFileItemBinding((LinearLayout) rootView, constraintLayout, delImg,
          fileTypeImg, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
