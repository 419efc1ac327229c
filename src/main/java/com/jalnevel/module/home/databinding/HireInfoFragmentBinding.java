/*
 * Holds typed references to a fragment layout with a RelativeLayout root. The layout contains text
 * tabs, images, a filter label, a RecyclerView inside a MySmartRefreshLayout, a search container
 * and a status view. It also contains an included search section, exposed as its own
 * CommonSearchLayoutBinding rather than as a plain view. Both inflate overloads inflate the layout
 * and call bind. bind checks the eleven IDs in a fixed order, wraps the included view on the way,
 * and builds the instance only if all are found. A missing view ends in a NullPointerException
 * naming the first absent ID.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.CommonSearchLayoutBinding;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class HireInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatTextView filterTv;

  @NonNull
  public final AppCompatImageView hireInImg;

  /**
   * Its views are reached through this nested binding, not through fields on this class.
   */
  @NonNull
  public final CommonSearchLayoutBinding includeSearchLayout;

  @NonNull
  public final TextView nearTv;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Filled from the view whose ID is R.id.status_view; the field name and the ID name differ.
   */
  @NonNull
  public final View statusView;

  /**
   * Private, so instances exist only once bind has found every view and built the nested search
   * binding.
   */
  private HireInfoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView allTv,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatTextView filterTv,
      @NonNull AppCompatImageView hireInImg,
      @NonNull CommonSearchLayoutBinding includeSearchLayout, @NonNull TextView nearTv,
      @NonNull TextView newTv, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLayout,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.bgImg = bgImg;
    this.filterTv = filterTv;
    this.hireInImg = hireInImg;
    this.includeSearchLayout = includeSearchLayout;
    this.nearTv = nearTv;
    this.newTv = newTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is a RelativeLayout here, unlike the LinearLayout roots of the item bindings.
    return rootView;
  }

  @NonNull
  public static HireInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.hire_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HireInfoFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run allTv, bgImg, filterTv, hireInImg, includeSearchLayout, nearTv, newTv,
    // recyclerView, refreshLayout, searchLayout, status_view. The first null one stops the chain.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.bgImg;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.filterTv;
      AppCompatTextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.hireInImg;
      AppCompatImageView hireInImg = ViewBindings.findChildViewById(rootView, id);
      if (hireInImg == null) {
        break missingId;
      }

      id = R.id.includeSearchLayout;
      // Looked up as a plain View first, so the null check below guards the nested bind call
      // against a missing include.
      View includeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups run, and binds
      // against the included view as its root.
      CommonSearchLayoutBinding binding_includeSearchLayout = CommonSearchLayoutBinding.bind(includeSearchLayout);

      id = R.id.nearTv;
      TextView nearTv = ViewBindings.findChildViewById(rootView, id);
      if (nearTv == null) {
        break missingId;
      }

      id = R.id.newTv;
      TextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
        break missingId;
      }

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

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The only lookup here that uses a snake_case ID.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new HireInfoFragmentBinding((RelativeLayout) rootView, allTv, bgImg, filterTv,
          hireInImg, binding_includeSearchLayout, nearTv, newTv, recyclerView, refreshLayout,
          searchLayout, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if everything up to refreshLayout exists but searchLayout does not, id holds
    // R.id.searchLayout and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
