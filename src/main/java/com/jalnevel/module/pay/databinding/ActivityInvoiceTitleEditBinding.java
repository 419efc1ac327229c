/*
 * Binds the invoice-title edit screen's layout to typed view fields. inflate builds the view tree
 * from R.layout.activity_invoice_title_edit and hands its root to bind. bind looks up each of
 * twenty required child views by id and passes them, with the root, to the private constructor.
 * The resulting object only holds fixed references, so callers read views through its public
 * fields and place getRoot() on screen. Any absent id makes bind throw a NullPointerException
 * naming that id, so a partly filled instance is never returned.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * A view binding class for the layout {@code R.layout.activity_invoice_title_edit}.
 */
public final class ActivityInvoiceTitleEditBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNew;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTaxNum;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RadioButton rbType2A;

  @NonNull
  public final RadioButton rbType2B;

  @NonNull
  public final RadioGroup rgType2;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleBankAccount;

  @NonNull
  public final TextView titleBankName;

  @NonNull
  public final TextView titleCompanyName;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titleTaxNum;

  @NonNull
  public final TextView titleType2;

  @NonNull
  public final TextView tvDelete;

  /**
   * Visibility set on a ConstraintLayout Group is applied to every view listed in its referenced
   * ids, so toggling this one field shows or hides several views together.
   */
  @NonNull
  public final Group viewGroup;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityInvoiceTitleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNew, @NonNull EditText etAddress, @NonNull EditText etBankAccount,
      @NonNull EditText etBankName, @NonNull EditText etCompanyName, @NonNull EditText etPhone,
      @NonNull EditText etTaxNum, @NonNull ConstraintLayout layoutTop,
      @NonNull RadioButton rbType2A, @NonNull RadioButton rbType2B, @NonNull RadioGroup rgType2,
      @NonNull TextView titleAddress, @NonNull TextView titleBankAccount,
      @NonNull TextView titleBankName, @NonNull TextView titleCompanyName,
      @NonNull TextView titlePhone, @NonNull TextView titleTaxNum, @NonNull TextView titleType2,
      @NonNull TextView tvDelete, @NonNull Group viewGroup) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.etAddress = etAddress;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.etCompanyName = etCompanyName;
    this.etPhone = etPhone;
    this.etTaxNum = etTaxNum;
    this.layoutTop = layoutTop;
    this.rbType2A = rbType2A;
    this.rbType2B = rbType2B;
    this.rgType2 = rgType2;
    this.titleAddress = titleAddress;
    this.titleBankAccount = titleBankAccount;
    this.titleBankName = titleBankName;
    this.titleCompanyName = titleCompanyName;
    this.titlePhone = titlePhone;
    this.titleTaxNum = titleTaxNum;
    this.titleType2 = titleType2;
    this.tvDelete = tvDelete;
    this.viewGroup = viewGroup;
  }

  /**
   * Returns the same root instance on every call; this is the view to pass to setContentView or to
   * add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's own
   * layout_* attributes are dropped.
   */
  @NonNull
  public static ActivityInvoiceTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the parent only supplies LayoutParams and inflate
    // returns the layout's root rather than the parent; the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_invoice_title_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. Every child is found before the root is
   * cast, so a root that is not a ConstraintLayout fails with ClassCastException only after all
   * twenty lookups succeed.
   */
  @NonNull
  public static ActivityInvoiceTitleEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only on failure.
    // The order of checks decides which id is reported: if both etAddress and etPhone are absent,
    // the message names etAddress.
    missingId: {
      id = R.id.addNew;
      // The result is cast to the assigned type, so a view that has this id but a different class
      // throws ClassCastException here instead of taking the missing-id path.
      TextView addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTaxNum;
      EditText etTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNum == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The resource ids use underscores (rbType2_a, rbType2_b) while the fields are rbType2A and
      // rbType2B, so search the layout by the underscore form.
      id = R.id.rbType2_a;
      RadioButton rbType2A = ViewBindings.findChildViewById(rootView, id);
      if (rbType2A == null) {
        break missingId;
      }

      id = R.id.rbType2_b;
      RadioButton rbType2B = ViewBindings.findChildViewById(rootView, id);
      if (rbType2B == null) {
        break missingId;
      }

      id = R.id.rgType2;
      RadioGroup rgType2 = ViewBindings.findChildViewById(rootView, id);
      if (rgType2 == null) {
        break missingId;
      }

      id = R.id.titleAddress;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.titleBankAccount;
      TextView titleBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleBankAccount == null) {
        break missingId;
      }

      id = R.id.titleBankName;
      TextView titleBankName = ViewBindings.findChildViewById(rootView, id);
      if (titleBankName == null) {
        break missingId;
      }

      id = R.id.titleCompanyName;
      TextView titleCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (titleCompanyName == null) {
        break missingId;
      }

      id = R.id.titlePhone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.titleTaxNum;
      TextView titleTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (titleTaxNum == null) {
        break missingId;
      }

      id = R.id.titleType2;
      TextView titleType2 = ViewBindings.findChildViewById(rootView, id);
      if (titleType2 == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ActivityInvoiceTitleEditBinding((ConstraintLayout) rootView, addNew, etAddress,
          etBankAccount, etBankName, etCompanyName, etPhone, etTaxNum, layoutTop, rbType2A, rbType2B,
          rgType2, titleAddress, titleBankAccount, titleBankName, titleCompanyName, titlePhone,
          titleTaxNum, titleType2, tvDelete, viewGroup);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvDelete yields a
    // message ending in id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
