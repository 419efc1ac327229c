/*
 * Binds the invigilate_list_item layout, whose root is a LinearLayout, to six typed child fields.
 * inflate builds the view tree and passes it to bind. bind looks up each child in a fixed order
 * and constructs the binding only after all six are found. The first absent ID stops the process
 * with a NullPointerException that names it.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.view.text.TagTextView;

public final class InvigilateListItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Unlike the child fields it is not looked up; bind
   * simply casts the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TagTextView nameTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatImageView typeImg;

  private InvigilateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull TagTextView nameTv, @NonNull AppCompatTextView statusTv,
      @NonNull AppCompatTextView timeTv, @NonNull AppCompatImageView typeImg) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.constraintLayout = constraintLayout;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvigilateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvigilateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Here parent only supplies layout params, and
    // the view is attached by the addView below when requested.
    View root = inflater.inflate(R.layout.invigilate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvigilateListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves it naming the first
    // missing child for the error message.
    missingId: {
      id = R.id.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      // TagTextView is a custom class. The lookup's generic result is checked against this
      // declared type, so a view with this ID but a different class fails with ClassCastException
      // at this assignment.
      TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_img;
      AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a missing child is
      // reported before a wrong root type would be.
      return new InvigilateListItemBinding((LinearLayout) rootView, addressTv, constraintLayout,
          nameTv, statusTv, timeTv, typeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
