/*
 * Binds the item_recharge_record layout, whose root is a LinearLayout, to typed references for an
 * image, an inner ConstraintLayout and four text views. Both inflate overloads create the view and
 * then call bind. bind finds each child by id in order and throws at the first missing one, naming
 * its resource. A binding is therefore returned only with all six children present.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cardImg;

  /**
   * A nested container found by id, distinct from the root, unlike the same-named field in the
   * fly-record binding.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJoinStatus;

  @NonNull
  public final TextView tvTrainingMode;

  private ItemRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cardImg, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView nameTv, @NonNull TextView tvDate, @NonNull TextView tvJoinStatus,
      @NonNull TextView tvTrainingMode) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.constraintLayout = constraintLayout;
    this.nameTv = nameTv;
    this.tvDate = tvDate;
    this.tvJoinStatus = tvJoinStatus;
    this.tvTrainingMode = tvTrainingMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens separately below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it names the view that was not found.
    // Example: if card_img exists but constraintLayout does not, the message reports
    // constraintLayout and the name, date and status lookups never run.
    missingId: {
      id = R.id.card_img;
      AppCompatImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_join_status;
      TextView tvJoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStatus == null) {
        break missingId;
      }

      id = R.id.tvTrainingMode;
      TextView tvTrainingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingMode == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemRechargeRecordBinding((LinearLayout) rootView, cardImg, constraintLayout,
          nameTv, tvDate, tvJoinStatus, tvTrainingMode);
    }
    // Converts the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
