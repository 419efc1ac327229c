package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

/**
 * A view binding class for the layout file re_teacher_item2.xml.
 */
public final class ReTeacherItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView cityTv;

    @NonNull
    public final TextView distanceTv;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final AndRatingBar ratingbar;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final TextView subscribesTv;

    private ReTeacherItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
            @NonNull TextView cityTv, @NonNull TextView distanceTv,
            @NonNull CircleImageView headImg, @NonNull ConstraintLayout itemLayout,
            @NonNull TextView nameTv, @NonNull AndRatingBar ratingbar, @NonNull TextView scoreTv,
            @NonNull TextView subscribesTv) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        this.cityTv = cityTv;
        this.distanceTv = distanceTv;
        this.headImg = headImg;
        this.itemLayout = itemLayout;
        this.nameTv = nameTv;
        this.ratingbar = ratingbar;
        this.scoreTv = scoreTv;
        this.subscribesTv = subscribesTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy without a parent.
     *
     * @param inflater the layout inflater
     * @return the new view hierarchy bound to this binding class
     */
    @NonNull
    public static ReTeacherItem2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ReTeacherItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so bind sees the inflated root itself. The parent
        // is passed only for layout params. Attaching happens separately, and a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.re_teacher_item2, parent, false);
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
    public static ReTeacherItem2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching. A null result breaks to the throw at the
        // end, so the exception always reports the first view, in this order, that is missing from
        // the hierarchy.
        missingId: {
            id = R.id.addressTv;
            TextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.cityTv;
            TextView cityTv = ViewBindings.findChildViewById(rootView, id);
            if (cityTv == null) {
                break missingId;
            }

            id = R.id.distanceTv;
            TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
            if (distanceTv == null) {
                break missingId;
            }

            id = R.id.headImg;
            CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
            if (ratingbar == null) {
                break missingId;
            }

            id = R.id.scoreTv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.subscribesTv;
            TextView subscribesTv = ViewBindings.findChildViewById(rootView, id);
            if (subscribesTv == null) {
                break missingId;
            }

            // Only reachable when all nine views exist. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ReTeacherItem2Binding((LinearLayout) rootView, addressTv, cityTv, distanceTv,
                    headImg, itemLayout, nameTv, ratingbar, scoreTv, subscribesTv);
        }
        // The resource name is used so the message identifies the missing view by name rather than
        // by integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
