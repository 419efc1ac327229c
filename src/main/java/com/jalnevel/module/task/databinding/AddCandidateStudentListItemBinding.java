/*
 * Holds the views of one add_candidate_student_list_item row: an inner LinearLayout, a check
 * image, and name, sex and phone text views. Each inflate call produces a new tree and a new
 * binding, while bind can also wrap an existing row view. Lookups run in a fixed order and the
 * first missing id aborts with an exception. getRoot gives back the row's top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for add_candidate_student_list_item, whose root is a LinearLayout.
 */
public final class AddCandidateStudentListItemBinding implements ViewBinding {
  /**
   * The row's outer view; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner container, distinct from the root, found by id like the other children.
   */
  @NonNull
  public final LinearLayout linear;

  /**
   * Non-null after construction; bind throws rather than returning a binding with any field unset.
   */
  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView phoneTv;

  private AddCandidateStudentListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear, @NonNull ImageView checkImg, @NonNull TextView nameTv, @NonNull TextView sexTv, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.linear = linear;
    this.checkImg = checkImg;
    this.nameTv = nameTv;
    this.sexTv = sexTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCandidateStudentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, row-level layout_width and layout_height from the XML are not applied. For
    // list rows, the three-argument form with the list as parent and false avoids this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCandidateStudentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView attaches
    // it once below.
    View root = inflater.inflate(R.layout.add_candidate_student_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCandidateStudentListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the value being searched, so a break reports that view. For example, if
    // linear, check_img and name_tv exist but sex_tv does not, the message names sex_tv and
    // phone_tv is never looked up.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the row's top element
      // has a different type.
      return new AddCandidateStudentListItemBinding((LinearLayout) rootView, linear, checkImg, nameTv, sexTv, phoneTv);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
