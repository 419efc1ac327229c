/*
 * Wraps the item_goods layout, exposing an image, two linear layouts, the root again as
 * layoutSimulator, and eight text views. inflate builds the view tree from the resource and calls
 * bind; bind fetches each child by id, stopping at the first absent one, and only then builds the
 * instance through the private constructor. layoutSimulator is not looked up but is the root
 * itself, so it and getRoot() return the same object. Callers can treat every field as present
 * once a binding exists, since bind never creates one with a gap.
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

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imgSimulator;

  @NonNull
  public final LinearLayout layoutGoodsInfo;

  @NonNull
  public final LinearLayout layoutRecommend;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for a child, so
   * changes made through this field apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutSimulator;

  @NonNull
  public final TextView recommendConfigure;

  @NonNull
  public final TextView simulatorName;

  @NonNull
  public final TextView simulatorPrice;

  @NonNull
  public final TextView tipSimulator;

  @NonNull
  public final TextView tvLimitDate;

  @NonNull
  public final TextView tvPrivilegedTime;

  @NonNull
  public final TextView tvRecommendConfigure;

  @NonNull
  public final TextView tvRemainDays;

  private ItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imgSimulator, @NonNull LinearLayout layoutGoodsInfo,
      @NonNull LinearLayout layoutRecommend, @NonNull ConstraintLayout layoutSimulator,
      @NonNull TextView recommendConfigure, @NonNull TextView simulatorName,
      @NonNull TextView simulatorPrice, @NonNull TextView tipSimulator,
      @NonNull TextView tvLimitDate, @NonNull TextView tvPrivilegedTime,
      @NonNull TextView tvRecommendConfigure, @NonNull TextView tvRemainDays) {
    this.rootView = rootView;
    this.imgSimulator = imgSimulator;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.layoutRecommend = layoutRecommend;
    this.layoutSimulator = layoutSimulator;
    this.recommendConfigure = recommendConfigure;
    this.simulatorName = simulatorName;
    this.simulatorPrice = simulatorPrice;
    this.tipSimulator = tipSimulator;
    this.tvLimitDate = tvLimitDate;
    this.tvPrivilegedTime = tvPrivilegedTime;
    this.tvRecommendConfigure = tvRecommendConfigure;
    this.tvRemainDays = tvRemainDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgSimulator;
      RoundCornerImageView imgSimulator = ViewBindings.findChildViewById(rootView, id);
      if (imgSimulator == null) {
        break missingId;
      }

      id = R.id.layoutGoodsInfo;
      LinearLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }

      id = R.id.layoutRecommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is cast directly, so this step can never cause
      // the break, and id still holds R.id.layoutRecommend until the next assignment.
      ConstraintLayout layoutSimulator = (ConstraintLayout) rootView;

      // The lookups resume here; if, for example, simulatorName is absent after recommendConfigure
      // was found, id is R.id.simulatorName when the block exits and that is the name in the
      // thrown message.
      id = R.id.recommendConfigure;
      TextView recommendConfigure = ViewBindings.findChildViewById(rootView, id);
      if (recommendConfigure == null) {
        break missingId;
      }

      id = R.id.simulatorName;
      TextView simulatorName = ViewBindings.findChildViewById(rootView, id);
      if (simulatorName == null) {
        break missingId;
      }

      id = R.id.simulatorPrice;
      TextView simulatorPrice = ViewBindings.findChildViewById(rootView, id);
      if (simulatorPrice == null) {
        break missingId;
      }

      id = R.id.tipSimulator;
      TextView tipSimulator = ViewBindings.findChildViewById(rootView, id);
      if (tipSimulator == null) {
        break missingId;
      }

      id = R.id.tvLimitDate;
      TextView tvLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDate == null) {
        break missingId;
      }

      id = R.id.tvPrivilegedTime;
      TextView tvPrivilegedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegedTime == null) {
        break missingId;
      }

      id = R.id.tvRecommendConfigure;
      TextView tvRecommendConfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendConfigure == null) {
        break missingId;
      }

      id = R.id.tvRemainDays;
      TextView tvRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDays == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutSimulator, and both arguments refer to
      // one ConstraintLayout.
      return new ItemGoodsBinding((ConstraintLayout) rootView, imgSimulator, layoutGoodsInfo,
          layoutRecommend, layoutSimulator, recommendConfigure, simulatorName, simulatorPrice,
          tipSimulator, tvLimitDate, tvPrivilegedTime, tvRecommendConfigure, tvRemainDays);
    }
    // Only the break paths reach this line, because a successful bind returns inside the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
