/*
 * Gives typed access to the views of the activity_see_fly_guide layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every required child by ID and
 * stores it in a final field, so once a binding exists each field is set and non-null. getRoot
 * returns the top NestedScrollView. If any required child is absent, bind throws rather than
 * returning a partly filled binding.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludeDivideLineBinding;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ActivitySeeFlyGuideBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to this type, so the layout root
   * must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding for an included layout rather than a plain view; it is built by running that
   * binding's own bind on the child found under R.id.divider.
   */
  @NonNull
  public final IncludeDivideLineBinding divider;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final CircleImageView imgHeadCoach;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titlePracticeSuggestion;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlyTime;

  @NonNull
  public final TextView tvGuideTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivitySeeFlyGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeDivideLineBinding divider, @NonNull CircleImageView imgHead,
      @NonNull CircleImageView imgHeadCoach, @NonNull RecyclerView recycler,
      @NonNull TextView titlePracticeSuggestion, @NonNull TextView tvCoachName,
      @NonNull TextView tvContent, @NonNull TextView tvFlyTime, @NonNull TextView tvGuideTime,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgHead = imgHead;
    this.imgHeadCoach = imgHeadCoach;
    this.recycler = recycler;
    this.titlePracticeSuggestion = titlePracticeSuggestion;
    this.tvCoachName = tvCoachName;
    this.tvContent = tvContent;
    this.tvFlyTime = tvFlyTime;
    this.tvGuideTime = tvGuideTime;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the tree is returned without being attached to any
   * parent.
   */
  @NonNull
  public static ActivitySeeFlyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeFlyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then adds the root by hand below. Passing parent
    // still lets the layout's params be created for that parent type.
    View root = inflater.inflate(R.layout.activity_see_fly_guide, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeFlyGuideBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its ID in id before searching, so a break from any failed
    // check leaves id holding the ID of the missing view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      IncludeDivideLineBinding binding_divider = IncludeDivideLineBinding.bind(divider);

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_head_coach;
      CircleImageView imgHeadCoach = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadCoach == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_practice_suggestion;
      TextView titlePracticeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (titlePracticeSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fly_time;
      TextView tvFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyTime == null) {
        break missingId;
      }

      id = R.id.tv_guide_time;
      TextView tvGuideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new ActivitySeeFlyGuideBinding((NestedScrollView) rootView, binding_divider, imgHead,
          imgHeadCoach, recycler, titlePracticeSuggestion, tvCoachName, tvContent, tvFlyTime,
          tvGuideTime, tvName, tvScore, tvSubject);
    }
    // Reached only through a break. The numeric ID left in id is turned into its resource name, of
    // the form package:id/entry, so a missing tv_score view yields a message ending in
    // id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
