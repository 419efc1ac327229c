/*
 * Binds the topic_choose_dialog layout, whose root is a LinearLayout, to ten typed fields covering
 * its image, button, text, edit, list and refresh views. inflate builds the view tree and passes
 * its root to bind. bind looks up each child id in turn and either builds the binding or throws,
 * naming the first id it could not find. Because of that check, every public field is non-null on
 * any instance. linearLayout is not looked up at all, because it is the root itself.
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

public final class TopicChooseDialogBinding implements ViewBinding {
  /**
   * Same object as the public linearLayout field; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout menuLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView screenTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes views that bind has already resolved; rootView and linearLayout receive the same
   * reference.
   */
  private TopicChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatButton confirmBtn,
      @NonNull View line, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout menuLinear,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView screenTv, @NonNull EditText searchEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.confirmBtn = confirmBtn;
    this.line = line;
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
  public static TopicChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only informs the layout parameters, and the optional
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.topic_choose_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first null. id is left holding the missing
    // view's id for the message after the block.
    missingId: {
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

      // Taken from the root by a cast instead of a lookup, so it can never be reported missing. A
      // root of any other type throws ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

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

      return new TopicChooseDialogBinding((LinearLayout) rootView, closeImg, confirmBtn, line,
          linearLayout, menuLinear, recyclerView, refreshLayout, screenTv, searchEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. For example, if close_img through screen_tv were all found but
    // search_et was not, the message names search_et.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
