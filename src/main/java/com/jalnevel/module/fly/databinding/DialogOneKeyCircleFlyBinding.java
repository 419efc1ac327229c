/*
 * Holds typed references to the views of the dialog_one_key_circle_fly layout: a ConstraintLayout
 * root with TextViews, an ImageView and a SlideUnlockView from the common module. inflate creates
 * the tree, and bind resolves six required views by id in the order listed, raising a
 * NullPointerException that names the first missing id. Callers read the public final fields after
 * binding, and getRoot returns the ConstraintLayout to show.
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

public final class DialogOneKeyCircleFlyBinding implements ViewBinding {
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
   * bind assigns the lookup result to this type, so if a view with this id exists but is not a
   * SlideUnlockView, the result is a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SlideUnlockView slideToUnlockView;

  @NonNull
  public final TextView tvDesc;

  private DialogOneKeyCircleFlyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView determine, @NonNull ImageView diaInputUavNumClose,
      @NonNull TextView diaInputUavNumTitle, @NonNull SlideUnlockView slideToUnlockView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.determine = determine;
    this.diaInputUavNumClose = diaInputUavNumClose;
    this.diaInputUavNumTitle = diaInputUavNumTitle;
    this.slideToUnlockView = slideToUnlockView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneKeyCircleFlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent is supplied, so the root's layout
    // params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneKeyCircleFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never attaches the view by itself. When
    // attachToParent is true the root is added below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_one_key_circle_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneKeyCircleFlyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores the id before its lookup, so the error path below can name exactly the view
    // that failed. The order runs cancel, determine, close image, title, slide view, description.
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

      // An ImageView lookup; as with every field here, a view of the wrong class under this id
      // fails at assignment rather than returning null.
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
      SlideUnlockView slideToUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (slideToUnlockView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast happens last, after every child id has been found.
      return new DialogOneKeyCircleFlyBinding((ConstraintLayout) rootView, cancel, determine,
          diaInputUavNumClose, diaInputUavNumTitle, slideToUnlockView, tvDesc);
    }
    // Only reachable through break, so id holds the id that was not found. The resource name gives
    // a readable message, such as one ending in "id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
