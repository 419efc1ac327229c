/*
 * Binds the user_head_item layout, whose LinearLayout root holds one required CircleImageView
 * exposed as headImg. The inflate overloads create the tree and pass its root to bind, which does
 * the only lookup and throws if that view is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class UserHeadItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView headImg;

    private UserHeadItemBinding(@NonNull final LinearLayout rootView,
                               @NonNull final CircleImageView headImg) {
        this.rootView = rootView;
        this.headImg = headImg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserHeadItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserHeadItemBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent here only supplies layout params. Attaching is done after inflation, so
        // bind always gets the item root rather than the parent that an attaching inflate would
        // return.
        final View root = inflater.inflate(R.layout.user_head_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserHeadItemBinding bind(@NonNull final View rootView) {
        final CircleImageView headImg = ViewBindings.findChildViewById(rootView, R.id.head_img);
        if (headImg == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.head_img);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a LinearLayout; any other root type raises
        // ClassCastException here.
        return new UserHeadItemBinding((LinearLayout) rootView, headImg);
    }
}
