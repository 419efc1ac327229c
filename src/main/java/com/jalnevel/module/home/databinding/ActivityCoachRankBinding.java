/*
 * Gives typed access to the four required children of the activity_coach_rank layout, whose root
 * is a ConstraintLayout: an ImageView, a RecyclerView, a MySmartRefreshLayout and an IconEditText.
 * Both inflate overloads delegate to bind. bind looks up each child once, fails on the first
 * missing id, and only then constructs the binding.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityCoachRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final IconEditText search;

  private ActivityCoachRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull IconEditText search) {
    this.rootView = rootView;
    this.img = img;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for layout params. That way
    // bind gets the layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_coach_rank, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachRankBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Setting id first keeps the failing id available after a break. For example, if only
      // refreshLayout is missing, id is R.id.refreshLayout when the block exits.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A wrong root type therefore throws
      // ClassCastException rather than the missing-view error.
      return new ActivityCoachRankBinding((ConstraintLayout) rootView, img, recycler, refreshLayout,
          search);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
