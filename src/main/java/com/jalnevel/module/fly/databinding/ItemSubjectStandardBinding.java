/*
 * Binds a row layout whose root is a LinearLayout holding a name text and a value text. bind
 * resolves tvName, then value_tv, by id and throws naming the first one it cannot find.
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

public final class ItemSubjectStandardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type, and bind's cast requires the layout root
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView valueTv;

  private ItemSubjectStandardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching. A true attachToParent then calls addView, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_subject_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null tvName ends the block before value_tv is searched, leaving id at R.id.tvName for the
    // error message.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only with both children found. A root of any other type fails this cast with
      // ClassCastException.
      return new ItemSubjectStandardBinding((LinearLayout) rootView, tvName, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
