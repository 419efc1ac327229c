/*
 * Wraps add_candidate_parent_fragment, a screen with a back image, a search field, a right-hand
 * text view, a LinearLayout, a RecyclerView and a ViewPager2. bind is the single place where
 * lookups happen: both inflate methods funnel into it after building the tree. It checks all six
 * children in a fixed order and throws on the first gap, so an instance always exists with every
 * reference present. getRoot exposes the top LinearLayout for the fragment or activity to display.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for add_candidate_parent_fragment, whose root is a LinearLayout.
 */
public final class AddCandidateParentFrammentBinding implements ViewBinding {
  /**
   * Held privately so the root is only handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and is assigned once from bind's results, so none of them changes after
   * construction.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView layoutTvRight;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager2;

  private AddCandidateParentFrammentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull EditText searchEt, @NonNull TextView layoutTvRight, @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.searchEt = searchEt;
    this.layoutTvRight = layoutTvRight;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCandidateParentFrammentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's XML layout_ attributes do not take effect until
    // the caller adds it with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCandidateParentFrammentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The parent still supplies layout parameters, and the
    // optional addView below performs the attach.
    View root = inflater.inflate(R.layout.add_candidate_parent_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCandidateParentFrammentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null into a jump to the shared error path while leaving id set
    // to the view that was sought. For example, a layout that lacks layout_tv_right stops at the
    // third step, with img_back and search_et already found.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.layout_tv_right;
      // Typed as a plain TextView, so it accepts any TextView subclass carrying this id.
      TextView layoutTvRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvRight == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root is cast to LinearLayout and
      // throws ClassCastException if it is another type.
      return new AddCandidateParentFrammentBinding((LinearLayout) rootView, imgBack, searchEt, layoutTvRight, linear, recyclerView, viewPager2);
    }
    // getResourceName gives the fully qualified name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
