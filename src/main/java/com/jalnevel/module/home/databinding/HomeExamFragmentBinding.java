/*
 * Wraps the view tree of the R.layout.home_exam_fragment layout in an object holding one typed,
 * non-null reference to each of 62 child views plus the root. A caller either inflates the layout
 * through one of the two inflate methods or hands an existing tree to bind. Both paths end in
 * bind, which looks up every child ID in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that ID. Once constructed, the instance only holds references
 * and runs no further logic.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Instances come only from bind, because the constructor is private, so a binding object exists
 * only after every lookup has succeeded. A caller therefore never has to null-check any field.
 */
public final class HomeExamFragmentBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. It is typed as ConstraintLayout because bind
     * casts the view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are listed in alphabetical order of their names, with upper case before
     * lower case, so uCloud sorts before ucloud. The constructor parameters, the constructor
     * assignments and the lookups in bind all follow that same order. To add or remove a view,
     * change all four places at the same position, or the positional arguments in bind will no
     * longer line up with the parameters.
     */
    @NonNull
    public final TextView authFlyTimeTv;

    /**
     * Typed as the Banner class from the com.youth.banner library. Any calls on it go straight to
     * that library's widget; the binding adds no wrapper or setup of its own.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final ConstraintLayout bannerParentLayout;

    @NonNull
    public final AppCompatTextView bestCourseTv;

    /**
     * One of two RecyclerView references, the other being packageRecycler. The binding sets no
     * adapter or layout manager on either one; it only holds the references.
     */
    @NonNull
    public final RecyclerView coachRecycler;

    @NonNull
    public final AppCompatTextView collectTopicTv;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final TextView currentTypeTitleTv;

    @NonNull
    public final AppCompatTextView currentTypeTv;

    @NonNull
    public final AppCompatImageView emptyImg2;

    @NonNull
    public final ConstraintLayout emptyLayout2;

    @NonNull
    public final TextView emptyText2;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final AppCompatTextView errorCollectTv;

    /**
     * Declared with the project's RoundCornerImageView type rather than a plain image view. The
     * matching view in the layout must therefore be that class, or a subclass, for bind to
     * succeed.
     */
    @NonNull
    public final RoundCornerImageView ivBannerPlaceHolder;

    @NonNull
    public final AppCompatImageView knowPointArrowImg;

    @NonNull
    public final ConstraintLayout knowPointLayout;

    @NonNull
    public final TextView knowPointTv;

    /**
     * Both line1 and line2 are typed as plain View. Only View methods are available on them
     * without a cast, and the lookup in bind accepts any view class carrying these IDs.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final AppCompatTextView microCourseTv;

    @NonNull
    public final AppCompatImageView mockExamArrowImg;

    @NonNull
    public final ConstraintLayout mockExamLayout;

    @NonNull
    public final TextView mockExamTv;

    @NonNull
    public final AppCompatImageView mockFlyImg1;

    @NonNull
    public final ConstraintLayout mockFlyLayout;

    @NonNull
    public final TextView mockFlyNumTv;

    @NonNull
    public final TextView mockFlyTv;

    @NonNull
    public final AppCompatTextView moreCoachTv;

    @NonNull
    public final AppCompatTextView morePackageTv;

    @NonNull
    public final ConstraintLayout myFlyLayout;

    @NonNull
    public final TextView noticeContentTv;

    @NonNull
    public final AppCompatImageView noticeImg;

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final AppCompatImageView oneFlyImg1;

    @NonNull
    public final ConstraintLayout oneFlyLayout;

    @NonNull
    public final TextView oneFlyNumTv;

    @NonNull
    public final TextView oneFlyTv;

    @NonNull
    public final LinearLayout packageLayout;

    @NonNull
    public final RecyclerView packageRecycler;

    @NonNull
    public final AppCompatImageView randomTestArrowImg;

    @NonNull
    public final ConstraintLayout randomTestLayout;

    @NonNull
    public final TextView randomTestTv;

    /**
     * Typed as the project's MySmartRefreshLayout, so the layout has to declare that class, or a
     * subclass, under R.id.refreshLayout.
     */
    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout reservationLayout;

    @NonNull
    public final AppCompatTextView reservationTitleTv;

    @NonNull
    public final AppCompatTextView selectPackageTv;

    /**
     * Bound from R.id.status_view. It is the only field whose name is not spelled exactly like its
     * resource ID; the underscore name is turned into camel case.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final AppCompatTextView studyResultTv;

    @NonNull
    public final AppCompatTextView switchTv;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ConstraintLayout typeLayout;

    /**
     * Fields with the uCloud prefix and fields with the ucloud prefix are separate views with
     * separate IDs. Keep their exact casing when referring to them, since the two spellings do not
     * collapse into one.
     */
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

    /**
     * Only stores its arguments and checks nothing. It depends on bind having already confirmed
     * that every argument is non-null and of the declared type.
     */
    private HomeExamFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authFlyTimeTv,
            @NonNull Banner banner, @NonNull ConstraintLayout bannerLayout,
            @NonNull ConstraintLayout bannerParentLayout, @NonNull AppCompatTextView bestCourseTv,
            @NonNull RecyclerView coachRecycler, @NonNull AppCompatTextView collectTopicTv,
            @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ConstraintLayout constraintLayout4, @NonNull TextView currentTypeTitleTv,
            @NonNull AppCompatTextView currentTypeTv, @NonNull AppCompatImageView emptyImg2,
            @NonNull ConstraintLayout emptyLayout2, @NonNull TextView emptyText2, @NonNull TextView endTimeTv,
            @NonNull AppCompatTextView errorCollectTv, @NonNull RoundCornerImageView ivBannerPlaceHolder,
            @NonNull AppCompatImageView knowPointArrowImg, @NonNull ConstraintLayout knowPointLayout,
            @NonNull TextView knowPointTv, @NonNull View line1, @NonNull View line2,
            @NonNull AppCompatTextView microCourseTv, @NonNull AppCompatImageView mockExamArrowImg,
            @NonNull ConstraintLayout mockExamLayout, @NonNull TextView mockExamTv,
            @NonNull AppCompatImageView mockFlyImg1, @NonNull ConstraintLayout mockFlyLayout,
            @NonNull TextView mockFlyNumTv, @NonNull TextView mockFlyTv, @NonNull AppCompatTextView moreCoachTv,
            @NonNull AppCompatTextView morePackageTv, @NonNull ConstraintLayout myFlyLayout,
            @NonNull TextView noticeContentTv, @NonNull AppCompatImageView noticeImg,
            @NonNull ConstraintLayout noticeLayout, @NonNull AppCompatImageView oneFlyImg1,
            @NonNull ConstraintLayout oneFlyLayout, @NonNull TextView oneFlyNumTv, @NonNull TextView oneFlyTv,
            @NonNull LinearLayout packageLayout, @NonNull RecyclerView packageRecycler,
            @NonNull AppCompatImageView randomTestArrowImg, @NonNull ConstraintLayout randomTestLayout,
            @NonNull TextView randomTestTv, @NonNull MySmartRefreshLayout refreshLayout,
            @NonNull LinearLayout reservationLayout, @NonNull AppCompatTextView reservationTitleTv,
            @NonNull AppCompatTextView selectPackageTv, @NonNull View statusView,
            @NonNull AppCompatTextView studyResultTv, @NonNull AppCompatTextView switchTv,
            @NonNull ConstraintLayout titleLayout, @NonNull ConstraintLayout typeLayout,
            @NonNull TextView uCloudEndTimeTv, @NonNull AppCompatTextView uCloudRegistTv,
            @NonNull ConstraintLayout uCloudTimeLayout, @NonNull TextView uCloudTimeLengthTv,
            @NonNull AppCompatImageView ucloudImg, @NonNull LinearLayout ucloudLayout,
            @NonNull AppCompatTextView ucloudTitleTv) {
        // Stores the same instances that were found in the view tree, so any change made through a
        // field shows up directly in the on-screen hierarchy.
        this.rootView = rootView;
        this.authFlyTimeTv = authFlyTimeTv;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.bannerParentLayout = bannerParentLayout;
        this.bestCourseTv = bestCourseTv;
        this.coachRecycler = coachRecycler;
        this.collectTopicTv = collectTopicTv;
        this.constraintLayout = constraintLayout;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.currentTypeTitleTv = currentTypeTitleTv;
        this.currentTypeTv = currentTypeTv;
        this.emptyImg2 = emptyImg2;
        this.emptyLayout2 = emptyLayout2;
        this.emptyText2 = emptyText2;
        this.endTimeTv = endTimeTv;
        this.errorCollectTv = errorCollectTv;
        this.ivBannerPlaceHolder = ivBannerPlaceHolder;
        this.knowPointArrowImg = knowPointArrowImg;
        this.knowPointLayout = knowPointLayout;
        this.knowPointTv = knowPointTv;
        this.line1 = line1;
        this.line2 = line2;
        this.microCourseTv = microCourseTv;
        this.mockExamArrowImg = mockExamArrowImg;
        this.mockExamLayout = mockExamLayout;
        this.mockExamTv = mockExamTv;
        this.mockFlyImg1 = mockFlyImg1;
        this.mockFlyLayout = mockFlyLayout;
        this.mockFlyNumTv = mockFlyNumTv;
        this.mockFlyTv = mockFlyTv;
        this.moreCoachTv = moreCoachTv;
        this.morePackageTv = morePackageTv;
        this.myFlyLayout = myFlyLayout;
        this.noticeContentTv = noticeContentTv;
        this.noticeImg = noticeImg;
        this.noticeLayout = noticeLayout;
        this.oneFlyImg1 = oneFlyImg1;
        this.oneFlyLayout = oneFlyLayout;
        this.oneFlyNumTv = oneFlyNumTv;
        this.oneFlyTv = oneFlyTv;
        this.packageLayout = packageLayout;
        this.packageRecycler = packageRecycler;
        this.randomTestArrowImg = randomTestArrowImg;
        this.randomTestLayout = randomTestLayout;
        this.randomTestTv = randomTestTv;
        this.refreshLayout = refreshLayout;
        this.reservationLayout = reservationLayout;
        this.reservationTitleTv = reservationTitleTv;
        this.selectPackageTv = selectPackageTv;
        this.statusView = statusView;
        this.studyResultTv = studyResultTv;
        this.switchTv = switchTv;
        this.titleLayout = titleLayout;
        this.typeLayout = typeLayout;
        this.uCloudEndTimeTv = uCloudEndTimeTv;
        this.uCloudRegistTv = uCloudRegistTv;
        this.uCloudTimeLayout = uCloudTimeLayout;
        this.uCloudTimeLengthTv = uCloudTimeLengthTv;
        this.ucloudImg = ucloudImg;
        this.ucloudLayout = ucloudLayout;
        this.ucloudTitleTv = ucloudTitleTv;
    }

    /**
     * Returns exactly the instance bind received, so an identity comparison against that view
     * holds. This is the view a host is expected to place on screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, the inflater has nothing to build layout
     * parameters from, so the root's own layout_width and layout_height attributes are not applied
     * until some container later adds the view.
     */
    @NonNull
    public static HomeExamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to create suitable layout parameters for the
     * root, even when attachToParent is false.
     */
    @NonNull
    public static HomeExamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here and attaches by hand afterwards. LayoutInflater.inflate with
        // attach set to true returns the parent, not the inflated root, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.home_exam_fragment, parent, false);
        // Precondition: a parent is required when attachToParent is true. With a null parent this
        // line throws NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated view goes through the same checks as any view passed to bind
        // directly, so both inflate methods fail in the same way when the layout lacks a view.
        return bind(root);
    }

    /**
     * Resolves each child by ID with ViewBindings.findChildViewById, which returns null when the
     * root is not a ViewGroup. In that case the very first lookup fails, and the call throws
     * NullPointerException naming authFlyTimeTv rather than a ClassCastException. The search
     * covers the subtree of each direct child in turn, so if two views share an ID, the one under
     * the earliest direct child wins.
     */
    @NonNull
    public static HomeExamFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, the failure path still knows
        // which lookup came back empty.
        int id;
        // A labeled block rather than a loop. Any break jumps past the return at the end of the
        // block straight to the throw below, and the successful path returns from inside the
        // block.
        missingId: {
            // Each step first records the ID it is about to look up, and only then searches for
            // it. For example, if the layout had authFlyTimeTv but no banner, id is set to
            // R.id.banner, the lookup returns null, control breaks out, and the exception names
            // the banner ID. Lookups after the first failure are never attempted.
            id = R.id.authFlyTimeTv;
            // The typed local variable adds a cast to the generic result. A view found with this
            // ID but of an unrelated class throws ClassCastException here instead of returning
            // null.
            TextView authFlyTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (authFlyTimeTv == null) {
                break missingId;
            }

            id = R.id.banner;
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

            id = R.id.bestCourseTv;
            AppCompatTextView bestCourseTv = ViewBindings.findChildViewById(rootView, id);
            if (bestCourseTv == null) {
                break missingId;
            }

            id = R.id.coachRecycler;
            RecyclerView coachRecycler = ViewBindings.findChildViewById(rootView, id);
            if (coachRecycler == null) {
                break missingId;
            }

            id = R.id.collectTopicTv;
            AppCompatTextView collectTopicTv = ViewBindings.findChildViewById(rootView, id);
            if (collectTopicTv == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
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

            id = R.id.emptyImg2;
            AppCompatImageView emptyImg2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg2 == null) {
                break missingId;
            }

            id = R.id.emptyLayout2;
            ConstraintLayout emptyLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout2 == null) {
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

            // Succeeds only if the view carrying this ID is a RoundCornerImageView or a subclass.
            // A plain ImageView with the same ID would throw ClassCastException here rather than
            // take the missing-ID path.
            id = R.id.ivBannerPlaceHolder;
            RoundCornerImageView ivBannerPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerPlaceHolder == null) {
                break missingId;
            }

            id = R.id.knowPointArrowImg;
            AppCompatImageView knowPointArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (knowPointArrowImg == null) {
                break missingId;
            }

            id = R.id.knowPointLayout;
            ConstraintLayout knowPointLayout = ViewBindings.findChildViewById(rootView, id);
            if (knowPointLayout == null) {
                break missingId;
            }

            id = R.id.knowPointTv;
            TextView knowPointTv = ViewBindings.findChildViewById(rootView, id);
            if (knowPointTv == null) {
                break missingId;
            }

            // Typed as View, so any kind of view with this ID passes. Only an absent ID fails this
            // check.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.microCourseTv;
            AppCompatTextView microCourseTv = ViewBindings.findChildViewById(rootView, id);
            if (microCourseTv == null) {
                break missingId;
            }

            id = R.id.mockExamArrowImg;
            AppCompatImageView mockExamArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (mockExamArrowImg == null) {
                break missingId;
            }

            id = R.id.mockExamLayout;
            ConstraintLayout mockExamLayout = ViewBindings.findChildViewById(rootView, id);
            if (mockExamLayout == null) {
                break missingId;
            }

            id = R.id.mockExamTv;
            TextView mockExamTv = ViewBindings.findChildViewById(rootView, id);
            if (mockExamTv == null) {
                break missingId;
            }

            id = R.id.mockFlyImg1;
            AppCompatImageView mockFlyImg1 = ViewBindings.findChildViewById(rootView, id);
            if (mockFlyImg1 == null) {
                break missingId;
            }

            id = R.id.mockFlyLayout;
            ConstraintLayout mockFlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mockFlyLayout == null) {
                break missingId;
            }

            id = R.id.mockFlyNumTv;
            TextView mockFlyNumTv = ViewBindings.findChildViewById(rootView, id);
            if (mockFlyNumTv == null) {
                break missingId;
            }

            id = R.id.mockFlyTv;
            TextView mockFlyTv = ViewBindings.findChildViewById(rootView, id);
            if (mockFlyTv == null) {
                break missingId;
            }

            id = R.id.moreCoachTv;
            AppCompatTextView moreCoachTv = ViewBindings.findChildViewById(rootView, id);
            if (moreCoachTv == null) {
                break missingId;
            }

            id = R.id.morePackageTv;
            AppCompatTextView morePackageTv = ViewBindings.findChildViewById(rootView, id);
            if (morePackageTv == null) {
                break missingId;
            }

            id = R.id.myFlyLayout;
            ConstraintLayout myFlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (myFlyLayout == null) {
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

            id = R.id.oneFlyImg1;
            AppCompatImageView oneFlyImg1 = ViewBindings.findChildViewById(rootView, id);
            if (oneFlyImg1 == null) {
                break missingId;
            }

            id = R.id.oneFlyLayout;
            ConstraintLayout oneFlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneFlyLayout == null) {
                break missingId;
            }

            id = R.id.oneFlyNumTv;
            TextView oneFlyNumTv = ViewBindings.findChildViewById(rootView, id);
            if (oneFlyNumTv == null) {
                break missingId;
            }

            id = R.id.oneFlyTv;
            TextView oneFlyTv = ViewBindings.findChildViewById(rootView, id);
            if (oneFlyTv == null) {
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

            id = R.id.randomTestArrowImg;
            AppCompatImageView randomTestArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (randomTestArrowImg == null) {
                break missingId;
            }

            id = R.id.randomTestLayout;
            ConstraintLayout randomTestLayout = ViewBindings.findChildViewById(rootView, id);
            if (randomTestLayout == null) {
                break missingId;
            }

            id = R.id.randomTestTv;
            TextView randomTestTv = ViewBindings.findChildViewById(rootView, id);
            if (randomTestTv == null) {
                break missingId;
            }

            // The lookup searches the whole subtree of each direct child, so the refresh layout
            // can sit at any depth below the root and still be found.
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

            id = R.id.selectPackageTv;
            AppCompatTextView selectPackageTv = ViewBindings.findChildViewById(rootView, id);
            if (selectPackageTv == null) {
                break missingId;
            }

            // Looks up status_view, the single ID whose spelling differs from the variable that
            // receives it. Keep the two names distinct when editing this step.
            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.studyResultTv;
            AppCompatTextView studyResultTv = ViewBindings.findChildViewById(rootView, id);
            if (studyResultTv == null) {
                break missingId;
            }

            id = R.id.switchTv;
            AppCompatTextView switchTv = ViewBindings.findChildViewById(rootView, id);
            if (switchTv == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.typeLayout;
            ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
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

            // The last lookup. Reaching the return below means all 62 lookups found a view of the
            // right type.
            id = R.id.ucloudTitleTv;
            AppCompatTextView ucloudTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ucloudTitleTv == null) {
                break missingId;
            }

            // The cast of rootView runs only after every lookup has succeeded. A root that is a
            // ViewGroup but not a ConstraintLayout therefore passes all the child checks and
            // throws ClassCastException at this point.
            return new HomeExamFragmentBinding((ConstraintLayout) rootView, authFlyTimeTv, banner, bannerLayout,
                    bannerParentLayout, bestCourseTv, coachRecycler, collectTopicTv, constraintLayout, constraintLayout3,
                    constraintLayout4, currentTypeTitleTv, currentTypeTv, emptyImg2, emptyLayout2, emptyText2, endTimeTv, errorCollectTv, ivBannerPlaceHolder,
                    knowPointArrowImg, knowPointLayout, knowPointTv, line1, line2, microCourseTv,
                    mockExamArrowImg, mockExamLayout, mockExamTv, mockFlyImg1, mockFlyLayout, mockFlyNumTv, mockFlyTv,
                    moreCoachTv, morePackageTv, myFlyLayout, noticeContentTv, noticeImg, noticeLayout, oneFlyImg1,
                    oneFlyLayout, oneFlyNumTv, oneFlyTv, packageLayout, packageRecycler, randomTestArrowImg,
                    randomTestLayout, randomTestTv, refreshLayout, reservationLayout, reservationTitleTv, selectPackageTv,
                    statusView, studyResultTv, switchTv, titleLayout, typeLayout, uCloudEndTimeTv, uCloudRegistTv,
                    uCloudTimeLayout, uCloudTimeLengthTv, ucloudImg, ucloudLayout, ucloudTitleTv);
        }
        // Reached only through a break. It turns the failing numeric ID into its full resource
        // name, of the form package:id/entry, so the message shows a readable name rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning a partly filled binding. For the
        // banner example above, the message becomes "Missing required view with ID: " followed by
        // the full name ending in id/banner.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
