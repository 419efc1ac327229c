/*
 * Gives typed, non-null access to the views of the activity_exam_status layout, so screen code
 * needs no lookups of its own. The inflate methods inflate that layout, may add it to a parent,
 * and pass the root to bind. bind resolves 42 child ids in a fixed order. It then either hands
 * every view to the private constructor or throws on the first id it cannot find. The object holds
 * only final references, so each field points at the same view for the life of the binding, and
 * getRoot returns the top ConstraintLayout that contains them all.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

/**
 * Holds the views found under one inflated root; instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityExamStatusBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a ConstraintLayout because bind casts it to that type;
   * exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AppCompatTextView classNameTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout contentLinear;

  @NonNull
  public final AppCompatButton detailsBtn;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatButton examRecordBtn;

  @NonNull
  public final TextView examStandardTv;

  @NonNull
  public final ConstraintLayout examTypeLayout;

  @NonNull
  public final TextView examTypeTv;

  /**
   * Typed as RelativeLayout, so the view under the img_back id must be that class (or a subclass),
   * or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final RelativeLayout imgBack2;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView introduceContentTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView makeUpExamTimeTv;

  @NonNull
  public final TextView makeUpExamTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView preventCheatHintTv;

  @NonNull
  public final TextView preventCheatNumTv;

  @NonNull
  public final TextView preventCheatTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView qualifiedStandardTv;

  @NonNull
  public final TextView qualifiedTv;

  @NonNull
  public final AppCompatButton reExamBtn;

  @NonNull
  public final TextView reExamNumTitleTv;

  @NonNull
  public final TextView reExamNumTv;

  /**
   * Typed as MySmartRefreshLayout from the common module, so the layout must declare that class or
   * a subclass for this id, or the implicit cast in bind fails.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView signInAddressTv;

  @NonNull
  public final TextView signInTimeTv;

  @NonNull
  public final TextView standardTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Declared as a plain View, so any widget with the status_view id satisfies bind, and callers
   * get only the View API from it.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final TextView testInstructionsTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final ConstraintLayout titleLinear;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final LinearLayout topLinear2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeTv;

  /**
   * Receives every view after bind has checked it is non-null; since this is private, no caller
   * can build a binding with a missing view.
   */
  private ActivityExamStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitleTv, @NonNull TextView addressTv,
      @NonNull AppCompatTextView classNameTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout contentLinear, @NonNull AppCompatButton detailsBtn,
      @NonNull AppCompatTextView detailsTv, @NonNull AppCompatButton examRecordBtn,
      @NonNull TextView examStandardTv, @NonNull ConstraintLayout examTypeLayout,
      @NonNull TextView examTypeTv, @NonNull RelativeLayout imgBack,
      @NonNull RelativeLayout imgBack2, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView introduceContentTv, @NonNull LinearLayout linear,
      @NonNull AppCompatTextView makeUpExamTimeTv, @NonNull TextView makeUpExamTv,
      @NonNull TextView nameTv, @NonNull TextView preventCheatHintTv,
      @NonNull TextView preventCheatNumTv, @NonNull TextView preventCheatTitleTv,
      @NonNull TextView priceTv, @NonNull TextView qualifiedStandardTv,
      @NonNull TextView qualifiedTv, @NonNull AppCompatButton reExamBtn,
      @NonNull TextView reExamNumTitleTv, @NonNull TextView reExamNumTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView signInAddressTv,
      @NonNull TextView signInTimeTv, @NonNull TextView standardTv, @NonNull TextView stateTv,
      @NonNull View statusView, @NonNull View statusView2, @NonNull TextView testInstructionsTv,
      @NonNull AppCompatTextView timeTv, @NonNull ConstraintLayout titleLinear,
      @NonNull AppCompatImageView topBgImg, @NonNull LinearLayout topLinear2,
      @NonNull TextView tvTitle, @NonNull TextView typeTv) {
    // Plain field copies in parameter order. Many parameters share a type, such as addressTitleTv
    // and addressTv. So the argument list in bind must keep this exact order, because a swapped
    // pair would compile but bind the wrong view.
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.addressTv = addressTv;
    this.classNameTv = classNameTv;
    this.constraintLayout = constraintLayout;
    this.contentLinear = contentLinear;
    this.detailsBtn = detailsBtn;
    this.detailsTv = detailsTv;
    this.examRecordBtn = examRecordBtn;
    this.examStandardTv = examStandardTv;
    this.examTypeLayout = examTypeLayout;
    this.examTypeTv = examTypeTv;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.infoLayout = infoLayout;
    this.introduceContentTv = introduceContentTv;
    this.linear = linear;
    this.makeUpExamTimeTv = makeUpExamTimeTv;
    this.makeUpExamTv = makeUpExamTv;
    this.nameTv = nameTv;
    this.preventCheatHintTv = preventCheatHintTv;
    this.preventCheatNumTv = preventCheatNumTv;
    this.preventCheatTitleTv = preventCheatTitleTv;
    this.priceTv = priceTv;
    this.qualifiedStandardTv = qualifiedStandardTv;
    this.qualifiedTv = qualifiedTv;
    this.reExamBtn = reExamBtn;
    this.reExamNumTitleTv = reExamNumTitleTv;
    this.reExamNumTv = reExamNumTv;
    this.refreshLayout = refreshLayout;
    this.signInAddressTv = signInAddressTv;
    this.signInTimeTv = signInTimeTv;
    this.standardTv = standardTv;
    this.stateTv = stateTv;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.testInstructionsTv = testInstructionsTv;
    this.timeTv = timeTv;
    this.titleLinear = titleLinear;
    this.topBgImg = topBgImg;
    this.topLinear2 = topLinear2;
    this.tvTitle = tvTitle;
    this.typeTv = typeTv;
  }

  /**
   * Returns the same ConstraintLayout on every call, meeting ViewBinding's contract of exposing
   * the top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root's layout parameters are not resolved against
   * any container; it behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityExamStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; when it is false, parent may be null and only serves to build layout parameters.
   */
  @NonNull
  public static ActivityExamStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_exam_status, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view while still
    // adding it to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking of the view tree happens in bind; inflate only creates the root.
    return bind(root);
  }

  /**
   * Works on any root view; it must be a ConstraintLayout that contains every listed id, or this
   * method throws.
   */
  @NonNull
  public static ActivityExamStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Every lookup sits in this labeled block and success returns from inside it, so control
    // reaches the code after the block only through a break, which makes the throw below the
    // single failure path.
    missingId: {
      // Each step stores the id before its lookup, so on a break id names exactly the view that
      // failed and later ids are never searched. For example, if the first ten views exist but
      // exam_type_tv does not, the break leaves id equal to R.id.exam_type_tv and the remaining 31
      // lookups are skipped.
      id = R.id.addressTitleTv;
      // findChildViewById returns null when no descendant of rootView has this id. The assignment
      // to TextView carries an implicit cast, so a view of an incompatible class with this id
      // throws ClassCastException here instead of taking the break path.
      TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // The search uses the id constant, not the field name; ids such as class_name_tv,
      // examRecordBtn and img_back2 mix spellings, while all fields are camelCase.
      id = R.id.class_name_tv;
      AppCompatTextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content_linear;
      LinearLayout contentLinear = ViewBindings.findChildViewById(rootView, id);
      if (contentLinear == null) {
        break missingId;
      }

      id = R.id.details_btn;
      AppCompatButton detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.details_tv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.examRecordBtn;
      AppCompatButton examRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (examRecordBtn == null) {
        break missingId;
      }

      id = R.id.exam_standard_tv;
      TextView examStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (examStandardTv == null) {
        break missingId;
      }

      id = R.id.examTypeLayout;
      ConstraintLayout examTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (examTypeLayout == null) {
        break missingId;
      }

      id = R.id.exam_type_tv;
      TextView examTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (examTypeTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back2;
      RelativeLayout imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.introduce_content_tv;
      TextView introduceContentTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceContentTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.make_up_exam_time_tv;
      AppCompatTextView makeUpExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTimeTv == null) {
        break missingId;
      }

      id = R.id.make_up_exam_tv;
      TextView makeUpExamTv = ViewBindings.findChildViewById(rootView, id);
      if (makeUpExamTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.preventCheatHintTv;
      TextView preventCheatHintTv = ViewBindings.findChildViewById(rootView, id);
      if (preventCheatHintTv == null) {
        break missingId;
      }

      id = R.id.preventCheatNumTv;
      TextView preventCheatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (preventCheatNumTv == null) {
        break missingId;
      }

      id = R.id.preventCheatTitleTv;
      TextView preventCheatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (preventCheatTitleTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.qualified_standard_tv;
      TextView qualifiedStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedStandardTv == null) {
        break missingId;
      }

      id = R.id.qualified_tv;
      TextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.reExamBtn;
      AppCompatButton reExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (reExamBtn == null) {
        break missingId;
      }

      id = R.id.reExamNumTitleTv;
      TextView reExamNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reExamNumTitleTv == null) {
        break missingId;
      }

      id = R.id.reExamNumTv;
      TextView reExamNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reExamNumTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_address_tv;
      TextView signInAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (signInAddressTv == null) {
        break missingId;
      }

      id = R.id.sign_in_time_tv;
      TextView signInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTimeTv == null) {
        break missingId;
      }

      id = R.id.standard_tv;
      TextView standardTv = ViewBindings.findChildViewById(rootView, id);
      if (standardTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // No narrower type is required for this id, so this lookup cannot fail with a cast error,
      // only with null.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_view2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.test_instructions_tv;
      TextView testInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (testInstructionsTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_linear;
      ConstraintLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.top_linear2;
      LinearLayout topLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (topLinear2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. The cast still throws
      // ClassCastException if rootView is not a ConstraintLayout, even though every child was
      // found.
      return new ActivityExamStatusBinding((ConstraintLayout) rootView, addressTitleTv, addressTv,
          classNameTv, constraintLayout, contentLinear, detailsBtn, detailsTv, examRecordBtn,
          examStandardTv, examTypeLayout, examTypeTv, imgBack, imgBack2, infoLayout,
          introduceContentTv, linear, makeUpExamTimeTv, makeUpExamTv, nameTv, preventCheatHintTv,
          preventCheatNumTv, preventCheatTitleTv, priceTv, qualifiedStandardTv, qualifiedTv,
          reExamBtn, reExamNumTitleTv, reExamNumTv, refreshLayout, signInAddressTv, signInTimeTv,
          standardTv, stateTv, statusView, statusView2, testInstructionsTv, timeTv, titleLinear,
          topBgImg, topLinear2, tvTitle, typeTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so callers that want to handle a missing view must catch
    // that type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
