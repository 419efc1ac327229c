/*
 * Holds typed references to the LinearLayout root and nine required child views of the
 * item_course_license layout, so callers read widgets through fields instead of repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * every child by id and only then calls the private constructor, so a binding exists only when all
 * nine children were found. Callers that already have an inflated view can call bind directly on
 * it. All fields are final and set once, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.course.R;

public final class ItemCourseLicenseBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView cardImg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView studyStatusImg;

  @NonNull
  public final TextView studyStatusTv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvJoinStatus;

  private ItemCourseLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView cardImg, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView desTv, @NonNull TextView itemSign, @NonNull TextView nameTv,
      @NonNull ImageView studyStatusImg, @NonNull TextView studyStatusTv,
      @NonNull TextView tvClassName, @NonNull TextView tvJoinStatus) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.constraintLayout = constraintLayout;
    this.desTv = desTv;
    this.itemSign = itemSign;
    this.nameTv = nameTv;
    this.studyStatusImg = studyStatusImg;
    this.studyStatusTv = studyStatusTv;
    this.tvClassName = tvClassName;
    this.tvJoinStatus = tvJoinStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no layout params from a container and is not
    // attached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the call returns the new root rather than
    // the parent, which is what bind needs. When parent is non-null it still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_course_license, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent here throws NullPointerException,
      // so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLicenseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so on a break id names the first missing child
    // in the fixed order card_img, constraintLayout, des_tv and so on. For example, if only des_tv
    // is absent, the first two lookups succeed and the error names des_tv.
    missingId: {
      id = R.id.card_img;
      RoundCornerImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.study_status_img;
      ImageView studyStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (studyStatusImg == null) {
        break missingId;
      }

      id = R.id.study_status_tv;
      TextView studyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (studyStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_join_status;
      TextView tvJoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStatus == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast assumes the root view is a
      // LinearLayout.
      return new ItemCourseLicenseBinding((LinearLayout) rootView, cardImg, constraintLayout,
          desTv, itemSign, nameTv, studyStatusImg, studyStatusTv, tvClassName, tvJoinStatus);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
