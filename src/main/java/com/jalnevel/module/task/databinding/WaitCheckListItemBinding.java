/*
 * Binds the wait_check_list_item layout, exposing an arrow image, a circular head image and name,
 * state and time labels on a ConstraintLayout root. Callers inflate through either overload or
 * bind an existing view, and both paths end in bind. bind checks each required child in the order
 * arrow, head, name, state, time and throws on the first one missing. The constraint field and
 * getRoot both return the root view.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

/**
 * Item布局
 */
public final class WaitCheckListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowImg;

    /**
     * Same object as rootView: bind assigns the cast root here instead of finding a child.
     */
    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView timeTv;

    private WaitCheckListItemBinding(@NonNull final ConstraintLayout rootView,
                                     @NonNull final AppCompatImageView arrowImg,
                                     @NonNull final ConstraintLayout constraint,
                                     @NonNull final CircleImageView headImg,
                                     @NonNull final TextView nameTv,
                                     @NonNull final TextView stateTv,
                                     @NonNull final TextView timeTv) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.constraint = constraint;
        this.headImg = headImg;
        this.nameTv = nameTv;
        this.stateTv = stateTv;
        this.timeTv = timeTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitCheckListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Detached inflation with no parent, so the root takes no layout params from a container
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaitCheckListItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.wait_check_list_item, parent, false);
        // When attaching, the root itself is added here and still passed to bind; this branch
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitCheckListItemBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            id = R.id.arrow_img;
            final AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg != null) {
                // The cast comes after the arrow check, so a root that is not a ConstraintLayout
                // fails only once arrow_img has been found.
                final ConstraintLayout constraint = (ConstraintLayout) rootView;
                id = R.id.head_img;
                final CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
                if (headImg != null) {
                    id = R.id.name_tv;
                    final TextView nameTv = ViewBindings.findChildViewById(rootView, id);
                    if (nameTv != null) {
                        id = R.id.state_tv;
                        final TextView stateTv = ViewBindings.findChildViewById(rootView, id);
                        if (stateTv != null) {
                            id = R.id.time_tv;
                            // Because the time_tv lookup comes last, a layout lacking both
                            // state_tv and time_tv reports state_tv, the first of the two checked.
                            final TextView timeTv = ViewBindings.findChildViewById(rootView, id);
                            if (timeTv != null) {
                                return new WaitCheckListItemBinding((ConstraintLayout) rootView, arrowImg, constraint,
                                    headImg, nameTv, stateTv, timeTv);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id names the lookup that failed, and getResourceName turns it into a qualified name for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
