/*
 * Binds the fragment_practical_operation_set layout: a ConstraintLayout root containing four image
 * views, five buttons, five check boxes, two NestedScrollViews, a menu LinearLayout and a nested
 * ConstraintLayout, all exposed as final public fields. inflate creates the tree and passes it to
 * bind, which resolves each of the eighteen children by ID in one fixed sequence and constructs
 * the binding only when every lookup succeeds. Any absent view aborts the whole bind with a
 * NullPointerException naming its resource, so callers never get a partly filled binding.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class FragmentPracticalOperationSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView blankBgImg;

  @NonNull
  public final Button btPracticeCourse;

  @NonNull
  public final Button btPracticeExam;

  @NonNull
  public final Button btPracticeRecord;

  @NonNull
  public final Button btPracticeSetting;

  @NonNull
  public final Button btPracticeTask;

  @NonNull
  public final CheckBox cbStandardTip;

  @NonNull
  public final CheckBox cbUploadToUcloud;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView, which getRoot returns
   * instead.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CheckBox flyShowCheck;

  @NonNull
  public final NestedScrollView layoutLeft;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final NestedScrollView layoutRight;

  @NonNull
  public final AppCompatImageView meadowBgImg;

  @NonNull
  public final CheckBox trainingBgCheck;

  @NonNull
  public final AppCompatImageView ttaBgImg;

  @NonNull
  public final CheckBox voicePlayCheck;

  /**
   * Private, so instances come only from bind, which passes each view in parameter order; swapping
   * two same-typed arguments, such as the two NestedScrollViews, would compile but wire fields to
   * the wrong views.
   */
  private FragmentPracticalOperationSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView blankBgImg,
      @NonNull Button btPracticeCourse, @NonNull Button btPracticeExam,
      @NonNull Button btPracticeRecord, @NonNull Button btPracticeSetting,
      @NonNull Button btPracticeTask, @NonNull CheckBox cbStandardTip,
      @NonNull CheckBox cbUploadToUcloud, @NonNull ConstraintLayout constraintLayout,
      @NonNull CheckBox flyShowCheck, @NonNull NestedScrollView layoutLeft,
      @NonNull LinearLayout layoutMenu, @NonNull NestedScrollView layoutRight,
      @NonNull AppCompatImageView meadowBgImg, @NonNull CheckBox trainingBgCheck,
      @NonNull AppCompatImageView ttaBgImg, @NonNull CheckBox voicePlayCheck) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.blankBgImg = blankBgImg;
    this.btPracticeCourse = btPracticeCourse;
    this.btPracticeExam = btPracticeExam;
    this.btPracticeRecord = btPracticeRecord;
    this.btPracticeSetting = btPracticeSetting;
    this.btPracticeTask = btPracticeTask;
    this.cbStandardTip = cbStandardTip;
    this.cbUploadToUcloud = cbUploadToUcloud;
    this.constraintLayout = constraintLayout;
    this.flyShowCheck = flyShowCheck;
    this.layoutLeft = layoutLeft;
    this.layoutMenu = layoutMenu;
    this.layoutRight = layoutRight;
    this.meadowBgImg = meadowBgImg;
    this.trainingBgCheck = trainingBgCheck;
    this.ttaBgImg = ttaBgImg;
    this.voicePlayCheck = voicePlayCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticalOperationSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticalOperationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practical_operation_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticalOperationSetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is assigned before each search so that, after a
    // break, it still names the view that failed.
    int id;
    // Breaking from this labeled block skips the return and falls through to the error; each check
    // breaks on the first null, so later views are never searched.
    missingId: {
      id = R.id.back_img;
      // findChildViewById searches the children of rootView and their descendants, not the root
      // itself, and returns null if rootView is not a ViewGroup; a found view of another class
      // fails with ClassCastException at this assignment.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.blank_bg_img;
      AppCompatImageView blankBgImg = ViewBindings.findChildViewById(rootView, id);
      if (blankBgImg == null) {
        break missingId;
      }

      // The five buttons are checked in the order Course, Exam, Record, Setting, Task; if Exam and
      // Task were both absent the error names only btPracticeExam.
      id = R.id.btPracticeCourse;
      Button btPracticeCourse = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeCourse == null) {
        break missingId;
      }

      id = R.id.btPracticeExam;
      Button btPracticeExam = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeExam == null) {
        break missingId;
      }

      id = R.id.btPracticeRecord;
      Button btPracticeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeRecord == null) {
        break missingId;
      }

      id = R.id.btPracticeSetting;
      Button btPracticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeSetting == null) {
        break missingId;
      }

      id = R.id.btPracticeTask;
      Button btPracticeTask = ViewBindings.findChildViewById(rootView, id);
      if (btPracticeTask == null) {
        break missingId;
      }

      id = R.id.cbStandardTip;
      CheckBox cbStandardTip = ViewBindings.findChildViewById(rootView, id);
      if (cbStandardTip == null) {
        break missingId;
      }

      id = R.id.cbUploadToUcloud;
      CheckBox cbUploadToUcloud = ViewBindings.findChildViewById(rootView, id);
      if (cbUploadToUcloud == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // This ID names the inner ConstraintLayout; because the search skips the root, it cannot
      // resolve to rootView itself.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fly_show_check;
      CheckBox flyShowCheck = ViewBindings.findChildViewById(rootView, id);
      if (flyShowCheck == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      // layoutLeft and layoutRight share a type, so only their distinct IDs keep them apart.
      NestedScrollView layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      NestedScrollView layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.meadow_bg_img;
      AppCompatImageView meadowBgImg = ViewBindings.findChildViewById(rootView, id);
      if (meadowBgImg == null) {
        break missingId;
      }

      id = R.id.training_bg_check;
      CheckBox trainingBgCheck = ViewBindings.findChildViewById(rootView, id);
      if (trainingBgCheck == null) {
        break missingId;
      }

      id = R.id.tta_bg_img;
      AppCompatImageView ttaBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ttaBgImg == null) {
        break missingId;
      }

      // voicePlayCheck is the last lookup; reaching the return below means all eighteen views were
      // found.
      id = R.id.voice_play_check;
      CheckBox voicePlayCheck = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayCheck == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout; it
      // runs after the child lookups, so a missing child is reported first.
      return new FragmentPracticalOperationSetBinding((ConstraintLayout) rootView, backImg,
          blankBgImg, btPracticeCourse, btPracticeExam, btPracticeRecord, btPracticeSetting,
          btPracticeTask, cbStandardTip, cbUploadToUcloud, constraintLayout, flyShowCheck,
          layoutLeft, layoutMenu, layoutRight, meadowBgImg, trainingBgCheck, ttaBgImg,
          voicePlayCheck);
    }
    // getResourceName turns the stored ID into its package:type/entry name, for example the name
    // of R.id.back_img when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
