/*
 * Holds typed references to the views of the item_all_student2 layout: a ConstraintLayout root
 * with an avatar, two text labels, two image views, a line view and a flying label. Both inflate
 * methods produce a root and pass it to bind, which looks up each child by id in a fixed order and
 * builds the binding only when all seven are found. Every field is final and set once in the
 * private constructor, so a binding stays tied to the one view tree it was bound to.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemAllStudent2Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircleImageView classMemberAvatar;

    public final TextView classMemberName;

    public final TextView itemLicenseType;

    public final AppCompatImageView ivSelected;

    public final ImageView ivSyncCloud;

    public final View line;

    public final TextView tvFlying;

    private ItemAllStudent2Binding(ConstraintLayout rootView, CircleImageView classMemberAvatar,
            TextView classMemberName, TextView itemLicenseType, AppCompatImageView ivSelected,
            ImageView ivSyncCloud, View line, TextView tvFlying) {
        this.rootView = rootView;
        this.classMemberAvatar = classMemberAvatar;
        this.classMemberName = classMemberName;
        this.itemLicenseType = itemLicenseType;
        this.ivSelected = ivSelected;
        this.ivSyncCloud = ivSyncCloud;
        this.line = line;
        this.tvFlying = tvFlying;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to resolve against; use the
     * three-argument form when the parent is known.
     */
    public static ItemAllStudent2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAllStudent2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the layout params
        // generated from the parent while still returning the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_all_student2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the views below rootView, not rootView itself, so the argument must be the
     * layout's own root; it must also be a ConstraintLayout, or the cast in the return throws
     * ClassCastException.
     */
    public static ItemAllStudent2Binding bind(View rootView) {
        // On a missing child view, breaks out with its id still held in id.
        int id;
        missingId: {
            id = R.id.class_member_avatar;
            CircleImageView classMemberAvatar = ViewBindings.findChildViewById(rootView, id);
            if (classMemberAvatar == null) {
                break missingId;
            }

            id = R.id.class_member_name;
            TextView classMemberName = ViewBindings.findChildViewById(rootView, id);
            if (classMemberName == null) {
                break missingId;
            }

            id = R.id.item_license_type;
            TextView itemLicenseType = ViewBindings.findChildViewById(rootView, id);
            if (itemLicenseType == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.ivSyncCloud;
            ImageView ivSyncCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivSyncCloud == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvFlying;
            TextView tvFlying = ViewBindings.findChildViewById(rootView, id);
            if (tvFlying == null) {
                break missingId;
            }

            // Reached only when all seven lookups above returned non-null.
            return new ItemAllStudent2Binding((ConstraintLayout) rootView, classMemberAvatar,
                    classMemberName, itemLicenseType, ivSelected, ivSyncCloud, line, tvFlying);
        }
        // If only tvFlying is absent, id still holds R.id.tvFlying and the message ends with its
        // full resource name in package:id/tvFlying form; since the first miss ends the search,
        // later missing views are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
