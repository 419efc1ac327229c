/*
 * Binds the fragment_lamp_info layout, whose root is a ConstraintLayout, to thirty typed child
 * views. inflate builds the tree and forwards it to bind, which looks up each child under the root
 * in a fixed order and passes the results, root first, to the private constructor. The first
 * lookup that finds nothing ends binding with a NullPointerException naming that id. Full check,
 * heading, horizontal and tan speed each have a CheckBox and a title; heading, horizontal and
 * speed each carry flicker frequency, flicker mode, lamp color and warning value texts.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class FragmentLampInfoBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id back_img; it is the only field here whose spelling differs from its layout
   * id.
   */
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final CheckBox cbFullCheck;

  @NonNull
  public final CheckBox cbHeading;

  @NonNull
  public final CheckBox cbHorizontal;

  @NonNull
  public final CheckBox cbTanSpeed;

  /**
   * A Guideline is looked up like any other view, so the layout must give it this id or binding
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * First of four heading texts; the horizontal and speed groups below reuse the same suffixes.
   */
  @NonNull
  public final TextView headingFlickerFrequency;

  @NonNull
  public final TextView headingFlickerMode;

  @NonNull
  public final TextView headingLampColor;

  @NonNull
  public final TextView headingWarningValue;

  @NonNull
  public final TextView horizontalFlickerFrequency;

  @NonNull
  public final TextView horizontalFlickerMode;

  @NonNull
  public final TextView horizontalLampColor;

  @NonNull
  public final TextView horizontalWarningValue;

  /**
   * imgLamp1 and imgLamp2 are plain ImageViews while backImg is an AppCompatImageView; each id
   * must hold a view of the declared type.
   */
  @NonNull
  public final ImageView imgLamp1;

  @NonNull
  public final ImageView imgLamp2;

  /**
   * linear2 to linear4 are bound as LinearLayout, so each of these ids must sit on a LinearLayout
   * in the layout; this binding has no linear1.
   */
  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  /**
   * Speed is the one group with two warning values, fast and slow, so it has five text fields
   * against four for heading and horizontal.
   */
  @NonNull
  public final TextView speedFastWarningValue;

  @NonNull
  public final TextView speedFlickerFrequency;

  @NonNull
  public final TextView speedFlickerMode;

  @NonNull
  public final TextView speedLampColor;

  @NonNull
  public final TextView speedSlowWarningValue;

  /**
   * tip and titleDefaultStandard fall outside the per-group pattern and are bound like the rest.
   */
  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView titleDefaultStandard;

  @NonNull
  public final TextView titleFullCheck;

  @NonNull
  public final TextView titleHeading;

  @NonNull
  public final TextView titleHorizontal;

  @NonNull
  public final TextView titleTanSpeed;

  /**
   * Thirty-one parameters, most of them TextView, so swapping two arguments of the same type still
   * compiles but binds the wrong views; this order must match the call at the end of bind.
   */
  private FragmentLampInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull CheckBox cbFullCheck,
      @NonNull CheckBox cbHeading, @NonNull CheckBox cbHorizontal, @NonNull CheckBox cbTanSpeed,
      @NonNull Guideline guideline, @NonNull TextView headingFlickerFrequency,
      @NonNull TextView headingFlickerMode, @NonNull TextView headingLampColor,
      @NonNull TextView headingWarningValue, @NonNull TextView horizontalFlickerFrequency,
      @NonNull TextView horizontalFlickerMode, @NonNull TextView horizontalLampColor,
      @NonNull TextView horizontalWarningValue, @NonNull ImageView imgLamp1,
      @NonNull ImageView imgLamp2, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull TextView speedFastWarningValue,
      @NonNull TextView speedFlickerFrequency, @NonNull TextView speedFlickerMode,
      @NonNull TextView speedLampColor, @NonNull TextView speedSlowWarningValue,
      @NonNull TextView tip, @NonNull TextView titleDefaultStandard,
      @NonNull TextView titleFullCheck, @NonNull TextView titleHeading,
      @NonNull TextView titleHorizontal, @NonNull TextView titleTanSpeed) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cbFullCheck = cbFullCheck;
    this.cbHeading = cbHeading;
    this.cbHorizontal = cbHorizontal;
    this.cbTanSpeed = cbTanSpeed;
    this.guideline = guideline;
    this.headingFlickerFrequency = headingFlickerFrequency;
    this.headingFlickerMode = headingFlickerMode;
    this.headingLampColor = headingLampColor;
    this.headingWarningValue = headingWarningValue;
    this.horizontalFlickerFrequency = horizontalFlickerFrequency;
    this.horizontalFlickerMode = horizontalFlickerMode;
    this.horizontalLampColor = horizontalLampColor;
    this.horizontalWarningValue = horizontalWarningValue;
    this.imgLamp1 = imgLamp1;
    this.imgLamp2 = imgLamp2;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.speedFastWarningValue = speedFastWarningValue;
    this.speedFlickerFrequency = speedFlickerFrequency;
    this.speedFlickerMode = speedFlickerMode;
    this.speedLampColor = speedLampColor;
    this.speedSlowWarningValue = speedSlowWarningValue;
    this.tip = tip;
    this.titleDefaultStandard = titleDefaultStandard;
    this.titleFullCheck = titleFullCheck;
    this.titleHeading = titleHeading;
    this.titleHorizontal = titleHorizontal;
    this.titleTanSpeed = titleTanSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLampInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // bind still receives the root, not the parent; addView attaches it only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lamp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLampInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Thirty lookups run in field order, and the error names only the first absent view: with tip
    // and titleTanSpeed both missing, tip is reported.
    missingId: {
      id = R.id.back_img;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another type under this id throws ClassCastException instead of reaching the
      // missing-view error.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cbFullCheck;
      CheckBox cbFullCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbFullCheck == null) {
        break missingId;
      }

      id = R.id.cbHeading;
      CheckBox cbHeading = ViewBindings.findChildViewById(rootView, id);
      if (cbHeading == null) {
        break missingId;
      }

      id = R.id.cbHorizontal;
      CheckBox cbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cbHorizontal == null) {
        break missingId;
      }

      id = R.id.cbTanSpeed;
      CheckBox cbTanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cbTanSpeed == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headingFlickerFrequency;
      TextView headingFlickerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (headingFlickerFrequency == null) {
        break missingId;
      }

      id = R.id.headingFlickerMode;
      TextView headingFlickerMode = ViewBindings.findChildViewById(rootView, id);
      if (headingFlickerMode == null) {
        break missingId;
      }

      id = R.id.headingLampColor;
      TextView headingLampColor = ViewBindings.findChildViewById(rootView, id);
      if (headingLampColor == null) {
        break missingId;
      }

      id = R.id.headingWarningValue;
      TextView headingWarningValue = ViewBindings.findChildViewById(rootView, id);
      if (headingWarningValue == null) {
        break missingId;
      }

      id = R.id.horizontalFlickerFrequency;
      TextView horizontalFlickerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFlickerFrequency == null) {
        break missingId;
      }

      id = R.id.horizontalFlickerMode;
      TextView horizontalFlickerMode = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFlickerMode == null) {
        break missingId;
      }

      id = R.id.horizontalLampColor;
      TextView horizontalLampColor = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLampColor == null) {
        break missingId;
      }

      id = R.id.horizontalWarningValue;
      TextView horizontalWarningValue = ViewBindings.findChildViewById(rootView, id);
      if (horizontalWarningValue == null) {
        break missingId;
      }

      id = R.id.imgLamp1;
      ImageView imgLamp1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLamp1 == null) {
        break missingId;
      }

      id = R.id.imgLamp2;
      ImageView imgLamp2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLamp2 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.speedFastWarningValue;
      TextView speedFastWarningValue = ViewBindings.findChildViewById(rootView, id);
      if (speedFastWarningValue == null) {
        break missingId;
      }

      id = R.id.speedFlickerFrequency;
      TextView speedFlickerFrequency = ViewBindings.findChildViewById(rootView, id);
      if (speedFlickerFrequency == null) {
        break missingId;
      }

      id = R.id.speedFlickerMode;
      TextView speedFlickerMode = ViewBindings.findChildViewById(rootView, id);
      if (speedFlickerMode == null) {
        break missingId;
      }

      id = R.id.speedLampColor;
      TextView speedLampColor = ViewBindings.findChildViewById(rootView, id);
      if (speedLampColor == null) {
        break missingId;
      }

      id = R.id.speedSlowWarningValue;
      TextView speedSlowWarningValue = ViewBindings.findChildViewById(rootView, id);
      if (speedSlowWarningValue == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titleDefaultStandard;
      TextView titleDefaultStandard = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultStandard == null) {
        break missingId;
      }

      id = R.id.titleFullCheck;
      TextView titleFullCheck = ViewBindings.findChildViewById(rootView, id);
      if (titleFullCheck == null) {
        break missingId;
      }

      id = R.id.titleHeading;
      TextView titleHeading = ViewBindings.findChildViewById(rootView, id);
      if (titleHeading == null) {
        break missingId;
      }

      id = R.id.titleHorizontal;
      TextView titleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (titleHorizontal == null) {
        break missingId;
      }

      id = R.id.titleTanSpeed;
      TextView titleTanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (titleTanSpeed == null) {
        break missingId;
      }

      // Every child reaches the constructor only after its null check, so no field of the binding
      // holds null.
      return new FragmentLampInfoBinding((ConstraintLayout) rootView, backImg, cbFullCheck, cbHeading,
          cbHorizontal, cbTanSpeed, guideline, headingFlickerFrequency, headingFlickerMode,
          headingLampColor, headingWarningValue, horizontalFlickerFrequency, horizontalFlickerMode,
          horizontalLampColor, horizontalWarningValue, imgLamp1, imgLamp2, linear2, linear3, linear4,
          speedFastWarningValue, speedFlickerFrequency, speedFlickerMode, speedLampColor,
          speedSlowWarningValue, tip, titleDefaultStandard, titleFullCheck, titleHeading,
          titleHorizontal, titleTanSpeed);
    }
    // getResourceName gives the package:type/entry form, so a missing imgLamp2 is reported with
    // id/imgLamp2 at the end; this message is the only sign of which of the thirty views is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
