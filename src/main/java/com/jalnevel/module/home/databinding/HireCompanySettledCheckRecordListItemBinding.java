/*
 * Holds typed references to the views of a list-item layout with a LinearLayout root: a
 * ConstraintLayout and three TextViews. Both inflate overloads inflate the layout and route the
 * root through bind. bind looks up itemLayout, statusTv, timeTv and titleTv in that order. It
 * returns a new instance only if every lookup succeeds; otherwise it throws a NullPointerException
 * that carries the resource name of the first absent view.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

/**
 * Each instance is tied to one inflated item view, so each item view needs its own binding.
 */
public final class HireCompanySettledCheckRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every field is set once here and only after bind has confirmed each view exists.
   */
  private HireCompanySettledCheckRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HireCompanySettledCheckRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireCompanySettledCheckRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hire_company_settled_check_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HireCompanySettledCheckRecordListItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path instead of
    // reaching the constructor.
    missingId: {
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; another root type throws
      // ClassCastException.
      return new HireCompanySettledCheckRecordListItemBinding((LinearLayout) rootView, itemLayout,
          statusTv, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With itemLayout and statusTv found but timeTv absent, the third step breaks out. id holds
    // R.id.timeTv, and the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
