/*
 * Gives typed access to the repair_course_mark_fragment layout: a LinearLayout root plus a close
 * image, an inner LinearLayout, a recycler view, a refresh layout, a search field and a title.
 * inflate builds the tree and bind walks the six ids in a fixed order. As soon as one is absent,
 * bind throws with that id's resource name; otherwise every field is set and stays non-null.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.my_class.R;

/** Views of repair_course_mark_fragment, by id. */
public final class RepairCourseMarkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes the views bind has already found; the root is kept private and exposed only through
   * getRoot.
   */
  private RepairCourseMarkFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImg, @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout, @NonNull EditText searchEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairCourseMarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairCourseMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_course_mark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairCourseMarkFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reaches the throw with the id that was missing. If
    // close_img and linear are found but recyclerView is not, the message names recyclerView.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The result is taken as MySmartRefreshLayout, so the view with this id must be that class
      // or a subclass; any other type fails here with a ClassCastException.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RepairCourseMarkFragmentBinding((LinearLayout) rootView, closeImg, linear, recyclerView, refreshLayout, searchEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
