package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.home.R;

/**
 * A view binding class for the layout file school_select_list_item.xml.
 */
public final class SchoolSelectListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkImg;

    @NonNull
    public final CircleImageView schoolImg;

    @NonNull
    public final LinearLayout schoolLinear;

    @NonNull
    public final TextView schoolNameTv;

    private SchoolSelectListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView checkImg, @NonNull CircleImageView schoolImg,
            @NonNull LinearLayout schoolLinear, @NonNull TextView schoolNameTv) {
        this.rootView = rootView;
        this.checkImg = checkImg;
        this.schoolImg = schoolImg;
        this.schoolLinear = schoolLinear;
        this.schoolNameTv = schoolNameTv;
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
    public static SchoolSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static SchoolSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives this layout's root, not the parent. The
        // parent is passed only for layout params. Attachment is manual and fails on a null
        // parent.
        View view = inflater.inflate(R.layout.school_select_list_item, parent, false);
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
    public static SchoolSelectListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view. id is set before each one, so the exception
        // names exactly that view. For example, if check_img were absent, school_img would not be
        // looked up.
        missingId: {
            id = R.id.check_img;
            ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
            if (checkImg == null) {
                break missingId;
            }

            id = R.id.school_img;
            CircleImageView schoolImg = ViewBindings.findChildViewById(rootView, id);
            if (schoolImg == null) {
                break missingId;
            }

            id = R.id.school_linear;
            LinearLayout schoolLinear = ViewBindings.findChildViewById(rootView, id);
            if (schoolLinear == null) {
                break missingId;
            }

            id = R.id.school_name_tv;
            TextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
            if (schoolNameTv == null) {
                break missingId;
            }

            // Reached only when all four views exist. The root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new SchoolSelectListItemBinding((LinearLayout) rootView, checkImg, schoolImg,
                    schoolLinear, schoolNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
