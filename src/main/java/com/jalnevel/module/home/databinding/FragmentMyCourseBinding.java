/*
 * Binds the fragment_my_course layout: bind finds the two recycler views under the given root and
 * exposes them, together with the root itself, as final fields. The inflate methods inflate the
 * layout and pass its root to bind, and a missing child ends in a NullPointerException naming its
 * id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyRecyclerView;
import com.jalnevel.module.home.R;

public final class FragmentMyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView myCourseRecycler;

  @NonNull
  public final RecyclerView pRecycler;

  /**
   * The same object as rootView, so this field and getRoot always agree.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentMyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView myCourseRecycler, @NonNull RecyclerView pRecycler,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.myCourseRecycler = myCourseRecycler;
    this.pRecycler = pRecycler;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind gets the layout root, not parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.my_course_recycler;
      MyRecyclerView myCourseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myCourseRecycler == null) {
        break missingId;
      }

      id = R.id.p_recycler;
      RecyclerView pRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pRecycler == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches descendants; the root comes from
      // casting rootView, which throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentMyCourseBinding((ConstraintLayout) rootView, myCourseRecycler, pRecycler,
          root);
    }
    // id still holds whichever of the two lookups failed, for example p_recycler when only the
    // second view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
