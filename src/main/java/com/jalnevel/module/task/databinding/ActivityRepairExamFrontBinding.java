/*
 * Binds the activity_repair_exam_front layout to seventeen typed child-view fields and its
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind,
 * which can also be called on a tree inflated elsewhere. bind resolves each id in a fixed order
 * and builds the binding only when all of them resolve, so every public field is non-null; the
 * first missing id is reported by resource name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityRepairExamFrontBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout before storing it, so a root of
   * another class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView classNameTv;

  @NonNull
  public final AppCompatButton detailsBtn;

  @NonNull
  public final TextView examStandardTv;

  /**
   * Despite its name, this is a RelativeLayout; the lookup in bind casts to that type, so a view
   * of another class with img_back throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final LinearLayout infoLinear;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView makeUpExamTimeTv;

  @NonNull
  public final TextView makeUpExamTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView qualifiedStandardTv;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final TextView signInAddressTv;

  @NonNull
  public final TextView signInTimeTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final TextView topicTypeTv;

  /**
   * Only bind calls this, after every null check. Many adjacent parameters share the TextView
   * type, so the call in bind must keep this exact order or fields would silently point at the
   * wrong views.
   */
  private ActivityRepairExamFrontBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView classNameTv, @NonNull AppCompatButton detailsBtn,
      @NonNull TextView examStandardTv, @NonNull RelativeLayout imgBack,
      @NonNull LinearLayout infoLinear, @NonNull LinearLayout linear,
      @NonNull AppCompatTextView makeUpExamTimeTv, @NonNull TextView makeUpExamTv,
      @NonNull TextView nameTv, @NonNull TextView qualifiedStandardTv, @NonNull RelativeLayout rela,
      @NonNull TextView signInAddressTv, @NonNull TextView signInTimeTv, @NonNull TextView stateTv,
      @NonNull View statusView, @NonNull AppCompatTextView timeTv, @NonNull TextView topicTypeTv) {
    this.rootView = rootView;
    this.classNameTv = classNameTv;
    this.detailsBtn = detailsBtn;
    this.examStandardTv = examStandardTv;
    this.imgBack = imgBack;
    this.infoLinear = infoLinear;
    this.linear = linear;
    this.makeUpExamTimeTv = makeUpExamTimeTv;
    this.makeUpExamTv = makeUpExamTv;
    this.nameTv = nameTv;
    this.qualifiedStandardTv = qualifiedStandardTv;
    this.rela = rela;
    this.signInAddressTv = signInAddressTv;
    this.signInTimeTv = signInTimeTv;
    this.stateTv = stateTv;
    this.statusView = statusView;
    this.timeTv = timeTv;
    this.topicTypeTv = topicTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairExamFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairExamFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params but returns the
    // layout's own root, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_repair_exam_front, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView only; a rootView that is not a ViewGroup makes
   * the first lookup return null, so it is reported as missing class_name_tv.
   */
  @NonNull
  public static ActivityRepairExamFrontBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for every failed lookup. Example: if class_name_tv resolves but details_btn does
    // not, id is R.id.details_btn at the break, and the message names that id's resource.
    missingId: {
      id = R.id.class_name_tv;
      AppCompatTextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.details_btn;
      AppCompatButton detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      // This id is camelCase, as is qualifiedStandardTv, so R.id.examStandardTv is the exact name
      // the layout must declare.
      id = R.id.examStandardTv;
      TextView examStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (examStandardTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.info_linear;
      LinearLayout infoLinear = ViewBindings.findChildViewById(rootView, id);
      if (infoLinear == null) {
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

      id = R.id.qualifiedStandardTv;
      TextView qualifiedStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedStandardTv == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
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

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // status_view also appears in activity_repair_exam; because this lookup searches only this
      // root's children, the shared id does not clash.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topic_type_tv;
      TextView topicTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTypeTv == null) {
        break missingId;
      }

      // The root cast happens only after all seventeen lookups succeed, so a missing id is
      // reported before a wrong root type is.
      return new ActivityRepairExamFrontBinding((LinearLayout) rootView, classNameTv, detailsBtn,
          examStandardTv, imgBack, infoLinear, linear, makeUpExamTimeTv, makeUpExamTv, nameTv,
          qualifiedStandardTv, rela, signInAddressTv, signInTimeTv, stateTv, statusView, timeTv,
          topicTypeTv);
    }
    // Reached only through a break; the resource name gives the id's full package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
