/*
 * Binds the dialog_input_dot_height layout, whose ConstraintLayout root holds a height field, a
 * speed field, a close ImageView and five TextViews. The inflate overloads build the tree and hand
 * its root to bind. bind looks up the eight ids one after another and calls the private
 * constructor only when every lookup returns a view. The first missing id ends the sequence with a
 * NullPointerException carrying its resource name, so a returned binding has every field non-null.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DecimalEditText;
import com.jalnevel.module.fly.R;

public final class DialogInputDotHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diaInputDotHeightConfirm;

  /**
   * Typed as the common module's DecimalEditText, while diaInputSpeed is a plain EditText, so only
   * the height field exposes that class's own methods.
   */
  @NonNull
  public final DecimalEditText diaInputHeight;

  @NonNull
  public final EditText diaInputSpeed;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHeight;

  @NonNull
  public final TextView titleHeightUnit;

  @NonNull
  public final TextView titleSpeed;

  /**
   * Private, so the only way in is bind, which calls it only after all eight lookups succeeded.
   */
  private DialogInputDotHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diaInputDotHeightConfirm, @NonNull DecimalEditText diaInputHeight,
      @NonNull EditText diaInputSpeed, @NonNull ImageView imgClose, @NonNull TextView title,
      @NonNull TextView titleHeight, @NonNull TextView titleHeightUnit,
      @NonNull TextView titleSpeed) {
    this.rootView = rootView;
    this.diaInputDotHeightConfirm = diaInputDotHeightConfirm;
    this.diaInputHeight = diaInputHeight;
    this.diaInputSpeed = diaInputSpeed;
    this.imgClose = imgClose;
    this.title = title;
    this.titleHeight = titleHeight;
    this.titleHeightUnit = titleHeightUnit;
    this.titleSpeed = titleSpeed;
  }

  /**
   * Returns the ConstraintLayout root as its own type rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDotHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDotHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root, not the parent. The parent
    // only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.dialog_input_dot_height, parent, false);
    // When this is true, parent must be non-null, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDotHeightBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here to the throw, with id holding the view just tried. With
    // dia_input_speed absent, for example, the lookups for img_close onward never run and
    // dia_input_speed is reported.
    missingId: {
      id = R.id.dia_input_dot_height_confirm;
      TextView diaInputDotHeightConfirm = ViewBindings.findChildViewById(rootView, id);
      if (diaInputDotHeightConfirm == null) {
        break missingId;
      }

      id = R.id.dia_input_height;
      DecimalEditText diaInputHeight = ViewBindings.findChildViewById(rootView, id);
      if (diaInputHeight == null) {
        break missingId;
      }

      id = R.id.dia_input_speed;
      EditText diaInputSpeed = ViewBindings.findChildViewById(rootView, id);
      if (diaInputSpeed == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // findChildViewById returns the first descendant carrying this id, so a second view reusing
      // the id elsewhere in the layout could be returned instead.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_height;
      TextView titleHeight = ViewBindings.findChildViewById(rootView, id);
      if (titleHeight == null) {
        break missingId;
      }

      id = R.id.title_height_unit;
      TextView titleHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleHeightUnit == null) {
        break missingId;
      }

      id = R.id.title_speed;
      TextView titleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (titleSpeed == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new DialogInputDotHeightBinding((ConstraintLayout) rootView, diaInputDotHeightConfirm,
          diaInputHeight, diaInputSpeed, imgClose, title, titleHeight, titleHeightUnit, titleSpeed);
    }
    // Converts the int id of the first missing view into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
