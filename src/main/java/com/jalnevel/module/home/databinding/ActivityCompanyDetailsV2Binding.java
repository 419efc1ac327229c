/*
 * Binds the activity_company_details_v2 layout, whose root is a ConstraintLayout, to typed, final
 * references for its header, title bar, tabs and pager. The inflate overloads create the tree and
 * pass it to bind. bind resolves every required id in a fixed order and either constructs the
 * binding or throws, naming the first missing id. Unlike the lookups for the other fields, the
 * main field is filled from the root itself, so main and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.home.R;

public final class ActivityCompanyDetailsV2Binding implements ViewBinding {
    /**
     * Cast from the root given to bind. Any other root class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addressLinear;

    @NonNull
    public final AppCompatImageView bgImg;

    @NonNull
    public final TextView checkHintTv;

    @NonNull
    public final ConstraintLayout companyInfoLayout;

    @NonNull
    public final AppCompatImageView companyLogoImg;

    @NonNull
    public final TextView companyNameTv;

    @NonNull
    public final RelativeLayout imgBack;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final RelativeLayout layoutTvRight;

    /**
     * The same reference as rootView, because bind assigns the root here directly instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView sizeTv;

    /**
     * Typed as plain View, so any widget class under the statusView id satisfies bind.
     */
    @NonNull
    public final View statusView;

    /**
     * Material TabLayout and the ViewPager2 below are only exposed here. This binding does not
     * link them to each other.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AppCompatTextView tvToLocation;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityCompanyDetailsV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addressLinear, @NonNull AppCompatImageView bgImg,
            @NonNull TextView checkHintTv, @NonNull ConstraintLayout companyInfoLayout,
            @NonNull AppCompatImageView companyLogoImg, @NonNull TextView companyNameTv,
            @NonNull RelativeLayout imgBack, @NonNull TextView labelTv,
            @NonNull ConstraintLayout layoutTitle, @NonNull RelativeLayout layoutTvRight,
            @NonNull ConstraintLayout main, @NonNull TextView sizeTv, @NonNull View statusView,
            @NonNull TabLayout tabLayout, @NonNull TextView tvLocation, @NonNull TextView tvRight,
            @NonNull TextView tvTitle, @NonNull AppCompatTextView tvToLocation,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.addressLinear = addressLinear;
        this.bgImg = bgImg;
        this.checkHintTv = checkHintTv;
        this.companyInfoLayout = companyInfoLayout;
        this.companyLogoImg = companyLogoImg;
        this.companyNameTv = companyNameTv;
        this.imgBack = imgBack;
        this.labelTv = labelTv;
        this.layoutTitle = layoutTitle;
        this.layoutTvRight = layoutTvRight;
        this.main = main;
        this.sizeTv = sizeTv;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.tvLocation = tvLocation;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvToLocation = tvToLocation;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. parent only supplies layout params here, and the root is
        // added manually below when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_company_details_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a required id is already attached when
        // the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyDetailsV2Binding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it still identifies the
        // view that was not found.
        int id;
        // Every break in this block skips the return and lands on the error code after it. For
        // example, a missing bgImg leaves id equal to R.id.bgImg.
        missingId: {
            id = R.id.addressLinear;
            // findChildViewById looks only among the root's descendants and returns null when the
            // id is absent.
            LinearLayout addressLinear = ViewBindings.findChildViewById(rootView, id);
            if (addressLinear == null) {
                break missingId;
            }

            id = R.id.bgImg;
            AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.checkHintTv;
            TextView checkHintTv = ViewBindings.findChildViewById(rootView, id);
            if (checkHintTv == null) {
                break missingId;
            }

            id = R.id.companyInfoLayout;
            ConstraintLayout companyInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyInfoLayout == null) {
                break missingId;
            }

            id = R.id.companyLogoImg;
            AppCompatImageView companyLogoImg = ViewBindings.findChildViewById(rootView, id);
            if (companyLogoImg == null) {
                break missingId;
            }

            id = R.id.companyNameTv;
            TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
            if (companyNameTv == null) {
                break missingId;
            }

            // An id written with underscores maps to a camelCase field name: img_back becomes
            // imgBack, just as layout_title becomes layoutTitle and tv_right becomes tvRight.
            id = R.id.img_back;
            RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.labelTv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.layout_tv_right;
            RelativeLayout layoutTvRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutTvRight == null) {
                break missingId;
            }

            // The root view itself is the "main" layout
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.sizeTv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvToLocation;
            AppCompatTextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvToLocation == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // This is reached only when all eighteen child lookups succeeded. The root appears
            // twice in the arguments: once cast here, and once as main.
            return new ActivityCompanyDetailsV2Binding((ConstraintLayout) rootView, addressLinear,
                    bgImg, checkHintTv, companyInfoLayout, companyLogoImg, companyNameTv, imgBack,
                    labelTv, layoutTitle, layoutTvRight, main, sizeTv, statusView, tabLayout,
                    tvLocation, tvRight, tvTitle, tvToLocation, viewPager2);
        }
        // getResourceName gives the package:type/entry name of the failed id, so the message is
        // readable rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as NullPointerException carrying that name. Views looked up
        // before the missing one are simply discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
