/*
 * Binds the fragment_temporary_student_list layout, whose root is a ConstraintLayout. The inflate
 * methods load the layout and pass the root to bind. bind looks up six required child views by id:
 * a cancel text, an add image, a list with its refresh layout, and a search field with its
 * container. Lookups run in order and the first miss throws with the missing id; only a complete
 * set yields a holder with public final fields and getRoot.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class FragmentTemporaryStudentListBinding implements ViewBinding {

    /**
     * Declared as plain TextView, so any TextView subclass is accepted at R.id.cancel_tv.
     */
    @NonNull
    public final TextView cancelTv;

    /**
     * Cast to AppCompatImageView on assignment in bind, so the view at R.id.ivAdd must be of that
     * class.
     */
    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final LinearLayout searchLinear;

    /**
     * Private and returned by getRoot; bind fills it by casting the layout root to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind with all six child views already checked non-null.
     */
    private FragmentTemporaryStudentListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
            @NonNull AppCompatImageView ivAdd, @NonNull RecyclerView recyclerView,
            @NonNull MySmartRefreshLayout refreshLayout, @NonNull EditText searchEt,
            @NonNull LinearLayout searchLinear) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.ivAdd = ivAdd;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchEt = searchEt;
        this.searchLinear = searchLinear;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemporaryStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemporaryStudentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the parent's layout params are used during inflation; attaching happens below when
        // asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_temporary_student_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemporaryStudentListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the first missing id.
        int id;
        missingId:
        {
            // Searches the root's descendants only; a root that is not a ViewGroup fails at
            // cancel_tv.
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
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

            // Reached after all six lookups succeed; a root that is not a ConstraintLayout throws
            // ClassCastException at this cast.
            return new FragmentTemporaryStudentListBinding((ConstraintLayout) rootView, cancelTv, ivAdd,
                    recyclerView, refreshLayout, searchEt, searchLinear);
        }
        // For example, a missing search_linear gives a message ending in id/search_linear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
