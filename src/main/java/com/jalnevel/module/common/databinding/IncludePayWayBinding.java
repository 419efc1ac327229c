/*
 * Holds typed references to the views of the include_pay_way layout so callers do not need
 * repeated findViewById calls. Both inflate overloads end in bind. bind resolves each required
 * child by ID and calls the private constructor only once every child has been found. Otherwise it
 * throws a NullPointerException that names the first ID it could not find. All fields are final
 * and set once, so a binding stays tied to the single view tree it was built from.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class IncludePayWayBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutPayWay, because bind uses the root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPayWay;

  @NonNull
  public final LinearLayout layoutPayWayPackage;

  @NonNull
  public final LinearLayout layoutPayWayWeixin;

  @NonNull
  public final LinearLayout layoutPayWayZhiFuBao;

  @NonNull
  public final RadioButton rbPackage;

  @NonNull
  public final RadioButton rbWeixin;

  @NonNull
  public final RadioButton rbZhifubao;

  @NonNull
  public final TextView tvPayWayPackage;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvPayWayWeixin;

  @NonNull
  public final TextView tvPayWayZhifubao;

  private IncludePayWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPayWay, @NonNull LinearLayout layoutPayWayPackage,
      @NonNull LinearLayout layoutPayWayWeixin, @NonNull LinearLayout layoutPayWayZhiFuBao,
      @NonNull RadioButton rbPackage, @NonNull RadioButton rbWeixin,
      @NonNull RadioButton rbZhifubao, @NonNull TextView tvPayWayPackage,
      @NonNull TextView tvPayWayTitle, @NonNull TextView tvPayWayWeixin,
      @NonNull TextView tvPayWayZhifubao) {
    this.rootView = rootView;
    this.layoutPayWay = layoutPayWay;
    this.layoutPayWayPackage = layoutPayWayPackage;
    this.layoutPayWayWeixin = layoutPayWayWeixin;
    this.layoutPayWayZhiFuBao = layoutPayWayZhiFuBao;
    this.rbPackage = rbPackage;
    this.rbWeixin = rbWeixin;
    this.rbZhifubao = rbZhifubao;
    this.tvPayWayPackage = tvPayWayPackage;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvPayWayWeixin = tvPayWayWeixin;
    this.tvPayWayZhifubao = tvPayWayZhifubao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards. Passing parent still lets the
    // inflater build layout params for the root. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.include_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayWayBinding bind(@NonNull View rootView) {
    // The root itself serves as layoutPayWay. This cast runs before any lookup, so a root that is
    // not a ConstraintLayout fails with ClassCastException instead of the missing-ID message.
    ConstraintLayout layoutPayWay = (ConstraintLayout) rootView;

    int id;
    // Each step stores the ID in id before its lookup. A break out of this labeled block therefore
    // leaves id holding the first ID that was not found, and IDs after it are never checked.
    missingId: {
      id = R.id.layout_pay_way_package;
      LinearLayout layoutPayWayPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWayPackage == null) {
        break missingId;
      }

      id = R.id.layoutPayWayWeixin;
      LinearLayout layoutPayWayWeixin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWayWeixin == null) {
        break missingId;
      }

      id = R.id.layoutPayWayZhiFuBao;
      LinearLayout layoutPayWayZhiFuBao = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWayZhiFuBao == null) {
        break missingId;
      }

      id = R.id.rb_package;
      RadioButton rbPackage = ViewBindings.findChildViewById(rootView, id);
      if (rbPackage == null) {
        break missingId;
      }

      id = R.id.rb_weixin;
      RadioButton rbWeixin = ViewBindings.findChildViewById(rootView, id);
      if (rbWeixin == null) {
        break missingId;
      }

      id = R.id.rb_zhifubao;
      RadioButton rbZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (rbZhifubao == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_package;
      TextView tvPayWayPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayPackage == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_title;
      TextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_weixin;
      TextView tvPayWayWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayWeixin == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_zhifubao;
      TextView tvPayWayZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayZhifubao == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new IncludePayWayBinding((ConstraintLayout) rootView, layoutPayWay,
          layoutPayWayPackage, layoutPayWayWeixin, layoutPayWayZhiFuBao, rbPackage, rbWeixin,
          rbZhifubao, tvPayWayPackage, tvPayWayTitle, tvPayWayWeixin, tvPayWayZhifubao);
    }
    // Converts the numeric ID into its resource name, so a missing rb_weixin child is reported by
    // name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
