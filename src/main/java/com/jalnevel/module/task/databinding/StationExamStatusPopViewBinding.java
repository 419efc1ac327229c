/*
 * Binds the station_exam_status_pop_view layout, a LinearLayout root with five required children,
 * to typed fields. The inflate overloads build the tree from the layout resource and delegate to
 * bind, which can also be called directly on an existing tree. bind looks up each child by ID and
 * throws at the first one that is absent. Otherwise it returns an instance whose fields are all
 * non-null and fixed for its lifetime.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class StationExamStatusPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView multipleChooseTv;

  @NonNull
  public final TextView singleChooseTv;

  @NonNull
  public final TextView singleChooseTv2;

  private StationExamStatusPopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull LinearLayout linear, @NonNull TextView multipleChooseTv,
      @NonNull TextView singleChooseTv, @NonNull TextView singleChooseTv2) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.linear = linear;
    this.multipleChooseTv = multipleChooseTv;
    this.singleChooseTv = singleChooseTv;
    this.singleChooseTv2 = singleChooseTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationExamStatusPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationExamStatusPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it.
    // addView below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.station_exam_status_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationExamStatusPopViewBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that a missing view can be reported after the block.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the ID that failed. If all five lookups succeed, the return leaves before that
    // code runs.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.multiple_choose_tv;
      TextView multipleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseTv == null) {
        break missingId;
      }

      id = R.id.single_choose_tv;
      TextView singleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (singleChooseTv == null) {
        break missingId;
      }

      id = R.id.single_choose_tv2;
      TextView singleChooseTv2 = ViewBindings.findChildViewById(rootView, id);
      if (singleChooseTv2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new StationExamStatusPopViewBinding((LinearLayout) rootView, allTv, linear,
          multipleChooseTv, singleChooseTv, singleChooseTv2);
    }
    // Example: if linear is absent, id holds R.id.linear and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
