/*
 * Binds the repair_result_hint_pop_view layout to an image, a hint text and a view with id sure,
 * under a LinearLayout root. Inflation never attaches during inflate; the view is added to a
 * parent afterwards only if asked, then bind looks up the three children. The root doubles as
 * bgLinear, so that field and getRoot return the same LinearLayout.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class RepairResultHintPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child, so changes made through bgLinear or getRoot affect the
   * same view.
   */
  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final AppCompatImageView hintImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView sure;

  private RepairResultHintPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLinear, @NonNull AppCompatImageView hintImg,
      @NonNull TextView hintTv, @NonNull TextView sure) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.hintImg = hintImg;
    this.hintTv = hintTv;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairResultHintPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairResultHintPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the popup root; a non-null parent only supplies
    // layout params, and attachToParent true needs one.
    View root = inflater.inflate(R.layout.repair_result_hint_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairResultHintPopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so it can never be reported as
      // missing; a root that is not a LinearLayout throws ClassCastException here, before any id
      // is checked.
      LinearLayout bgLinear = (LinearLayout) rootView;

      id = R.id.hint_img;
      AppCompatImageView hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // bgLinear and the first argument are the same object, once cast for the stored root and
      // once for the public field.
      return new RepairResultHintPopViewBinding((LinearLayout) rootView, bgLinear, hintImg, hintTv,
          sure);
    }
    // Only hint_img, hint_tv or sure can reach here; for example, with just sure absent, id is
    // R.id.sure when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
