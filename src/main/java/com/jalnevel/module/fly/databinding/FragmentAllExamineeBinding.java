/*
 * Holds typed references to the views of the fragment_all_examinee layout: a ConstraintLayout root
 * holding a text entry with an image, a cancel text, two LinearLayouts, a RecyclerView, and the
 * custom MyHorizontalScrollView and MySmartRefreshLayout from the common module. inflate creates
 * the tree, and bind checks eight required ids in a fixed order before the private constructor
 * stores them. The first missing id aborts binding with a NullPointerException naming it, and
 * getRoot returns the ConstraintLayout for the caller to display.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyHorizontalScrollView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class FragmentAllExamineeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout classLinear;

  /**
   * Declared with the custom scroll class, so the view found under horizontalScrollView must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MyHorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Likewise declared with the custom refresh layout, so a view of another class under
   * refresh_layout fails at assignment in bind.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final AppCompatImageView searchImg;

  @NonNull
  public final LinearLayout searchLinear;

  /**
   * Private, so instances come only from bind, once all eight views are known to be non-null.
   */
  private FragmentAllExamineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull LinearLayout classLinear,
      @NonNull MyHorizontalScrollView horizontalScrollView, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull EditText searchEt,
      @NonNull AppCompatImageView searchImg, @NonNull LinearLayout searchLinear) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.classLinear = classLinear;
    this.horizontalScrollView = horizontalScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchImg = searchImg;
    this.searchLinear = searchLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllExamineeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllExamineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView below is the only attachment. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_all_examinee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllExamineeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit to the error path. The eight
    // lookups run from cancel_tv through search_linear, so with several views missing the earliest
    // in that order is the one reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      MyHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_et;
      // Typed as EditText; a view of another class under search_et causes a ClassCastException,
      // not the missing-view error.
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_img;
      AppCompatImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new FragmentAllExamineeBinding((ConstraintLayout) rootView, cancelTv, classLinear,
          horizontalScrollView, recyclerView, refreshLayout, searchEt, searchImg, searchLinear);
    }
    // Reached only by break; id holds the failed lookup. For example, if search_img is missing
    // while all earlier views are present, the message ends in "id/search_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
