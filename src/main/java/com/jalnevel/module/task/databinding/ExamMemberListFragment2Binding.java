/*
 * Binds eight child views of the exam_member_list_fragment2 layout, including a ProgressBar, an
 * EditText, a RecyclerView and a MySmartRefreshLayout, to typed final fields under a LinearLayout
 * root. inflate inflates the layout without attaching it, optionally adds the root to a parent,
 * and then calls bind. bind checks each id in turn and stops at the first missing one with a
 * NullPointerException naming it. The fields are set once, so a binding always refers to the views
 * present when bind ran.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ExamMemberListFragment2Binding implements ViewBinding {
    /**
     * Kept private; getRoot exposes it with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView screenTv;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final AppCompatTextView searchTv;

    @NonNull
    public final TextView titleClassStudentTv;

    /**
     * Private; it is reached only from bind, once every view has been found.
     */
    private ExamMemberListFragment2Binding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout constraint, @NonNull ProgressBar progressbar,
            @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
            @NonNull AppCompatTextView screenTv, @NonNull EditText searchEt,
            @NonNull AppCompatTextView searchTv, @NonNull TextView titleClassStudentTv) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.progressbar = progressbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.screenTv = screenTv;
        this.searchEt = searchEt;
        this.searchTv = searchTv;
        this.titleClassStudentTv = titleClassStudentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ExamMemberListFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamMemberListFragment2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while not attaching gives the root layout params from parent and keeps
        // the returned view the layout root. An attachToParent of true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.exam_member_list_fragment2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamMemberListFragment2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.constraint;
            // The ConstraintLayout is checked first, so if both constraint and progressbar are
            // absent the error names constraint.
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The variable is declared as MySmartRefreshLayout, so the view found under this id
            // must be of that class, or the assignment throws ClassCastException.
            MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.screen_tv;
            AppCompatTextView screenTv = ViewBindings.findChildViewById(rootView, id);
            if (screenTv == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_tv;
            AppCompatTextView searchTv = ViewBindings.findChildViewById(rootView, id);
            if (searchTv == null) {
                break missingId;
            }

            id = R.id.title_class_student_tv;
            TextView titleClassStudentTv = ViewBindings.findChildViewById(rootView, id);
            if (titleClassStudentTv == null) {
                break missingId;
            }

            // All eight lookups succeeded; the root must be a LinearLayout for the cast to pass.
            return new ExamMemberListFragment2Binding((LinearLayout) rootView, constraint,
                    progressbar, recyclerView, refreshLayout, screenTv, searchEt, searchTv,
                    titleClassStudentTv);
        }
        // getResourceName returns package:id/entry, so a missing search_et after a found screen_tv
        // yields a message ending in id/search_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
