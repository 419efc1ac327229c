/*
 * Binds the out_of_order_hint_view layout, a ConstraintLayout holding two buttons, a text view
 * bound as sequenceBtn, and a title. bind is the single construction path used by both inflate
 * overloads. It resolves continue_btn, random_btn, sequence_btn and title_tv in that order and
 * returns a binding only when all four are present. A failed lookup ends in a NullPointerException
 * carrying the resource name of that ID.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class OutOfOrderHintViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatButton randomBtn;

  @NonNull
  public final AppCompatTextView sequenceBtn;

  @NonNull
  public final TextView titleTv;

  private OutOfOrderHintViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull AppCompatButton randomBtn,
      @NonNull AppCompatTextView sequenceBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.randomBtn = randomBtn;
    this.sequenceBtn = sequenceBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutOfOrderHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the returned root has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutOfOrderHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.out_of_order_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutOfOrderHintViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // findChildViewById searches below rootView, so the root itself cannot satisfy any of these
    // IDs. If continue_btn is present and random_btn is absent, the break leaves id as
    // R.id.random_btn.
    missingId: {
      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.random_btn;
      AppCompatButton randomBtn = ViewBindings.findChildViewById(rootView, id);
      if (randomBtn == null) {
        break missingId;
      }

      id = R.id.sequence_btn;
      AppCompatTextView sequenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (sequenceBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout ties this binding to a layout whose root is exactly
      // that type; any other root fails the cast.
      return new OutOfOrderHintViewBinding((ConstraintLayout) rootView, continueBtn, randomBtn,
          sequenceBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
