/*
 * Gives typed access to the views of the do_choose_task_list_item layout. inflate builds the tree
 * from that layout and passes its root to bind. bind finds four required children by id, in field
 * order, and either builds the binding with them or throws a NullPointerException naming the first
 * id it could not find. The root is a LinearLayout and must be one, or the cast in bind fails.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.SlateEditor;

public final class DoChooseTaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as SlateEditor, not TextView, despite the name; a view of another type under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final SlateEditor contentTv;

  @NonNull
  public final TextView indexTv;

  /**
   * A child LinearLayout found by id, distinct from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout parentLinear;

  private DoChooseTaskListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull SlateEditor contentTv,
      @NonNull TextView indexTv, @NonNull LinearLayout parentLinear) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentTv = contentTv;
    this.indexTv = indexTv;
    this.parentLinear = parentLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoChooseTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoChooseTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.do_choose_task_list_item, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoChooseTaskListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      SlateEditor contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The layout id is index_tv while the field is indexTv; search the layout for the
      // underscored id.
      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.parentLinear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new DoChooseTaskListItemBinding((LinearLayout) rootView, constraintLayout, contentTv,
          indexTv, parentLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
