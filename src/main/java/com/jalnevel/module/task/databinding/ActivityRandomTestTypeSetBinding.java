/*
 * Binds the activity_random_test_type_set layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which checks six descendants by id and hands them to the private
 * constructor. The root doubles as the constraintLayout field, so that field and getRoot return
 * the same ConstraintLayout. If any of the six ids is absent, bind throws NullPointerException
 * naming it.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ActivityRandomTestTypeSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout numLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton startTestBtn;

  @NonNull
  public final TextView testNumTitleTv;

  private ActivityRandomTestTypeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull View line1, @NonNull LinearLayout numLinear, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton startTestBtn, @NonNull TextView testNumTitleTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.line1 = line1;
    this.numLinear = numLinear;
    this.recyclerView = recyclerView;
    this.startTestBtn = startTestBtn;
    this.testNumTitleTv = testNumTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomTestTypeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomTestTypeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_random_test_type_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomTestTypeSetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that returned null.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any descendant is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      // Each lookup searches beneath rootView and yields null when nothing matches. The check
      // below turns that null into a break out of the labelled block.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.num_linear;
      LinearLayout numLinear = ViewBindings.findChildViewById(rootView, id);
      if (numLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_test_btn;
      AppCompatButton startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.test_num_title_tv;
      TextView testNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (testNumTitleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is passed twice, once as rootView
      // and once as constraintLayout.
      return new ActivityRandomTestTypeSetBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, line1, numLinear, recyclerView, startTestBtn, testNumTitleTv);
    }
    // Turns the failed integer id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
