/*
 * Binds the activity_join_org_list layout: a MySmartRefreshLayout, a RecyclerView and an included
 * prepare page whose views are bound through ActivityJoinOrgGeneralPrepareBinding. inflate builds
 * the tree and passes its root to bind. bind looks up the three children in order, wraps the
 * included subtree in its own binding, and throws a NullPointerException naming the first id it
 * cannot find.
 */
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

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class ActivityJoinOrgListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    /**
     * A nested binding, not a view. Its getRoot gives the included LinearLayout, and its fields
     * reach the views inside that subtree.
     */
    @NonNull
    public final ActivityJoinOrgGeneralPrepareBinding preparePage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    /**
     * Private, so bind is its only caller. Every argument has already passed a null check there.
     */
    private ActivityJoinOrgListBinding(@NonNull LinearLayout rootView,
            @NonNull ActivityJoinOrgGeneralPrepareBinding preparePage,
            @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.preparePage = preparePage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinOrgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinOrgListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root rather than the parent.
        // A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_join_org_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinOrgListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The included root is found by R.id.preparePage and then bound in full. If a view
            // inside it is missing, the nested bind throws, and the message names that inner id
            // rather than preparePage.
            id = R.id.preparePage;
            View preparePage = ViewBindings.findChildViewById(rootView, id);
            if (preparePage == null) {
                break missingId;
            }
            ActivityJoinOrgGeneralPrepareBinding binding_preparePage = ActivityJoinOrgGeneralPrepareBinding.bind(preparePage);

            // The prepare page also binds a view with the id recyclerView, and this search starts
            // from the outer root, which contains that page. The first match met in the tree is
            // returned, so the order of children in the layout decides which of the two views this
            // field holds.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ActivityJoinOrgListBinding((LinearLayout) rootView, binding_preparePage,
                    recyclerView, refreshLayout);
        }
        // id still holds the id whose lookup failed, so the message names the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
