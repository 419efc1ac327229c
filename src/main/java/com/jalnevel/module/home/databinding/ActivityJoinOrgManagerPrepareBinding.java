/*
 * Binds the activity_join_org_manager_prepare layout to typed fields for its hint text, next text,
 * list, top image and the root itself. inflate creates the tree from that layout and hands its
 * root to bind. bind checks the four child ids in order and throws a NullPointerException naming
 * the first one that is absent; otherwise it passes them to the private constructor. main and
 * getRoot both give the root LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityJoinOrgManagerPrepareBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final TextView hintTv;

    /**
     * The same object as rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView topImg;

    /**
     * Private, so bind is the only place instances are made. The two TextView parameters sit
     * apart, but their order must still match bind's call.
     */
    private ActivityJoinOrgManagerPrepareBinding(@NonNull LinearLayout rootView,
            @NonNull TextView hintTv, @NonNull LinearLayout main, @NonNull TextView nextTv,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView topImg) {
        this.rootView = rootView;
        this.hintTv = hintTv;
        this.main = main;
        this.nextTv = nextTv;
        this.recyclerView = recyclerView;
        this.topImg = topImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinOrgManagerPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinOrgManagerPrepareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root itself. Attachment, if asked for,
        // is done by the addView call below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_join_org_manager_prepare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinOrgManagerPrepareBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so the throw after the block names the view that failed. The
        // checks run in the order hintTv, nextTv, recyclerView, topImg.
        int id;
        missingId: {
            id = R.id.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            // A cast, not a lookup, so this step cannot break out of the block. A root of any type
            // other than LinearLayout throws ClassCastException here.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.nextTv;
            TextView nextTv = ViewBindings.findChildViewById(rootView, id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.topImg;
            AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            // rootView and main are passed as the same object. The constructor just stores them.
            return new ActivityJoinOrgManagerPrepareBinding((LinearLayout) rootView, hintTv, main,
                    nextTv, recyclerView, topImg);
        }
        // Reached only by a break. The message carries the full resource name of the missing id,
        // not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
