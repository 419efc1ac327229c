/*
 * Binds the fragment_free_fly_mode layout to a LinearLayout root and nine child views looked up
 * below it. The children form three groups, each a ConstraintLayout, an ImageView and an
 * AppCompatTextView, under the names CAAC, Record and Subject, while linear1 stands for the root
 * itself. inflate builds the tree from a LayoutInflater and hands it to bind, which resolves every
 * child and wraps them in one object whose fields are set once. A child missing from the layout
 * stops binding with a NullPointerException naming the first absent id.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class FragmentFreeFlyModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCAAC;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final ConstraintLayout layoutCAAC;

  @NonNull
  public final ConstraintLayout layoutFlyRecord;

  @NonNull
  public final ConstraintLayout layoutSubjectPractice;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final AppCompatTextView titleCAAC;

  @NonNull
  public final AppCompatTextView titleRecord;

  @NonNull
  public final AppCompatTextView titleSubject;

  private FragmentFreeFlyModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCAAC,
      @NonNull ImageView ivRecord, @NonNull ImageView ivSubject,
      @NonNull ConstraintLayout layoutCAAC, @NonNull ConstraintLayout layoutFlyRecord,
      @NonNull ConstraintLayout layoutSubjectPractice, @NonNull LinearLayout linear1,
      @NonNull AppCompatTextView titleCAAC, @NonNull AppCompatTextView titleRecord,
      @NonNull AppCompatTextView titleSubject) {
    this.rootView = rootView;
    this.ivCAAC = ivCAAC;
    this.ivRecord = ivRecord;
    this.ivSubject = ivSubject;
    this.layoutCAAC = layoutCAAC;
    this.layoutFlyRecord = layoutFlyRecord;
    this.layoutSubjectPractice = layoutSubjectPractice;
    this.linear1 = linear1;
    this.titleCAAC = titleCAAC;
    this.titleRecord = titleRecord;
    this.titleSubject = titleSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeFlyModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeFlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself; attaching, when
    // asked for, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_free_fly_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeFlyModeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Order matters only for error reporting: with ivRecord and titleSubject both absent, the
    // message names ivRecord because its lookup comes first.
    missingId: {
      id = R.id.ivCAAC;
      ImageView ivCAAC = ViewBindings.findChildViewById(rootView, id);
      if (ivCAAC == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSubject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.layoutCAAC;
      ConstraintLayout layoutCAAC = ViewBindings.findChildViewById(rootView, id);
      if (layoutCAAC == null) {
        break missingId;
      }

      id = R.id.layoutFlyRecord;
      ConstraintLayout layoutFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlyRecord == null) {
        break missingId;
      }

      id = R.id.layoutSubjectPractice;
      ConstraintLayout layoutSubjectPractice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjectPractice == null) {
        break missingId;
      }

      // The root gets no lookup and no null check, since the child search starts below it; a root
      // of any other type throws ClassCastException here, before the three title lookups run.
      LinearLayout linear1 = (LinearLayout) rootView;

      id = R.id.titleCAAC;
      AppCompatTextView titleCAAC = ViewBindings.findChildViewById(rootView, id);
      if (titleCAAC == null) {
        break missingId;
      }

      id = R.id.titleRecord;
      AppCompatTextView titleRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleRecord == null) {
        break missingId;
      }

      id = R.id.titleSubject;
      AppCompatTextView titleSubject = ViewBindings.findChildViewById(rootView, id);
      if (titleSubject == null) {
        break missingId;
      }

      // rootView and linear1 are the same reference, so getRoot() and linear1 return one view.
      return new FragmentFreeFlyModeBinding((LinearLayout) rootView, ivCAAC, ivRecord, ivSubject,
          layoutCAAC, layoutFlyRecord, layoutSubjectPractice, linear1, titleCAAC, titleRecord,
          titleSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
