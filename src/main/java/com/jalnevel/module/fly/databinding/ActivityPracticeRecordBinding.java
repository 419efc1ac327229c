/*
 * Binds the activity_practice_record layout, whose LinearLayout root holds a
 * MultiOptionSelectLayout, a RecyclerView and a MySmartRefreshLayout. inflate creates the tree and
 * passes it to bind, which checks the three children in a fixed order and builds the holder only
 * when all are present. A missing child ends binding with a NullPointerException naming that ID,
 * so a layout edit that drops or renames one fails on the first bind rather than on later use.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class ActivityPracticeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityPracticeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MultiOptionSelectLayout layoutOption, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added afterwards, so
    // this method returns the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.activity_practice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeRecordBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in the order layout_option, recycler, refreshLayout. If both recycler and
      // refreshLayout were missing, the message would name recycler, because the break happens at
      // the first null.
      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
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

      // The root cast assumes the layout's top element is a LinearLayout; a root of another type
      // fails here with a ClassCastException rather than the missing-view message.
      return new ActivityPracticeRecordBinding((LinearLayout) rootView, layoutOption, recycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
