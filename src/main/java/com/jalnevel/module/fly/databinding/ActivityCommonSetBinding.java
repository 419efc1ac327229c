/*
 * Gives typed access to the views of the activity_common_set layout, so calling code can use them
 * without its own ID lookups. Either inflate method builds the view tree and passes its top view
 * to bind. bind finds 32 child views by ID, casts the top view to ConstraintLayout, and hands
 * everything to the private constructor. The fields are final, so each binding stays tied to the
 * one tree it was built from. getRoot returns that tree's top view.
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

/**
 * Instances can only be made through bind, so a binding that exists has passed every ID check
 * below, and every public field holds a real view.
 */
public final class ActivityCommonSetBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same View object the caller gave to bind, cast
   * rather than looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryAlarmImg;

  /**
   * batteryETv, batteryETv2 and returnHeightETv are typed as DecimalEditText. heightLimitETv and
   * returnSpeedETv are plain EditText. Callers get only the API of the declared type.
   */
  @NonNull
  public final DecimalEditText batteryETv;

  @NonNull
  public final DecimalEditText batteryETv2;

  @NonNull
  public final TextView batteryOneTitle;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final TextView batteryTv2;

  @NonNull
  public final TextView batteryTwoTitle;

  /**
   * A second ConstraintLayout, found by R.id.constraintLayout inside the tree. It is a separate
   * object from rootView, which bind takes from its argument instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Despite the ETv suffix, controlETv, safeETv and safeETv2 are declared as TextView, so code
   * using them can rely only on TextView methods.
   */
  @NonNull
  public final TextView controlETv;

  @NonNull
  public final TextView controlTv;

  @NonNull
  public final EditText heightLimitETv;

  @NonNull
  public final TextView heightLimitTv;

  @NonNull
  public final DecimalEditText returnHeightETv;

  @NonNull
  public final TextView returnHeightTv;

  @NonNull
  public final EditText returnSpeedETv;

  @NonNull
  public final TextView returnSpeedTv;

  @NonNull
  public final ImageView rtkCheckImg;

  @NonNull
  public final TextView safeETv;

  @NonNull
  public final TextView safeETv2;

  @NonNull
  public final TextView safeTv;

  @NonNull
  public final TextView safeTv2;

  /**
   * There is no unitTv1 field. unitTv10 comes before unitTv2 because the fields follow the string
   * order of their IDs, the same order bind checks them in.
   */
  @NonNull
  public final TextView unitTv10;

  @NonNull
  public final TextView unitTv2;

  @NonNull
  public final TextView unitTv3;

  @NonNull
  public final TextView unitTv4;

  @NonNull
  public final TextView unitTv5;

  @NonNull
  public final TextView unitTv6;

  @NonNull
  public final TextView unitTv7;

  @NonNull
  public final TextView unitTv8;

  @NonNull
  public final TextView unitTv9;

  @NonNull
  public final TextView xhModeCTv;

  @NonNull
  public final TextView xhModeTv;

  /**
   * Only stores references and does no checks of its own. The non-null guarantee comes from bind,
   * its sole caller, which returns early on any missing view.
   */
  private ActivityCommonSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryAlarmImg, @NonNull DecimalEditText batteryETv,
      @NonNull DecimalEditText batteryETv2, @NonNull TextView batteryOneTitle,
      @NonNull TextView batteryTv, @NonNull TextView batteryTv2,
      @NonNull TextView batteryTwoTitle, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView controlETv, @NonNull TextView controlTv,
      @NonNull EditText heightLimitETv, @NonNull TextView heightLimitTv,
      @NonNull DecimalEditText returnHeightETv, @NonNull TextView returnHeightTv,
      @NonNull EditText returnSpeedETv, @NonNull TextView returnSpeedTv,
      @NonNull ImageView rtkCheckImg, @NonNull TextView safeETv, @NonNull TextView safeETv2,
      @NonNull TextView safeTv, @NonNull TextView safeTv2, @NonNull TextView unitTv10,
      @NonNull TextView unitTv2, @NonNull TextView unitTv3, @NonNull TextView unitTv4,
      @NonNull TextView unitTv5, @NonNull TextView unitTv6, @NonNull TextView unitTv7,
      @NonNull TextView unitTv8, @NonNull TextView unitTv9, @NonNull TextView xhModeCTv,
      @NonNull TextView xhModeTv) {
    this.rootView = rootView;
    this.batteryAlarmImg = batteryAlarmImg;
    this.batteryETv = batteryETv;
    this.batteryETv2 = batteryETv2;
    this.batteryOneTitle = batteryOneTitle;
    this.batteryTv = batteryTv;
    this.batteryTv2 = batteryTv2;
    this.batteryTwoTitle = batteryTwoTitle;
    this.constraintLayout = constraintLayout;
    this.controlETv = controlETv;
    this.controlTv = controlTv;
    this.heightLimitETv = heightLimitETv;
    this.heightLimitTv = heightLimitTv;
    this.returnHeightETv = returnHeightETv;
    this.returnHeightTv = returnHeightTv;
    this.returnSpeedETv = returnSpeedETv;
    this.returnSpeedTv = returnSpeedTv;
    this.rtkCheckImg = rtkCheckImg;
    this.safeETv = safeETv;
    this.safeETv2 = safeETv2;
    this.safeTv = safeTv;
    this.safeTv2 = safeTv2;
    this.unitTv10 = unitTv10;
    this.unitTv2 = unitTv2;
    this.unitTv3 = unitTv3;
    this.unitTv4 = unitTv4;
    this.unitTv5 = unitTv5;
    this.unitTv6 = unitTv6;
    this.unitTv7 = unitTv7;
    this.unitTv8 = unitTv8;
    this.unitTv9 = unitTv9;
    this.xhModeCTv = xhModeCTv;
    this.xhModeTv = xhModeTv;
  }

  /**
   * Returns the ConstraintLayout passed to bind. This is the view a caller shows or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the inflater gets no container
   * to build LayoutParams from, so the root's XML layout_* attributes are not applied until some
   * container sets its own.
   */
  @NonNull
  public static ActivityCommonSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. With true, the inflater would return the
    // parent instead of the layout's root, and bind would then search and cast the wrong view. The
    // parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_common_set, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if battery_alarm_img is found but battery_e_tv is not, the block
    // exits with id = R.id.battery_e_tv, and no later ID is checked.
    missingId: {
      id = R.id.battery_alarm_img;
      ImageView batteryAlarmImg = ViewBindings.findChildViewById(rootView, id);
      if (batteryAlarmImg == null) {
        break missingId;
      }

      id = R.id.battery_e_tv;
      DecimalEditText batteryETv = ViewBindings.findChildViewById(rootView, id);
      if (batteryETv == null) {
        break missingId;
      }

      id = R.id.battery_e_tv2;
      DecimalEditText batteryETv2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryETv2 == null) {
        break missingId;
      }

      id = R.id.battery_one_title;
      TextView batteryOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryOneTitle == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.battery_tv2;
      TextView batteryTv2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv2 == null) {
        break missingId;
      }

      id = R.id.battery_two_title;
      TextView batteryTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryTwoTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.control_e_tv;
      TextView controlETv = ViewBindings.findChildViewById(rootView, id);
      if (controlETv == null) {
        break missingId;
      }

      id = R.id.control_tv;
      TextView controlTv = ViewBindings.findChildViewById(rootView, id);
      if (controlTv == null) {
        break missingId;
      }

      id = R.id.height_limit_e_tv;
      EditText heightLimitETv = ViewBindings.findChildViewById(rootView, id);
      if (heightLimitETv == null) {
        break missingId;
      }

      id = R.id.height_limit_tv;
      TextView heightLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (heightLimitTv == null) {
        break missingId;
      }

      id = R.id.return_height_e_tv;
      DecimalEditText returnHeightETv = ViewBindings.findChildViewById(rootView, id);
      if (returnHeightETv == null) {
        break missingId;
      }

      id = R.id.return_height_tv;
      TextView returnHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (returnHeightTv == null) {
        break missingId;
      }

      id = R.id.return_speed_e_tv;
      EditText returnSpeedETv = ViewBindings.findChildViewById(rootView, id);
      if (returnSpeedETv == null) {
        break missingId;
      }

      id = R.id.return_speed_tv;
      TextView returnSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (returnSpeedTv == null) {
        break missingId;
      }

      id = R.id.rtk_check_img;
      ImageView rtkCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (rtkCheckImg == null) {
        break missingId;
      }

      id = R.id.safe_e_tv;
      TextView safeETv = ViewBindings.findChildViewById(rootView, id);
      if (safeETv == null) {
        break missingId;
      }

      id = R.id.safe_e_tv2;
      TextView safeETv2 = ViewBindings.findChildViewById(rootView, id);
      if (safeETv2 == null) {
        break missingId;
      }

      id = R.id.safe_tv;
      TextView safeTv = ViewBindings.findChildViewById(rootView, id);
      if (safeTv == null) {
        break missingId;
      }

      id = R.id.safe_tv2;
      TextView safeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (safeTv2 == null) {
        break missingId;
      }

      id = R.id.unit_tv10;
      TextView unitTv10 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv10 == null) {
        break missingId;
      }

      id = R.id.unit_tv2;
      TextView unitTv2 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv2 == null) {
        break missingId;
      }

      id = R.id.unit_tv3;
      TextView unitTv3 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv3 == null) {
        break missingId;
      }

      id = R.id.unit_tv4;
      TextView unitTv4 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv4 == null) {
        break missingId;
      }

      id = R.id.unit_tv5;
      TextView unitTv5 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv5 == null) {
        break missingId;
      }

      id = R.id.unit_tv6;
      TextView unitTv6 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv6 == null) {
        break missingId;
      }

      id = R.id.unit_tv7;
      TextView unitTv7 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv7 == null) {
        break missingId;
      }

      id = R.id.unit_tv8;
      TextView unitTv8 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv8 == null) {
        break missingId;
      }

      id = R.id.unit_tv9;
      TextView unitTv9 = ViewBindings.findChildViewById(rootView, id);
      if (unitTv9 == null) {
        break missingId;
      }

      id = R.id.xh_mode_c_tv;
      TextView xhModeCTv = ViewBindings.findChildViewById(rootView, id);
      if (xhModeCTv == null) {
        break missingId;
      }

      id = R.id.xh_mode_tv;
      TextView xhModeTv = ViewBindings.findChildViewById(rootView, id);
      if (xhModeTv == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and that check happens after all the searches.
      return new ActivityCommonSetBinding((ConstraintLayout) rootView, batteryAlarmImg, batteryETv,
          batteryETv2, batteryOneTitle, batteryTv, batteryTv2, batteryTwoTitle, constraintLayout,
          controlETv, controlTv, heightLimitETv, heightLimitTv, returnHeightETv, returnHeightTv,
          returnSpeedETv, returnSpeedTv, rtkCheckImg, safeETv, safeETv2, safeTv, safeTv2, unitTv10,
          unitTv2, unitTv3, unitTv4, unitTv5, unitTv6, unitTv7, unitTv8, unitTv9, xhModeCTv,
          xhModeTv);
    }
    // Reached only through a break. It turns the integer ID into its resource name, so the error
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these IDs therefore fails at bind time, instead of later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
