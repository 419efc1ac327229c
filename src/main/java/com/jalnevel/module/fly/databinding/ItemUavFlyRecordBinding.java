/*
 * Wraps the item_uav_fly_record layout, a LinearLayout root with a single text view, tvFlyTime.
 * The inflate overloads build the tree and pass its root to bind. bind finds tvFlyTime among the
 * root's descendants and throws a NullPointerException with its resource name when it is absent.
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

public final class ItemUavFlyRecordBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlyTime;

  private ItemUavFlyRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFlyTime) {
    this.rootView = rootView;
    this.tvFlyTime = tvFlyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUavFlyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUavFlyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_uav_fly_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUavFlyRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // With only one lookup, id can only name tvFlyTime when the block is left early.
      id = R.id.tvFlyTime;
      TextView tvFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyTime == null) {
        break missingId;
      }

      return new ItemUavFlyRecordBinding((LinearLayout) rootView, tvFlyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
