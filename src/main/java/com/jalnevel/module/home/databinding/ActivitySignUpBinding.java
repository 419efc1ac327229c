/*
 * Binds the activity_sign_up layout, a ConstraintLayout root, to two RecyclerViews and three
 * TextViews. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * each child by id and only builds the binding when all five exist; otherwise it throws a
 * NullPointerException naming the first missing id. All ids in this layout use underscores, so
 * operation_recycler becomes operationRecycler and so on.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView operationRecycler;

  @NonNull
  public final TextView operationTv;

  @NonNull
  public final TextView signUpDesTv;

  @NonNull
  public final RecyclerView theoryRecycler;

  @NonNull
  public final TextView theoryTv;

  /**
   * Called only from bind, once all five views have been found non-null.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView operationRecycler, @NonNull TextView operationTv,
      @NonNull TextView signUpDesTv, @NonNull RecyclerView theoryRecycler,
      @NonNull TextView theoryTv) {
    this.rootView = rootView;
    this.operationRecycler = operationRecycler;
    this.operationTv = operationTv;
    this.signUpDesTv = signUpDesTv;
    this.theoryRecycler = theoryRecycler;
    this.theoryTv = theoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root; addView attaches it
    // afterwards. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      // The views are looked up in field order; the first null ends the block and is the only one
      // reported.
      id = R.id.operation_recycler;
      RecyclerView operationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (operationRecycler == null) {
        break missingId;
      }

      id = R.id.operation_tv;
      TextView operationTv = ViewBindings.findChildViewById(rootView, id);
      if (operationTv == null) {
        break missingId;
      }

      id = R.id.sign_up_des_tv;
      TextView signUpDesTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpDesTv == null) {
        break missingId;
      }

      id = R.id.theory_recycler;
      RecyclerView theoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (theoryRecycler == null) {
        break missingId;
      }

      id = R.id.theory_tv;
      TextView theoryTv = ViewBindings.findChildViewById(rootView, id);
      if (theoryTv == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, operationRecycler, operationTv,
          signUpDesTv, theoryRecycler, theoryTv);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
