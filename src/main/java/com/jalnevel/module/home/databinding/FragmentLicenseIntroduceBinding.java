/*
 * Binds the fragment_license_introduce layout, whose NestedScrollView root must contain a TextView
 * with ID tv_introduce. Both inflate overloads inflate the layout and then call bind, which either
 * returns the binding or throws naming that ID.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class FragmentLicenseIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvIntroduce;

  private FragmentLicenseIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the view is added to the parent
    // exactly once, by addView.
    View root = inflater.inflate(R.layout.fragment_license_introduce, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, break skips the return with id still equal to R.id.tv_introduce
    // for the message below.
    missingId: {
      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; otherwise bind ends with
      // ClassCastException.
      return new FragmentLicenseIntroduceBinding((NestedScrollView) rootView, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
