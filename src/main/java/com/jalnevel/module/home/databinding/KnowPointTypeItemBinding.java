/*
 * Wraps the know_point_type_item layout in a typed binding that holds its LinearLayout root, a
 * plain View field named line, and the text view typeTv. Both inflate overloads end in bind, which
 * checks line first and then typeTv. It builds the binding only when both exist.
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

public final class KnowPointTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get just the base View methods unless they cast it themselves.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView typeTv;

  private KnowPointTypeItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.line = line;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowPointTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowPointTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater hands back the layout root. parent is then used
    // only for layout params, and it must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.know_point_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowPointTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // line is looked up before typeTv. If both are absent, the exception names line and typeTv
      // is never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException even
      // though both children were found.
      return new KnowPointTypeItemBinding((LinearLayout) rootView, line, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
