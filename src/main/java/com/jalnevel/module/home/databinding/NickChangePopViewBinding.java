/*
 * Binds the nick_change_pop_view layout: two edit fields, title and confirm text, and a cancel
 * text with its own LinearLayout. inflate builds the tree and passes it to bind, which checks the
 * six child ids in order and throws on the first missing one. bgLinear is not looked up at all. It
 * is the root view itself, so bgLinear and getRoot() return the same LinearLayout.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class NickChangePopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changing this view's background or padding changes the root.
   */
  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLinear;

  @NonNull
  public final AppCompatEditText editTv;

  @NonNull
  public final AppCompatEditText editTv2;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  private NickChangePopViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLinear,
      @NonNull TextView cancel, @NonNull LinearLayout cancelLinear,
      @NonNull AppCompatEditText editTv, @NonNull AppCompatEditText editTv2,
      @NonNull TextView sureTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.cancel = cancel;
    this.cancelLinear = cancelLinear;
    this.editTv = editTv;
    this.editTv2 = editTv2;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NickChangePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters during inflation. The root joins parent only
   * when attachToParent is true, and that case needs parent to be non-null.
   */
  @NonNull
  public static NickChangePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nick_change_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NickChangePopViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Taken by casting rather than by lookup, because findChildViewById searches below rootView
      // and would not return the root. A root that is not a LinearLayout throws ClassCastException
      // here, before any child check.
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

      id = R.id.edit_tv;
      AppCompatEditText editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      // editTv and editTv2 have separate ids and each must be present. If only edit_tv2 is
      // missing, bind fails at this step with that id in the message.
      id = R.id.edit_tv2;
      AppCompatEditText editTv2 = ViewBindings.findChildViewById(rootView, id);
      if (editTv2 == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new NickChangePopViewBinding((LinearLayout) rootView, bgLinear, cancel, cancelLinear,
          editTv, editTv2, sureTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
