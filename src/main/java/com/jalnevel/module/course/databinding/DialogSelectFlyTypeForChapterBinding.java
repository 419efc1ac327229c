/*
 * Binds the dialog_select_fly_type_for_chapter layout, whose LinearLayout root holds three
 * AppCompatButton views: back, btn1 and btn2. inflate loads the layout and delegates to bind,
 * which checks each button by id and builds the instance. The root doubles as the linearLayout
 * field.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class DialogSelectFlyTypeForChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  /**
   * The root view itself, not a separate child, so changes made through either this field or
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private DialogSelectFlyTypeForChapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton back, @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFlyTypeForChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFlyTypeForChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_select_fly_type_for_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFlyTypeForChapterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Buttons are checked in the order back, btn1, btn2; if btn1 and btn2 are both absent the
      // message names btn1.
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, so it is never the id reported as missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Both casts require the root to be a LinearLayout; any other root throws ClassCastException
      // before a binding exists.
      return new DialogSelectFlyTypeForChapterBinding((LinearLayout) rootView, back, btn1, btn2,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
