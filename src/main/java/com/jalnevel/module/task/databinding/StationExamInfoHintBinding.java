/*
 * Collects the nine child views of the station_exam_info_hint layout: a close image and eight text
 * views covering exam type, standard, qualification, introduction and test instructions. inflate
 * builds the layout and passes its root to bind. bind resolves each id in order and throws a
 * NullPointerException with the resource name of the first one missing, so a holder exists only
 * when all nine views are present. The root must be a LinearLayout and is returned by getRoot.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class StationExamInfoHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child; typed AppCompatImageView, so the view at close_img must be of that
   * class.
   */
  @NonNull
  public final AppCompatImageView closeImg;

  /**
   * examStandardTv and standardTv are separate views with separate ids, as are examTypeTv and
   * typeTv, and qualifiedStandardTv and qualifiedTv; each pair must be set independently.
   */
  @NonNull
  public final TextView examStandardTv;

  @NonNull
  public final TextView examTypeTv;

  @NonNull
  public final TextView introduceContentTv;

  @NonNull
  public final TextView qualifiedStandardTv;

  @NonNull
  public final TextView qualifiedTv;

  @NonNull
  public final TextView standardTv;

  @NonNull
  public final TextView testInstructionsTv;

  @NonNull
  public final TextView typeTv;

  private StationExamInfoHintBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImg, @NonNull TextView examStandardTv,
      @NonNull TextView examTypeTv, @NonNull TextView introduceContentTv,
      @NonNull TextView qualifiedStandardTv, @NonNull TextView qualifiedTv,
      @NonNull TextView standardTv, @NonNull TextView testInstructionsTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.examStandardTv = examStandardTv;
    this.examTypeTv = examTypeTv;
    this.introduceContentTv = introduceContentTv;
    this.qualifiedStandardTv = qualifiedStandardTv;
    this.qualifiedTv = qualifiedTv;
    this.standardTv = standardTv;
    this.testInstructionsTv = testInstructionsTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationExamInfoHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload: default layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationExamInfoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what bind receives. Attaching is then done
    // explicitly by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.station_exam_info_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationExamInfoHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run close_img, exam_standard_tv, exam_type_tv, introduce_content_tv,
    // qualified_standard_tv, qualified_tv, standard_tv, test_instructions_tv, type_tv. For
    // example, if qualified_tv and type_tv were both absent, the exception names qualified_tv, and
    // type_tv surfaces only after that view is restored.
    missingId: {
      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.exam_standard_tv;
      TextView examStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (examStandardTv == null) {
        break missingId;
      }

      id = R.id.exam_type_tv;
      TextView examTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (examTypeTv == null) {
        break missingId;
      }

      id = R.id.introduce_content_tv;
      TextView introduceContentTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceContentTv == null) {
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

      id = R.id.standard_tv;
      TextView standardTv = ViewBindings.findChildViewById(rootView, id);
      if (standardTv == null) {
        break missingId;
      }

      id = R.id.test_instructions_tv;
      TextView testInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (testInstructionsTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new StationExamInfoHintBinding((LinearLayout) rootView, closeImg, examStandardTv,
          examTypeTv, introduceContentTv, qualifiedStandardTv, qualifiedTv, standardTv,
          testInstructionsTv, typeTv);
    }
    // id holds the id from the lookup that failed, because each step assigns it before searching;
    // getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
