/*
 * Binds the item_tenant_coach2 layout: a ConstraintLayout root with five required child views of
 * types CircleImageView, TextView and AutoNewLineLayout. bind looks the children up by id in a
 * fixed order and stops at the first one that is missing, so the error names that first absent id.
 * The two inflate overloads only produce the view tree and delegate to bind.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;

public final class ItemTenantCoach2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView classCoachAvatar;

  @NonNull
  public final TextView classCoachName;

  /**
   * This is the module's own AutoNewLineLayout type. findChildViewById casts to the declared type
   * at the assignment, so a view with this id but another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvStudentNum;

  private ItemTenantCoach2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView classCoachAvatar, @NonNull TextView classCoachName,
      @NonNull AutoNewLineLayout layoutLabel, @NonNull TextView tvAge,
      @NonNull TextView tvStudentNum) {
    this.rootView = rootView;
    this.classCoachAvatar = classCoachAvatar;
    this.classCoachName = classCoachName;
    this.layoutLabel = layoutLabel;
    this.tvAge = tvAge;
    this.tvStudentNum = tvStudentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenantCoach2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflater has no container from which to build layout params
    // for the root. The root's layout attributes from the XML therefore only take effect once the
    // root is added to a parent with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTenantCoach2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tenant_coach2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenantCoach2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found. Example: if tvAge is the first absent view, id equals R.id.tvAge when the block
    // exits, and the message ends with that resource name.
    int id;
    missingId: {
      id = R.id.class_coach_avatar;
      CircleImageView classCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classCoachAvatar == null) {
        break missingId;
      }

      id = R.id.class_coach_name;
      TextView classCoachName = ViewBindings.findChildViewById(rootView, id);
      if (classCoachName == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvStudentNum;
      TextView tvStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNum == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, which keeps the @NonNull
      // promise on each field.
      return new ItemTenantCoach2Binding((ConstraintLayout) rootView, classCoachAvatar,
          classCoachName, layoutLabel, tvAge, tvStudentNum);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
