/*
 * Binds the fragment_collection_topic layout, whose root is a LinearLayout, to five typed child
 * views. inflate builds the tree and passes the root to bind. bind looks up all five in a fixed
 * order and either constructs the binding or throws, naming the first absent id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class FragmentCollectionTopicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chapterTitleLinear;

  @NonNull
  public final TextView chapterTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView totalTopicTv;

  private FragmentCollectionTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chapterTitleLinear, @NonNull TextView chapterTitleTv,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView totalTopicTv) {
    this.rootView = rootView;
    this.chapterTitleLinear = chapterTitleLinear;
    this.chapterTitleTv = chapterTitleTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.totalTopicTv = totalTopicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_collection_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that holds all five ids beneath it. The cast of the
   * root comes last, in the constructor call.
   */
  @NonNull
  public static FragmentCollectionTopicBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.chapter_title_linear;
      LinearLayout chapterTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleLinear == null) {
        break missingId;
      }

      id = R.id.chapter_title_tv;
      TextView chapterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is looked up as a child here, unlike the course list layout, where the
      // refresh layout is the root itself.
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.total_topic_tv;
      AppCompatTextView totalTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTopicTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast here throws ClassCastException
      // if the root is of another type.
      return new FragmentCollectionTopicBinding((LinearLayout) rootView, chapterTitleLinear,
          chapterTitleTv, recyclerView, refreshLayout, totalTopicTv);
    }
    // Translates the failed id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
