/*
 * Binds paperpage_choose_list_item, a LinearLayout row holding an inner LinearLayout, a name label
 * and an image bound as sureImg. inflate creates the view tree and passes it to bind. bind looks
 * up linear, paper_name_tv and sure_img in order and constructs the binding only after all three
 * are found.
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

public final class PaperpageChooseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView paperNameTv;

  @NonNull
  public final AppCompatImageView sureImg;

  private PaperpageChooseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull TextView paperNameTv,
      @NonNull AppCompatImageView sureImg) {
    this.rootView = rootView;
    this.linear = linear;
    this.paperNameTv = paperNameTv;
    this.sureImg = sureImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperpageChooseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperpageChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. addView then
    // attaches the view when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.paperpage_choose_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperpageChooseListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The lookups stop at the first null. If paper_name_tv is missing, sure_img is never searched
    // and the error reports paper_name_tv.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.paper_name_tv;
      TextView paperNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paperNameTv == null) {
        break missingId;
      }

      id = R.id.sure_img;
      AppCompatImageView sureImg = ViewBindings.findChildViewById(rootView, id);
      if (sureImg == null) {
        break missingId;
      }

      return new PaperpageChooseListItemBinding((LinearLayout) rootView, linear, paperNameTv,
          sureImg);
    }
    // This line is reached only through a break, so id always holds a requested ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
