/*
 * Gives typed access to the base_empty_view2 layout: a LinearLayout root, an image child and a
 * text child found by ID, and emptyView. bind fills emptyView by casting the root itself, so
 * emptyView and getRoot() return the same object, and only the two children are searched for.
 * inflate builds the tree and hands it to bind, which throws and names the first missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class BaseEmptyView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final TextView emptyTv;

  /**
   * Same instance as rootView, not a separate child, so any change made through it, such as its
   * visibility, applies to the whole layout root.
   */
  @NonNull
  public final LinearLayout emptyView;

  private BaseEmptyView2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView emptyImg, @NonNull TextView emptyTv,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptyView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching, if requested, happens next and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_empty_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyView2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_img;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // No lookup is needed here: the root serves as emptyView, so this field has no missing-ID
      // case.
      LinearLayout emptyView = (LinearLayout) rootView;

      return new BaseEmptyView2Binding((LinearLayout) rootView, emptyImg, emptyTv, emptyView);
    }
    // id is the ID of the failed lookup, either empty_img or empty_tv, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
