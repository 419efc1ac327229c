/*
 * Binds the org_base_info_list_item layout to three AppCompatTextView fields and one
 * ConstraintLayout, all under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind resolves connectNameTv, connectPhoneTv, itemLayout and orgNameTv in that order. It builds
 * the holder only when all four exist, and otherwise throws with the first missing id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class OrgBaseInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView connectNameTv;

  @NonNull
  public final AppCompatTextView connectPhoneTv;

  /**
   * Found by id below the root, so it is never the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView orgNameTv;

  private OrgBaseInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView connectNameTv, @NonNull AppCompatTextView connectPhoneTv,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView orgNameTv) {
    this.rootView = rootView;
    this.connectNameTv = connectNameTv;
    this.connectPhoneTv = connectPhoneTv;
    this.itemLayout = itemLayout;
    this.orgNameTv = orgNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgBaseInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false gives the root layout parameters from parent
   * without adding it. The explicit addView runs only for attachToParent true, and then parent
   * must be non-null.
   */
  @NonNull
  public static OrgBaseInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_base_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgBaseInfoListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.connectNameTv;
      // The lookup returns null both when the id is absent and when rootView is not a ViewGroup,
      // so a root that is not a container is reported as a missing connectNameTv.
      AppCompatTextView connectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (connectNameTv == null) {
        break missingId;
      }

      id = R.id.connectPhoneTv;
      AppCompatTextView connectPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (connectPhoneTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.orgNameTv;
      AppCompatTextView orgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTv == null) {
        break missingId;
      }

      return new OrgBaseInfoListItemBinding((LinearLayout) rootView, connectNameTv,
          connectPhoneTv, itemLayout, orgNameTv);
    }
    // id holds the lookup that returned null. A layout missing only orgNameTv passes three checks
    // and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
