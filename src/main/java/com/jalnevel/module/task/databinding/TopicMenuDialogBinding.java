/*
 * Binds the topic_menu_dialog layout, rooted in a LinearLayout, to two text views, a nested
 * LinearLayout and a RecyclerView. bind is the single place instances are made: inflate hands it
 * the freshly inflated root. bind checks each required child id in turn before calling the private
 * constructor. A missing child stops the checks and raises an exception naming it.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;

public final class TopicMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNumTv;

  @NonNull
  public final TextView indexNumTv;

  /**
   * Refers to the root view itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout menuLinear;

  @NonNull
  public final RecyclerView recyclerView;

  private TopicMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView allNumTv,
      @NonNull TextView indexNumTv, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout menuLinear, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allNumTv = allNumTv;
    this.indexNumTv = indexNumTv;
    this.linearLayout = linearLayout;
    this.menuLinear = menuLinear;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind works on the detached root. Attaching, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_num_tv;
      TextView allNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allNumTv == null) {
        break missingId;
      }

      id = R.id.index_num_tv;
      TextView indexNumTv = ViewBindings.findChildViewById(rootView, id);
      if (indexNumTv == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a child lookup, so it is never reported
      // missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The found view must be a LinearLayout here, whereas the dialog binding for
      // topic_choose_dialog takes the same id as a ConstraintLayout.
      id = R.id.menu_linear;
      LinearLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TopicMenuDialogBinding((LinearLayout) rootView, allNumTv, indexNumTv, linearLayout,
          menuLinear, recyclerView);
    }
    // Only reached through a break. For example, if recyclerView is absent, the message names that
    // id, all_num_tv and index_num_tv having been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
