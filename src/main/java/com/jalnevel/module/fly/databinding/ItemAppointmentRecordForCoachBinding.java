/*
 * Binds the item_appointment_record_for_coach layout, a ConstraintLayout row of ten TextViews for
 * duration, status, time, class, license, name and detail. It follows the same lookup order as the
 * record binding above, minus the cancel, confirm and pay-continue labels. Inflation always ends
 * in bind, which either returns a binding with all ten fields set or throws naming the first id it
 * could not find.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemAppointmentRecordForCoachBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView itemFlyDuration;

    public final TextView itemStatus;

    public final TextView itemTime;

    public final TextView titleClass;

    public final TextView titleFlyDuration;

    public final TextView titleLicense;

    public final TextView tvClassName;

    public final TextView tvLicenseType;

    public final TextView tvName;

    public final TextView tvToDetail;

    private ItemAppointmentRecordForCoachBinding(ConstraintLayout rootView,
            TextView itemFlyDuration, TextView itemStatus, TextView itemTime, TextView titleClass,
            TextView titleFlyDuration, TextView titleLicense, TextView tvClassName,
            TextView tvLicenseType, TextView tvName, TextView tvToDetail) {
        this.rootView = rootView;
        this.itemFlyDuration = itemFlyDuration;
        this.itemStatus = itemStatus;
        this.itemTime = itemTime;
        this.titleClass = titleClass;
        this.titleFlyDuration = titleFlyDuration;
        this.titleLicense = titleLicense;
        this.tvClassName = tvClassName;
        this.tvLicenseType = tvLicenseType;
        this.tvName = tvName;
        this.tvToDetail = tvToDetail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAppointmentRecordForCoachBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppointmentRecordForCoachBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the row manually only if asked; a null parent
        // combined with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.item_appointment_record_for_coach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A row inflated from item_appointment_record also passes here, since it holds all ten ids;
     * the reverse does not hold, as that binding needs three more views.
     */
    public static ItemAppointmentRecordForCoachBinding bind(View rootView) {
        // On a missing child view, breaks out with its id still held in id.
        int id;
        missingId: {
            id = R.id.itemFlyDuration;
            TextView itemFlyDuration = ViewBindings.findChildViewById(rootView, id);
            if (itemFlyDuration == null) {
                break missingId;
            }

            // item_status is the only snake-case id in this sequence, so renaming it in the layout
            // without updating R.id breaks this lookup.
            id = R.id.item_status;
            TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }

            id = R.id.itemTime;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.titleClass;
            TextView titleClass = ViewBindings.findChildViewById(rootView, id);
            if (titleClass == null) {
                break missingId;
            }

            id = R.id.titleFlyDuration;
            TextView titleFlyDuration = ViewBindings.findChildViewById(rootView, id);
            if (titleFlyDuration == null) {
                break missingId;
            }

            id = R.id.titleLicense;
            TextView titleLicense = ViewBindings.findChildViewById(rootView, id);
            if (titleLicense == null) {
                break missingId;
            }

            id = R.id.tvClassName;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tvLicenseType;
            TextView tvLicenseType = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenseType == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvToDetail;
            TextView tvToDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvToDetail == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the ConstraintLayout cast is the one
            // remaining way this call can still fail.
            return new ItemAppointmentRecordForCoachBinding((ConstraintLayout) rootView,
                    itemFlyDuration, itemStatus, itemTime, titleClass, titleFlyDuration,
                    titleLicense, tvClassName, tvLicenseType, tvName, tvToDetail);
        }
        // If only titleLicense is missing, the five lookups before it succeed and the message ends
        // with its name in package:id/titleLicense form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
