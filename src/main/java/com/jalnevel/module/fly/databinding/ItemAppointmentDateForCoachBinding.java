/*
 * Binds the item_appointment_date_for_coach layout: a CardView root holding a date label and a
 * RecyclerView. Inflation hands the new root to bind, which must find both children by id before
 * it returns a binding; otherwise it throws naming the first absent one.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemAppointmentDateForCoachBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView itemDate;

    public final RecyclerView recycler;

    private ItemAppointmentDateForCoachBinding(CardView rootView, TextView itemDate,
            RecyclerView recycler) {
        this.rootView = rootView;
        this.itemDate = itemDate;
        this.recycler = recycler;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemAppointmentDateForCoachBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAppointmentDateForCoachBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating detached, so the method returns the inflated
        // card in both cases instead of the parent.
        View root = inflater.inflate(R.layout.item_appointment_date_for_coach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The date label is checked before the list, so if both are missing the error names item_date;
     * rootView must be a CardView for the final cast to succeed.
     */
    public static ItemAppointmentDateForCoachBinding bind(View rootView) {
        // On a missing child view, breaks out with its id still held in id.
        int id;
        missingId: {
            id = R.id.item_date;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Both lookups succeeded here, so neither field of the new binding is null.
            return new ItemAppointmentDateForCoachBinding((CardView) rootView, itemDate, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
