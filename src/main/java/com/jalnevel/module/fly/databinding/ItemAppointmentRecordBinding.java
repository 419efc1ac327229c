/*
 * Binds the item_appointment_record layout: a ConstraintLayout row of thirteen TextViews covering
 * duration, status, time, class, license and name values, their titles, and cancel, confirm,
 * pay-continue and detail labels. Inflation passes the root to bind, which looks up every label by
 * id in a fixed sequence and throws on the first one absent, so a returned binding never holds a
 * null field. The coach variant below reuses ten of these ids in the same order.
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

public final class ItemAppointmentRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView itemFlyDuration;

    public final TextView itemStatus;

    public final TextView itemTime;

    public final TextView titleClass;

    public final TextView titleFlyDuration;

    public final TextView titleLicense;

    public final TextView tvCancel;

    public final TextView tvClassName;

    public final TextView tvConfirm;

    public final TextView tvLicenseType;

    public final TextView tvName;

    public final TextView tvPayContinue;

    public final TextView tvToDetail;

    private ItemAppointmentRecordBinding(ConstraintLayout rootView, TextView itemFlyDuration,
            TextView itemStatus, TextView itemTime, TextView titleClass,
            TextView titleFlyDuration, TextView titleLicense, TextView tvCancel,
            TextView tvClassName, TextView tvConfirm, TextView tvLicenseType, TextView tvName,
            TextView tvPayContinue, TextView tvToDetail) {
        this.rootView = rootView;
        this.itemFlyDuration = itemFlyDuration;
        this.itemStatus = itemStatus;
        this.itemTime = itemTime;
        this.titleClass = titleClass;
        this.titleFlyDuration = titleFlyDuration;
        this.titleLicense = titleLicense;
        this.tvCancel = tvCancel;
        this.tvClassName = tvClassName;
        this.tvConfirm = tvConfirm;
        this.tvLicenseType = tvLicenseType;
        this.tvName = tvName;
        this.tvPayContinue = tvPayContinue;
        this.tvToDetail = tvToDetail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAppointmentRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppointmentRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed through to inflate; the row is added to the parent by
        // hand only when requested, and the inflated row is returned either way.
        View root = inflater.inflate(R.layout.item_appointment_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every child is a TextView, and rootView must itself be a ConstraintLayout for the final
     * cast; searching starts below rootView, so the row root must be passed, not its parent.
     */
    public static ItemAppointmentRecordBinding bind(View rootView) {
        // On a missing child view, breaks out with its id still held in id.
        int id;
        missingId: {
            id = R.id.itemFlyDuration;
            TextView itemFlyDuration = ViewBindings.findChildViewById(rootView, id);
            if (itemFlyDuration == null) {
                break missingId;
            }

            // The ids mix snake case (item_status, tv_cancel, tv_confirm) with camel case; each
            // R.id constant must match the layout's android:id exactly, or its lookup returns null
            // and bind throws.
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

            // Only this record layout and not the coach variant carries tv_cancel, tv_confirm and
            // tvPayContinue, so a coach row passed here fails at this step with tv_cancel in the
            // message.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvClassName;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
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

            id = R.id.tvPayContinue;
            TextView tvPayContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvPayContinue == null) {
                break missingId;
            }

            id = R.id.tvToDetail;
            TextView tvToDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvToDetail == null) {
                break missingId;
            }

            // All thirteen lookups succeeded; arguments follow the constructor's parameter order,
            // which matches the field order above.
            return new ItemAppointmentRecordBinding((ConstraintLayout) rootView, itemFlyDuration,
                    itemStatus, itemTime, titleClass, titleFlyDuration, titleLicense, tvCancel,
                    tvClassName, tvConfirm, tvLicenseType, tvName, tvPayContinue, tvToDetail);
        }
        // The thrown message carries the resource name of whichever id stopped the search; a row
        // missing only tvToDetail reports a name ending in id/tvToDetail after twelve successful
        // lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
