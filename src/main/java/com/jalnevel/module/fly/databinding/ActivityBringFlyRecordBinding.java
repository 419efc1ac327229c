/*
 * Wraps the activity_bring_fly_record layout: a LinearLayout root with a MultiOptionSelectLayout,
 * a RecyclerView and a MySmartRefreshLayout. inflate builds the view tree and passes its root to
 * bind. bind resolves the three ids in order and constructs the object only when each one is
 * found, so the public fields are non-null on every instance.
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

public final class ActivityBringFlyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after all three views are found; it just keeps the references.
   */
  private ActivityBringFlyRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBringFlyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBringFlyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind expects. The later
    // addView attaches it when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bring_fly_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBringFlyRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order is layoutOption, recycler, refreshLayout. If layoutOption is missing, id stays
    // R.id.layout_option and neither later lookup runs.
    missingId: {
      id = R.id.layout_option;
      // A view under this id that is not a MultiOptionSelectLayout throws ClassCastException here
      // instead of being reported as missing.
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

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityBringFlyRecordBinding((LinearLayout) rootView, layoutOption, recycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
