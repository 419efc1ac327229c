/*
 * Wraps add_candidate_class_list_item and exposes a nested LinearLayout and a TextView under a
 * LinearLayout root. inflate() passes the tree to bind(), which resolves both IDs in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for add_candidate_class_list_item, whose root is a LinearLayout.
 */
public final class AddCandidateClassListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.linear. Because findChildViewById skips the root, this ID must sit on a
   * descendant: putting it on the root LinearLayout itself would make bind() report it missing.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView classNameTv;

  private AddCandidateClassListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear, @NonNull TextView classNameTv) {
    this.rootView = rootView;
    this.linear = linear;
    this.classNameTv = classNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCandidateClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCandidateClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_candidate_class_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCandidateClassListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view not found.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.class_name_tv;
      TextView classNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      return new AddCandidateClassListItemBinding((LinearLayout) rootView, linear, classNameTv);
    }
    // getResourceName renders the int ID as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
