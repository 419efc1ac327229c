/*
 * Holds typed references to the eight views the code requires in collect_title_fragment: three
 * TextViews, three LinearLayouts, a RecyclerView and a MySmartRefreshLayout, under a LinearLayout
 * root. inflate builds the tree with the layout's root detached, optionally adds it to a parent,
 * and passes it to bind. bind resolves each id in turn and either constructs the holder with every
 * field set or throws, naming the first id it could not find. The fields are final and set once in
 * the private constructor, so a holder never changes which views it points at.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class CollectTitleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCollectTv;

  @NonNull
  public final TextView chapterTitleTv;

  @NonNull
  public final LinearLayout collectNumLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout todayCollectLinear;

  @NonNull
  public final TextView todayCollectTv;

  @NonNull
  public final LinearLayout totalCollectLinear;

  private CollectTitleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allCollectTv, @NonNull TextView chapterTitleTv,
      @NonNull LinearLayout collectNumLinear, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout todayCollectLinear,
      @NonNull TextView todayCollectTv, @NonNull LinearLayout totalCollectLinear) {
    // Only bind calls this constructor, and only after every lookup succeeded, so none of the
    // arguments is null.
    this.rootView = rootView;
    this.allCollectTv = allCollectTv;
    this.chapterTitleTv = chapterTitleTv;
    this.collectNumLinear = collectNumLinear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.todayCollectLinear = todayCollectLinear;
    this.todayCollectTv = todayCollectTv;
    this.totalCollectLinear = totalCollectLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params while
    // still returning the layout's own root, which bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.collect_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectTitleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The eight lookups run in field order, and each one sets id first, so a break leaves id
    // naming the view that failed. For example, if the first three views are found and
    // recyclerView is not, the message reports R.id.recyclerView.
    missingId: {
      id = R.id.all_collect_tv;
      TextView allCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (allCollectTv == null) {
        break missingId;
      }

      id = R.id.chapter_title_tv;
      TextView chapterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleTv == null) {
        break missingId;
      }

      id = R.id.collect_num_linear;
      LinearLayout collectNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (collectNumLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup's return type follows the variable it is assigned to. A view with this id that
      // is not a MySmartRefreshLayout therefore raises ClassCastException here rather than taking
      // the missing-view path.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.today_collect_linear;
      LinearLayout todayCollectLinear = ViewBindings.findChildViewById(rootView, id);
      if (todayCollectLinear == null) {
        break missingId;
      }

      id = R.id.today_collect_tv;
      TextView todayCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (todayCollectTv == null) {
        break missingId;
      }

      id = R.id.total_collect_linear;
      LinearLayout totalCollectLinear = ViewBindings.findChildViewById(rootView, id);
      if (totalCollectLinear == null) {
        break missingId;
      }

      return new CollectTitleFragmentBinding((LinearLayout) rootView, allCollectTv, chapterTitleTv,
          collectNumLinear, recyclerView, refreshLayout, todayCollectLinear, todayCollectTv,
          totalCollectLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
