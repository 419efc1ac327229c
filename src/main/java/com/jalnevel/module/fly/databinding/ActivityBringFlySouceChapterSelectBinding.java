/*
 * Wraps the chapter-select layout in an object that holds its ConstraintLayout root, the chapter
 * RecyclerView and the start TextView. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find.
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

import com.jalnevel.module.common.R;

public final class ActivityBringFlySouceChapterSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerChapter;

  @NonNull
  public final TextView tvStartBringFly;

  private ActivityBringFlySouceChapterSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerChapter, @NonNull TextView tvStartBringFly) {
    this.rootView = rootView;
    this.recyclerChapter = recyclerChapter;
    this.tvStartBringFly = tvStartBringFly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBringFlySouceChapterSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBringFlySouceChapterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params; attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bring_fly_souce_chapter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBringFlySouceChapterSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in a fixed order, so if both views are missing the message names
    // recycler_chapter, never tv_start_bring_fly.
    missingId: {
      id = R.id.recycler_chapter;
      RecyclerView recyclerChapter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChapter == null) {
        break missingId;
      }

      id = R.id.tv_start_bring_fly;
      TextView tvStartBringFly = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBringFly == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails even after every child was
      // found.
      return new ActivityBringFlySouceChapterSelectBinding((ConstraintLayout) rootView,
          recyclerChapter, tvStartBringFly);
    }
    // getResourceName gives the full "package:type/entry" form of the id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
