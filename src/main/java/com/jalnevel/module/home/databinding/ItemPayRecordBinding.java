/*
 * Holds typed references to the views of the item_pay_record layout so callers can reach them
 * without repeated lookups. An inflate overload inflates the layout and passes the new root to
 * bind, or a caller runs bind on a view already inflated from that layout. bind looks up each of
 * the sixteen required children by id in a fixed order and throws at the first one that is absent.
 * A binding therefore exists only when every child was found. All fields are final and set once in
 * the private constructor.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ItemPayRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divide1 and divide2 are typed as plain View, so callers get no widget-specific methods on
   * them.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final TextView itemPayRecordAmount;

  @NonNull
  public final TextView itemPayRecordHasPay;

  @NonNull
  public final TextView itemPayRecordLicenseType;

  @NonNull
  public final TextView itemPayRecordName;

  @NonNull
  public final TextView itemPayRecordOrderId;

  @NonNull
  public final TextView itemPayRecordOrderStatus;

  @NonNull
  public final TextView itemPayRecordPayDate;

  @NonNull
  public final TextView itemPayRecordPayDateTitle;

  @NonNull
  public final TextView itemPayRecordPayStatus;

  @NonNull
  public final TextView itemPayRecordPayWay;

  @NonNull
  public final TextView itemPayRecordPayWayTitle;

  @NonNull
  public final TextView itemPayRecordToSubOrder;

  @NonNull
  public final TextView itemPayRecordType;

  @NonNull
  public final TextView itemPayRecordTypeTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ItemPayRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divide1,
      @NonNull View divide2, @NonNull TextView itemPayRecordAmount,
      @NonNull TextView itemPayRecordHasPay, @NonNull TextView itemPayRecordLicenseType,
      @NonNull TextView itemPayRecordName, @NonNull TextView itemPayRecordOrderId,
      @NonNull TextView itemPayRecordOrderStatus, @NonNull TextView itemPayRecordPayDate,
      @NonNull TextView itemPayRecordPayDateTitle, @NonNull TextView itemPayRecordPayStatus,
      @NonNull TextView itemPayRecordPayWay, @NonNull TextView itemPayRecordPayWayTitle,
      @NonNull TextView itemPayRecordToSubOrder, @NonNull TextView itemPayRecordType,
      @NonNull TextView itemPayRecordTypeTitle) {
    this.rootView = rootView;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.itemPayRecordAmount = itemPayRecordAmount;
    this.itemPayRecordHasPay = itemPayRecordHasPay;
    this.itemPayRecordLicenseType = itemPayRecordLicenseType;
    this.itemPayRecordName = itemPayRecordName;
    this.itemPayRecordOrderId = itemPayRecordOrderId;
    this.itemPayRecordOrderStatus = itemPayRecordOrderStatus;
    this.itemPayRecordPayDate = itemPayRecordPayDate;
    this.itemPayRecordPayDateTitle = itemPayRecordPayDateTitle;
    this.itemPayRecordPayStatus = itemPayRecordPayStatus;
    this.itemPayRecordPayWay = itemPayRecordPayWay;
    this.itemPayRecordPayWayTitle = itemPayRecordPayWayTitle;
    this.itemPayRecordToSubOrder = itemPayRecordToSubOrder;
    this.itemPayRecordType = itemPayRecordType;
    this.itemPayRecordTypeTitle = itemPayRecordTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater cannot give the root layout params from a container, and the
   * caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a given parent is used only to build matching layout params,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_pay_record, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a child is missing the exception is thrown
    // while the view stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPayRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried after a break
    // leaves the block.
    int id;
    // Each step stores its id and then breaks out on null. A complete set returns from inside the
    // block, so the code after it runs only on a failed lookup. Example: if divide_1 and divide_2
    // are found but item_pay_record_amount is not, id ends as R.id.item_pay_record_amount and the
    // thirteen later lookups are skipped.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.divide_1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide_2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.item_pay_record_amount;
      TextView itemPayRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordAmount == null) {
        break missingId;
      }

      id = R.id.item_pay_record_has_pay;
      TextView itemPayRecordHasPay = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordHasPay == null) {
        break missingId;
      }

      id = R.id.item_pay_record_license_type;
      TextView itemPayRecordLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordLicenseType == null) {
        break missingId;
      }

      id = R.id.item_pay_record_name;
      TextView itemPayRecordName = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordName == null) {
        break missingId;
      }

      id = R.id.item_pay_record_order_id;
      TextView itemPayRecordOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordOrderId == null) {
        break missingId;
      }

      id = R.id.item_pay_record_order_status;
      TextView itemPayRecordOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordOrderStatus == null) {
        break missingId;
      }

      id = R.id.item_pay_record_pay_date;
      TextView itemPayRecordPayDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordPayDate == null) {
        break missingId;
      }

      id = R.id.item_pay_record_pay_date_title;
      TextView itemPayRecordPayDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordPayDateTitle == null) {
        break missingId;
      }

      id = R.id.item_pay_record_pay_status;
      TextView itemPayRecordPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordPayStatus == null) {
        break missingId;
      }

      id = R.id.item_pay_record_pay_way;
      TextView itemPayRecordPayWay = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordPayWay == null) {
        break missingId;
      }

      id = R.id.item_pay_record_pay_way_title;
      TextView itemPayRecordPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordPayWayTitle == null) {
        break missingId;
      }

      id = R.id.item_pay_record_to_sub_order;
      TextView itemPayRecordToSubOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordToSubOrder == null) {
        break missingId;
      }

      id = R.id.item_pay_record_type;
      TextView itemPayRecordType = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordType == null) {
        break missingId;
      }

      id = R.id.item_pay_record_type_title;
      TextView itemPayRecordTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPayRecordTypeTitle == null) {
        break missingId;
      }

      // The cast runs only after all sixteen children were found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemPayRecordBinding((ConstraintLayout) rootView, divide1, divide2,
          itemPayRecordAmount, itemPayRecordHasPay, itemPayRecordLicenseType, itemPayRecordName,
          itemPayRecordOrderId, itemPayRecordOrderStatus, itemPayRecordPayDate,
          itemPayRecordPayDateTitle, itemPayRecordPayStatus, itemPayRecordPayWay,
          itemPayRecordPayWayTitle, itemPayRecordToSubOrder, itemPayRecordType,
          itemPayRecordTypeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
