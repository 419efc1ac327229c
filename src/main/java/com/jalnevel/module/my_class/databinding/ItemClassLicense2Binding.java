/*
 * Gives typed access to the seven child views of the item_class_license2 layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind, and bind
 * can also be called directly on a tree that already exists. bind looks up each child by id in a
 * fixed order and creates the instance only when all of them are found. So every public field is
 * non-null and never changes after construction.
 */
package com.jalnevel.module.my_class.databinding;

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
import com.jalnevel.module.my_class.R;

public final class ItemClassLicense2Binding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the view it is given to that type; a root of another
   * type makes bind throw ClassCastException.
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
  public final TextView studyStatusTv;

  @NonNull
  public final TextView tvClassName;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has succeeded.
   */
  private ItemClassLicense2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView cardImg, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView desTv, @NonNull TextView itemSign, @NonNull TextView nameTv,
      @NonNull TextView studyStatusTv, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.constraintLayout = constraintLayout;
    this.desTv = desTv;
    this.itemSign = itemSign;
    this.nameTv = nameTv;
    this.studyStatusTv = studyStatusTv;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassLicense2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassLicense2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attaching
    // happens below only on request, so the method returns the inflated root either way.
    View root = inflater.inflate(R.layout.item_class_license2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassLicense2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      return new ItemClassLicense2Binding((LinearLayout) rootView, cardImg, constraintLayout, desTv,
          itemSign, nameTv, studyStatusTv, tvClassName);
    }
    // Reached only by a break, so id holds the first missing id in lookup order. If des_tv and
    // name_tv were both absent, the name returned here refers to des_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
