/*
 * Builds and holds typed references to the views of the repair_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and then hand the root to bind. bind looks up each child view by id in a fixed
 * order and calls the private constructor only when every lookup succeeds. The resulting object
 * keeps no state beyond these final references, so callers read and change the views directly
 * through its public fields and getRoot.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.task.R;

/**
 * Instances can only come from bind, directly or through inflate, so an instance exists only if
 * every required view was found under the root.
 */
public final class RepairFragmentBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; it is the same object bind received, cast, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once the object exists, because bind passes a view to
   * the constructor only after its lookup returned non-null; the fields never change after
   * construction.
   */
  @NonNull
  public final AppCompatTextView answerTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView deviceErrorInfo;

  @NonNull
  public final TextView deviceTriggerTv;

  @NonNull
  public final TextView errorCodeTv;

  @NonNull
  public final TextView errorInfoTv;

  @NonNull
  public final LinearLayout errorLinear;

  @NonNull
  public final TextView errorNameTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView hintTv2;

  @NonNull
  public final LinearLayout imgLinear;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout noPassLinear;

  @NonNull
  public final EditText noteEt;

  @NonNull
  public final LinearLayout passLinear;

  @NonNull
  public final AppCompatImageView passResultImg;

  @NonNull
  public final TextView passResultTv;

  @NonNull
  public final AppCompatImageView questImg;

  /**
   * This class sets no adapter or layout manager on this list; whoever uses the binding has to
   * provide them before items can show.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final AppCompatTextView showTv;

  @NonNull
  public final TextView teachNameTv;

  @NonNull
  public final LinearLayout textLinear;

  @NonNull
  public final AppCompatImageView textLogoImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final DoChooseView topicTitleEditor;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Private so that bind is the only caller; it takes its arguments in the same order bind passes
   * them and stores each one unchanged, so swapping two arguments of the same type here or in bind
   * would silently bind the wrong view.
   */
  private RepairFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView answerTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView desTv,
      @NonNull TextView deviceErrorInfo, @NonNull TextView deviceTriggerTv,
      @NonNull TextView errorCodeTv, @NonNull TextView errorInfoTv,
      @NonNull LinearLayout errorLinear, @NonNull TextView errorNameTv,
      @NonNull CircleImageView headImg, @NonNull TextView hintTv, @NonNull TextView hintTv2,
      @NonNull LinearLayout imgLinear, @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull LinearLayout noPassLinear, @NonNull EditText noteEt,
      @NonNull LinearLayout passLinear, @NonNull AppCompatImageView passResultImg,
      @NonNull TextView passResultTv, @NonNull AppCompatImageView questImg,
      @NonNull RecyclerView recyclerView2, @NonNull AppCompatTextView showTv,
      @NonNull TextView teachNameTv, @NonNull LinearLayout textLinear,
      @NonNull AppCompatImageView textLogoImg, @NonNull TextView titleTv,
      @NonNull AppCompatImageView topImg, @NonNull DoChooseView topicTitleEditor,
      @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.desTv = desTv;
    this.deviceErrorInfo = deviceErrorInfo;
    this.deviceTriggerTv = deviceTriggerTv;
    this.errorCodeTv = errorCodeTv;
    this.errorInfoTv = errorInfoTv;
    this.errorLinear = errorLinear;
    this.errorNameTv = errorNameTv;
    this.headImg = headImg;
    this.hintTv = hintTv;
    this.hintTv2 = hintTv2;
    this.imgLinear = imgLinear;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.noPassLinear = noPassLinear;
    this.noteEt = noteEt;
    this.passLinear = passLinear;
    this.passResultImg = passResultImg;
    this.passResultTv = passResultTv;
    this.questImg = questImg;
    this.recyclerView2 = recyclerView2;
    this.showTv = showTv;
    this.teachNameTv = teachNameTv;
    this.textLinear = textLinear;
    this.textLogoImg = textLogoImg;
    this.titleTv = titleTv;
    this.topImg = topImg;
    this.topicTitleEditor = topicTitleEditor;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was given to bind; with either inflate overload this is the freshly
    // inflated layout root, not the parent.
    return rootView;
  }

  /**
   * Passes a null parent, so no parent is available to resolve the layout root's layout_width and
   * layout_height when it is inflated; the result is never attached anywhere.
   */
  @NonNull
  public static RepairFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * it.
   */
  @NonNull
  public static RepairFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params for the
    // root, and the call returns the new root itself rather than the parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.repair_fragment, parent, false);
    // Attaching is done here by hand after inflation, so with attachToParent true and a null
    // parent this line throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached; a missing id therefore fails after the view
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, typically one inflated from repair_fragment elsewhere, but it must be a
   * LinearLayout containing every looked-up id, or it throws.
   */
  @NonNull
  public static RepairFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the labeled block with id still set to the view it was looking
    // for, so the code after the block knows which view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first missing id
      // is ever reported, even if several are absent.
      id = R.id.answer_tv;
      // findChildViewById searches below rootView for the id; if the view it finds is of an
      // incompatible class, the assignment fails with ClassCastException rather than a null check.
      AppCompatTextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.device_error_info;
      TextView deviceErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceErrorInfo == null) {
        break missingId;
      }

      id = R.id.device_trigger_tv;
      TextView deviceTriggerTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTriggerTv == null) {
        break missingId;
      }

      id = R.id.error_code_tv;
      TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.error_info_tv;
      TextView errorInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoTv == null) {
        break missingId;
      }

      id = R.id.error_linear;
      LinearLayout errorLinear = ViewBindings.findChildViewById(rootView, id);
      if (errorLinear == null) {
        break missingId;
      }

      id = R.id.error_name_tv;
      TextView errorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (errorNameTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.hint_tv2;
      TextView hintTv2 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv2 == null) {
        break missingId;
      }

      id = R.id.img_linear;
      LinearLayout imgLinear = ViewBindings.findChildViewById(rootView, id);
      if (imgLinear == null) {
        break missingId;
      }

      // The four divider lines are typed as plain View, so any view class with these ids is
      // accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.no_pass_linear;
      LinearLayout noPassLinear = ViewBindings.findChildViewById(rootView, id);
      if (noPassLinear == null) {
        break missingId;
      }

      id = R.id.note_et;
      EditText noteEt = ViewBindings.findChildViewById(rootView, id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.pass_linear;
      LinearLayout passLinear = ViewBindings.findChildViewById(rootView, id);
      if (passLinear == null) {
        break missingId;
      }

      id = R.id.pass_result_img;
      AppCompatImageView passResultImg = ViewBindings.findChildViewById(rootView, id);
      if (passResultImg == null) {
        break missingId;
      }

      id = R.id.pass_result_tv;
      TextView passResultTv = ViewBindings.findChildViewById(rootView, id);
      if (passResultTv == null) {
        break missingId;
      }

      id = R.id.quest_img;
      AppCompatImageView questImg = ViewBindings.findChildViewById(rootView, id);
      if (questImg == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.show_tv;
      AppCompatTextView showTv = ViewBindings.findChildViewById(rootView, id);
      if (showTv == null) {
        break missingId;
      }

      id = R.id.teach_name_tv;
      TextView teachNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teachNameTv == null) {
        break missingId;
      }

      id = R.id.text_linear;
      LinearLayout textLinear = ViewBindings.findChildViewById(rootView, id);
      if (textLinear == null) {
        break missingId;
      }

      id = R.id.text_logo_img;
      AppCompatImageView textLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (textLogoImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      DoChooseView topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast throws ClassCastException if the
      // root is not a LinearLayout, which the lookups above never check.
      return new RepairFragmentBinding((LinearLayout) rootView, answerTv, constraintLayout,
          constraintLayout2, constraintLayout3, constraintLayout4, desTv, deviceErrorInfo,
          deviceTriggerTv, errorCodeTv, errorInfoTv, errorLinear, errorNameTv, headImg, hintTv,
          hintTv2, imgLinear, line, line2, line3, line4, noPassLinear, noteEt, passLinear,
          passResultImg, passResultTv, questImg, recyclerView2, showTv, teachNameTv, textLinear,
          textLogoImg, titleTv, topImg, topicTitleEditor, typeTv);
    }
    // id holds the first id that was not found; for example, if note_et is absent, every lookup
    // through no_pass_linear succeeds, note_et returns null, and getResourceName turns that id
    // into its full name in package:id/note_et form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
