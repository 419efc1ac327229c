/*
 * Holds typed references to the views of the item_emergency_return_record layout: a LinearLayout
 * root and five TextViews. Both inflate overloads end in bind, which resolves the five children by
 * id in order and builds the holder only when all are present. If one is absent, bind throws a
 * NullPointerException naming the first missing id rather than returning a partial holder.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of item_emergency_return_record.xml. */
public final class ItemEmergencyReturnRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvScore;

  private ItemEmergencyReturnRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStudentName, @NonNull TextView tvClassName, @NonNull TextView tvTime, @NonNull TextView tvDuration, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvStudentName = tvStudentName;
    this.tvClassName = tvClassName;
    this.tvTime = tvTime;
    this.tvDuration = tvDuration;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyReturnRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyReturnRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emergency_return_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyReturnRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at the shared error path id names the child
    // that was not found.
    missingId: {
      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This lookup uses the resource id tv_duration, while the field is named tvDuration.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the bound view is not a
      // LinearLayout.
      return new ItemEmergencyReturnRecordBinding((LinearLayout) rootView, tvStudentName, tvClassName, tvTime, tvDuration, tvScore);
    }
    // Example: if tvStudentName, tvClassName and tvTime resolve but tv_duration does not, id is
    // R.id.tv_duration and tvScore is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
