/*
 * Binds the navigation_item layout, a LinearLayout root holding numTv and resultImg, into a holder
 * with final fields. Inflating through either overload or binding an existing view both go through
 * bind. bind checks num_tv first and then result_img, and throws a NullPointerException naming the
 * first absent ID.
 */
package com.jalnevel.module.task.databinding;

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

import com.jalnevel.module.task.R;

/**
 * 导航item
 */
public final class NavigationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final ImageView resultImg;

    /**
     * Reached from bind only when both child views were found.
     */
    private NavigationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView numTv,
                                  @NonNull ImageView resultImg) {
        this.rootView = rootView;
        this.numTv = numTv;
        this.resultImg = resultImg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater; the parent only supplies layout params, and the
        // manual addView below does the attaching.
        View root = inflater.inflate(R.layout.navigation_item, parent, false);
        if (attachToParent) {
            //noinspection Recycler
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationItemBinding bind(@NonNull View rootView) {
        // Set ahead of each lookup so the error path knows which ID was missing.
        int id;
        missingId:
        {
            id = R.id.num_tv;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.result_img;
            // resultImg is typed as ImageView, so any ImageView subclass in the layout satisfies
            // the lookup.
            ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
            if (resultImg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of navigation_item is not a LinearLayout.
            return new NavigationItemBinding((LinearLayout) rootView, numTv, resultImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
