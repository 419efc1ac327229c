/*
 * Binds fragment_station_exam_member_list: a search field, a search text view, a filter text view,
 * a progress bar, a refresh layout and a RecyclerView. Construction always goes through bind,
 * whether the tree comes from inflate or from the caller. bind resolves the six children in a
 * fixed order and throws on the first one it cannot find, so a returned instance always has every
 * widget. getRoot returns the top LinearLayout for the hosting screen.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for fragment_station_exam_member_list, whose root is a LinearLayout.
 */
public final class FragmentStationExamMemberListBinding implements ViewBinding {
  /**
   * Private root reference; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and are assigned once. Their order matches both the lookups in
   * bind and the constructor parameters.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView screenTv;

  /**
   * The lookup for the ProgressBar is required like the others, so a layout that omits it cannot
   * be bound at all.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStationExamMemberListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEt, @NonNull TextView searchTv, @NonNull TextView screenTv, @NonNull ProgressBar progressbar, @NonNull MySmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
    this.screenTv = screenTv;
    this.progressbar = progressbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationExamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root without parent-derived layout parameters until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationExamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with a false flag lets the inflater build matching layout parameters
    // without attaching. addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.fragment_station_exam_member_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationExamMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id naming it. For example, a layout lacking progressbar
    // fails at the fourth step after search_et, search_tv and screen_tv were found, and
    // refreshLayout and recyclerView are skipped.
    missingId: {
      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.screen_tv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // findChildViewById searches only below the root, so the root's own id never satisfies a
      // lookup.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Builds the binding once all six views are present. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentStationExamMemberListBinding((LinearLayout) rootView, searchEt, searchTv, screenTv, progressbar, refreshLayout, recyclerView);
    }
    // Reports the missing child by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
