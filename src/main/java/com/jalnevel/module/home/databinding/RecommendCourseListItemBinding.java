package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

/**
 * A view binding class for the layout file recommend_course_list_item.xml.
 */
public final class RecommendCourseListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerImageView angleImageView;

    @NonNull
    public final TextView chapterNumTv;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView itemRating;

    @NonNull
    public final TextView priceNumTv;

    @NonNull
    public final AndRatingBar ratingbar;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvNumCount;

    /**
     * Private. Built only by bind once every lookup has succeeded.
     */
    private RecommendCourseListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerImageView angleImageView, @NonNull TextView chapterNumTv,
            @NonNull ConstraintLayout itemLayout, @NonNull TextView itemRating,
            @NonNull TextView priceNumTv, @NonNull AndRatingBar ratingbar,
            @NonNull TextView titleTv, @NonNull TextView tvNumCount) {
        this.rootView = rootView;
        this.angleImageView = angleImageView;
        this.chapterNumTv = chapterNumTv;
        this.itemLayout = itemLayout;
        this.itemRating = itemRating;
        this.priceNumTv = priceNumTv;
        this.ratingbar = ratingbar;
        this.titleTv = titleTv;
        this.tvNumCount = tvNumCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy without a parent.
     *
     * @param inflater the layout inflater
     * @return the new view hierarchy bound to this binding class
     */
    @NonNull
    public static RecommendCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy and optionally attaches it to the given
     * parent ViewGroup.
     *
     * @param inflater the layout inflater
     * @param parent the optional parent to attach the view to
     * @param attachToParent true if the view hierarchy should be attached to
     * the parent view
     * @return the new view hierarchy bound to this binding class
     */
    @NonNull
    public static RecommendCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind sees the layout root. The parent supplies layout params only,
        // and attachment is done by hand, so a null parent with attachToParent true fails at
        // addView.
        View view = inflater.inflate(R.layout.recommend_course_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view hierarchy.
     *
     * @param rootView the input view hierarchy
     * @return A new instance of the binding class
     * @throws NullPointerException if rootView is null or a required view is missing
     */
    @NonNull
    public static RecommendCourseListItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the block. id always names the view that was searched
        // last, so the exception reports the first missing one in this order.
        missingId: {
            id = R.id.angleImageView;
            RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
            if (angleImageView == null) {
                break missingId;
            }

            id = R.id.chapter_num_tv;
            TextView chapterNumTv = ViewBindings.findChildViewById(rootView, id);
            if (chapterNumTv == null) {
                break missingId;
            }

            // itemLayout is the root view itself, not a child, so it needs no lookup and cannot be
            // reported missing. id is left unchanged here. The cast throws ClassCastException if
            // the root is not a ConstraintLayout, and in that case itemLayout and the binding's
            // root are the same object.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.item_rating;
            TextView itemRating = ViewBindings.findChildViewById(rootView, id);
            if (itemRating == null) {
                break missingId;
            }

            id = R.id.price_num_tv;
            TextView priceNumTv = ViewBindings.findChildViewById(rootView, id);
            if (priceNumTv == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
            if (ratingbar == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_num_count;
            TextView tvNumCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNumCount == null) {
                break missingId;
            }

            // Only reached when every child lookup has succeeded.
            return new RecommendCourseListItemBinding((ConstraintLayout) rootView, angleImageView,
                    chapterNumTv, itemLayout, itemRating, priceNumTv, ratingbar, titleTv,
                    tvNumCount);
        }
        // The resource name makes the message identify the missing view instead of showing a raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
