/*
 * Binds the activity_checked_task_details layout: counters, three AppCompatTextViews, a menu
 * LinearLayout, a ViewPager2 and an included empty-state layout, under a ConstraintLayout root.
 * bind looks up nine ids in sequence. Eight are stored as views, and one, emptyLayout, is wrapped
 * in its own BaseEmptyView2Binding before being stored. Any id not found stops the sequence and
 * raises an exception carrying that id's resource name.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.task.R;

public final class ActivityCheckedTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final AppCompatTextView collectTv;

  /**
   * Holds the BaseEmptyView2Binding that bind builds from the view with id emptyLayout, not that
   * View itself.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyLayout;

  @NonNull
  public final TextView indexNumTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final AppCompatTextView recordTv;

  @NonNull
  public final AppCompatTextView seeErrorTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCheckedTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allNumTv, @NonNull AppCompatTextView collectTv,
      @NonNull BaseEmptyView2Binding emptyLayout, @NonNull TextView indexNumTv, @NonNull View line,
      @NonNull LinearLayout menuLinear, @NonNull AppCompatTextView recordTv,
      @NonNull AppCompatTextView seeErrorTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.collectTv = collectTv;
    this.emptyLayout = emptyLayout;
    this.indexNumTv = indexNumTv;
    this.line = line;
    this.menuLinear = menuLinear;
    this.recordTv = recordTv;
    this.seeErrorTv = seeErrorTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckedTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckedTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left unattached. When attachToParent
    // is true the next step adds it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_checked_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckedTaskDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id first. Breaking out of the block jumps straight to the
    // throw, skipping all later lookups and the constructor.
    missingId: {
      id = R.id.all_num_tv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      AppCompatTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // This view is fetched as a plain View and then converted by BaseEmptyView2Binding.bind. The
      // null check comes first, so that bind is only given a view that was found.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // This nested bind runs before index_num_tv and the later ids are checked, so whatever it
      // does with the included view happens even if a later id turns out to be missing.
      BaseEmptyView2Binding binding_emptyLayout = BaseEmptyView2Binding.bind(emptyLayout);

      id = R.id.index_num_tv;
      TextView indexNumTv = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.record_tv;
      AppCompatTextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.seeErrorTv;
      AppCompatTextView seeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (seeErrorTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with binding_emptyLayout in the emptyLayout
      // slot. The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityCheckedTaskDetailsBinding((ConstraintLayout) rootView, allNumTv, collectTv,
          binding_emptyLayout, indexNumTv, line, menuLinear, recordTv, seeErrorTv, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
