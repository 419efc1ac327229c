/*
 * Binds the activity_course_list layout, a ConstraintLayout root with a search area, radio
 * buttons, several lists and the panels around them. inflate creates the tree and passes it to
 * bind. bind resolves twenty descendants by ID in a fixed order and builds the instance only when
 * all are found. The included search layout is wrapped in its own CommonSearchLayoutBinding, so
 * its inner views are reached through includeSearchLayout rather than through fields here. Any
 * missing view ends binding with a NullPointerException naming its resource.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.CommonSearchLayoutBinding;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.course.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a child binding, not a View; bind builds it from the included view found under this
   * root.
   */
  @NonNull
  public final CommonSearchLayoutBinding includeSearchLayout;

  @NonNull
  public final LinearLayout layoutClass;

  @NonNull
  public final LinearLayout layoutClassify;

  @NonNull
  public final LinearLayout layoutLinearRecyclerOption;

  @NonNull
  public final LinearLayout layoutMajorOrLicense;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final RadioButton rbLicense;

  @NonNull
  public final RadioButton rbMajor;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvMajorOrLicense;

  @NonNull
  public final LinearLayout typeLayout1;

  @NonNull
  public final LinearLayout typeLayout2;

  @NonNull
  public final RecyclerView typeRecycler1;

  @NonNull
  public final RecyclerView typeRecycler2;

  /**
   * Takes the already built search binding plus each view and stores them as given; only bind
   * calls it, after every lookup has succeeded.
   */
  private ActivityCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSearchLayoutBinding includeSearchLayout, @NonNull LinearLayout layoutClass,
      @NonNull LinearLayout layoutClassify, @NonNull LinearLayout layoutLinearRecyclerOption,
      @NonNull LinearLayout layoutMajorOrLicense, @NonNull LinearLayout layoutOption,
      @NonNull RadioButton rbLicense, @NonNull RadioButton rbMajor, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerOption, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rg, @NonNull IconEditText search, @NonNull TextView tvClass,
      @NonNull TextView tvClassify, @NonNull TextView tvMajorOrLicense,
      @NonNull LinearLayout typeLayout1, @NonNull LinearLayout typeLayout2,
      @NonNull RecyclerView typeRecycler1, @NonNull RecyclerView typeRecycler2) {
    this.rootView = rootView;
    this.includeSearchLayout = includeSearchLayout;
    this.layoutClass = layoutClass;
    this.layoutClassify = layoutClassify;
    this.layoutLinearRecyclerOption = layoutLinearRecyclerOption;
    this.layoutMajorOrLicense = layoutMajorOrLicense;
    this.layoutOption = layoutOption;
    this.rbLicense = rbLicense;
    this.rbMajor = rbMajor;
    this.recycler = recycler;
    this.recyclerOption = recyclerOption;
    this.refreshLayout = refreshLayout;
    this.rg = rg;
    this.search = search;
    this.tvClass = tvClass;
    this.tvClassify = tvClassify;
    this.tvMajorOrLicense = tvMajorOrLicense;
    this.typeLayout1 = typeLayout1;
    this.typeLayout2 = typeLayout2;
    this.typeRecycler1 = typeRecycler1;
    this.typeRecycler2 = typeRecycler2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the root is added to parent before
    // bind runs on it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still set to the ID it searched for, so the code
    // after the block knows which view is missing. Lookups run in the order listed, so when two
    // views are missing the earlier one is reported. For example, if both layout_class and
    // tv_class are absent, the message names layout_class.
    missingId: {
      id = R.id.includeSearchLayout;
      // Looked up as a plain View because the included layout decides its own root type; its inner
      // fields are bound on the next step.
      View includeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the included layout is bound even when a later
      // view of this layout turns out to be missing.
      CommonSearchLayoutBinding binding_includeSearchLayout = CommonSearchLayoutBinding.bind(includeSearchLayout);

      id = R.id.layout_class;
      LinearLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.layout_classify;
      LinearLayout layoutClassify = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassify == null) {
        break missingId;
      }

      id = R.id.layout_linear_recycler_option;
      LinearLayout layoutLinearRecyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearRecyclerOption == null) {
        break missingId;
      }

      id = R.id.layout_major_or_license;
      LinearLayout layoutMajorOrLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutMajorOrLicense == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.rb_license;
      RadioButton rbLicense = ViewBindings.findChildViewById(rootView, id);
      if (rbLicense == null) {
        break missingId;
      }

      id = R.id.rb_major;
      RadioButton rbMajor = ViewBindings.findChildViewById(rootView, id);
      if (rbMajor == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_option;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns a generic type, so the cast to MySmartRefreshLayout happens at
      // this assignment; a view of another class under this ID throws ClassCastException here.
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_major_or_license;
      TextView tvMajorOrLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorOrLicense == null) {
        break missingId;
      }

      id = R.id.typeLayout1;
      LinearLayout typeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout1 == null) {
        break missingId;
      }

      id = R.id.typeLayout2;
      LinearLayout typeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout2 == null) {
        break missingId;
      }

      id = R.id.typeRecycler1;
      RecyclerView typeRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler1 == null) {
        break missingId;
      }

      id = R.id.typeRecycler2;
      RecyclerView typeRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the layout's top element; arguments follow
      // the same order as the field declarations.
      return new ActivityCourseListBinding((ConstraintLayout) rootView, binding_includeSearchLayout,
          layoutClass, layoutClassify, layoutLinearRecyclerOption, layoutMajorOrLicense,
          layoutOption, rbLicense, rbMajor, recycler, recyclerOption, refreshLayout, rg, search,
          tvClass, tvClassify, tvMajorOrLicense, typeLayout1, typeLayout2, typeRecycler1,
          typeRecycler2);
    }
    // Runs only after a break. getResourceName expands the numeric ID into a package:type/name
    // string, so an absent typeRecycler2, for example, is reported by its full id resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
