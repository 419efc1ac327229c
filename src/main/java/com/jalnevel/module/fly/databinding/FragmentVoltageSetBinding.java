/*
 * Gives typed access to nine views under a LinearLayout built from the fragment_voltage_set
 * layout: a back image, a radio group with two radio buttons, two LinearLayout sections, two text
 * fields and a save text view. The inflate overloads create the tree and call bind. bind checks
 * the nine IDs one after another and throws at the first missing one, so a returned binding has
 * every field set.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of fragment_voltage_set.xml. */
public final class FragmentVoltageSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final LinearLayout layoutVoltage;

  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final EditText etBattery;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final TextView tvSave;

  /**
   * Several parameters share a type: two RadioButtons, three LinearLayouts counting the root, and
   * two EditTexts. A mismatched argument order in bind would still compile and would swap those
   * fields.
   */
  private FragmentVoltageSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg, @NonNull RadioGroup rg, @NonNull RadioButton rbA, @NonNull RadioButton rbB, @NonNull LinearLayout layoutVoltage, @NonNull LinearLayout layoutBattery, @NonNull EditText etBattery, @NonNull EditText etLength, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.rg = rg;
    this.rbA = rbA;
    this.rbB = rbB;
    this.layoutVoltage = layoutVoltage;
    this.layoutBattery = layoutBattery;
    this.etBattery = etBattery;
    this.etLength = etLength;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoltageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoltageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voltage_set, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs a non-null parent; the root is fresh and
      // parentless, so addView accepts it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoltageSetBinding bind(@NonNull View rootView) {
    int id;
    // Nine checks run in this order, and the first null wins. For example, if rb_b and etLength
    // are both missing, id holds rb_b at the break, and the five later IDs are never searched.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rb_a;
      // rbA and rbB are searched beneath rootView as a whole, not within rg, so they are found
      // wherever they sit in the tree.
      RadioButton rbA = ViewBindings.findChildViewById(rootView, id);
      if (rbA == null) {
        break missingId;
      }

      id = R.id.rb_b;
      RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.layoutVoltage;
      LinearLayout layoutVoltage = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoltage == null) {
        break missingId;
      }

      id = R.id.layoutBattery;
      LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.etBattery;
      EditText etBattery = ViewBindings.findChildViewById(rootView, id);
      if (etBattery == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new FragmentVoltageSetBinding((LinearLayout) rootView, backImg, rg, rbA, rbB, layoutVoltage, layoutBattery, etBattery, etLength, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException from inflate as well as from bind, since inflate ends
    // by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
