/*
 * Binds the second exam list layout to ten typed fields: a title bar, a plain EditText search, a
 * screen text, a progress bar and a refreshable list under a ConstraintLayout root. Compared with
 * the first exam list binding it drops the cancel text, option selector and icon search, and adds
 * searchEt, searchLinear, screenTv and progressbar. Control goes from inflate to bind, which finds
 * each child by id and builds the instance only if every lookup succeeds.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.my_class.R;

public final class ActivityExamListV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. The ten public fields all refer to views below this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightLinear;

  @NonNull
  public final AppCompatTextView screenTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final TextView titleTv;

  private ActivityExamListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imgBack, @NonNull ConstraintLayout layoutTitle,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLinear,
      @NonNull AppCompatTextView screenTv, @NonNull EditText searchEt,
      @NonNull LinearLayout searchLinear, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightLinear = rightLinear;
    this.screenTv = screenTv;
    this.searchEt = searchEt;
    this.searchLinear = searchLinear;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout's own root, which bind then checks.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_exam_list_v2, parent, false);
    // Adds the root manually when requested; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamListV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the value left in id when a break exits the
      // block identifies the missing view; for example, no progressbar means a break at the third
      // check with id set to R.id.progressbar.
      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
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

      id = R.id.right_linear;
      LinearLayout rightLinear = ViewBindings.findChildViewById(rootView, id);
      if (rightLinear == null) {
        break missingId;
      }

      id = R.id.screen_tv;
      // screen_tv must be an AppCompatTextView in the layout, because findChildViewById returns it
      // as that type.
      AppCompatTextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after all ten views are found, and the cast requires a ConstraintLayout root.
      return new ActivityExamListV2Binding((ConstraintLayout) rootView, imgBack, layoutTitle,
          progressbar, recyclerView, refreshLayout, rightLinear, screenTv, searchEt, searchLinear,
          titleTv);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
