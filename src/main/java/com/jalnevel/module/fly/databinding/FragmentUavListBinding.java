/*
 * Provides typed fields for a back image, a text view, a pull-to-refresh container and a list
 * inside a LinearLayout built from the fragment_uav_list layout. The inflate overloads create the
 * tree and call bind. bind looks up the four IDs in order and constructs the binding through the
 * private constructor only if none is missing.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of fragment_uav_list.xml. */
public final class FragmentUavListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView tvBindNew;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Every argument has already passed bind's null checks; rootView is the cast root itself.
   */
  private FragmentUavListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg, @NonNull TextView tvBindNew, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.tvBindNew = tvBindNew;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUavListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so layout parameters for the root are not built from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout parameters here; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.fragment_uav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUavListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_img, tvBindNew, refreshLayout, recyclerView. With tvBindNew and
    // recyclerView both absent, the error names tvBindNew, because the break comes before
    // recyclerView is reached.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.tvBindNew;
      TextView tvBindNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNew == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentUavListBinding((LinearLayout) rootView, backImg, tvBindNew, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, which reaches the caller from whichever inflate or bind call
    // it made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
