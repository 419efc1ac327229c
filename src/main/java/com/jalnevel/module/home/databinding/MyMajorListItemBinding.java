/*
 * Wraps the my_major_list_item layout so callers reach its seven child views through typed fields
 * instead of repeated lookups. A caller can inflate the layout, which hands the new root to bind,
 * or can pass an already inflated root straight to bind. bind resolves every child by id in a
 * fixed order and builds the holder only when all seven are found. Otherwise it throws, naming the
 * first id it could not find. All fields are final, so one instance stays tied to one view tree.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;

public final class MyMajorListItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed root to LinearLayout,
   * so a root of another type fails there with ClassCastException.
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
  public final TextView nameTv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvJoinStatus;

  @NonNull
  public final TextView tvTrainingMode;

  /**
   * Private, so instances come only from bind, after each child has been checked for null.
   */
  private MyMajorListItemBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView cardImg,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView desTv,
      @NonNull TextView nameTv, @NonNull TextView tvClassName, @NonNull TextView tvJoinStatus,
      @NonNull TextView tvTrainingMode) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.constraintLayout = constraintLayout;
    this.desTv = desTv;
    this.nameTv = nameTv;
    this.tvClassName = tvClassName;
    this.tvJoinStatus = tvJoinStatus;
    this.tvTrainingMode = tvTrainingMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMajorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so the root gets layout parameters fitted
   * to that parent and is added by hand only when asked. Passing true for attachToParent with a
   * null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static MyMajorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_major_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMajorListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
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

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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

      id = R.id.tvTrainingMode;
      TextView tvTrainingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingMode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new MyMajorListItemBinding((LinearLayout) rootView, cardImg, constraintLayout, desTv,
          nameTv, tvClassName, tvJoinStatus, tvTrainingMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
