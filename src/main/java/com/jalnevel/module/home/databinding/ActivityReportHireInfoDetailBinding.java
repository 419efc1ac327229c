/*
 * Binds the views of the activity_report_hire_info_detail layout, whose root is a
 * NestedScrollView, to typed final fields so callers can reach them without their own lookups.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated root to bind directly. bind looks up each required child by
 * id. The private constructor only runs once all nine have been found, so every public field of a
 * returned instance is non-null. A failed lookup surfaces as a NullPointerException naming the
 * missing id rather than as a null field.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityReportHireInfoDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which can return the NestedScrollView type because
   * bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAppreciate;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityReportHireInfoDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout layoutReply, @NonNull RecyclerView recyclerView,
      @NonNull TextView tip, @NonNull TextView title, @NonNull TextView titleAppreciate,
      @NonNull TextView tvCreateTime, @NonNull TextView tvReason, @NonNull TextView tvReply,
      @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.layoutReply = layoutReply;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.title = title;
    this.titleAppreciate = titleAppreciate;
    this.tvCreateTime = tvCreateTime;
    this.tvReason = tvReason;
    this.tvReply = tvReply;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportHireInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportHireInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView makes the layout root the view
    // passed to bind; inflate with true would return the parent instead. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_report_hire_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportHireInfoDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A null lookup breaks out of this labeled block, past the return, to the throw below. The
    // checks run in a fixed order, so only the first missing view is reported.
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
    missingId: {
      id = R.id.layoutReply;
      ConstraintLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAppreciate;
      TextView titleAppreciate = ViewBindings.findChildViewById(rootView, id);
      if (titleAppreciate == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, for example when
      // bind is given the root of a different layout.
      return new ActivityReportHireInfoDetailBinding((NestedScrollView) rootView, layoutReply,
          recyclerView, tip, title, titleAppreciate, tvCreateTime, tvReason, tvReply, tvReplyTime);
    }
    // getResourceName returns the full package:type/entry name, so a missing tvReply is reported
    // with a name ending in id/tvReply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
