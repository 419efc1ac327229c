/*
 * Gives typed references to the nine required views of the fragment_class_student_list layout,
 * whose root is a ConstraintLayout. Inflating goes through bind, and bind also accepts a tree
 * inflated elsewhere. bind looks up each child by id in a fixed order and passes all of them to
 * the private constructor only when every one is found. A missing child raises an exception naming
 * its id, so the public fields are never null.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyHorizontalScrollView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class FragmentClassStudentListBinding implements ViewBinding {
  /**
   * Root of the bound tree, obtained by casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout classLinear;

  /**
   * A MyHorizontalScrollView from the project's common view package. The layout must declare this
   * exact class under horizontalScrollView, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView qrImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final AppCompatImageView searchImg;

  @NonNull
  public final LinearLayout searchLinear;

  /**
   * Reached only through bind, after all nine lookups have returned views.
   */
  private FragmentClassStudentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull LinearLayout classLinear,
      @NonNull MyHorizontalScrollView horizontalScrollView, @NonNull AppCompatImageView qrImg,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull EditText searchEt, @NonNull AppCompatImageView searchImg,
      @NonNull LinearLayout searchLinear) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.classLinear = classLinear;
    this.horizontalScrollView = horizontalScrollView;
    this.qrImg = qrImg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchImg = searchImg;
    this.searchLinear = searchLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the new root is left unattached.
   */
  @NonNull
  public static FragmentClassStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value returned is always the layout root.
    View root = inflater.inflate(R.layout.fragment_class_student_list, parent, false);
    // A null parent together with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout whose subtree has all nine ids. If it is not a
   * ConstraintLayout, the cast fails only after all the lookups.
   */
  @NonNull
  public static FragmentClassStudentListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order matches the field order, so a layout missing both cancel_tv and search_et
    // reports only cancel_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // The generic lookup casts to the declared type, so a plain HorizontalScrollView under this
      // id throws ClassCastException here rather than returning null.
      MyHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.qr_img;
      AppCompatImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_img;
      AppCompatImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      // The root is cast only once every lookup has succeeded.
      return new FragmentClassStudentListBinding((ConstraintLayout) rootView, cancelTv, classLinear,
          horizontalScrollView, qrImg, recyclerView, refreshLayout, searchEt, searchImg,
          searchLinear);
    }
    // The id assigned just before the failed lookup becomes its package:type/entry name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
