/*
 * Binds the fragment_subject_list layout to typed fields. The inflate methods load the layout and
 * pass its root to bind. bind looks up five required child views by id and wraps them, with the
 * root, in an immutable holder. The lookups run in a fixed order, and the first one that finds
 * nothing stops binding with an exception naming that id. A caller therefore gets either every
 * field filled or no instance at all, then reads the public final fields directly and shows
 * getRoot.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

/**
 * 科目下科目列表
 */
public final class FragmentSubjectListBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; typed ConstraintLayout because bind casts the
     * layout root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final LinearLayout searchLinear;

    private FragmentSubjectListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView backImg, @NonNull RecyclerView recyclerView,
                                       @NonNull MySmartRefreshLayout refreshLayout, @NonNull EditText searchEt,
                                       @NonNull LinearLayout searchLinear) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchEt = searchEt;
        this.searchLinear = searchLinear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a given parent only supplies layout params
        // here; attaching happens below and only on request, which means attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_subject_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubjectListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below; reaching
        // the return means all five views were found.
        missingId:
        {
            id = R.id.back_img;
            // The lookup searches the root's descendants, not the root itself; if rootView is not
            // a ViewGroup every lookup returns null and binding fails on back_img first.
            AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_linear;
            LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
            if (searchLinear == null) {
                break missingId;
            }

            // Even with all children found, this cast throws ClassCastException if the layout root
            // is not a ConstraintLayout.
            return new FragmentSubjectListBinding((ConstraintLayout) rootView, backImg, recyclerView,
                    refreshLayout, searchEt, searchLinear);
        }
        // getResourceName turns the numeric id into its full resource name for the message; for
        // example a missing search_et yields a message ending in id/search_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
