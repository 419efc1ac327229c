/*
 * Binds the 23 child views of the activity_apply_refund layout to typed final fields: 12
 * TextViews, 6 LinearLayouts, two EditTexts, a RecyclerView, a RoundCornerImageView and a nested
 * ConstraintLayout. Control runs one way. An inflate overload creates the view tree, bind looks up
 * each child under the root in a fixed order, and the private constructor stores the results. bind
 * can also be called on a tree built elsewhere, as long as its root is a ConstraintLayout and
 * every id is present below it. One failed lookup ends bind with a NullPointerException naming
 * that id, so no partly filled binding is ever returned.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.pay.R;

public final class ActivityApplyRefundBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. The cast in bind is what makes the ConstraintLayout
   * type hold.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCopySrc;

  @NonNull
  public final EditText etExpressNum;

  @NonNull
  public final EditText etReason;

  /**
   * The lookup result is assigned to this RoundCornerImageView type. If the view under img_package
   * is some other View class, that assignment fails with ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final RoundCornerImageView imgPackage;

  @NonNull
  public final TextView itemTypeName;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final LinearLayout layoutExpressInfo;

  /**
   * A ConstraintLayout nested below the root. It is found by id like every other child, whatever
   * the root's own type is.
   */
  @NonNull
  public final ConstraintLayout layoutPackage;

  @NonNull
  public final LinearLayout layoutPayCourse;

  @NonNull
  public final LinearLayout layoutPicture;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final LinearLayout layoutReturnInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAcceptAddress;

  @NonNull
  public final TextView tvAcceptAddress2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvPackageAmount;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvReasonList;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances exist only after bind has checked all 23 lookups. The parameter order
   * must match the argument order at the constructor call in bind, or views would land in the
   * wrong fields; several neighbours share a type, so the compiler would not catch a swap.
   */
  private ActivityApplyRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCopySrc, @NonNull EditText etExpressNum, @NonNull EditText etReason,
      @NonNull RoundCornerImageView imgPackage, @NonNull TextView itemTypeName,
      @NonNull LinearLayout layoutChannel, @NonNull LinearLayout layoutExpressInfo,
      @NonNull ConstraintLayout layoutPackage, @NonNull LinearLayout layoutPayCourse,
      @NonNull LinearLayout layoutPicture, @NonNull LinearLayout layoutReason,
      @NonNull LinearLayout layoutReturnInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAcceptAddress, @NonNull TextView tvAcceptAddress2,
      @NonNull TextView tvConfirm, @NonNull TextView tvExpressCompany,
      @NonNull TextView tvPackageAmount, @NonNull TextView tvPackageName,
      @NonNull TextView tvPicture, @NonNull TextView tvReasonList, @NonNull TextView tvTip,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btCopySrc = btCopySrc;
    this.etExpressNum = etExpressNum;
    this.etReason = etReason;
    this.imgPackage = imgPackage;
    this.itemTypeName = itemTypeName;
    this.layoutChannel = layoutChannel;
    this.layoutExpressInfo = layoutExpressInfo;
    this.layoutPackage = layoutPackage;
    this.layoutPayCourse = layoutPayCourse;
    this.layoutPicture = layoutPicture;
    this.layoutReason = layoutReason;
    this.layoutReturnInfo = layoutReturnInfo;
    this.recyclerView = recyclerView;
    this.tvAcceptAddress = tvAcceptAddress;
    this.tvAcceptAddress2 = tvAcceptAddress2;
    this.tvConfirm = tvConfirm;
    this.tvExpressCompany = tvExpressCompany;
    this.tvPackageAmount = tvPackageAmount;
    this.tvPackageName = tvPackageName;
    this.tvPicture = tvPicture;
    this.tvReasonList = tvReasonList;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is created without parent layout params. The
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. Attachment
    // is done by hand right after. A true flag with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.activity_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break leaves this labelled block and skips the return, which lands on the error lines after
    // it. id is reassigned just before each lookup, so at a break it always holds the id that was
    // just not found.
    missingId: {
      id = R.id.btCopySrc;
      // The lookup searches only below rootView. It returns null when no descendant carries the
      // id, and that null is the only case the checks here react to.
      TextView btCopySrc = ViewBindings.findChildViewById(rootView, id);
      if (btCopySrc == null) {
        break missingId;
      }

      id = R.id.etExpressNum;
      EditText etExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (etExpressNum == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // The ids mix naming styles while the fields are all camelCase. img_package becomes
      // imgPackage, but layoutExpressInfo keeps its form.
      id = R.id.img_package;
      RoundCornerImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.item_type_name;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      id = R.id.layout_channel;
      LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.layoutExpressInfo;
      LinearLayout layoutExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpressInfo == null) {
        break missingId;
      }

      id = R.id.layout_package;
      ConstraintLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = R.id.layout_pay_course;
      LinearLayout layoutPayCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCourse == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      LinearLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layoutReason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layoutReturnInfo;
      LinearLayout layoutReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here. No adapter or layout manager is set in this class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAcceptAddress;
      TextView tvAcceptAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptAddress == null) {
        break missingId;
      }

      id = R.id.tvAcceptAddress2;
      TextView tvAcceptAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvExpressCompany;
      TextView tvExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_package_amount;
      TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tvReasonList;
      TextView tvReasonList = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonList == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. rootView is cast, not checked, so a root that
      // is not a ConstraintLayout throws ClassCastException here even after every child was found.
      return new ActivityApplyRefundBinding((ConstraintLayout) rootView, btCopySrc, etExpressNum,
          etReason, imgPackage, itemTypeName, layoutChannel, layoutExpressInfo, layoutPackage,
          layoutPayCourse, layoutPicture, layoutReason, layoutReturnInfo, recyclerView,
          tvAcceptAddress, tvAcceptAddress2, tvConfirm, tvExpressCompany, tvPackageAmount,
          tvPackageName, tvPicture, tvReasonList, tvTip, tvType);
    }
    // Example: if the tree has every view up to tvAcceptAddress2 but lacks tv_confirm, the break
    // leaves id == R.id.tv_confirm. The message then ends with the full resource name, in
    // package:id/tv_confirm form. Lookups after the failing one never run, so fixing one missing
    // id can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
