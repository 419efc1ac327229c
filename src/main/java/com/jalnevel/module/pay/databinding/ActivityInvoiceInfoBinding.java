/*
 * Holds typed references to the views of the activity_invoice_info layout, so callers reach each
 * input field, label, radio control and section container without repeated lookups. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up every required child by
 * id in a fixed order. It either builds an instance holding all of them or throws on the first id
 * it cannot find. Every reference is final and set once in the private constructor, so a binding
 * always reflects the single view tree it was built from.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityInvoiceInfoBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, kept private and exposed through getRoot. bind gets
   * it by casting the view it receives, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyInvoice;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankName;

  /**
   * Despite the et prefix, this reference is typed TextView, and bind looks it up as one. Code
   * that needs EditText-only methods must not assume them here.
   */
  @NonNull
  public final TextView etInvoiceCount;

  @NonNull
  public final EditText etInvoiceTitle;

  @NonNull
  public final EditText etMail;

  /**
   * Also typed TextView rather than EditText, matching how bind looks it up.
   */
  @NonNull
  public final TextView etOtherContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTaxNum;

  /**
   * The four ConstraintLayout section references are separate from rootView. Each is found by id
   * below the root like the leaf views, and each is required.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutUnnecessaryContent;

  /**
   * The radio buttons are looked up independently of rgType1 and rgType2. bind checks only that
   * each id exists somewhere below the root, not that a button sits inside a particular group.
   */
  @NonNull
  public final RadioButton rbType1A;

  @NonNull
  public final RadioButton rbType1B;

  @NonNull
  public final RadioButton rbType2A;

  @NonNull
  public final RadioButton rbType2B;

  @NonNull
  public final RadioGroup rgType1;

  @NonNull
  public final RadioGroup rgType2;

  @NonNull
  public final TextView titleAccept;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleBankAccount;

  @NonNull
  public final TextView titleBankName;

  @NonNull
  public final TextView titleDetail;

  @NonNull
  public final TextView titleInvoiceContent;

  @NonNull
  public final TextView titleInvoiceCount;

  @NonNull
  public final TextView titleInvoiceTitle;

  @NonNull
  public final TextView titleMail;

  @NonNull
  public final TextView titleOtherContent;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titleRemark;

  @NonNull
  public final TextView titleSoftwareFee;

  @NonNull
  public final TextView titleTaxNum;

  @NonNull
  public final TextView titleType1;

  @NonNull
  public final TextView titleType2;

  /**
   * The only ImageView in the binding. Like every other reference it is required, so a layout
   * without this id makes bind throw.
   */
  @NonNull
  public final ImageView toInvoiceTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so in practice no argument is
   * null. Each reference is stored in the matching final field.
   */
  private ActivityInvoiceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyInvoice, @NonNull EditText etAddress, @NonNull EditText etBankAccount,
      @NonNull EditText etBankName, @NonNull TextView etInvoiceCount,
      @NonNull EditText etInvoiceTitle, @NonNull EditText etMail,
      @NonNull TextView etOtherContent, @NonNull EditText etPhone, @NonNull EditText etRemark,
      @NonNull EditText etTaxNum, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutCenter, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutUnnecessaryContent, @NonNull RadioButton rbType1A,
      @NonNull RadioButton rbType1B, @NonNull RadioButton rbType2A, @NonNull RadioButton rbType2B,
      @NonNull RadioGroup rgType1, @NonNull RadioGroup rgType2, @NonNull TextView titleAccept,
      @NonNull TextView titleAddress, @NonNull TextView titleBankAccount,
      @NonNull TextView titleBankName, @NonNull TextView titleDetail,
      @NonNull TextView titleInvoiceContent, @NonNull TextView titleInvoiceCount,
      @NonNull TextView titleInvoiceTitle, @NonNull TextView titleMail,
      @NonNull TextView titleOtherContent, @NonNull TextView titlePhone,
      @NonNull TextView titleRemark, @NonNull TextView titleSoftwareFee,
      @NonNull TextView titleTaxNum, @NonNull TextView titleType1, @NonNull TextView titleType2,
      @NonNull ImageView toInvoiceTitle) {
    this.rootView = rootView;
    this.applyInvoice = applyInvoice;
    this.etAddress = etAddress;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.etInvoiceCount = etInvoiceCount;
    this.etInvoiceTitle = etInvoiceTitle;
    this.etMail = etMail;
    this.etOtherContent = etOtherContent;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.etTaxNum = etTaxNum;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutTop = layoutTop;
    this.layoutUnnecessaryContent = layoutUnnecessaryContent;
    this.rbType1A = rbType1A;
    this.rbType1B = rbType1B;
    this.rbType2A = rbType2A;
    this.rbType2B = rbType2B;
    this.rgType1 = rgType1;
    this.rgType2 = rgType2;
    this.titleAccept = titleAccept;
    this.titleAddress = titleAddress;
    this.titleBankAccount = titleBankAccount;
    this.titleBankName = titleBankName;
    this.titleDetail = titleDetail;
    this.titleInvoiceContent = titleInvoiceContent;
    this.titleInvoiceCount = titleInvoiceCount;
    this.titleInvoiceTitle = titleInvoiceTitle;
    this.titleMail = titleMail;
    this.titleOtherContent = titleOtherContent;
    this.titlePhone = titlePhone;
    this.titleRemark = titleRemark;
    this.titleSoftwareFee = titleSoftwareFee;
    this.titleTaxNum = titleTaxNum;
    this.titleType1 = titleType1;
    this.titleType2 = titleType2;
    this.toInvoiceTitle = toInvoiceTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Pass it to setContentView, or add it to
   * a parent, when inflate did not attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root is inflated without parent layout params and is not attached. The
   * caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_invoice_info, then binds it. Because inflate is always called with
   * attachToRoot false, parent supplies only layout params. When attaching is asked for, addView
   * does it afterwards, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent. bind needs
    // that root to cast it to ConstraintLayout and search below it.
    View root = inflater.inflate(R.layout.activity_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks an expected id. By then the root has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Before each lookup, the id being searched is stored in id, so the first null result breaks out
   * with id naming the missing view. Example: if etMail is absent, the lookups from applyInvoice
   * through etInvoiceTitle succeed, id is R.id.etMail at the break, and the message ends with that
   * resource name. No later id is searched after a miss.
   */
  @NonNull
  public static ActivityInvoiceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label lets any failed lookup jump straight to the error path below without nested ifs.
    // Only the final return leaves the block normally.
    missingId: {
      id = R.id.applyInvoice;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the variable's type, so a view of another class under this id fails with
      // ClassCastException instead of returning null.
      TextView applyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (applyInvoice == null) {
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

      id = R.id.etInvoiceCount;
      TextView etInvoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceCount == null) {
        break missingId;
      }

      id = R.id.etInvoiceTitle;
      EditText etInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.etMail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etOtherContent;
      TextView etOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (etOtherContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTaxNum;
      EditText etTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNum == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutUnnecessaryContent;
      ConstraintLayout layoutUnnecessaryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnnecessaryContent == null) {
        break missingId;
      }

      // The resource ids use underscores (rbType1_a) while the fields use camel case (rbType1A).
      // Renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.rbType1_a;
      RadioButton rbType1A = ViewBindings.findChildViewById(rootView, id);
      if (rbType1A == null) {
        break missingId;
      }

      id = R.id.rbType1_b;
      RadioButton rbType1B = ViewBindings.findChildViewById(rootView, id);
      if (rbType1B == null) {
        break missingId;
      }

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

      id = R.id.rgType1;
      RadioGroup rgType1 = ViewBindings.findChildViewById(rootView, id);
      if (rgType1 == null) {
        break missingId;
      }

      id = R.id.rgType2;
      RadioGroup rgType2 = ViewBindings.findChildViewById(rootView, id);
      if (rgType2 == null) {
        break missingId;
      }

      id = R.id.titleAccept;
      TextView titleAccept = ViewBindings.findChildViewById(rootView, id);
      if (titleAccept == null) {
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

      id = R.id.titleDetail;
      TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      id = R.id.titleInvoiceContent;
      TextView titleInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (titleInvoiceContent == null) {
        break missingId;
      }

      id = R.id.titleInvoiceCount;
      TextView titleInvoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (titleInvoiceCount == null) {
        break missingId;
      }

      id = R.id.titleInvoiceTitle;
      TextView titleInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.titleMail;
      TextView titleMail = ViewBindings.findChildViewById(rootView, id);
      if (titleMail == null) {
        break missingId;
      }

      id = R.id.titleOtherContent;
      TextView titleOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherContent == null) {
        break missingId;
      }

      id = R.id.titlePhone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.titleRemark;
      TextView titleRemark = ViewBindings.findChildViewById(rootView, id);
      if (titleRemark == null) {
        break missingId;
      }

      id = R.id.titleSoftwareFee;
      TextView titleSoftwareFee = ViewBindings.findChildViewById(rootView, id);
      if (titleSoftwareFee == null) {
        break missingId;
      }

      id = R.id.titleTaxNum;
      TextView titleTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (titleTaxNum == null) {
        break missingId;
      }

      id = R.id.titleType1;
      TextView titleType1 = ViewBindings.findChildViewById(rootView, id);
      if (titleType1 == null) {
        break missingId;
      }

      id = R.id.titleType2;
      TextView titleType2 = ViewBindings.findChildViewById(rootView, id);
      if (titleType2 == null) {
        break missingId;
      }

      id = R.id.toInvoiceTitle;
      ImageView toInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (toInvoiceTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbouring parameters
      // share a type, so a swapped pair would still compile. A root that is not a ConstraintLayout
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityInvoiceInfoBinding((ConstraintLayout) rootView, applyInvoice, etAddress,
          etBankAccount, etBankName, etInvoiceCount, etInvoiceTitle, etMail, etOtherContent, etPhone,
          etRemark, etTaxNum, layoutBottom, layoutCenter, layoutTop, layoutUnnecessaryContent,
          rbType1A, rbType1B, rbType2A, rbType2B, rgType1, rgType2, titleAccept, titleAddress,
          titleBankAccount, titleBankName, titleDetail, titleInvoiceContent, titleInvoiceCount,
          titleInvoiceTitle, titleMail, titleOtherContent, titlePhone, titleRemark, titleSoftwareFee,
          titleTaxNum, titleType1, titleType2, toInvoiceTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
