/*
 * Gives typed access to the item_all_student layout, a ConstraintLayout row holding an avatar, a
 * license label, a name label and two image views. Inflation always goes through bind, which
 * resolves the five children by id in field order and either returns a complete binding or throws
 * on the first one it cannot find. The root and children are fixed at construction and exposed
 * directly as public final fields.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemAllStudentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircleImageView itemAvatar;

    public final TextView itemLicenseType;

    public final TextView itemName;

    public final ImageView ivMobilePhone;

    public final ImageView ivSyncCloud;

    private ItemAllStudentBinding(ConstraintLayout rootView, CircleImageView itemAvatar,
            TextView itemLicenseType, TextView itemName, ImageView ivMobilePhone,
            ImageView ivSyncCloud) {
        this.rootView = rootView;
        this.itemAvatar = itemAvatar;
        this.itemLicenseType = itemLicenseType;
        this.itemName = itemName;
        this.ivMobilePhone = ivMobilePhone;
        this.ivSyncCloud = ivSyncCloud;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAllStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAllStudentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added to the parent only when attachToParent is
        // true; passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_all_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to ConstraintLayout only after every child has been found, so a wrong root
     * type surfaces as ClassCastException rather than the missing-view message.
     */
    public static ItemAllStudentBinding bind(View rootView) {
        // On a missing child view, breaks out with its id still held in id.
        int id;
        missingId: {
            id = R.id.item_avatar;
            CircleImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemAvatar == null) {
                break missingId;
            }

            id = R.id.item_license_type;
            TextView itemLicenseType = ViewBindings.findChildViewById(rootView, id);
            if (itemLicenseType == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.iv_mobile_phone;
            ImageView ivMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (ivMobilePhone == null) {
                break missingId;
            }

            // The same ivSyncCloud id is looked up by ItemAllStudent2Binding, so both layouts must
            // declare a view with that id.
            id = R.id.ivSyncCloud;
            ImageView ivSyncCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivSyncCloud == null) {
                break missingId;
            }

            return new ItemAllStudentBinding((ConstraintLayout) rootView, itemAvatar,
                    itemLicenseType, itemName, ivMobilePhone, ivSyncCloud);
        }
        // getResourceName turns the numeric id left by the failed step into a readable name; for
        // example a missing item_name yields a message ending in package:id/item_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
