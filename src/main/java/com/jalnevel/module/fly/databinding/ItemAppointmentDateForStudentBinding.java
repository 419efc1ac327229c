/*
 * Binds the item_appointment_date_for_student layout, a CardView holding coach license and name
 * labels, a date label, a circular avatar, a phone icon and a RecyclerView. Both inflate forms
 * funnel into bind, which resolves the six children by id in declaration order and constructs the
 * binding only when all are present. It shares the item_date and recycler ids with the coach date
 * layout, and iv_mobile_phone with the all-student row.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.fly.R;

public final class ItemAppointmentDateForStudentBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView itemAppointmentCoachLicense;

    public final TextView itemAppointmentCoachName;

    public final TextView itemDate;

    public final CircleImageView ivAvatar;

    /**
     * Typed as a plain ImageView, so any ImageView subclass in the layout under this id is
     * accepted.
     */
    public final ImageView ivMobilePhone;

    public final RecyclerView recycler;

    private ItemAppointmentDateForStudentBinding(CardView rootView,
            TextView itemAppointmentCoachLicense, TextView itemAppointmentCoachName,
            TextView itemDate, CircleImageView ivAvatar, ImageView ivMobilePhone,
            RecyclerView recycler) {
        this.rootView = rootView;
        this.itemAppointmentCoachLicense = itemAppointmentCoachLicense;
        this.itemAppointmentCoachName = itemAppointmentCoachName;
        this.itemDate = itemDate;
        this.ivAvatar = ivAvatar;
        this.ivMobilePhone = ivMobilePhone;
        this.recycler = recycler;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemAppointmentDateForStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppointmentDateForStudentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps params from the parent without letting
        // inflate return the parent instead of the card.
        View root = inflater.inflate(R.layout.item_appointment_date_for_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the CardView root itself; lookups search only the views beneath it, and the
     * cast to CardView happens after all six are found.
     */
    public static ItemAppointmentDateForStudentBinding bind(View rootView) {
        // On a missing child view, breaks out with its id still held in id.
        int id;
        missingId: {
            id = R.id.item_appointment_coach_license;
            TextView itemAppointmentCoachLicense = ViewBindings.findChildViewById(rootView, id);
            if (itemAppointmentCoachLicense == null) {
                break missingId;
            }

            id = R.id.item_appointment_coach_name;
            TextView itemAppointmentCoachName = ViewBindings.findChildViewById(rootView, id);
            if (itemAppointmentCoachName == null) {
                break missingId;
            }

            id = R.id.item_date;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            // The avatar's declared type is CircleImageView, so the layout must use that class
            // under iv_avatar for the assignment to hold.
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_mobile_phone;
            ImageView ivMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (ivMobilePhone == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new ItemAppointmentDateForStudentBinding((CardView) rootView,
                    itemAppointmentCoachLicense, itemAppointmentCoachName, itemDate, ivAvatar,
                    ivMobilePhone, recycler);
        }
        // If, say, both iv_avatar and recycler are absent, id still holds R.id.iv_avatar because
        // the search stops there, and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
