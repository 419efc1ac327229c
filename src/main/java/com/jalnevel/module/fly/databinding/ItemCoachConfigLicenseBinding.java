/*
 * Wraps a LinearLayout built from the item_coach_config_license layout, exposing an inner
 * LinearLayout and two text views for a name and a price. Instances come from inflate or from bind
 * on an already inflated view. bind finds the three IDs in order or throws for the first one
 * absent.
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

/** Holds the views of item_coach_config_license.xml. */
public final class ItemCoachConfigLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * linearLayout is a child distinct from rootView, though both are LinearLayouts; bind passes the
   * cast root first.
   */
  private ItemCoachConfigLicenseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachConfigLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachConfigLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the root's layout_ attributes become layout parameters for that
    // parent, while leaving the root unattached when attachToParent is false.
    View root = inflater.inflate(R.layout.item_coach_config_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachConfigLicenseBinding bind(@NonNull View rootView) {
    int id;
    // If tvPrice is the only missing view, both earlier lookups succeed, id ends as tvPrice, and
    // the error names it.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemCoachConfigLicenseBinding((LinearLayout) rootView, linearLayout, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
