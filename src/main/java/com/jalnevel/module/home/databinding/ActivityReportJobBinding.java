/*
 * Binds the views of the activity_report_job layout, whose root is a ConstraintLayout, to typed
 * fields: an EditText, a LinearLayout, a RecyclerView and six TextViews. Both inflate methods
 * inflate the layout and pass its root to bind. bind checks each child in turn and only builds an
 * instance when all nine are present, so callers can use the fields without null checks. Layout
 * ids written with underscores appear here as camelCase fields; for example, layout_pay_course
 * becomes layoutPayCourse and tv_confirm becomes tvConfirm.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityReportJobBinding implements ViewBinding {
  /**
   * getRoot returns this as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout layoutPayCourse;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipPicture;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePicture;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only through bind, which guarantees that every argument was found.
   */
  private ActivityReportJobBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
      @NonNull LinearLayout layoutPayCourse, @NonNull RecyclerView recyclerView,
      @NonNull TextView tipPicture, @NonNull TextView title, @NonNull TextView titlePicture,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.layoutPayCourse = layoutPayCourse;
    this.recyclerView = recyclerView;
    this.tipPicture = tipPicture;
    this.title = title;
    this.titlePicture = titlePicture;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is done separately below, so the
    // view that bind receives is always the layout root. A null parent together with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_report_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportJobBinding bind(@NonNull View rootView) {
    // Last id looked up; when a lookup fails, it is the id used in the error message.
    int id;
    missingId: {
      // The lookups follow the field order. The first absent view stops the sequence, so a layout
      // missing both etReason and tvName reports only etReason.
      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // The id is layout_pay_course; the field name is its camelCase form.
      id = R.id.layout_pay_course;
      LinearLayout layoutPayCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCourse == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipPicture;
      TextView tipPicture = ViewBindings.findChildViewById(rootView, id);
      if (tipPicture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlePicture;
      TextView titlePicture = ViewBindings.findChildViewById(rootView, id);
      if (titlePicture == null) {
        break missingId;
      }

      // This id and tv_name below use underscores, unlike most ids in this layout.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if bind is handed a root of
      // another type.
      return new ActivityReportJobBinding((ConstraintLayout) rootView, etReason, layoutPayCourse,
          recyclerView, tipPicture, title, titlePicture, tvConfirm, tvCount, tvName);
    }
    // Turns the numeric id into its resource name for the message, e.g. one ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
