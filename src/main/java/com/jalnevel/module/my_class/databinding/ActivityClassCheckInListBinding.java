/*
 * Binds the class check-in list layout: a ConstraintLayout root holding an option selector, a
 * RecyclerView and a MySmartRefreshLayout. inflate builds the layout and hands its root to bind,
 * which requires all three children and reports the first missing one by its resource name.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.my_class.R;

public final class ActivityClassCheckInListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Unlike in the audit list binding, the refresh layout here is a child found by ID, not the
   * root.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityClassCheckInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiOptionSelectLayout layoutOption, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassCheckInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassCheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent set to true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_class_check_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassCheckInListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the labeled block to the shared error path.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are absent: layout_option
      // first, then recycler, then refreshLayout.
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

      // This ID is written in camel case, unlike the underscored IDs before it, and the lookup
      // uses it exactly as R.id.refreshLayout.
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityClassCheckInListBinding((ConstraintLayout) rootView, layoutOption,
          recycler, refreshLayout);
    }
    // getResourceName gives the full resource name of the failed ID, for example one ending in
    // id/recycler when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
