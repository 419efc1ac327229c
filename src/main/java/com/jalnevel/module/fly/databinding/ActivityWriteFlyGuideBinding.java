/*
 * Binds the activity_write_fly_guide layout, whose root is a LinearLayout, to eight typed child
 * views: an ImageView, four TextViews, a RecyclerView, an EditText and one more TextView. inflate
 * creates the tree and passes it to bind. bind resolves the ids in order and either builds the
 * holder with every field set or throws with the resource name of the first missing id. Both the
 * layout and every id here come from this module's R.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of activity_write_fly_guide.xml. */
public final class ActivityWriteFlyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvFlyTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final TextView tvSubmit;

  private ActivityWriteFlyGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead, @NonNull TextView tvName, @NonNull TextView tvSubject, @NonNull TextView tvFlyTime, @NonNull TextView tvScore, @NonNull RecyclerView recycler, @NonNull EditText etSuggestion, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
    this.tvFlyTime = tvFlyTime;
    this.tvScore = tvScore;
    this.recycler = recycler;
    this.etSuggestion = etSuggestion;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteFlyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteFlyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root, not parent. Attachment, when
    // requested, is a separate addView, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_write_fly_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteFlyGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvFlyTime;
      TextView tvFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyTime == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root class makes bind
      // throw ClassCastException rather than the missing-id NullPointerException.
      return new ActivityWriteFlyGuideBinding((LinearLayout) rootView, imgHead, tvName, tvSubject, tvFlyTime, tvScore, recycler, etSuggestion, tvSubmit);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
