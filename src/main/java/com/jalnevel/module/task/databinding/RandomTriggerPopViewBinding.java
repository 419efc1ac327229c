/*
 * Binds the random_trigger_pop_view layout, a LinearLayout root holding two images, a
 * DecimalEditText under num_et, three text views and a LinearLayout under cancel_linear. inflate
 * builds the tree and hands it to bind, which can also take a tree built elsewhere. bind checks
 * six child ids in turn and throws NullPointerException naming the first one it cannot find. The
 * root is also exposed as bgLinear, so getRoot and bgLinear return the same object.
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

import com.jalnevel.module.common.view.DecimalEditText;
import com.jalnevel.module.task.R;

public final class RandomTriggerPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addImg;

  /**
   * bind sets this from the root itself rather than by an id lookup, so it always refers to the
   * same view as getRoot.
   */
  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLinear;

  @NonNull
  public final AppCompatImageView delImg;

  @NonNull
  public final DecimalEditText numEt;

  @NonNull
  public final TextView sure2;

  @NonNull
  public final TextView titleTv;

  private RandomTriggerPopViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addImg, @NonNull LinearLayout bgLinear, @NonNull TextView cancel,
      @NonNull LinearLayout cancelLinear, @NonNull AppCompatImageView delImg,
      @NonNull DecimalEditText numEt, @NonNull TextView sure2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.bgLinear = bgLinear;
    this.cancel = cancel;
    this.cancelLinear = cancelLinear;
    this.delImg = delImg;
    this.numEt = numEt;
    this.sure2 = sure2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomTriggerPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomTriggerPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.random_trigger_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomTriggerPopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_img;
      AppCompatImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      // Taken straight from the root with no id check, so this step cannot raise the missing-view
      // error, only ClassCastException if the root is not a LinearLayout.
      LinearLayout bgLinear = (LinearLayout) rootView;

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_linear;
      LinearLayout cancelLinear = ViewBindings.findChildViewById(rootView, id);
      if (cancelLinear == null) {
        break missingId;
      }

      id = R.id.del_img;
      AppCompatImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.num_et;
      // The view under num_et must be a DecimalEditText or subclass; otherwise the typed
      // assignment throws ClassCastException rather than the missing-view error.
      DecimalEditText numEt = ViewBindings.findChildViewById(rootView, id);
      if (numEt == null) {
        break missingId;
      }

      id = R.id.sure2;
      TextView sure2 = ViewBindings.findChildViewById(rootView, id);
      if (sure2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again inside bgLinear, so both fields point at
      // one view.
      return new RandomTriggerPopViewBinding((LinearLayout) rootView, addImg, bgLinear, cancel,
          cancelLinear, delImg, numEt, sure2, titleTv);
    }
    // Reached only by a break, after id was set to the lookup that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
