/*
 * Gives typed access to the views of the dialog_random_test_option layout so callers never look
 * them up by id themselves. Both inflate methods build the view tree from that layout and hand its
 * root to bind. bind finds each required child by id and passes them all, with the root, to the
 * private constructor, so a binding object exists only when every view was found. If any view is
 * absent, bind throws a NullPointerException naming the first missing id and returns nothing.
 * Every field is final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

/**
 * The root is a ConstraintLayout and getRoot returns it with that narrower type; all other views
 * are read straight off the public fields.
 */
public final class DialogRandomTestOptionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * anchor1 to anchor6 are six separate TextViews, and bind checks each one on its own, so the
   * layout must keep all six ids.
   */
  @NonNull
  public final TextView anchor1;

  @NonNull
  public final TextView anchor2;

  @NonNull
  public final TextView anchor3;

  @NonNull
  public final TextView anchor4;

  @NonNull
  public final TextView anchor5;

  @NonNull
  public final TextView anchor6;

  /**
   * The count fields run in string order of their names, so count100 sits between count10 and
   * count20; that order says nothing about the numbers in the names.
   */
  @NonNull
  public final RadioButton count10;

  @NonNull
  public final RadioButton count100;

  @NonNull
  public final RadioButton count20;

  @NonNull
  public final RadioButton count30;

  @NonNull
  public final RadioButton count50;

  @NonNull
  public final RadioButton count80;

  @NonNull
  public final LinearLayout layoutAbleCount;

  @NonNull
  public final LinearLayout layoutContinueLast;

  @NonNull
  public final LinearLayout layoutCount;

  /**
   * Unlike the other layout fields this one is a ConstraintLayout; if the layout gives this id to
   * a view of another type, bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout layoutNum;

  @NonNull
  public final LinearLayout layoutStartNew;

  /**
   * radioGroupCount and rg are two distinct RadioGroups, each bound and checked on its own.
   */
  @NonNull
  public final RadioGroup radioGroupCount;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView titleAbleCount;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView tvAbleCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContinueLast;

  @NonNull
  public final TextView tvContinueLastDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStartNew;

  @NonNull
  public final TextView tvStartNew2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToRecord;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null;
   * the parameters follow the same order as the fields.
   */
  private DialogRandomTestOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchor1,
      @NonNull TextView anchor2, @NonNull TextView anchor3, @NonNull TextView anchor4,
      @NonNull TextView anchor5, @NonNull TextView anchor6, @NonNull RadioButton count10,
      @NonNull RadioButton count100, @NonNull RadioButton count20, @NonNull RadioButton count30,
      @NonNull RadioButton count50, @NonNull RadioButton count80, @NonNull LinearLayout layoutAbleCount,
      @NonNull LinearLayout layoutContinueLast, @NonNull LinearLayout layoutCount,
      @NonNull ConstraintLayout layoutNum, @NonNull LinearLayout layoutStartNew,
      @NonNull RadioGroup radioGroupCount, @NonNull RadioButton rbA, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbB, @NonNull RadioButton rbC, @NonNull RadioButton rbD,
      @NonNull RadioGroup rg, @NonNull TextView titleAbleCount, @NonNull TextView titleCount,
      @NonNull TextView titleType, @NonNull TextView tvAbleCount, @NonNull TextView tvConfirm,
      @NonNull TextView tvContinueLast, @NonNull TextView tvContinueLastDate,
      @NonNull TextView tvCount, @NonNull TextView tvStartNew, @NonNull TextView tvStartNew2,
      @NonNull TextView tvTitle, @NonNull TextView tvToRecord) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.anchor4 = anchor4;
    this.anchor5 = anchor5;
    this.anchor6 = anchor6;
    this.count10 = count10;
    this.count100 = count100;
    this.count20 = count20;
    this.count30 = count30;
    this.count50 = count50;
    this.count80 = count80;
    this.layoutAbleCount = layoutAbleCount;
    this.layoutContinueLast = layoutContinueLast;
    this.layoutCount = layoutCount;
    this.layoutNum = layoutNum;
    this.layoutStartNew = layoutStartNew;
    this.radioGroupCount = radioGroupCount;
    this.rbA = rbA;
    this.rbAll = rbAll;
    this.rbB = rbB;
    this.rbC = rbC;
    this.rbD = rbD;
    this.rg = rg;
    this.titleAbleCount = titleAbleCount;
    this.titleCount = titleCount;
    this.titleType = titleType;
    this.tvAbleCount = tvAbleCount;
    this.tvConfirm = tvConfirm;
    this.tvContinueLast = tvContinueLast;
    this.tvContinueLastDate = tvContinueLastDate;
    this.tvCount = tvCount;
    this.tvStartNew = tvStartNew;
    this.tvStartNew2 = tvStartNew2;
    this.tvTitle = tvTitle;
    this.tvToRecord = tvToRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root are not turned into LayoutParams
   * until some container adopts the view.
   */
  @NonNull
  public static DialogRandomTestOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static DialogRandomTestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply LayoutParams, and it
    // returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_random_test_option, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the root is already in the parent when bind
      // runs; a missing view still throws after the add.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout; the root must be a ConstraintLayout or the
   * cast in the return fails.
   */
  @NonNull
  public static DialogRandomTestOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that failed.
    // Lookups run in field order, so when several are missing only the earliest is reported: with
    // anchor4 and tvTitle both absent, the message names anchor4.
    missingId: {
      id = R.id.anchor1;
      TextView anchor1 = ViewBindings.findChildViewById(rootView, id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor2;
      TextView anchor2 = ViewBindings.findChildViewById(rootView, id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.anchor3;
      TextView anchor3 = ViewBindings.findChildViewById(rootView, id);
      if (anchor3 == null) {
        break missingId;
      }

      id = R.id.anchor4;
      TextView anchor4 = ViewBindings.findChildViewById(rootView, id);
      if (anchor4 == null) {
        break missingId;
      }

      id = R.id.anchor5;
      TextView anchor5 = ViewBindings.findChildViewById(rootView, id);
      if (anchor5 == null) {
        break missingId;
      }

      id = R.id.anchor6;
      TextView anchor6 = ViewBindings.findChildViewById(rootView, id);
      if (anchor6 == null) {
        break missingId;
      }

      id = R.id.count10;
      RadioButton count10 = ViewBindings.findChildViewById(rootView, id);
      if (count10 == null) {
        break missingId;
      }

      id = R.id.count100;
      RadioButton count100 = ViewBindings.findChildViewById(rootView, id);
      if (count100 == null) {
        break missingId;
      }

      id = R.id.count20;
      RadioButton count20 = ViewBindings.findChildViewById(rootView, id);
      if (count20 == null) {
        break missingId;
      }

      id = R.id.count30;
      RadioButton count30 = ViewBindings.findChildViewById(rootView, id);
      if (count30 == null) {
        break missingId;
      }

      id = R.id.count50;
      RadioButton count50 = ViewBindings.findChildViewById(rootView, id);
      if (count50 == null) {
        break missingId;
      }

      id = R.id.count80;
      RadioButton count80 = ViewBindings.findChildViewById(rootView, id);
      if (count80 == null) {
        break missingId;
      }

      id = R.id.layoutAbleCount;
      LinearLayout layoutAbleCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbleCount == null) {
        break missingId;
      }

      id = R.id.layoutContinueLast;
      LinearLayout layoutContinueLast = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueLast == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutNum;
      ConstraintLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.layoutStartNew;
      LinearLayout layoutStartNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartNew == null) {
        break missingId;
      }

      id = R.id.radioGroupCount;
      RadioGroup radioGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCount == null) {
        break missingId;
      }

      // The layout id here is rb_a while the field is rbA; search the layout for the underscored
      // id when renaming.
      id = R.id.rb_a;
      RadioButton rbA = ViewBindings.findChildViewById(rootView, id);
      if (rbA == null) {
        break missingId;
      }

      // rbAll's id has no underscore, unlike rb_a to rb_d around it.
      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_b;
      RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.rb_c;
      RadioButton rbC = ViewBindings.findChildViewById(rootView, id);
      if (rbC == null) {
        break missingId;
      }

      id = R.id.rb_d;
      RadioButton rbD = ViewBindings.findChildViewById(rootView, id);
      if (rbD == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.titleAbleCount;
      TextView titleAbleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleAbleCount == null) {
        break missingId;
      }

      id = R.id.titleCount;
      TextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.tvAbleCount;
      TextView tvAbleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbleCount == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContinueLast;
      TextView tvContinueLast = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLast == null) {
        break missingId;
      }

      id = R.id.tvContinueLastDate;
      TextView tvContinueLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLastDate == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvStartNew;
      TextView tvStartNew = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNew == null) {
        break missingId;
      }

      id = R.id.tvStartNew2;
      TextView tvStartNew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNew2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToRecord;
      TextView tvToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvToRecord == null) {
        break missingId;
      }

      // Reached only when all 36 child lookups returned non-null; the root itself is cast here
      // rather than looked up.
      return new DialogRandomTestOptionBinding((ConstraintLayout) rootView, anchor1, anchor2,
          anchor3, anchor4, anchor5, anchor6, count10, count100, count20, count30, count50, count80,
          layoutAbleCount, layoutContinueLast, layoutCount, layoutNum, layoutStartNew,
          radioGroupCount, rbA, rbAll, rbB, rbC, rbD, rg, titleAbleCount, titleCount, titleType,
          tvAbleCount, tvConfirm, tvContinueLast, tvContinueLastDate, tvCount, tvStartNew,
          tvStartNew2, tvTitle, tvToRecord);
    }
    // getResourceName returns the id in package:type/entry form, so the message carries the
    // layout's own id name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though nothing null was dereferenced, so a caller
    // that wants to handle a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
