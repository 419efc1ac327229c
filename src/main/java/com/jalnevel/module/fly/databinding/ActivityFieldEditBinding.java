/*
 * Builds an immutable holder of typed references to the views of the activity_field_edit layout,
 * whose root is a ConstraintLayout. inflate creates the tree and hands it to bind. bind finds each
 * required id under the root in a fixed order and constructs the holder only when none is missing;
 * otherwise it throws with the missing id's name. Callers then read the views from the public
 * final fields, and the holder keeps no other state.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.fly.R;

public final class ActivityFieldEditBinding implements ViewBinding {
    /**
     * Root view, kept private and returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addPointTv;

    @NonNull
    public final MapView mapView;

    /**
     * Typed as EditText, unlike the TextView fields around it, so callers can read the user's
     * input without a cast.
     */
    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView phoneTv;

    /**
     * This field and tvDelete are AppCompatButton, and the two spinner fields are Spinner; bind
     * has already checked each of them against its id, so none is null.
     */
    @NonNull
    public final AppCompatButton saveFieldBtn;

    @NonNull
    public final TextView sitePreviewTv;

    @NonNull
    public final Spinner spinnerDotType;

    @NonNull
    public final Spinner spinnerFieldType;

    @NonNull
    public final TextView starTv1;

    @NonNull
    public final TextView starTv2;

    @NonNull
    public final TextView starTv3;

    @NonNull
    public final TextView starTv4;

    @NonNull
    public final TextView titleDotType;

    @NonNull
    public final AppCompatButton tvDelete;

    @NonNull
    public final TextView tvDotType;

    @NonNull
    public final TextView tvFieldType;

    @NonNull
    public final TextView tvMirror;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private ActivityFieldEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addPointTv,
            @NonNull MapView mapView, @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull TextView phoneTv,
            @NonNull AppCompatButton saveFieldBtn, @NonNull TextView sitePreviewTv, @NonNull Spinner spinnerDotType,
            @NonNull Spinner spinnerFieldType, @NonNull TextView starTv1, @NonNull TextView starTv2,
            @NonNull TextView starTv3, @NonNull TextView starTv4, @NonNull TextView titleDotType,
            @NonNull AppCompatButton tvDelete, @NonNull TextView tvDotType, @NonNull TextView tvFieldType,
            @NonNull TextView tvMirror) {
        this.rootView = rootView;
        this.addPointTv = addPointTv;
        this.mapView = mapView;
        this.nameEt = nameEt;
        this.nameTv = nameTv;
        this.phoneTv = phoneTv;
        this.saveFieldBtn = saveFieldBtn;
        this.sitePreviewTv = sitePreviewTv;
        this.spinnerDotType = spinnerDotType;
        this.spinnerFieldType = spinnerFieldType;
        this.starTv1 = starTv1;
        this.starTv2 = starTv2;
        this.starTv3 = starTv3;
        this.starTv4 = starTv4;
        this.titleDotType = titleDotType;
        this.tvDelete = tvDelete;
        this.tvDotType = tvDotType;
        this.tvFieldType = tvFieldType;
        this.tvMirror = tvMirror;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout params are not applied from a container, and
     * the caller must attach the result itself.
     */
    @NonNull
    public static ActivityFieldEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; when
     * it is false, parent only supplies layout params.
     */
    @NonNull
    public static ActivityFieldEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, because it would then return the parent and bind would
        // receive the wrong view.
        View root = inflater.inflate(R.layout.activity_field_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout containing these ids. Each call returns a
     * fresh holder; if an id is missing, it throws NullPointerException naming the first id not
     * found.
     */
    @NonNull
    public static ActivityFieldEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so breaking out leaves id set to the missing
        // view and control falls to the throw, while completing the block returns.
        missingId: {
            id = R.id.add_point_tv;
            TextView addPointTv = ViewBindings.findChildViewById(rootView, id);
            if (addPointTv == null) {
                break missingId;
            }

            // If add_point_tv is found but this id is not, the block exits with id equal to
            // R.id.mapView, and the message names this view rather than any later missing one.
            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.name_et;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.save_field_btn;
            AppCompatButton saveFieldBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveFieldBtn == null) {
                break missingId;
            }

            id = R.id.site_preview_tv;
            TextView sitePreviewTv = ViewBindings.findChildViewById(rootView, id);
            if (sitePreviewTv == null) {
                break missingId;
            }

            id = R.id.spinnerDotType;
            Spinner spinnerDotType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDotType == null) {
                break missingId;
            }

            id = R.id.spinnerFieldType;
            Spinner spinnerFieldType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFieldType == null) {
                break missingId;
            }

            id = R.id.star_tv1;
            TextView starTv1 = ViewBindings.findChildViewById(rootView, id);
            if (starTv1 == null) {
                break missingId;
            }

            id = R.id.star_tv2;
            TextView starTv2 = ViewBindings.findChildViewById(rootView, id);
            if (starTv2 == null) {
                break missingId;
            }

            id = R.id.star_tv3;
            TextView starTv3 = ViewBindings.findChildViewById(rootView, id);
            if (starTv3 == null) {
                break missingId;
            }

            id = R.id.star_tv4;
            TextView starTv4 = ViewBindings.findChildViewById(rootView, id);
            if (starTv4 == null) {
                break missingId;
            }

            id = R.id.title_dot_type;
            TextView titleDotType = ViewBindings.findChildViewById(rootView, id);
            if (titleDotType == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            AppCompatButton tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_dot_type;
            TextView tvDotType = ViewBindings.findChildViewById(rootView, id);
            if (tvDotType == null) {
                break missingId;
            }

            id = R.id.tv_field_type;
            TextView tvFieldType = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldType == null) {
                break missingId;
            }

            id = R.id.tv_mirror;
            TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
            if (tvMirror == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every lookup succeeded.
            return new ActivityFieldEditBinding((ConstraintLayout) rootView, addPointTv, mapView, nameEt, nameTv,
                    phoneTv, saveFieldBtn, sitePreviewTv, spinnerDotType, spinnerFieldType, starTv1, starTv2, starTv3,
                    starTv4, titleDotType, tvDelete, tvDotType, tvFieldType, tvMirror);
        }
        // getResourceName gives the id's full resource name, so the message is readable instead of
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
