/*
 * Binds one row of the commission details list. The row has a RelativeLayout root holding a round
 * head image, name and class texts, card, record type and result texts, a reason text and two time
 * texts. bind finds all twelve children and builds the binding only when none is missing. Calling
 * inflate with a parent and attachToParent false gives a row its parent's layout params without
 * attaching it.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.pay.R;

public final class CommissionDetailsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the row view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView flyTimeTv;

  /**
   * Typed as the common module's CircleImageView, so the view under head_img must be of that class
   * or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView recordTypeTv;

  @NonNull
  public final LinearLayout resultLinear;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView timeTv;

  private CommissionDetailsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardTypeTv, @NonNull TextView classTv,
      @NonNull ConstraintLayout constraint, @NonNull TextView flyTimeTv,
      @NonNull CircleImageView headImg, @NonNull LinearLayout nameLinear,
      @NonNull TextView nameTv, @NonNull TextView reasonTv, @NonNull TextView recordTypeTv,
      @NonNull LinearLayout resultLinear, @NonNull TextView resultTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.cardTypeTv = cardTypeTv;
    this.classTv = classTv;
    this.constraint = constraint;
    this.flyTimeTv = flyTimeTv;
    this.headImg = headImg;
    this.nameLinear = nameLinear;
    this.nameTv = nameTv;
    this.reasonTv = reasonTv;
    this.recordTypeTv = recordTypeTv;
    this.resultLinear = resultLinear;
    this.resultTv = resultTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commission_details_list_item, parent, false);
    if (attachToParent) {
      // Attaching happens here, not in the inflater; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionDetailsListItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, left unchanged by a failed lookup so the throw below can name
    // it.
    int id;
    missingId: {
      id = R.id.card_type_tv;
      // findChildViewById searches below rootView, so the root itself can never match one of these
      // ids.
      TextView cardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTv == null) {
        break missingId;
      }

      id = R.id.class_tv;
      TextView classTv = ViewBindings.findChildViewById(rootView, id);
      if (classTv == null) {
        break missingId;
      }

      // Lookups are scoped to this row's root, so the same id name used in other layouts does not
      // collide.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.fly_time_tv;
      TextView flyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (flyTimeTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_linear;
      LinearLayout nameLinear = ViewBindings.findChildViewById(rootView, id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.record_type_tv;
      TextView recordTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeTv == null) {
        break missingId;
      }

      id = R.id.result_linear;
      LinearLayout resultLinear = ViewBindings.findChildViewById(rootView, id);
      if (resultLinear == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type throws ClassCastException after all
      // twelve lookups have passed.
      return new CommissionDetailsListItemBinding((RelativeLayout) rootView, cardTypeTv, classTv,
          constraint, flyTimeTv, headImg, nameLinear, nameTv, reasonTv, recordTypeTv, resultLinear,
          resultTv, timeTv);
    }
    // Example: a row layout lacking only time_tv passes eleven checks, then breaks with id equal
    // to R.id.time_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
