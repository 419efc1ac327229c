/*
 * Holds typed references to the views of the fragment_student_repair_exam_details layout so
 * callers can reach them without looking them up again. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind finds each of the seventeen
 * required child views by id and hands them to the private constructor. It either returns a fully
 * populated instance or throws naming the first id it could not find, so every public field is
 * non-null once an instance exists. The layout's root must be a LinearLayout.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.task.R;

public final class FragmentStudentRepairExamDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout evaluationContentLayout;

  @NonNull
  public final TextView evaluationContentNameTv;

  @NonNull
  public final TextView evaluationContentTv;

  @NonNull
  public final TextView faultDesTv;

  @NonNull
  public final TextView faultNameTv;

  @NonNull
  public final TextView moduleNameTv;

  @NonNull
  public final ImageView pointImg2;

  @NonNull
  public final ImageView pointImg3;

  @NonNull
  public final ImageView pointImg4;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final TextView recordNameTv;

  @NonNull
  public final RoundCornerImageView recordOneImg;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final AppCompatImageView recordVideoImg;

  @NonNull
  public final TextView relevantStandardsNameTv;

  @NonNull
  public final ConstraintLayout standardLayout;

  @NonNull
  public final TextView troubleshootingMethodsTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentStudentRepairExamDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout evaluationContentLayout,
      @NonNull TextView evaluationContentNameTv, @NonNull TextView evaluationContentTv,
      @NonNull TextView faultDesTv, @NonNull TextView faultNameTv,
      @NonNull TextView moduleNameTv, @NonNull ImageView pointImg2, @NonNull ImageView pointImg3,
      @NonNull ImageView pointImg4, @NonNull ConstraintLayout recordLayout,
      @NonNull TextView recordNameTv, @NonNull RoundCornerImageView recordOneImg,
      @NonNull RecyclerView recordRecyclerView, @NonNull AppCompatImageView recordVideoImg,
      @NonNull TextView relevantStandardsNameTv, @NonNull ConstraintLayout standardLayout,
      @NonNull TextView troubleshootingMethodsTv) {
    this.rootView = rootView;
    this.evaluationContentLayout = evaluationContentLayout;
    this.evaluationContentNameTv = evaluationContentNameTv;
    this.evaluationContentTv = evaluationContentTv;
    this.faultDesTv = faultDesTv;
    this.faultNameTv = faultNameTv;
    this.moduleNameTv = moduleNameTv;
    this.pointImg2 = pointImg2;
    this.pointImg3 = pointImg3;
    this.pointImg4 = pointImg4;
    this.recordLayout = recordLayout;
    this.recordNameTv = recordNameTv;
    this.recordOneImg = recordOneImg;
    this.recordRecyclerView = recordRecyclerView;
    this.recordVideoImg = recordVideoImg;
    this.relevantStandardsNameTv = relevantStandardsNameTv;
    this.standardLayout = standardLayout;
    this.troubleshootingMethodsTv = troubleshootingMethodsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override: ViewBinding declares a View return type, and this narrows it to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentStudentRepairExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentRepairExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type, but
    // attachToParent is always false here. Attaching with true would make inflate return the
    // parent instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_student_repair_exam_details, parent, false);
    // Passing true with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the layout lacks a required id, and by then the root may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStudentRepairExamDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in the order of this block, and that order decides which id is reported. For
      // example, if both record_layout and standard_layout are absent, record_layout is reported
      // because it is checked first and the block exits there.
      id = R.id.evaluation_content_layout;
      ConstraintLayout evaluationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContentLayout == null) {
        break missingId;
      }

      id = R.id.evaluation_content_name_tv;
      TextView evaluationContentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContentNameTv == null) {
        break missingId;
      }

      id = R.id.evaluation_content_tv;
      TextView evaluationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContentTv == null) {
        break missingId;
      }

      id = R.id.fault_des_tv;
      TextView faultDesTv = ViewBindings.findChildViewById(rootView, id);
      if (faultDesTv == null) {
        break missingId;
      }

      id = R.id.fault_name_tv;
      TextView faultNameTv = ViewBindings.findChildViewById(rootView, id);
      if (faultNameTv == null) {
        break missingId;
      }

      id = R.id.module_name_tv;
      TextView moduleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTv == null) {
        break missingId;
      }

      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup. Either case ends the block at the first lookup or at this one.
      id = R.id.point_img2;
      ImageView pointImg2 = ViewBindings.findChildViewById(rootView, id);
      if (pointImg2 == null) {
        break missingId;
      }

      id = R.id.point_img3;
      ImageView pointImg3 = ViewBindings.findChildViewById(rootView, id);
      if (pointImg3 == null) {
        break missingId;
      }

      id = R.id.point_img4;
      ImageView pointImg4 = ViewBindings.findChildViewById(rootView, id);
      if (pointImg4 == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_name_tv;
      TextView recordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recordNameTv == null) {
        break missingId;
      }

      id = R.id.record_one_img;
      RoundCornerImageView recordOneImg = ViewBindings.findChildViewById(rootView, id);
      if (recordOneImg == null) {
        break missingId;
      }

      id = R.id.record_recycler_view;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_video_img;
      AppCompatImageView recordVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoImg == null) {
        break missingId;
      }

      id = R.id.relevant_standards_name_tv;
      TextView relevantStandardsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relevantStandardsNameTv == null) {
        break missingId;
      }

      id = R.id.standard_layout;
      ConstraintLayout standardLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardLayout == null) {
        break missingId;
      }

      id = R.id.troubleshooting_methods_tv;
      TextView troubleshootingMethodsTv = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingMethodsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every child id is found.
      return new FragmentStudentRepairExamDetailsBinding((LinearLayout) rootView,
          evaluationContentLayout, evaluationContentNameTv, evaluationContentTv, faultDesTv,
          faultNameTv, moduleNameTv, pointImg2, pointImg3, pointImg4, recordLayout, recordNameTv,
          recordOneImg, recordRecyclerView, recordVideoImg, relevantStandardsNameTv, standardLayout,
          troubleshootingMethodsTv);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
