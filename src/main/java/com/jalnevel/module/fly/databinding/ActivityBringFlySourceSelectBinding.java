/*
 * Wraps the source-select layout, whose root is a NestedScrollView, in an object exposing nine
 * required child views, among them a TabLayout and a ViewPager2. Both inflate overloads delegate
 * to bind, which resolves each child by id in field order and stops at the first one that is
 * absent. If that happens it throws with the missing id's resource name. Otherwise it returns a
 * binding whose public fields all hold non-null views, ready for the caller to fill and wire up.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.R;

public final class ActivityBringFlySourceSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView ivMobilePhone;

  @NonNull
  public final AutoNewLineLayout layoutCoachSuggestLabel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleQuestionLabel;

  @NonNull
  public final TextView tvHistoryPracticeAveScore;

  @NonNull
  public final TextView tvStudentLicense;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBringFlySourceSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView imgHead, @NonNull ImageView ivMobilePhone,
      @NonNull AutoNewLineLayout layoutCoachSuggestLabel, @NonNull TabLayout tabLayout,
      @NonNull TextView titleQuestionLabel, @NonNull TextView tvHistoryPracticeAveScore,
      @NonNull TextView tvStudentLicense, @NonNull TextView tvStudentName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.ivMobilePhone = ivMobilePhone;
    this.layoutCoachSuggestLabel = layoutCoachSuggestLabel;
    this.tabLayout = tabLayout;
    this.titleQuestionLabel = titleQuestionLabel;
    this.tvHistoryPracticeAveScore = tvHistoryPracticeAveScore;
    this.tvStudentLicense = tvStudentLicense;
    this.tvStudentName = tvStudentName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBringFlySourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a call with a null parent and no attaching; the caller must add getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBringFlySourceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets inflation size the root from the
    // container's layout params without the inflater adding it; the explicit addView below does
    // that once.
    View root = inflater.inflate(R.layout.activity_bring_fly_source_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBringFlySourceSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The id variable is reassigned before every lookup, so after a break it names exactly the
    // view that failed; for example, if only viewPager is absent, eight checks pass and id ends as
    // R.id.viewPager.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_mobile_phone;
      ImageView ivMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMobilePhone == null) {
        break missingId;
      }

      id = R.id.layout_coach_suggest_label;
      AutoNewLineLayout layoutCoachSuggestLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachSuggestLabel == null) {
        break missingId;
      }

      // This id and R.id.viewPager are camel-case unlike the others, so the layout must declare
      // them with exactly these names.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_question_label;
      TextView titleQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestionLabel == null) {
        break missingId;
      }

      id = R.id.tv_history_practice_ave_score;
      TextView tvHistoryPracticeAveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPracticeAveScore == null) {
        break missingId;
      }

      id = R.id.tv_student_license;
      TextView tvStudentLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentLicense == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView; any other root type throws ClassCastException
      // here even though all nine lookups succeeded.
      return new ActivityBringFlySourceSelectBinding((NestedScrollView) rootView, imgHead,
          ivMobilePhone, layoutCoachSuggestLabel, tabLayout, titleQuestionLabel,
          tvHistoryPracticeAveScore, tvStudentLicense, tvStudentName, viewPager);
    }
    // Reached only through a break, so id always holds the failed view's id, and the exception
    // carries its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
