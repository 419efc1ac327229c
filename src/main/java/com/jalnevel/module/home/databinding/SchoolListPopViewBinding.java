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
 * A view binding class for the layout file school_list_pop_view.xml.
 */
public final class SchoolListPopViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private. bind creates this only after finding recyclerView, so neither field is null.
     */
    private SchoolListPopViewBinding(@NonNull LinearLayout rootView,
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
    public static SchoolListPopViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static SchoolListPopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the returned view is the layout root that bind
        // expects, while the parent still supplies layout params. Attaching is done below and
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.school_list_pop_view, parent, false);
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
    public static SchoolListPopViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup skip the return and fall through to the throw. id
        // holds the id that was not found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new SchoolListPopViewBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
