/*
 * Binds the activity_micro_video_list layout: a ConstraintLayout root holding an included search
 * layout, a RecyclerView inside a MySmartRefreshLayout, two LinearLayouts and two further
 * RecyclerViews. inflate builds the tree and passes it to bind. bind finds each view under the
 * root, wraps the included layout in its own CommonSearchLayoutBinding, and hands everything to
 * the private constructor.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.CommonSearchLayoutBinding;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.course.R;

public final class ActivityMicroVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. The include's own views are reached through it, and its
   * root is the view found under the includeSearchLayout id.
   */
  @NonNull
  public final CommonSearchLayoutBinding includeSearchLayout;

  /**
   * The same object as rootView, exposed publicly under the id the layout gives its root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout typeLayout1;

  @NonNull
  public final LinearLayout typeLayout2;

  @NonNull
  public final RecyclerView typeRecycler1;

  @NonNull
  public final RecyclerView typeRecycler2;

  private ActivityMicroVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSearchLayoutBinding includeSearchLayout, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull LinearLayout typeLayout1, @NonNull LinearLayout typeLayout2,
      @NonNull RecyclerView typeRecycler1, @NonNull RecyclerView typeRecycler2) {
    this.rootView = rootView;
    this.includeSearchLayout = includeSearchLayout;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.typeLayout1 = typeLayout1;
    this.typeLayout2 = typeLayout2;
    this.typeRecycler1 = typeRecycler1;
    this.typeRecycler2 = typeRecycler2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root as the returned
    // view, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_micro_video_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the include first and then five direct lookups, in order. The first missing view ends
   * the block and its id goes into the error.
   */
  @NonNull
  public static ActivityMicroVideoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.includeSearchLayout;
      View includeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchLayout == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so any error raised by this nested bind
      // comes ahead of checks on the later views.
      CommonSearchLayoutBinding binding_includeSearchLayout = CommonSearchLayoutBinding.bind(includeSearchLayout);

      // The root carries this id itself, and findChildViewById looks only beneath the root, so
      // main is taken by cast rather than by lookup. A root that is not a ConstraintLayout throws
      // a ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeLayout1;
      LinearLayout typeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout1 == null) {
        break missingId;
      }

      id = R.id.typeLayout2;
      LinearLayout typeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout2 == null) {
        break missingId;
      }

      id = R.id.typeRecycler1;
      RecyclerView typeRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler1 == null) {
        break missingId;
      }

      id = R.id.typeRecycler2;
      RecyclerView typeRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler2 == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The root is passed twice, once as rootView and
      // once as main.
      return new ActivityMicroVideoListBinding((ConstraintLayout) rootView,
          binding_includeSearchLayout, main, recyclerView, refreshLayout, typeLayout1, typeLayout2,
          typeRecycler1, typeRecycler2);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
