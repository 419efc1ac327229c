/*
 * Binds the eleven named views of the express-number input layout into final typed fields. inflate
 * builds the layout from its resource and passes it to bind. bind looks up each child by id in a
 * fixed order and builds the instance only once every lookup succeeds. A missing child ends bind
 * with an exception naming the first absent id, so callers get either a fully filled binding or
 * none.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

public final class ActivityInputExpressNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCopySrc;

  @NonNull
  public final EditText etExpressNum;

  @NonNull
  public final LinearLayout layoutExpressInfo;

  @NonNull
  public final LinearLayout layoutPayCourse;

  @NonNull
  public final LinearLayout layoutPicture;

  @NonNull
  public final LinearLayout layoutReturnInfo;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAcceptAddress;

  @NonNull
  public final TextView tvAcceptAddress2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpressCompany;

  private ActivityInputExpressNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCopySrc, @NonNull EditText etExpressNum,
      @NonNull LinearLayout layoutExpressInfo, @NonNull LinearLayout layoutPayCourse,
      @NonNull LinearLayout layoutPicture, @NonNull LinearLayout layoutReturnInfo,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvAcceptAddress,
      @NonNull TextView tvAcceptAddress2, @NonNull TextView tvConfirm,
      @NonNull TextView tvExpressCompany) {
    this.rootView = rootView;
    this.btCopySrc = btCopySrc;
    this.etExpressNum = etExpressNum;
    this.layoutExpressInfo = layoutExpressInfo;
    this.layoutPayCourse = layoutPayCourse;
    this.layoutPicture = layoutPicture;
    this.layoutReturnInfo = layoutReturnInfo;
    this.scrollContent = scrollContent;
    this.tvAcceptAddress = tvAcceptAddress;
    this.tvAcceptAddress2 = tvAcceptAddress2;
    this.tvConfirm = tvConfirm;
    this.tvExpressCompany = tvExpressCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputExpressNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root takes no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputExpressNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says; the parent only supplies layout params.
    // The add below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_express_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputExpressNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so the failure path can report it; if etExpressNum were
      // missing, bind would stop after finding btCopySrc and name etExpressNum.
      id = R.id.btCopySrc;
      TextView btCopySrc = ViewBindings.findChildViewById(rootView, id);
      if (btCopySrc == null) {
        break missingId;
      }

      id = R.id.etExpressNum;
      EditText etExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (etExpressNum == null) {
        break missingId;
      }

      id = R.id.layoutExpressInfo;
      LinearLayout layoutExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpressInfo == null) {
        break missingId;
      }

      // The field names are camelCase forms of the ids, so layoutPayCourse maps to
      // layout_pay_course here and tvConfirm to tv_confirm further down.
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

      id = R.id.layoutReturnInfo;
      LinearLayout layoutReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnInfo == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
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

      // The root is cast only after all lookups pass, so a wrong root type raises
      // ClassCastException only when every child was found.
      return new ActivityInputExpressNumberBinding((ConstraintLayout) rootView, btCopySrc,
          etExpressNum, layoutExpressInfo, layoutPayCourse, layoutPicture, layoutReturnInfo,
          scrollContent, tvAcceptAddress, tvAcceptAddress2, tvConfirm, tvExpressCompany);
    }
    // Only a break from the labeled block reaches this point; the message carries the full
    // resource name of the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
