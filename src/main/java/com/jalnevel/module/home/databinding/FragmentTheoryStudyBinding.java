/*
 * Holds typed references to the views of the fragment_theory_study layout, so callers can reach
 * them without their own findViewById calls. Both inflate overloads inflate that layout and pass
 * the new root to bind. bind looks up 55 required views by id under that root and stops at the
 * first one that is absent. On success, bind casts the root to RelativeLayout and hands it,
 * together with every found view, to the private constructor, which stores them in final fields;
 * getRoot returns that root. On a missing view, bind throws a NullPointerException naming the
 * absent id's resource, so a layout edit that drops or renames a view fails at binding rather than
 * at first use.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding keeps pointing at the one view tree it was built from.
 */
public final class FragmentTheoryStudyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is non-null because bind refuses to build the binding when
   * any lookup fails.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout bannerParentLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView degreeProficiency2;

  @NonNull
  public final TextView doTaskTitleTv;

  @NonNull
  public final AppCompatTextView errorCollectTv;

  @NonNull
  public final ConstraintLayout exerciseImg;

  @NonNull
  public final LinearLayout exerciseImg1;

  @NonNull
  public final View exerciseLine;

  @NonNull
  public final AppCompatImageView homeExerciseImg;

  @NonNull
  public final AppCompatImageView homeVideoImg;

  @NonNull
  public final RoundCornerImageView ivBannerPlaceHolder;

  @NonNull
  public final ConstraintLayout knowPointLayout;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set in this class,
   * so the code using the binding has to supply them.
   */
  @NonNull
  public final RecyclerView knowPointRecycler;

  @NonNull
  public final AppCompatTextView knowPointTv;

  @NonNull
  public final ConstraintLayout lastResultLayout;

  @NonNull
  public final AppCompatTextView layoutDataReport;

  @NonNull
  public final LinearLayout layoutDateConfig;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView microCourseTitle;

  @NonNull
  public final RoundCornerImageView microVideoImg1;

  @NonNull
  public final ConstraintLayout microVideoLayout1;

  @NonNull
  public final TextView microVideoNameTv1;

  @NonNull
  public final AppCompatTextView mockExaminationTv;

  @NonNull
  public final AppCompatTextView moreCourseTv;

  @NonNull
  public final AppCompatTextView moreJhCourseTv;

  @NonNull
  public final AppCompatTextView morePackageTv;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final AppCompatImageView noticeImg;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final LinearLayout packageLayout;

  @NonNull
  public final RecyclerView packageRecycler;

  @NonNull
  public final TextView playNumTv;

  @NonNull
  public final RecyclerView privateRecycler;

  @NonNull
  public final AppCompatTextView randomTestTv;

  /**
   * Project-specific refresh container from the common view module; bind casts the found view to
   * this class, so replacing it in the layout with another widget type breaks binding.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectPackageTv;

  @NonNull
  public final TextView timeLengthTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final AppCompatTextView tvContinuePractice;

  @NonNull
  public final ConstraintLayout tvContinuePracticeLayout;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final AppCompatTextView tvDegreeProficiency2;

  @NonNull
  public final AppCompatTextView tvExercise;

  @NonNull
  public final TextView tvLastTestDate;

  @NonNull
  public final AppCompatTextView tvVideo;

  @NonNull
  public final AppCompatImageView typeContentTv;

  @NonNull
  public final LinearLayout videoExerciseLayout;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ConstraintLayout videoLayout1;

  /**
   * Only stores what bind found and does no lookups or checks of its own, so the non-null fields
   * rely on bind never passing a null. Parameter order must match the argument list in bind
   * exactly. Many parameters share a type, such as the ConstraintLayout ones, so a swap would
   * still compile and silently bind the wrong view to a field.
   */
  private FragmentTheoryStudyBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bannerLayout, @NonNull ConstraintLayout bannerParentLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout courseLayout, @NonNull TextView courseTitle,
      @NonNull TextView degreeProficiency2, @NonNull TextView doTaskTitleTv,
      @NonNull AppCompatTextView errorCollectTv, @NonNull ConstraintLayout exerciseImg,
      @NonNull LinearLayout exerciseImg1, @NonNull View exerciseLine,
      @NonNull AppCompatImageView homeExerciseImg, @NonNull AppCompatImageView homeVideoImg,
      @NonNull RoundCornerImageView ivBannerPlaceHolder,
      @NonNull ConstraintLayout knowPointLayout, @NonNull RecyclerView knowPointRecycler,
      @NonNull AppCompatTextView knowPointTv, @NonNull ConstraintLayout lastResultLayout,
      @NonNull AppCompatTextView layoutDataReport, @NonNull LinearLayout layoutDateConfig,
      @NonNull View line1, @NonNull TextView microCourseTitle,
      @NonNull RoundCornerImageView microVideoImg1, @NonNull ConstraintLayout microVideoLayout1,
      @NonNull TextView microVideoNameTv1, @NonNull AppCompatTextView mockExaminationTv,
      @NonNull AppCompatTextView moreCourseTv, @NonNull AppCompatTextView moreJhCourseTv,
      @NonNull AppCompatTextView morePackageTv, @NonNull TextView noticeContentTv,
      @NonNull AppCompatImageView noticeImg, @NonNull ConstraintLayout noticeLayout,
      @NonNull LinearLayout packageLayout, @NonNull RecyclerView packageRecycler,
      @NonNull TextView playNumTv, @NonNull RecyclerView privateRecycler,
      @NonNull AppCompatTextView randomTestTv, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull TextView selectPackageTv, @NonNull TextView timeLengthTv,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleTv2,
      @NonNull AppCompatTextView tvContinuePractice,
      @NonNull ConstraintLayout tvContinuePracticeLayout, @NonNull TextView tvCountDownDay,
      @NonNull AppCompatTextView tvDegreeProficiency2, @NonNull AppCompatTextView tvExercise,
      @NonNull TextView tvLastTestDate, @NonNull AppCompatTextView tvVideo,
      @NonNull AppCompatImageView typeContentTv, @NonNull LinearLayout videoExerciseLayout,
      @NonNull ConstraintLayout videoLayout, @NonNull ConstraintLayout videoLayout1) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.bannerParentLayout = bannerParentLayout;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.courseLayout = courseLayout;
    this.courseTitle = courseTitle;
    this.degreeProficiency2 = degreeProficiency2;
    this.doTaskTitleTv = doTaskTitleTv;
    this.errorCollectTv = errorCollectTv;
    this.exerciseImg = exerciseImg;
    this.exerciseImg1 = exerciseImg1;
    this.exerciseLine = exerciseLine;
    this.homeExerciseImg = homeExerciseImg;
    this.homeVideoImg = homeVideoImg;
    this.ivBannerPlaceHolder = ivBannerPlaceHolder;
    this.knowPointLayout = knowPointLayout;
    this.knowPointRecycler = knowPointRecycler;
    this.knowPointTv = knowPointTv;
    this.lastResultLayout = lastResultLayout;
    this.layoutDataReport = layoutDataReport;
    this.layoutDateConfig = layoutDateConfig;
    this.line1 = line1;
    this.microCourseTitle = microCourseTitle;
    this.microVideoImg1 = microVideoImg1;
    this.microVideoLayout1 = microVideoLayout1;
    this.microVideoNameTv1 = microVideoNameTv1;
    this.mockExaminationTv = mockExaminationTv;
    this.moreCourseTv = moreCourseTv;
    this.moreJhCourseTv = moreJhCourseTv;
    this.morePackageTv = morePackageTv;
    this.noticeContentTv = noticeContentTv;
    this.noticeImg = noticeImg;
    this.noticeLayout = noticeLayout;
    this.packageLayout = packageLayout;
    this.packageRecycler = packageRecycler;
    this.playNumTv = playNumTv;
    this.privateRecycler = privateRecycler;
    this.randomTestTv = randomTestTv;
    this.refreshLayout = refreshLayout;
    this.selectPackageTv = selectPackageTv;
    this.timeLengthTv = timeLengthTv;
    this.titleLayout = titleLayout;
    this.titleTv2 = titleTv2;
    this.tvContinuePractice = tvContinuePractice;
    this.tvContinuePracticeLayout = tvContinuePracticeLayout;
    this.tvCountDownDay = tvCountDownDay;
    this.tvDegreeProficiency2 = tvDegreeProficiency2;
    this.tvExercise = tvExercise;
    this.tvLastTestDate = tvLastTestDate;
    this.tvVideo = tvVideo;
    this.typeContentTv = typeContentTv;
    this.videoExerciseLayout = videoExerciseLayout;
    this.videoLayout = videoLayout;
    this.videoLayout1 = videoLayout1;
  }

  /**
   * Returns the stored root, the same object that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root gets no layout params from a container and
   * is not attached anywhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentTheoryStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheoryStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the inflater can build layout params
    // from parent while still returning the layout's own root. With true, inflate would return
    // parent instead, and bind would be run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_theory_study, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated by other code, provided it is a RelativeLayout whose descendants
   * include all 55 ids. findChildViewById searches the children of rootView, not rootView itself,
   * so an id carried only by the root would count as missing.
   */
  @NonNull
  public static FragmentTheoryStudyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only falling
    // through to its end returns a binding. Because id is reassigned just before each lookup, it
    // still holds the failing id when control leaves the block.
    missingId: {
      // Lookups run in this fixed order, which decides which absent view gets reported when
      // several are missing. For example, with both banner and videoLayout1 absent, only banner is
      // named in the exception.
      id = R.id.banner;
      // The generic result is cast to the declared type of the local variable. A view of a
      // different class under this id therefore throws ClassCastException here, not the
      // missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerParentLayout;
      ConstraintLayout bannerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerParentLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      ConstraintLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case, so look for course_title,
      // not courseTitle, when editing the layout; micro_course_title, more_course_tv,
      // more_jh_course_tv, private_recycler and title_tv2 follow the same pattern.
      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.degreeProficiency2;
      TextView degreeProficiency2 = ViewBindings.findChildViewById(rootView, id);
      if (degreeProficiency2 == null) {
        break missingId;
      }

      id = R.id.doTaskTitleTv;
      TextView doTaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (doTaskTitleTv == null) {
        break missingId;
      }

      id = R.id.errorCollectTv;
      AppCompatTextView errorCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCollectTv == null) {
        break missingId;
      }

      id = R.id.exerciseImg;
      ConstraintLayout exerciseImg = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImg == null) {
        break missingId;
      }

      id = R.id.exerciseImg1;
      LinearLayout exerciseImg1 = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImg1 == null) {
        break missingId;
      }

      id = R.id.exerciseLine;
      // Typed as plain View, so this check only tests that the id exists somewhere under the root,
      // whatever kind of widget carries it; line1 below is checked the same way.
      View exerciseLine = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLine == null) {
        break missingId;
      }

      id = R.id.homeExerciseImg;
      AppCompatImageView homeExerciseImg = ViewBindings.findChildViewById(rootView, id);
      if (homeExerciseImg == null) {
        break missingId;
      }

      id = R.id.homeVideoImg;
      AppCompatImageView homeVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoImg == null) {
        break missingId;
      }

      id = R.id.ivBannerPlaceHolder;
      RoundCornerImageView ivBannerPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.knowPointLayout;
      ConstraintLayout knowPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowPointLayout == null) {
        break missingId;
      }

      id = R.id.knowPointRecycler;
      RecyclerView knowPointRecycler = ViewBindings.findChildViewById(rootView, id);
      if (knowPointRecycler == null) {
        break missingId;
      }

      id = R.id.knowPointTv;
      AppCompatTextView knowPointTv = ViewBindings.findChildViewById(rootView, id);
      if (knowPointTv == null) {
        break missingId;
      }

      id = R.id.lastResultLayout;
      ConstraintLayout lastResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastResultLayout == null) {
        break missingId;
      }

      id = R.id.layoutDataReport;
      AppCompatTextView layoutDataReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataReport == null) {
        break missingId;
      }

      id = R.id.layoutDateConfig;
      LinearLayout layoutDateConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateConfig == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.micro_course_title;
      TextView microCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (microCourseTitle == null) {
        break missingId;
      }

      id = R.id.microVideoImg1;
      RoundCornerImageView microVideoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (microVideoImg1 == null) {
        break missingId;
      }

      id = R.id.microVideoLayout1;
      ConstraintLayout microVideoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (microVideoLayout1 == null) {
        break missingId;
      }

      id = R.id.microVideoNameTv1;
      TextView microVideoNameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (microVideoNameTv1 == null) {
        break missingId;
      }

      id = R.id.mockExaminationTv;
      AppCompatTextView mockExaminationTv = ViewBindings.findChildViewById(rootView, id);
      if (mockExaminationTv == null) {
        break missingId;
      }

      id = R.id.more_course_tv;
      AppCompatTextView moreCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCourseTv == null) {
        break missingId;
      }

      id = R.id.more_jh_course_tv;
      AppCompatTextView moreJhCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (moreJhCourseTv == null) {
        break missingId;
      }

      id = R.id.morePackageTv;
      AppCompatTextView morePackageTv = ViewBindings.findChildViewById(rootView, id);
      if (morePackageTv == null) {
        break missingId;
      }

      id = R.id.noticeContentTv;
      TextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.noticeImg;
      AppCompatImageView noticeImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeImg == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.packageLayout;
      LinearLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.packageRecycler;
      RecyclerView packageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (packageRecycler == null) {
        break missingId;
      }

      id = R.id.playNumTv;
      TextView playNumTv = ViewBindings.findChildViewById(rootView, id);
      if (playNumTv == null) {
        break missingId;
      }

      id = R.id.private_recycler;
      RecyclerView privateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privateRecycler == null) {
        break missingId;
      }

      id = R.id.randomTestTv;
      AppCompatTextView randomTestTv = ViewBindings.findChildViewById(rootView, id);
      if (randomTestTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectPackageTv;
      TextView selectPackageTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPackageTv == null) {
        break missingId;
      }

      id = R.id.timeLengthTv;
      TextView timeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLengthTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      id = R.id.tvContinuePractice;
      AppCompatTextView tvContinuePractice = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePractice == null) {
        break missingId;
      }

      id = R.id.tvContinuePracticeLayout;
      ConstraintLayout tvContinuePracticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePracticeLayout == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvDegreeProficiency2;
      AppCompatTextView tvDegreeProficiency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeProficiency2 == null) {
        break missingId;
      }

      id = R.id.tvExercise;
      AppCompatTextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      id = R.id.tvLastTestDate;
      TextView tvLastTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTestDate == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      AppCompatTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.typeContentTv;
      AppCompatImageView typeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (typeContentTv == null) {
        break missingId;
      }

      id = R.id.videoExerciseLayout;
      LinearLayout videoExerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoExerciseLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 55 views were found and are non-null.
      id = R.id.videoLayout1;
      ConstraintLayout videoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout1 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds. A root of another
      // type therefore reports a missing id first if one is absent, and otherwise throws
      // ClassCastException here.
      return new FragmentTheoryStudyBinding((RelativeLayout) rootView, banner, bannerLayout,
          bannerParentLayout, constraintLayout, constraintLayout4, courseLayout, courseTitle,
          degreeProficiency2, doTaskTitleTv, errorCollectTv, exerciseImg, exerciseImg1, exerciseLine,
          homeExerciseImg, homeVideoImg, ivBannerPlaceHolder, knowPointLayout, knowPointRecycler,
          knowPointTv, lastResultLayout, layoutDataReport, layoutDateConfig, line1, microCourseTitle,
          microVideoImg1, microVideoLayout1, microVideoNameTv1, mockExaminationTv, moreCourseTv,
          moreJhCourseTv, morePackageTv, noticeContentTv, noticeImg, noticeLayout, packageLayout,
          packageRecycler, playNumTv, privateRecycler, randomTestTv, refreshLayout, selectPackageTv,
          timeLengthTv, titleLayout, titleTv2, tvContinuePractice, tvContinuePracticeLayout,
          tvCountDownDay, tvDegreeProficiency2, tvExercise, tvLastTestDate, tvVideo, typeContentTv,
          videoExerciseLayout, videoLayout, videoLayout1);
    }
    // Converts the numeric id left over from the failed step into its resource name, a
    // package-qualified string of the form package:id/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is joined directly to the resource name. For example, a null line1 lookup leaves
    // id at R.id.line1 and produces a message ending in id/line1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
