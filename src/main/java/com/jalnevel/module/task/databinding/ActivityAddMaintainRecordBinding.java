/*
 * Binds the activity_add_maintain_record layout, a LinearLayout root with an editable text field
 * and a RecyclerView, both required. inflate creates the tree and calls bind. bind looks up
 * content_et and then recyclerView, throwing a NullPointerException with the missing view's
 * resource name at the first one not found.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityAddMaintainRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAddMaintainRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText contentEt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMaintainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMaintainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves the inflater only for layout params; attaching is a separate addView call
    // that needs a non-null parent.
    final View view = inflater.inflate(R.layout.activity_add_maintain_record, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAddMaintainRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names content_et.
      id = R.id.content_et;
      AppCompatEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws a ClassCastException.
      return new ActivityAddMaintainRecordBinding((LinearLayout) rootView, contentEt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
