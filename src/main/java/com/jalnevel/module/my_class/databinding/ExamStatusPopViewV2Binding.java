/*
 * Gives typed access to the exam_status_pop_view_v2 layout. inflate inflates it, and bind finds
 * all_tv, the inner linear LinearLayout and status_tv1 through status_tv5 under the LinearLayout
 * root. All seven children are required; the binding is built only once every lookup succeeds, and
 * the five status views are kept as separate fields.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.my_class.R;

public final class ExamStatusPopViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView statusTv1;

  @NonNull
  public final TextView statusTv2;

  @NonNull
  public final TextView statusTv3;

  @NonNull
  public final TextView statusTv4;

  @NonNull
  public final TextView statusTv5;

  private ExamStatusPopViewV2Binding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull LinearLayout linear, @NonNull TextView statusTv1, @NonNull TextView statusTv2,
      @NonNull TextView statusTv3, @NonNull TextView statusTv4, @NonNull TextView statusTv5) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.linear = linear;
    this.statusTv1 = statusTv1;
    this.statusTv2 = statusTv2;
    this.statusTv3 = statusTv3;
    this.statusTv4 = statusTv4;
    this.statusTv5 = statusTv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamStatusPopViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamStatusPopViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build LayoutParams. Attaching is done separately so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.exam_status_pop_view_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamStatusPopViewV2Binding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // Seven lookups run in the order all_tv, linear, then status_tv1 to status_tv5, and the first
    // absent id is reported. With status_tv3 and status_tv5 missing, the message names status_tv3.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      // findChildViewById searches the subtrees of the root's children, so the root itself is
      // never matched; only a descendant with this id satisfies the lookup.
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.status_tv1;
      TextView statusTv1 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv1 == null) {
        break missingId;
      }

      id = R.id.status_tv2;
      TextView statusTv2 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv2 == null) {
        break missingId;
      }

      id = R.id.status_tv3;
      TextView statusTv3 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv3 == null) {
        break missingId;
      }

      id = R.id.status_tv4;
      TextView statusTv4 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv4 == null) {
        break missingId;
      }

      id = R.id.status_tv5;
      TextView statusTv5 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv5 == null) {
        break missingId;
      }

      return new ExamStatusPopViewV2Binding((LinearLayout) rootView, allTv, linear, statusTv1,
          statusTv2, statusTv3, statusTv4, statusTv5);
    }
    // The exception is a NullPointerException carrying the resource name, such as one ending in
    // id/status_tv3, rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
