/*
 * Binds the pop-up for choosing a commonly used invoice title: a view named emptyView, a title, a
 * list and an add-new text view. inflate creates the layout and forwards it to bind, which
 * resolves the four children and fails on the first one absent. A binding exists only when all of
 * them were found.
 */
package com.jalnevel.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.pay.R;

/**
 * Binding for pop_window_common_use_invoice_title.xml: its root and each view with an id, found once in bind.
 */
public final class PopWindowCommonUseInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addNew;

  private PopWindowCommonUseInvoiceTitleBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull TextView title, @NonNull RecyclerView recyclerView, @NonNull TextView addNew) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.addNew = addNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCommonUseInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCommonUseInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it provide layout params. Attaching with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_window_common_use_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCommonUseInvoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    // The id of each child is recorded before its lookup, so a break leaves the missing child's id
    // here.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup's result type is taken from the variable, so a view with this id that is not a
      // RecyclerView fails with ClassCastException on assignment instead of reaching the null
      // check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.addNew;
      TextView addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new PopWindowCommonUseInvoiceTitleBinding((LinearLayout) rootView, emptyView, title, recyclerView, addNew);
    }
    // The exception names the first missing id in resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
