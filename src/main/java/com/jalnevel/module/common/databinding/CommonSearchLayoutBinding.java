/*
 * Binds the search bar in common_search_layout: scan image, edit text, divider line and search
 * text. inflate builds the bar and hands its root to bind, which looks up the four children by id
 * in that order. searchLayout is not looked up at all: the root view is stored both as rootView
 * and as searchLayout. Any missing child aborts with a NullPointerException naming its id.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

/**
 * Views of common_search_layout, the search bar included in list screens; its root is searchLayout.
 */
public final class CommonSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot(), exposed under the layout root's own id.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView scanImg;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView searchTv;

  private CommonSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLayout, @NonNull ImageView scanImg, @NonNull EditText editText, @NonNull View line, @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.scanImg = scanImg;
    this.editText = editText;
    this.line = line;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order scan_img, edit_text, line, search_tv decides which id is reported when
      // several are missing.
      id = R.id.scan_img;
      ImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // rootView is passed twice: once as the binding root and once as searchLayout, so a root
      // that is not a LinearLayout fails both casts here.
      return new CommonSearchLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, scanImg, editText, line, searchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
