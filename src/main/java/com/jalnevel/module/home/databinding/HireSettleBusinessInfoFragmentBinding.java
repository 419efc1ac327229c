/*
 * Gives typed, final references to the views of the hire_settle_business_info_fragment layout,
 * whose root is a LinearLayout, so callers reach each child through a field instead of repeated id
 * lookups. Both inflate overloads end in bind. bind searches the tree for every required child in
 * a fixed order and either builds the instance or throws, naming the first absent id. The
 * constructor is private, so an instance can only come from bind, and every field in a returned
 * instance is non-null. The root view is exposed twice: through getRoot and through the main
 * field.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class HireSettleBusinessInfoFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as the main field. bind casts the root to LinearLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView addJoinLicenseImg;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatTextView companyCreateTimeTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final AppCompatImageView delLicenseImg;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final AppCompatEditText legalPersonNameEt;

  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * Not found by id. bind assigns the root view itself here, so main and getRoot() return the same
   * view in every instance.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout orgInfoLayout;

  @NonNull
  public final TextView orgLicenseDesTv;

  @NonNull
  public final AppCompatTextView orgLicenseTitleTv;

  @NonNull
  public final AppCompatTextView orgNameTitleTv;

  @NonNull
  public final ConstraintLayout otherInfoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText registAddrEt;

  @NonNull
  public final AppCompatTextView registAddrTitleTv;

  @NonNull
  public final AppCompatEditText registMoneyEt;

  @NonNull
  public final AppCompatTextView registMoneyTitleTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final LinearLayout timeLinear;

  @NonNull
  public final AppCompatEditText unifiedCodeEt;

  @NonNull
  public final AppCompatTextView unifiedCodeTitleTv;

  /**
   * Private so that instances come only from bind, which has already rejected a null for each
   * argument. The parameter order must match the call at the end of bind.
   */
  private HireSettleBusinessInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView addJoinLicenseImg, @NonNull AppCompatImageView closeImg,
      @NonNull AppCompatTextView companyCreateTimeTv, @NonNull TextView createTimeTv,
      @NonNull AppCompatImageView delLicenseImg, @NonNull TextView lastTv,
      @NonNull AppCompatEditText legalPersonNameEt, @NonNull View line1, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull LinearLayout main,
      @NonNull LinearLayout orgInfoLayout, @NonNull TextView orgLicenseDesTv,
      @NonNull AppCompatTextView orgLicenseTitleTv, @NonNull AppCompatTextView orgNameTitleTv,
      @NonNull ConstraintLayout otherInfoLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText registAddrEt, @NonNull AppCompatTextView registAddrTitleTv,
      @NonNull AppCompatEditText registMoneyEt, @NonNull AppCompatTextView registMoneyTitleTv,
      @NonNull TextView submitTv, @NonNull LinearLayout timeLinear,
      @NonNull AppCompatEditText unifiedCodeEt, @NonNull AppCompatTextView unifiedCodeTitleTv) {
    this.rootView = rootView;
    this.addJoinLicenseImg = addJoinLicenseImg;
    this.closeImg = closeImg;
    this.companyCreateTimeTv = companyCreateTimeTv;
    this.createTimeTv = createTimeTv;
    this.delLicenseImg = delLicenseImg;
    this.lastTv = lastTv;
    this.legalPersonNameEt = legalPersonNameEt;
    this.line1 = line1;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.main = main;
    this.orgInfoLayout = orgInfoLayout;
    this.orgLicenseDesTv = orgLicenseDesTv;
    this.orgLicenseTitleTv = orgLicenseTitleTv;
    this.orgNameTitleTv = orgNameTitleTv;
    this.otherInfoLayout = otherInfoLayout;
    this.recyclerView = recyclerView;
    this.registAddrEt = registAddrEt;
    this.registAddrTitleTv = registAddrTitleTv;
    this.registMoneyEt = registMoneyEt;
    this.registMoneyTitleTv = registMoneyTitleTv;
    this.submitTv = submitTv;
    this.timeLinear = timeLinear;
    this.unifiedCodeEt = unifiedCodeEt;
    this.unifiedCodeTitleTv = unifiedCodeTitleTv;
  }

  /**
   * Returns exactly the view that was passed to bind. The binding never adds it to or removes it
   * from a parent, apart from the addView done in inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Layout parameters set on the root in XML then have no
   * parent to be resolved against, and the returned root is detached.
   */
  @NonNull
  public static HireSettleBusinessInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireSettleBusinessInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, and passes parent only so the root gets layout
    // parameters built from it. Attaching is done separately below, so the inflater returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.hire_settle_business_info_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all these ids, not only on one made by inflate. Lookups run
   * from addJoinLicenseImg to unifiedCodeTitleTv, so only the first absent id in that order is
   * reported. For example, a tree lacking both closeImg and submitTv throws naming closeImg.
   */
  @NonNull
  public static HireSettleBusinessInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The return at the end of this block is its only normal exit. The statements after the block
    // therefore run only when some lookup has broken out.
    missingId: {
      id = R.id.addJoinLicenseImg;
      // findChildViewById takes its return type from this variable. A view with this id but of an
      // unrelated class therefore throws ClassCastException on this line instead of giving null.
      RoundCornerImageView addJoinLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (addJoinLicenseImg == null) {
        break missingId;
      }

      id = R.id.closeImg;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.companyCreateTimeTv;
      AppCompatTextView companyCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (companyCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.delLicenseImg;
      AppCompatImageView delLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (delLicenseImg == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.legalPersonNameEt;
      AppCompatEditText legalPersonNameEt = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonNameEt == null) {
        break missingId;
      }

      id = R.id.line1;
      // Declared as a plain View, so a view of any class with this id is accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. The cast throws
      // ClassCastException if the root is not a LinearLayout, before any of the lookups that
      // follow run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.orgInfoLayout;
      LinearLayout orgInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoLayout == null) {
        break missingId;
      }

      id = R.id.orgLicenseDesTv;
      TextView orgLicenseDesTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLicenseDesTv == null) {
        break missingId;
      }

      id = R.id.orgLicenseTitleTv;
      AppCompatTextView orgLicenseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgLicenseTitleTv == null) {
        break missingId;
      }

      id = R.id.orgNameTitleTv;
      AppCompatTextView orgNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTitleTv == null) {
        break missingId;
      }

      id = R.id.otherInfoLayout;
      ConstraintLayout otherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only located here; this code sets no adapter or layout manager on it, so the caller must
      // configure it before items show.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.registAddrEt;
      AppCompatEditText registAddrEt = ViewBindings.findChildViewById(rootView, id);
      if (registAddrEt == null) {
        break missingId;
      }

      id = R.id.registAddrTitleTv;
      AppCompatTextView registAddrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registAddrTitleTv == null) {
        break missingId;
      }

      id = R.id.registMoneyEt;
      AppCompatEditText registMoneyEt = ViewBindings.findChildViewById(rootView, id);
      if (registMoneyEt == null) {
        break missingId;
      }

      id = R.id.registMoneyTitleTv;
      AppCompatTextView registMoneyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registMoneyTitleTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.timeLinear;
      LinearLayout timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      id = R.id.unifiedCodeEt;
      AppCompatEditText unifiedCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (unifiedCodeEt == null) {
        break missingId;
      }

      id = R.id.unifiedCodeTitleTv;
      AppCompatTextView unifiedCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unifiedCodeTitleTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Since main is the same object, both fields
      // point to one view.
      return new HireSettleBusinessInfoFragmentBinding((LinearLayout) rootView, addJoinLicenseImg,
          closeImg, companyCreateTimeTv, createTimeTv, delLicenseImg, lastTv, legalPersonNameEt,
          line1, line4, line5, line6, main, orgInfoLayout, orgLicenseDesTv, orgLicenseTitleTv,
          orgNameTitleTv, otherInfoLayout, recyclerView, registAddrEt, registAddrTitleTv,
          registMoneyEt, registMoneyTitleTv, submitTv, timeLinear, unifiedCodeEt,
          unifiedCodeTitleTv);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // number into its full resource name, for example one ending in id/closeImg, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a partly filled binding; they
    // get either every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
