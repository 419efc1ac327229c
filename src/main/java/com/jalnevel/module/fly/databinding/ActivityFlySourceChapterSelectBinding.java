/*
 * Binds the activity_fly_source_chapter_select layout: a ConstraintLayout root holding a
 * RecyclerView for chapters and a confirm TextView. Both inflate methods pass the inflated root to
 * bind. bind finds recycler_chapter and then tv_confirm, and builds the binding only if both
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first id not
 * found.
 */
package com.jalnevel.module.fly.databinding;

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

import com.jalnevel.module.fly.R;

public final class ActivityFlySourceChapterSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerChapter;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private so that bind, after its null checks, is the only place instances are made.
   */
  private ActivityFlySourceChapterSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerChapter, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recyclerChapter = recyclerChapter;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlySourceChapterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlySourceChapterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root rather than parent.
    // Attaching happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_fly_source_chapter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlySourceChapterSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which view is reported when several are missing. For example, with
    // both absent, the message names recycler_chapter.
    missingId: {
      id = R.id.recycler_chapter;
      RecyclerView recyclerChapter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChapter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a non-ConstraintLayout root
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityFlySourceChapterSelectBinding((ConstraintLayout) rootView, recyclerChapter,
          tvConfirm);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
