package com.jalnevel.module.pay.databinding;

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

import com.jalnevel.module.calendarview.CalendarView;
import com.jalnevel.module.pay.R;

/**
 * Binding for date_config_dialog_fragment. Once bind() returns, all eight child fields are
 * non-null.
 */
public final class DateConfigDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView2;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout menuLinear;

  private DateConfigDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView2, @NonNull TextView clearText,
      @NonNull AppCompatImageView closeImg, @NonNull TextView confirmBtn, @NonNull TextView dateTv,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout menuLinear) {
    this.rootView = rootView;
    this.calendarView2 = calendarView2;
    this.clearText = clearText;
    this.closeImg = closeImg;
    this.confirmBtn = confirmBtn;
    this.dateTv = dateTv;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.menuLinear = menuLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateConfigDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateConfigDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply. Attaching is handled
    // by the addView step below.
    View root = inflater.inflate(R.layout.date_config_dialog_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateConfigDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and only the first missing id is reported. A layout lacking
    // several views therefore fails on them one at a time.
    missingId: {
      id = R.id.calendarView2;
      CalendarView calendarView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView2 == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      ConstraintLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      // The root cast comes only after all eight lookups succeed. A root that is not a
      // LinearLayout fails with ClassCastException, not the missing-view exception.
      return new DateConfigDialogFragmentBinding((LinearLayout) rootView, calendarView2, clearText,
          closeImg, confirmBtn, dateTv, linear, linearLayout, menuLinear);
    }
    // The resource name, not the numeric id, goes into the message, so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
