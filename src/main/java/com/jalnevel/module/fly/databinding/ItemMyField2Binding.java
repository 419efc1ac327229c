/*
 * Binds the item_my_field2 layout, whose root is a ConstraintLayout, to eleven public view fields
 * so item code can fill them and listen to them directly. inflate builds the view tree and
 * delegates to bind. bind looks up ten children by id in a fixed order, stops at the first one
 * missing and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. The constraintLayout field is not a separate child but the root itself, so it and
 * getRoot return the same object.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemMyField2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * Declared as plain View, so any view class placed at R.id.line satisfies bind's lookup and
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvBindUav;

  @NonNull
  public final TextView tvCalibration;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFieldType;

  @NonNull
  public final TextView tvModifyName;

  /**
   * Arguments are positional and nine of them are TextView or View, so swapping two in bind's call
   * would still compile and bind the wrong views.
   */
  private ItemMyField2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etName,
      @NonNull AppCompatImageView ivSelected, @NonNull View line, @NonNull TextView nameTv,
      @NonNull TextView tvBindUav, @NonNull TextView tvCalibration, @NonNull TextView tvDelete,
      @NonNull TextView tvDistance, @NonNull TextView tvFieldType, @NonNull TextView tvModifyName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.etName = etName;
    this.ivSelected = ivSelected;
    this.line = line;
    this.nameTv = nameTv;
    this.tvBindUav = tvBindUav;
    this.tvCalibration = tvCalibration;
    this.tvDelete = tvDelete;
    this.tvDistance = tvDistance;
    this.tvFieldType = tvFieldType;
    this.tvModifyName = tvModifyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyField2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyField2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root; parent only supplies
    // layout params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_field2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyField2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child lookup, instead of being reported as a missing id.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.etName;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // of another class under R.id.etName throws ClassCastException rather than taking the
      // missing-id path.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvBindUav;
      TextView tvBindUav = ViewBindings.findChildViewById(rootView, id);
      if (tvBindUav == null) {
        break missingId;
      }

      id = R.id.tvCalibration;
      TextView tvCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibration == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Lookup order decides which id the error names. If both tv_field_type and tvModifyName were
      // absent, the block breaks here first and the message reports tv_field_type.
      id = R.id.tv_field_type;
      TextView tvFieldType = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldType == null) {
        break missingId;
      }

      id = R.id.tvModifyName;
      TextView tvModifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyName == null) {
        break missingId;
      }

      return new ItemMyField2Binding((ConstraintLayout) rootView, constraintLayout, etName,
          ivSelected, line, nameTv, tvBindUav, tvCalibration, tvDelete, tvDistance, tvFieldType,
          tvModifyName);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into the full package:type/entry name, for example one ending in
    // id/tvDelete when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
