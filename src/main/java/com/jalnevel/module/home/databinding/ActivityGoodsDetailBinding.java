/*
 * Gives typed access to the nineteen child views of the activity_goods_detail layout, including an
 * AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout and two SlateEditor instances.
 * inflate builds the layout and always passes the root to bind. bind looks up each view by id in a
 * fixed order and either builds an instance with every field set or throws. The root must be a
 * ConstraintLayout, and the instance keeps only these references.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.home.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * detailsEditor and remarkEditor share the SlateEditor class but come from different ids,
   * R.id.detailsEditor and R.id.remarkEditor.
   */
  @NonNull
  public final SlateEditor detailsEditor;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Held as an AppCompatTextView, so text methods apply to it directly.
   */
  @NonNull
  public final AppCompatTextView ivCopy;

  @NonNull
  public final ConstraintLayout layoutRemark;

  @NonNull
  public final RelativeLayout packageDesc;

  @NonNull
  public final SlateEditor remarkEditor;

  /**
   * The id here is R.id.statusView, while the find-org layout uses R.id.status_view, yet both
   * produce a field named statusView.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final TextView titleRemark;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after bind has found all nineteen views.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SlateEditor detailsEditor,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatTextView ivCopy, @NonNull ConstraintLayout layoutRemark,
      @NonNull RelativeLayout packageDesc, @NonNull SlateEditor remarkEditor,
      @NonNull View statusView, @NonNull View statusView2, @NonNull TextView titleRemark,
      @NonNull Toolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.detailsEditor = detailsEditor;
    this.img = img;
    this.imgBack = imgBack;
    this.ivCopy = ivCopy;
    this.layoutRemark = layoutRemark;
    this.packageDesc = packageDesc;
    this.remarkEditor = remarkEditor;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.titleRemark = titleRemark;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params unless attachToParent asks
    // for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // parent must be non-null on this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Views are checked in the order listed, so the first missing one decides the message. For
    // example, if appBarLayout and collapsing_toolbar are found but coordinatorLayout is not, id
    // is left as R.id.coordinatorLayout and no later id is tried.
    missingId: {
      id = R.id.appBarLayout;
      // Each assignment casts to the declared type, so a view with the right id but a different
      // class throws ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids in snake case, such as collapsing_toolbar, package_desc, tv_name and tv_price, map to
      // camel-case field names.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detailsEditor;
      SlateEditor detailsEditor = ViewBindings.findChildViewById(rootView, id);
      if (detailsEditor == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatTextView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      ConstraintLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.package_desc;
      RelativeLayout packageDesc = ViewBindings.findChildViewById(rootView, id);
      if (packageDesc == null) {
        break missingId;
      }

      id = R.id.remarkEditor;
      SlateEditor remarkEditor = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditor == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.statusView2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.titleRemark;
      TextView titleRemark = ViewBindings.findChildViewById(rootView, id);
      if (titleRemark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, detailsEditor, img, imgBack, ivCopy, layoutRemark,
          packageDesc, remarkEditor, statusView, statusView2, titleRemark, toolbar, tvDesc, tvDetail,
          tvName, tvPrice, tvTime);
    }
    // Turns the numeric id left in id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
