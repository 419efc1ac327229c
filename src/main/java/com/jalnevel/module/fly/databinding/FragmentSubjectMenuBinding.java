/*
 * Binds the fragment_subject_menu layout, whose root is a LinearLayout holding two RecyclerViews,
 * a refresh layout and a set of text views. inflate loads the layout and hands its root to bind.
 * bind looks up thirteen child views by id in a fixed order and stops at the first one missing,
 * with an exception naming its id. Only when every lookup succeeds does bind build the holder.
 * Callers then use its public final fields directly and take the displayed view from getRoot.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

/**
 * 科目菜单
 */
public final class FragmentSubjectMenuBinding implements ViewBinding {

    /**
     * Cast to AppCompatTextView on assignment in bind, so the view at R.id.back_img here must be
     * of that class.
     */
    @NonNull
    public final AppCompatTextView backImg;

    @NonNull
    public final RecyclerView courseRecycler;

    /**
     * Declared as plain TextView, so any TextView subclass is accepted at R.id.courseTv; the
     * AppCompatTextView fields are stricter.
     */
    @NonNull
    public final TextView courseTv;

    @NonNull
    public final LinearLayout linear1;

    /**
     * Found under R.id.refreshLayout, which is not the refresh_layout id used by the list layouts
     * in this package; the view must be a MySmartRefreshLayout or subclass.
     */
    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView taskRecycler;

    @NonNull
    public final TextView todayTaskTv;

    @NonNull
    public final AppCompatTextView tvAllSubject;

    @NonNull
    public final AppCompatTextView tvAopaSubject;

    @NonNull
    public final AppCompatTextView tvFixWingSubject;

    @NonNull
    public final AppCompatTextView tvMoreTask;

    @NonNull
    public final AppCompatTextView tvPoliceSubject;

    @NonNull
    public final AppCompatTextView tvPolygonSubject;

    /**
     * Private and returned by getRoot; bind casts the layout root to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that instances come only from bind, where each argument has already been checked
     * non-null.
     */
    private FragmentSubjectMenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView backImg,
            @NonNull RecyclerView courseRecycler, @NonNull TextView courseTv, @NonNull LinearLayout linear1,
            @NonNull MySmartRefreshLayout refreshLayout, @NonNull RecyclerView taskRecycler,
            @NonNull TextView todayTaskTv, @NonNull AppCompatTextView tvAllSubject,
            @NonNull AppCompatTextView tvAopaSubject, @NonNull AppCompatTextView tvFixWingSubject,
            @NonNull AppCompatTextView tvMoreTask, @NonNull AppCompatTextView tvPoliceSubject,
            @NonNull AppCompatTextView tvPolygonSubject) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.courseRecycler = courseRecycler;
        this.courseTv = courseTv;
        this.linear1 = linear1;
        this.refreshLayout = refreshLayout;
        this.taskRecycler = taskRecycler;
        this.todayTaskTv = todayTaskTv;
        this.tvAllSubject = tvAllSubject;
        this.tvAopaSubject = tvAopaSubject;
        this.tvFixWingSubject = tvFixWingSubject;
        this.tvMoreTask = tvMoreTask;
        this.tvPoliceSubject = tvPoliceSubject;
        this.tvPolygonSubject = tvPolygonSubject;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubjectMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so nothing is attached and no parent
        // layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubjectMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; addView below attaches only on request, so
        // passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_subject_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubjectMenuBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, and so the id to report if that lookup fails.
        int id;
        // The labelled block gives all thirteen checks one shared error path: any null result
        // breaks out, and only the full sequence reaches the return.
        missingId:
        {
            id = R.id.back_img;
            // The helper searches beneath the root, never the root itself, and returns null for a
            // root that is not a ViewGroup; in that case binding fails at back_img.
            AppCompatTextView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.courseRecycler;
            RecyclerView courseRecycler = ViewBindings.findChildViewById(rootView, id);
            if (courseRecycler == null) {
                break missingId;
            }

            id = R.id.courseTv;
            TextView courseTv = ViewBindings.findChildViewById(rootView, id);
            if (courseTv == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.taskRecycler;
            RecyclerView taskRecycler = ViewBindings.findChildViewById(rootView, id);
            if (taskRecycler == null) {
                break missingId;
            }

            id = R.id.todayTaskTv;
            TextView todayTaskTv = ViewBindings.findChildViewById(rootView, id);
            if (todayTaskTv == null) {
                break missingId;
            }

            id = R.id.tvAllSubject;
            AppCompatTextView tvAllSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvAllSubject == null) {
                break missingId;
            }

            id = R.id.tvAopaSubject;
            AppCompatTextView tvAopaSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvAopaSubject == null) {
                break missingId;
            }

            id = R.id.tvFixWingSubject;
            AppCompatTextView tvFixWingSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvFixWingSubject == null) {
                break missingId;
            }

            id = R.id.tvMoreTask;
            AppCompatTextView tvMoreTask = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTask == null) {
                break missingId;
            }

            id = R.id.tvPoliceSubject;
            AppCompatTextView tvPoliceSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvPoliceSubject == null) {
                break missingId;
            }

            id = R.id.tvPolygonSubject;
            AppCompatTextView tvPolygonSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvPolygonSubject == null) {
                break missingId;
            }

            // Runs only after all thirteen views were found; this cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentSubjectMenuBinding((LinearLayout) rootView, backImg, courseRecycler, courseTv,
                    linear1, refreshLayout, taskRecycler, todayTaskTv, tvAllSubject, tvAopaSubject,
                    tvFixWingSubject, tvMoreTask, tvPoliceSubject, tvPolygonSubject);
        }
        // The id is resolved to its resource name for the message; for example a missing
        // tvMoreTask produces a message ending in id/tvMoreTask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
