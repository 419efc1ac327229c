/*
 * Binds the dialog_emergency_shut_down layout, whose ConstraintLayout root holds four TextViews,
 * an ImageView and a SlideUnlockView from the common module. The inflate overloads build the tree
 * and hand its root to bind. bind resolves all six ids in declaration order before calling the
 * private constructor. The first id that resolves to null stops the sequence and is reported in a
 * NullPointerException, so a returned binding always has every field set.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlideUnlockView;
import com.jalnevel.module.fly.R;

public final class DialogEmergencyShutDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView determine;

  @NonNull
  public final ImageView diaInputUavNumClose;

  @NonNull
  public final TextView diaInputUavNumTitle;

  /**
   * Declared with the common module's SlideUnlockView type. The layout must put this id on a
   * SlideUnlockView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlideUnlockView slideToUnlockView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Reached only from bind once all six views are found, so each argument is non-null.
   */
  private DialogEmergencyShutDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView determine,
      @NonNull ImageView diaInputUavNumClose, @NonNull TextView diaInputUavNumTitle,
      @NonNull SlideUnlockView slideToUnlockView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.determine = determine;
    this.diaInputUavNumClose = diaInputUavNumClose;
    this.diaInputUavNumTitle = diaInputUavNumTitle;
    this.slideToUnlockView = slideToUnlockView;
    this.tvDesc = tvDesc;
  }

  /**
   * Returns the root as ConstraintLayout, so callers can use its methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergencyShutDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergencyShutDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root. Passing parent still gives the
    // root matching layout params, and the attach, if wanted, happens below.
    View root = inflater.inflate(R.layout.dialog_emergency_shut_down, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergencyShutDownBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw with id still naming that view. If both determine
    // and tvDesc are missing, only determine is reported, because it is checked first.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.determine;
      TextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.dia_input_uav_num_close;
      ImageView diaInputUavNumClose = ViewBindings.findChildViewById(rootView, id);
      if (diaInputUavNumClose == null) {
        break missingId;
      }

      id = R.id.dia_input_uav_num_title;
      TextView diaInputUavNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaInputUavNumTitle == null) {
        break missingId;
      }

      id = R.id.slideToUnlockView;
      // Only presence is checked here; the typed assignment relies on the layout declaring this
      // view with the SlideUnlockView class.
      SlideUnlockView slideToUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (slideToUnlockView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException instead of building a binding.
      return new DialogEmergencyShutDownBinding((ConstraintLayout) rootView, cancel, determine,
          diaInputUavNumClose, diaInputUavNumTitle, slideToUnlockView, tvDesc);
    }
    // getResourceName maps the failing int id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
