/*
 * Binds a LinearLayout tree from the fragment_field_list layout to typed fields for a row, a text
 * field, a pull-to-refresh container and a list. Callers get an instance from inflate, or directly
 * from bind on an existing view. bind checks the four IDs in order and stops at the first view it
 * cannot find, so a returned binding always has all four set.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of fragment_field_list.xml. */
public final class FragmentFieldListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classLinear;

  @NonNull
  public final EditText layoutEdit;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFieldListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout classLinear, @NonNull EditText layoutEdit, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.classLinear = classLinear;
    this.layoutEdit = layoutEdit;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attachToRoot
    // stays false, and adding happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_field_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and goes straight to the error;
    // the block cannot be exited by falling off its end because it ends in a return.
    missingId: {
      id = R.id.class_linear;
      LinearLayout classLinear = ViewBindings.findChildViewById(rootView, id);
      if (classLinear == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      EditText layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFieldListBinding((LinearLayout) rootView, classLinear, layoutEdit, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller can hold a binding with an absent view. With
    // class_linear missing, the message ends in that ID's resource name, of the form
    // package:id/class_linear.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
