/*
 * Binds the views of the activity_class_license layout, whose root is a MySmartRefreshLayout, to
 * final fields. inflate hands the inflated tree to bind, which finds recyclerView and tip under
 * the root and throws if either is absent. The refreshLayout field is the root itself.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.my_class.R;

public final class ActivityClassLicenseBinding implements ViewBinding {
  @NonNull
  private final MySmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and as getRoot's result; bind casts the root rather than searching for
   * it by id.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  private ActivityClassLicenseBinding(@NonNull MySmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public MySmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other overload, inflation never attaches; addView does the attaching, and it needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityClassLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassLicenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after recyclerView was found. A root of the wrong type that also lacks
      // recyclerView therefore fails with the missing-view error before it can fail here with
      // ClassCastException.
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new ActivityClassLicenseBinding((MySmartRefreshLayout) rootView, recyclerView,
          refreshLayout, tip);
    }
    // For example, if tip is absent, id still holds R.id.tip and the message ends with the
    // resource name ":id/tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
