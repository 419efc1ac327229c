/*
 * Binds the layout_personal_date_check layout, a LinearLayout root holding the text views
 * tvDateCheck and tvTitle, to typed fields. Both inflate overloads call bind, which finds the two
 * ids in turn and builds the binding only when both are present.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class LayoutPersonalDateCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after both children have passed
   * their null checks.
   */
  private LayoutPersonalDateCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDateCheck = tvDateCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalDateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalDateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then added by hand when asked. This keeps the
    // returned view the layout root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_personal_date_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalDateCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tvDateCheck is checked first. When both ids are missing, the exception reports tvDateCheck
      // and tvTitle is not searched.
      id = R.id.tvDateCheck;
      TextView tvDateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPersonalDateCheckBinding((LinearLayout) rootView, tvDateCheck, tvTitle);
    }
    // getResourceName turns the int id left over from the failed lookup into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
