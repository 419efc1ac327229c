/*
 * Binds the item_fly_tracks_spinner layout, a LinearLayout root with one required text view, so
 * callers get that view as a typed field. Either inflate method leads to bind, which fails at once
 * if the text view is absent.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemFlyTracksSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private; bind creates instances only after finding tv_subject.
   */
  private ItemFlyTracksSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyTracksSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so no parent-generated layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyTracksSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root because attachToRoot is false; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fly_tracks_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyTracksSpinnerBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block: the check and the throw sit
    // together, and the message always names tv_subject.
    int id = R.id.tv_subject;
    TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
    if (tvSubject == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new ItemFlyTracksSpinnerBinding((LinearLayout) rootView, tvSubject);
  }
}
