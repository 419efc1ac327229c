/*
 * Binds the views of the activity_class_preview layout to final fields, with a ConstraintLayout as
 * root. bind looks up six required children in order (img, layout_student_info, tvClassPerson,
 * tvDate, tvJoin, tvName) and throws at the first absent one, so a returned binding always has all
 * six set. No public field refers to the root; it is reached only through getRoot.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.my_class.R;

public final class ActivityClassPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layoutStudentInfo;

  @NonNull
  public final TextView tvClassPerson;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  /**
   * Takes four TextView parameters in a row, so swapped arguments would still compile; bind passes
   * them in field order.
   */
  private ActivityClassPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout layoutStudentInfo, @NonNull TextView tvClassPerson,
      @NonNull TextView tvDate, @NonNull TextView tvJoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.layoutStudentInfo = layoutStudentInfo;
    this.tvClassPerson = tvClassPerson;
    this.tvDate = tvDate;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false so that bind receives the ConstraintLayout itself.
   * When attachToParent is true, the root is added to parent afterwards, so parent must not be
   * null.
   */
  @NonNull
  public static ActivityClassPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Found as a descendant by id, so this is a different ConstraintLayout from the root.
      id = R.id.layout_student_info;
      ConstraintLayout layoutStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentInfo == null) {
        break missingId;
      }

      id = R.id.tvClassPerson;
      TextView tvClassPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvClassPerson == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityClassPreviewBinding((ConstraintLayout) rootView, img, layoutStudentInfo,
          tvClassPerson, tvDate, tvJoin, tvName);
    }
    // For example, when tvDate is absent, the lookups of img, layoutStudentInfo and tvClassPerson
    // have succeeded, id still equals R.id.tvDate, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
