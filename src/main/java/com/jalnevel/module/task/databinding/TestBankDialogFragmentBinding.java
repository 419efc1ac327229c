/*
 * Binds the test_bank_dialog_fragment layout as its root LinearLayout plus eleven child views.
 * These include a search field, close and confirm controls, a RecyclerView, a refresh layout and
 * several containers. Both inflate overloads build the view tree and delegate to bind. bind checks
 * every required id beneath the root in declaration order and calls the private constructor only
 * at the end, so a returned binding always has all eleven fields filled. The first id that cannot
 * be found stops binding with a NullPointerException that names it.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class TestBankDialogFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the other fields are views found somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final View line;

  /**
   * This container and linearLayout below are two separate views with different ids, linear and
   * linearLayout.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout menuLinear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as MySmartRefreshLayout, so the view with id refreshLayout must be that class or a
   * subclass. A view of any other class fails the cast at the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView screenTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, once all eleven views are known to exist.
   */
  private TestBankDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatButton confirmBtn, @NonNull View line,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout menuLinear, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull AppCompatTextView screenTv,
      @NonNull EditText searchEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.menuLinear = menuLinear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.screenTv = screenTv;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBankDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBankDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root, not the parent, while parent
    // still supplies layout params. Attaching then happens separately below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.test_bank_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBankDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several views are absent, the one reported is
      // whichever comes first in this sequence.
      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      ConstraintLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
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

      id = R.id.screen_tv;
      AppCompatTextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type throws
      // ClassCastException at this cast.
      return new TestBankDialogFragmentBinding((LinearLayout) rootView, closeImg, confirmBtn, line,
          linear, linearLayout, menuLinear, recyclerView, refreshLayout, screenTv, searchEt,
          titleTv);
    }
    // Example: if close_img through screen_tv are all found but search_et is missing, the block
    // exits with id set to R.id.search_et. The thrown message then carries that id's full resource
    // name, and title_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
