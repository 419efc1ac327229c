package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

/**
 * A view binding class for the layout file popwindow_report_advice.xml.
 */
public final class PopwindowReportAdviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final LinearLayout layoutPayCourse;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipPicture;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titlePicture;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    /**
     * Private. bind is the only caller, and it has already checked every argument, so none of
     * these fields is ever null.
     */
    private PopwindowReportAdviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView close, @NonNull EditText etReason,
            @NonNull LinearLayout layoutPayCourse, @NonNull RecyclerView recyclerView,
            @NonNull TextView tipPicture, @NonNull TextView title, @NonNull TextView titlePicture,
            @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.close = close;
        this.etReason = etReason;
        this.layoutPayCourse = layoutPayCourse;
        this.recyclerView = recyclerView;
        this.tipPicture = tipPicture;
        this.title = title;
        this.titlePicture = titlePicture;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvName = tvName;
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
    public static PopwindowReportAdviceBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PopwindowReportAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout root rather than the parent. The
        // parent still provides layout params. When attachToParent is true the view is added
        // manually, so parent must not be null then.
        View view = inflater.inflate(R.layout.popwindow_report_advice, parent, false);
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
    public static PopwindowReportAdviceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first missing view. For example, if both
        // close and tv_name were absent, only close would be named in the exception. id is
        // reassigned before each lookup so the message always matches the view that was not found.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.etReason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.layout_pay_course;
            LinearLayout layoutPayCourse = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayCourse == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tipPicture;
            TextView tipPicture = ViewBindings.findChildViewById(rootView, id);
            if (tipPicture == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titlePicture;
            TextView titlePicture = ViewBindings.findChildViewById(rootView, id);
            if (titlePicture == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new PopwindowReportAdviceBinding((ConstraintLayout) rootView, close, etReason,
                    layoutPayCourse, recyclerView, tipPicture, title, titlePicture, tvConfirm,
                    tvCount, tvName);
        }
        // Converts the numeric id into its resource name so the message names the missing view
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
