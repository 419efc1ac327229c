/*
 * Wraps the course_horizontal_list_item layout, whose root is a LinearLayout, and exposes six of
 * its child views as typed fields. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id in a fixed order and builds the instance only once all six are found. A missing
 * child stops construction with a NullPointerException naming that id, so a caller never receives
 * a binding with an empty field.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class CourseHorizontalListItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed out by getRoot; the six public fields are all views found
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final LinearLayout layoutClassName;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvClassName;

  private CourseHorizontalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView courseNameTv,
      @NonNull LinearLayout layoutClassName, @NonNull TextView numTv,
      @NonNull RecyclerView recyclerView2, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.courseNameTv = courseNameTv;
    this.layoutClassName = layoutClassName;
    this.numTv = numTv;
    this.recyclerView2 = recyclerView2;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is built without layout params from any
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, but attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent; attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.course_horizontal_list_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHorizontalListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves exactly this view's id for the
      // error; lookups search the children of rootView, not rootView itself.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.layoutClassName;
      LinearLayout layoutClassName = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassName == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the inflated root to be a
      // LinearLayout, and any other root type fails here with a ClassCastException.
      return new CourseHorizontalListItemBinding((LinearLayout) rootView, constraintLayout,
          courseNameTv, layoutClassName, numTv, recyclerView2, tvClassName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
