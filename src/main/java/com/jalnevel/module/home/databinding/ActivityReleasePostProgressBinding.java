/*
 * Holds typed references to the views of the activity_release_post_progress layout: a LinearLayout
 * root, a list, a refresh wrapper and a resubmit text view. inflate inflates the layout and hands
 * its root to bind; bind finds four required children by ID, builds the binding, or throws naming
 * the first ID it could not find. The root is exposed both through getRoot and the main field.
 */
package com.jalnevel.module.home.databinding;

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
import com.jalnevel.module.home.R;

public final class ActivityReleasePostProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  /**
   * main is the root view itself, set by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView reSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as MySmartRefreshLayout, so the view with this ID must be that class or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  private ActivityReleasePostProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull LinearLayout main, @NonNull TextView reSubmit,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.linear = linear;
    this.main = main;
    this.reSubmit = reSubmit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleasePostProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleasePostProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root; attaching happens
    // next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_release_post_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleasePostProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that was not found for
    // the message after the block.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Cast after the linear lookup, so a missing linear is reported before a root that is not a
      // LinearLayout raises ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.reSubmit;
      TextView reSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reSubmit == null) {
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

      // Reached only when all four lookups succeed; the root is passed as both rootView and main.
      return new ActivityReleasePostProgressBinding((LinearLayout) rootView, linear, main,
          reSubmit, recyclerView, refreshLayout);
    }
    // Example: if recyclerView is absent, the linear and reSubmit lookups have passed, id is
    // R.id.recyclerView, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
