/*
 * Binds the topic_type_pop_view layout, rooted in a LinearLayout, to four text views. Callers get
 * an instance from inflate, which inflates the layout and then calls bind, or from bind on an
 * existing view. bind confirms all four children exist before constructing, so every field is
 * non-null.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TopicTypePopViewBinding implements ViewBinding {
  /**
   * Private, reachable through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView multipleChooseTv;

  @NonNull
  public final TextView qaTitleTv;

  @NonNull
  public final TextView singleChooseTv;

  private TopicTypePopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView multipleChooseTv, @NonNull TextView qaTitleTv,
      @NonNull TextView singleChooseTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.multipleChooseTv = multipleChooseTv;
    this.qaTitleTv = qaTitleTv;
    this.singleChooseTv = singleChooseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTypePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTypePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The view is attached afterwards by addView,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.topic_type_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTypePopViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order all_tv, multiple_choose_tv, qa_title_tv, single_choose_tv.
    // Once one is missing, the later ones are skipped.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.multiple_choose_tv;
      TextView multipleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (multipleChooseTv == null) {
        break missingId;
      }

      id = R.id.qa_title_tv;
      TextView qaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qaTitleTv == null) {
        break missingId;
      }

      id = R.id.single_choose_tv;
      TextView singleChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (singleChooseTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TopicTypePopViewBinding((LinearLayout) rootView, allTv, multipleChooseTv,
          qaTitleTv, singleChooseTv);
    }
    // The message names the first missing view, since id holds the value set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
