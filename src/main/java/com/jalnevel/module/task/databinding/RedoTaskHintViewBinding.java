/*
 * Binds the redo_task_hint_view layout, a LinearLayout root holding four text views under cancel,
 * content, sure and title_tv. inflate builds the tree and calls bind, which can also be given a
 * tree built elsewhere. bind looks up the four ids in that order and throws NullPointerException
 * naming the first one missing. The root is exposed both by getRoot and as bgLinear.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class RedoTaskHintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleTv;

  private RedoTaskHintViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLinear,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView sure,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.cancel = cancel;
    this.content = content;
    this.sure = sure;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedoTaskHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedoTaskHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.redo_task_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedoTaskHintViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Set from the root before any lookup and not by id, so it never causes the missing-view
      // error; id is still unassigned here, which compiles because no break can occur before its
      // first assignment.
      LinearLayout bgLinear = (LinearLayout) rootView;

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new RedoTaskHintViewBinding((LinearLayout) rootView, bgLinear, cancel, content, sure,
          titleTv);
    }
    // Every break follows an assignment to id, so id identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
