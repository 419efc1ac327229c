package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

/**
 * A view binding class for the layout file popup_list_window.xml.
 */
public final class PopupListWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, which has already confirmed that every required
     * view exists. Fields are therefore never null.
     */
    private PopupListWindowBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy without a parent.
     *
     * @param inflater the layout inflater
     * @return the new view hierarchy bound to this binding class
     */
    @NonNull
    public static PopupListWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy and optionally attaches it to the given
     * parent ViewGroup.
     *
     * @param inflater the layout inflater
     * @param parent the optional parent to attach the view to
     * @param attachToParent true if the view hierarchy should be attached to
     * the parent view
     * @return the new view hierarchy bound to this binding class
     */
    @NonNull
    public static PopupListWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asks to attach. The parent only
        // supplies layout params, and the returned view is the layout's own root, which bind
        // expects. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.popup_list_window, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view hierarchy.
     *
     * @param rootView the input view hierarchy
     * @return A new instance of the binding class
     * @throws NullPointerException if rootView is null or a required view is missing
     */
    @NonNull
    public static PopupListWindowBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below. id always holds the id of
        // the lookup that failed.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new PopupListWindowBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
