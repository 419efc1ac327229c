/*
 * Wraps the fragment_my_package layout in a holder with typed, final references to its children.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up the search
 * include, the list and the refresh layout under that root. It returns a filled holder only once
 * every lookup has succeeded; otherwise it throws, naming the first id it could not find.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.CommonSearchLayoutBinding;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class FragmentMyPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonSearchLayoutBinding includeSearchLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to build one; the references are stored as given, with no
   * checks here.
   */
  private FragmentMyPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSearchLayoutBinding includeSearchLayout, @NonNull RecyclerView recycler,
      @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeSearchLayout = includeSearchLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without
    // attaching; the branch below attaches only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.includeSearchLayout;
      View includeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchLayout == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding type, and that wrapper, not the raw view,
      // is what the field keeps.
      CommonSearchLayoutBinding binding_includeSearchLayout = CommonSearchLayoutBinding.bind(includeSearchLayout);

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

      // The root is cast only after all three lookups pass, so a root of another class throws
      // ClassCastException rather than the missing-view message.
      return new FragmentMyPackageBinding((ConstraintLayout) rootView, binding_includeSearchLayout,
          recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
