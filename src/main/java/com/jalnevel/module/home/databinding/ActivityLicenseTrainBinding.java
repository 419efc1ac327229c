/*
 * Binds the views of the activity_license_train layout to typed fields. `inflate` builds the view
 * tree from that layout and hands its root to `bind`. `bind` looks up 56 child views by id and
 * passes them, with the root, to the private constructor. Callers then read views from public
 * final fields instead of searching the tree themselves. The root must be a RelativeLayout and
 * every id must be found, or `bind` throws and no binding is made. Once built, a binding holds
 * fixed references and does no further work.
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
import com.jalnevel.module.home.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityLicenseTrainBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The same object is also stored in the public main field, so both
   * refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is never null once a binding exists, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView authFlyTimeTv;

  @NonNull
  public final AppCompatImageView buyExerciseImg;

  @NonNull
  public final AppCompatImageView buyPackageImg;

  @NonNull
  public final RecyclerView coachRecycler;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final RecyclerView courseRecycler;

  @NonNull
  public final TextView currentTypeTitleTv;

  @NonNull
  public final AppCompatTextView currentTypeTv;

  @NonNull
  public final AppCompatImageView emptyImg;

  @NonNull
  public final AppCompatImageView emptyImg2;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout emptyLayout2;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final AppCompatTextView errorCollectTv;

  @NonNull
  public final ConstraintLayout exerciseLayout;

  @NonNull
  public final AppCompatImageView exerciseTitleImg;

  @NonNull
  public final AppCompatImageView flyTitleImg;

  /**
   * Filled from R.id.img_back, not an id spelled like the field. Renaming the field changes
   * nothing about which view is bound; the id in the layout is what must match.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final AppCompatImageView ivExercise;

  @NonNull
  public final AppCompatTextView knowPointTv;

  @NonNull
  public final AppCompatTextView layoutDataReport;

  /**
   * Filled from R.id.layout_title; the field name and the layout id are spelled differently.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final AppCompatTextView locSchoolTitleTv;

  /**
   * Not looked up by id. bind fills it with the root itself cast to RelativeLayout, so main and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView microRecycler;

  @NonNull
  public final LinearLayout microVideoLayout;

  @NonNull
  public final AppCompatTextView microVideoTitleTv;

  @NonNull
  public final AppCompatTextView mockExaminationTv;

  @NonNull
  public final AppCompatTextView moreCoachTv;

  @NonNull
  public final AppCompatTextView moreSchoolTv;

  @NonNull
  public final AppCompatTextView randomTestTv;

  /**
   * Declared with this exact class, so the view under R.id.refreshLayout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout reservationLayout;

  @NonNull
  public final AppCompatTextView reservationTitleTv;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final RecyclerView schoolRecycler;

  @NonNull
  public final ConstraintLayout selfFlyLayout;

  @NonNull
  public final AppCompatTextView selfFlyTitleTv;

  /**
   * Declared as plain View, so any view type under R.id.statusView is accepted. Callers that need
   * a subtype must cast it themselves.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatTextView studyCourseTitleTv;

  @NonNull
  public final AppCompatImageView studyTitleImg;

  @NonNull
  public final AppCompatTextView topicBankTitleTv;

  @NonNull
  public final AppCompatTextView tvLocationName;

  /**
   * Filled from R.id.tv_title; the field name and the layout id differ.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView uCloudEndTimeTv;

  @NonNull
  public final AppCompatTextView uCloudRegistTv;

  @NonNull
  public final ConstraintLayout uCloudTimeLayout;

  @NonNull
  public final TextView uCloudTimeLengthTv;

  @NonNull
  public final AppCompatImageView ucloudImg;

  @NonNull
  public final LinearLayout ucloudLayout;

  @NonNull
  public final AppCompatTextView ucloudTitleTv;

  private ActivityLicenseTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authFlyTimeTv, @NonNull AppCompatImageView buyExerciseImg,
      @NonNull AppCompatImageView buyPackageImg, @NonNull RecyclerView coachRecycler,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout courseLayout, @NonNull RecyclerView courseRecycler,
      @NonNull TextView currentTypeTitleTv, @NonNull AppCompatTextView currentTypeTv,
      @NonNull AppCompatImageView emptyImg, @NonNull AppCompatImageView emptyImg2,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout emptyLayout2,
      @NonNull TextView emptyText, @NonNull TextView emptyText2, @NonNull TextView endTimeTv,
      @NonNull AppCompatTextView errorCollectTv, @NonNull ConstraintLayout exerciseLayout,
      @NonNull AppCompatImageView exerciseTitleImg, @NonNull AppCompatImageView flyTitleImg,
      @NonNull RelativeLayout imgBack, @NonNull AppCompatImageView ivExercise,
      @NonNull AppCompatTextView knowPointTv, @NonNull AppCompatTextView layoutDataReport,
      @NonNull ConstraintLayout layoutTitle, @NonNull AppCompatTextView locSchoolTitleTv,
      @NonNull RelativeLayout main, @NonNull RecyclerView microRecycler,
      @NonNull LinearLayout microVideoLayout, @NonNull AppCompatTextView microVideoTitleTv,
      @NonNull AppCompatTextView mockExaminationTv, @NonNull AppCompatTextView moreCoachTv,
      @NonNull AppCompatTextView moreSchoolTv, @NonNull AppCompatTextView randomTestTv,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout reservationLayout,
      @NonNull AppCompatTextView reservationTitleTv, @NonNull LinearLayout schoolLayout,
      @NonNull RecyclerView schoolRecycler, @NonNull ConstraintLayout selfFlyLayout,
      @NonNull AppCompatTextView selfFlyTitleTv, @NonNull View statusView,
      @NonNull AppCompatTextView studyCourseTitleTv, @NonNull AppCompatImageView studyTitleImg,
      @NonNull AppCompatTextView topicBankTitleTv, @NonNull AppCompatTextView tvLocationName,
      @NonNull TextView tvTitle, @NonNull TextView uCloudEndTimeTv,
      @NonNull AppCompatTextView uCloudRegistTv, @NonNull ConstraintLayout uCloudTimeLayout,
      @NonNull TextView uCloudTimeLengthTv, @NonNull AppCompatImageView ucloudImg,
      @NonNull LinearLayout ucloudLayout, @NonNull AppCompatTextView ucloudTitleTv) {
    // Plain assignments with no checks. All fields are final, so the references cannot change
    // after construction.
    this.rootView = rootView;
    this.authFlyTimeTv = authFlyTimeTv;
    this.buyExerciseImg = buyExerciseImg;
    this.buyPackageImg = buyPackageImg;
    this.coachRecycler = coachRecycler;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.courseLayout = courseLayout;
    this.courseRecycler = courseRecycler;
    this.currentTypeTitleTv = currentTypeTitleTv;
    this.currentTypeTv = currentTypeTv;
    this.emptyImg = emptyImg;
    this.emptyImg2 = emptyImg2;
    this.emptyLayout = emptyLayout;
    this.emptyLayout2 = emptyLayout2;
    this.emptyText = emptyText;
    this.emptyText2 = emptyText2;
    this.endTimeTv = endTimeTv;
    this.errorCollectTv = errorCollectTv;
    this.exerciseLayout = exerciseLayout;
    this.exerciseTitleImg = exerciseTitleImg;
    this.flyTitleImg = flyTitleImg;
    this.imgBack = imgBack;
    this.ivExercise = ivExercise;
    this.knowPointTv = knowPointTv;
    this.layoutDataReport = layoutDataReport;
    this.layoutTitle = layoutTitle;
    this.locSchoolTitleTv = locSchoolTitleTv;
    this.main = main;
    this.microRecycler = microRecycler;
    this.microVideoLayout = microVideoLayout;
    this.microVideoTitleTv = microVideoTitleTv;
    this.mockExaminationTv = mockExaminationTv;
    this.moreCoachTv = moreCoachTv;
    this.moreSchoolTv = moreSchoolTv;
    this.randomTestTv = randomTestTv;
    this.refreshLayout = refreshLayout;
    this.reservationLayout = reservationLayout;
    this.reservationTitleTv = reservationTitleTv;
    this.schoolLayout = schoolLayout;
    this.schoolRecycler = schoolRecycler;
    this.selfFlyLayout = selfFlyLayout;
    this.selfFlyTitleTv = selfFlyTitleTv;
    this.statusView = statusView;
    this.studyCourseTitleTv = studyCourseTitleTv;
    this.studyTitleImg = studyTitleImg;
    this.topicBankTitleTv = topicBankTitleTv;
    this.tvLocationName = tvLocationName;
    this.tvTitle = tvTitle;
    this.uCloudEndTimeTv = uCloudEndTimeTv;
    this.uCloudRegistTv = uCloudRegistTv;
    this.uCloudTimeLayout = uCloudTimeLayout;
    this.uCloudTimeLengthTv = uCloudTimeLengthTv;
    this.ucloudImg = ucloudImg;
    this.ucloudLayout = ucloudLayout;
    this.ucloudTitleTv = ucloudTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the same RelativeLayout as main. For a binding made by the
    // one-argument inflate, this view has no parent until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityLicenseTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
    // apply the root element's layout_ width and height attributes, so the container that later
    // receives the root decides its layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true. When parent is given,
   * it is used for the root's layout params whether or not the root is attached.
   */
  @NonNull
  public static ActivityLicenseTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. A non-null parent still supplies the layout params generated for the root.
    View root = inflater.inflate(R.layout.activity_license_train, parent, false);
    // Attaching is done here by hand after inflation. With a null parent and attachToParent true,
    // this call throws a NullPointerException before any binding is made, and the inflated tree is
    // dropped.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw. A layout variant lacking one of these views therefore
    // cannot be inflated through this binding.
    return bind(root);
  }

  /**
   * Works on any view, not only one built by inflate. rootView must be a RelativeLayout with every
   * required id somewhere below it. Otherwise this throws a NullPointerException for a missing id,
   * or a ClassCastException for a wrong type.
   */
  @NonNull
  public static ActivityLicenseTrainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing. Views are checked in this fixed order and only the first missing one is
    // reported. For example, if both R.id.emptyText2 and R.id.tv_title were absent, the error
    // names emptyText2, because it is checked first.
    missingId: {
      id = R.id.authFlyTimeTv;
      // findChildViewById returns null rather than throwing when no view below rootView has the
      // id. The assignment to the typed local is a checked cast, so a view of another type under
      // this id fails with a ClassCastException instead of a missing-view error.
      TextView authFlyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (authFlyTimeTv == null) {
        break missingId;
      }

      id = R.id.buyExerciseImg;
      AppCompatImageView buyExerciseImg = ViewBindings.findChildViewById(rootView, id);
      if (buyExerciseImg == null) {
        break missingId;
      }

      id = R.id.buyPackageImg;
      AppCompatImageView buyPackageImg = ViewBindings.findChildViewById(rootView, id);
      if (buyPackageImg == null) {
        break missingId;
      }

      id = R.id.coachRecycler;
      RecyclerView coachRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coachRecycler == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.courseLayout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.courseRecycler;
      RecyclerView courseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseRecycler == null) {
        break missingId;
      }

      id = R.id.currentTypeTitleTv;
      TextView currentTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.currentTypeTv;
      AppCompatTextView currentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTypeTv == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyImg2;
      AppCompatImageView emptyImg2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg2 == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout2;
      ConstraintLayout emptyLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout2 == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      TextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.errorCollectTv;
      AppCompatTextView errorCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCollectTv == null) {
        break missingId;
      }

      id = R.id.exerciseLayout;
      ConstraintLayout exerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLayout == null) {
        break missingId;
      }

      id = R.id.exerciseTitleImg;
      AppCompatImageView exerciseTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleImg == null) {
        break missingId;
      }

      id = R.id.flyTitleImg;
      AppCompatImageView flyTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (flyTitleImg == null) {
        break missingId;
      }

      // The img_back to imgBack mapping exists only here and in the field declaration.
      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivExercise;
      AppCompatImageView ivExercise = ViewBindings.findChildViewById(rootView, id);
      if (ivExercise == null) {
        break missingId;
      }

      id = R.id.knowPointTv;
      AppCompatTextView knowPointTv = ViewBindings.findChildViewById(rootView, id);
      if (knowPointTv == null) {
        break missingId;
      }

      id = R.id.layoutDataReport;
      AppCompatTextView layoutDataReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataReport == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.locSchoolTitleTv;
      AppCompatTextView locSchoolTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (locSchoolTitleTv == null) {
        break missingId;
      }

      // No lookup for main: it is the root cast to RelativeLayout. This cast throws a
      // ClassCastException if the layout's root is some other type. It runs only after the 29
      // earlier lookups succeed, so a missing earlier view is reported first.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.microRecycler;
      RecyclerView microRecycler = ViewBindings.findChildViewById(rootView, id);
      if (microRecycler == null) {
        break missingId;
      }

      id = R.id.microVideoLayout;
      LinearLayout microVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (microVideoLayout == null) {
        break missingId;
      }

      id = R.id.microVideoTitleTv;
      AppCompatTextView microVideoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (microVideoTitleTv == null) {
        break missingId;
      }

      id = R.id.mockExaminationTv;
      AppCompatTextView mockExaminationTv = ViewBindings.findChildViewById(rootView, id);
      if (mockExaminationTv == null) {
        break missingId;
      }

      id = R.id.moreCoachTv;
      AppCompatTextView moreCoachTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCoachTv == null) {
        break missingId;
      }

      id = R.id.moreSchoolTv;
      AppCompatTextView moreSchoolTv = ViewBindings.findChildViewById(rootView, id);
      if (moreSchoolTv == null) {
        break missingId;
      }

      id = R.id.randomTestTv;
      AppCompatTextView randomTestTv = ViewBindings.findChildViewById(rootView, id);
      if (randomTestTv == null) {
        break missingId;
      }

      // A view under this id of a class other than MySmartRefreshLayout fails here with a
      // ClassCastException, not through the missing-id path.
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reservationLayout;
      LinearLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }

      id = R.id.reservationTitleTv;
      AppCompatTextView reservationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationTitleTv == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      LinearLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.schoolRecycler;
      RecyclerView schoolRecycler = ViewBindings.findChildViewById(rootView, id);
      if (schoolRecycler == null) {
        break missingId;
      }

      id = R.id.selfFlyLayout;
      ConstraintLayout selfFlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfFlyLayout == null) {
        break missingId;
      }

      id = R.id.selfFlyTitleTv;
      AppCompatTextView selfFlyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfFlyTitleTv == null) {
        break missingId;
      }

      // The local is plain View, so no cast can fail for this id; only a missing view stops the
      // binding.
      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.studyCourseTitleTv;
      AppCompatTextView studyCourseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (studyCourseTitleTv == null) {
        break missingId;
      }

      id = R.id.studyTitleImg;
      AppCompatImageView studyTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (studyTitleImg == null) {
        break missingId;
      }

      id = R.id.topicBankTitleTv;
      AppCompatTextView topicBankTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topicBankTitleTv == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // The tv_title to tvTitle mapping, like img_back and layout_title, must be updated here if
      // the layout id is renamed.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uCloudEndTimeTv;
      TextView uCloudEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (uCloudEndTimeTv == null) {
        break missingId;
      }

      id = R.id.uCloudRegistTv;
      AppCompatTextView uCloudRegistTv = ViewBindings.findChildViewById(rootView, id);
      if (uCloudRegistTv == null) {
        break missingId;
      }

      id = R.id.uCloudTimeLayout;
      ConstraintLayout uCloudTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (uCloudTimeLayout == null) {
        break missingId;
      }

      id = R.id.uCloudTimeLengthTv;
      TextView uCloudTimeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (uCloudTimeLengthTv == null) {
        break missingId;
      }

      id = R.id.ucloudImg;
      AppCompatImageView ucloudImg = ViewBindings.findChildViewById(rootView, id);
      if (ucloudImg == null) {
        break missingId;
      }

      id = R.id.ucloudLayout;
      LinearLayout ucloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (ucloudLayout == null) {
        break missingId;
      }

      id = R.id.ucloudTitleTv;
      AppCompatTextView ucloudTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ucloudTitleTv == null) {
        break missingId;
      }

      // Reached only when all 56 lookups succeeded. The root is passed twice, once as rootView and
      // once as main, and the rest follow the constructor's parameter order.
      return new ActivityLicenseTrainBinding((RelativeLayout) rootView, authFlyTimeTv,
          buyExerciseImg, buyPackageImg, coachRecycler, constraintLayout, constraintLayout1,
          constraintLayout2, constraintLayout3, courseLayout, courseRecycler, currentTypeTitleTv,
          currentTypeTv, emptyImg, emptyImg2, emptyLayout, emptyLayout2, emptyText, emptyText2,
          endTimeTv, errorCollectTv, exerciseLayout, exerciseTitleImg, flyTitleImg, imgBack,
          ivExercise, knowPointTv, layoutDataReport, layoutTitle, locSchoolTitleTv, main,
          microRecycler, microVideoLayout, microVideoTitleTv, mockExaminationTv, moreCoachTv,
          moreSchoolTv, randomTestTv, refreshLayout, reservationLayout, reservationTitleTv,
          schoolLayout, schoolRecycler, selfFlyLayout, selfFlyTitleTv, statusView,
          studyCourseTitleTv, studyTitleImg, topicBankTitleTv, tvLocationName, tvTitle,
          uCloudEndTimeTv, uCloudRegistTv, uCloudTimeLayout, uCloudTimeLengthTv, ucloudImg,
          ucloudLayout, ucloudTitleTv);
    }
    // Reached only through a break. getResourceName turns the int id back into its full resource
    // name for the message, and it throws Resources.NotFoundException itself if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Only the
    // message, the fixed prefix plus the resource name, tells a missing view apart from other null
    // errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
