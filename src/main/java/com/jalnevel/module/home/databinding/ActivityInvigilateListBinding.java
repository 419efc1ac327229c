/*
 * Binds the activity_invigilate_list layout to ten typed child references plus its LinearLayout
 * root. inflate creates the view tree from the layout resource and defers to bind, which looks up
 * the children in a fixed order and passes them all to the private constructor. Binding either
 * yields an object in which every field is non-null or throws, naming the first child it could not
 * find.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityInvigilateListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view the caller places on screen, and every public field refers
   * to a view inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightLinear;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final AppCompatImageView taskSearchImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this private constructor, so each argument has already been checked for null
   * before it arrives here.
   */
  private ActivityInvigilateListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull RelativeLayout imgBack, @NonNull MultiOptionSelectLayout layoutOption,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLinear,
      @NonNull IconEditText search, @NonNull AppCompatImageView taskSearchImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.imgBack = imgBack;
    this.layoutOption = layoutOption;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightLinear = rightLinear;
    this.search = search;
    this.taskSearchImg = taskSearchImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvigilateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvigilateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a real parent gives the root layout params from that
    // parent while still returning the layout's own root for bind; addView then attaches it. A
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_invigilate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvigilateListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out here with id left at the view just sought, so the code after the
    // block knows which one failed. The return inside the block is the only way to skip the throw.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.task_search_img;
      AppCompatImageView taskSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchImg == null) {
        break missingId;
      }

      // This is the last lookup. If both this view and search are absent, the error still names
      // search, because the first missing view in this order is the one reported.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInvigilateListBinding((LinearLayout) rootView, cancelTv, imgBack,
          layoutOption, layoutTitle, recyclerView, refreshLayout, rightLinear, search,
          taskSearchImg, titleTv);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/task_search_img.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
