/*
 * Binds the activity_add_appointment_date_config layout, whose root is a LinearLayout, to typed
 * fields. These are 20 child views: three cycle radio buttons and their group, two recycler lists,
 * time and title texts, a start button and a MyLayout from the common module. inflate creates the
 * tree and hands it to bind, which can also wrap an existing view. bind finds each child by id and
 * returns a binding only when all of them exist; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyLayout;
import com.jalnevel.module.fly.R;

/**
 * Once bind returns, every view field is final and non-null.
 */
public final class ActivityAddAppointmentDateConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addTimeSlotTv;

  @NonNull
  public final RadioButton dailyCycleRadio;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ConstraintLayout layoutSpecificDay;

  /**
   * bind assigns this lookup to a MyLayout variable, so the view under id myLayout must be that
   * type, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MyLayout myLayout;

  @NonNull
  public final RadioButton notCycleRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerDays;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView repetitiveRuleTv;

  @NonNull
  public final LinearLayout slotSetLinear;

  @NonNull
  public final TextView slotSetTv;

  @NonNull
  public final AppCompatButton startTestBtn;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView timeSlotConfigTv;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final TextView titleSelectDay;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final AppCompatTextView tvSelectDay;

  @NonNull
  public final RadioButton weekCycleRadio;

  /**
   * Private, so bind is the only way to build one. The parameter order must match the call in
   * bind, so adding or removing a view needs the field, this constructor and bind changed
   * together.
   */
  private ActivityAddAppointmentDateConfigBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addTimeSlotTv, @NonNull RadioButton dailyCycleRadio,
      @NonNull TextView endTimeTv, @NonNull ConstraintLayout layoutSpecificDay,
      @NonNull MyLayout myLayout, @NonNull RadioButton notCycleRadio,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerDays,
      @NonNull RecyclerView recyclerView, @NonNull TextView repetitiveRuleTv,
      @NonNull LinearLayout slotSetLinear, @NonNull TextView slotSetTv,
      @NonNull AppCompatButton startTestBtn, @NonNull TextView startTimeTv,
      @NonNull TextView timeSlotConfigTv, @NonNull LinearLayout titleLinear,
      @NonNull TextView titleSelectDay, @NonNull TextView tvExpand,
      @NonNull AppCompatTextView tvSelectDay, @NonNull RadioButton weekCycleRadio) {
    this.rootView = rootView;
    this.addTimeSlotTv = addTimeSlotTv;
    this.dailyCycleRadio = dailyCycleRadio;
    this.endTimeTv = endTimeTv;
    this.layoutSpecificDay = layoutSpecificDay;
    this.myLayout = myLayout;
    this.notCycleRadio = notCycleRadio;
    this.radioGroup = radioGroup;
    this.recyclerDays = recyclerDays;
    this.recyclerView = recyclerView;
    this.repetitiveRuleTv = repetitiveRuleTv;
    this.slotSetLinear = slotSetLinear;
    this.slotSetTv = slotSetTv;
    this.startTestBtn = startTestBtn;
    this.startTimeTv = startTimeTv;
    this.timeSlotConfigTv = timeSlotConfigTv;
    this.titleLinear = titleLinear;
    this.titleSelectDay = titleSelectDay;
    this.tvExpand = tvExpand;
    this.tvSelectDay = tvSelectDay;
    this.weekCycleRadio = weekCycleRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAppointmentDateConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAppointmentDateConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot stays false;
    // attaching is done separately with addView. When attachToParent is true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_appointment_date_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the field names, and only the first failure is reported. For
   * example, if both radioGroup and tvExpand are missing, the message names radioGroup and
   * tvExpand is never searched.
   */
  @NonNull
  public static ActivityAddAppointmentDateConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block, skipping the return and landing on the throw with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.add_time_slot_tv;
      AppCompatTextView addTimeSlotTv = ViewBindings.findChildViewById(rootView, id);
      if (addTimeSlotTv == null) {
        break missingId;
      }

      id = R.id.daily_cycle_radio;
      RadioButton dailyCycleRadio = ViewBindings.findChildViewById(rootView, id);
      if (dailyCycleRadio == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.layoutSpecificDay;
      ConstraintLayout layoutSpecificDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecificDay == null) {
        break missingId;
      }

      id = R.id.myLayout;
      MyLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.not_cycle_radio;
      RadioButton notCycleRadio = ViewBindings.findChildViewById(rootView, id);
      if (notCycleRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerDays;
      RecyclerView recyclerDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDays == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repetitive_rule_tv;
      TextView repetitiveRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (repetitiveRuleTv == null) {
        break missingId;
      }

      id = R.id.slot_set_linear;
      LinearLayout slotSetLinear = ViewBindings.findChildViewById(rootView, id);
      if (slotSetLinear == null) {
        break missingId;
      }

      id = R.id.slot_set_tv;
      TextView slotSetTv = ViewBindings.findChildViewById(rootView, id);
      if (slotSetTv == null) {
        break missingId;
      }

      id = R.id.start_test_btn;
      AppCompatButton startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_slot_config_tv;
      TextView timeSlotConfigTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotConfigTv == null) {
        break missingId;
      }

      id = R.id.title_linear;
      LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.titleSelectDay;
      TextView titleSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectDay == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvSelectDay;
      AppCompatTextView tvSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDay == null) {
        break missingId;
      }

      id = R.id.week_cycle_radio;
      RadioButton weekCycleRadio = ViewBindings.findChildViewById(rootView, id);
      if (weekCycleRadio == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityAddAppointmentDateConfigBinding((LinearLayout) rootView, addTimeSlotTv,
          dailyCycleRadio, endTimeTv, layoutSpecificDay, myLayout, notCycleRadio, radioGroup,
          recyclerDays, recyclerView, repetitiveRuleTv, slotSetLinear, slotSetTv, startTestBtn,
          startTimeTv, timeSlotConfigTv, titleLinear, titleSelectDay, tvExpand, tvSelectDay,
          weekCycleRadio);
    }
    // getResourceName converts the numeric id into a package:type/entry name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
