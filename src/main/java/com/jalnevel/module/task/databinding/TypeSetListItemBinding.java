/*
 * Binds the views of the type_set_list_item layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind resolves each required child in a fixed order and fails fast with the resource name
 * of the first one that is absent. The instance holds only final references, so it stays tied to
 * that one inflated view tree.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MyLayout;
import com.jalnevel.module.task.R;

public final class TypeSetListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyLayout myLayout;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatImageView typeTitleImg;

    private TypeSetListItemBinding(@NonNull final ConstraintLayout rootView,
                                   @NonNull final MyLayout myLayout,
                                   @NonNull final AppCompatTextView titleTv,
                                   @NonNull final AppCompatImageView typeTitleImg) {
        this.rootView = rootView;
        this.myLayout = myLayout;
        this.titleTv = titleTv;
        this.typeTitleImg = typeTitleImg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TypeSetListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TypeSetListItemBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent with attachToRoot false still lets the inflater build layout
        // params from parent. The attach itself is done below, and only when asked.
        final View root = inflater.inflate(R.layout.type_set_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TypeSetListItemBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup sets id before it runs, so when a check fails the break leaves id on that
        // lookup. For example, a missing title_tv leaves id as R.id.title_tv and the message names
        // it.
        missingId:
        {
            id = R.id.myLayout;
            MyLayout myLayout = ViewBindings.findChildViewById(rootView, id);
            if (myLayout != null) {
                id = R.id.title_tv;
                AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
                if (titleTv != null) {
                    id = R.id.type_title_img;
                    AppCompatImageView typeTitleImg = ViewBindings.findChildViewById(rootView, id);
                    if (typeTitleImg != null) {
                        return new TypeSetListItemBinding((ConstraintLayout) rootView, myLayout, titleTv,
                            typeTitleImg);
                    }
                }
            }
            break missingId;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
