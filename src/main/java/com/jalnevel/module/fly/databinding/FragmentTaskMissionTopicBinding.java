/*
 * Binds the fragment_task_mission_topic layout, whose root is a LinearLayout. inflate loads the
 * layout and bind looks up five child views by id in a fixed order. The first view missing stops
 * binding with an exception naming its id. Otherwise bind returns a holder whose public final
 * fields and getRoot give callers the content area, a placeholder, a list, its refresh layout and
 * a title.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

/**
 * 专题任务
 */
public final class FragmentTaskMissionTopicBinding implements ViewBinding {
    /**
     * Private, returned by getRoot and filled by casting the layout root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout nested inside the LinearLayout root; it is found by id, unlike the root.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * Typed as plain View, so any view type at R.id.placeHolder is accepted; only its absence
     * fails binding.
     */
    @NonNull
    public final View placeHolder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView title;

    /**
     * Called only from bind once every lookup has succeeded.
     */
    private FragmentTaskMissionTopicBinding(@NonNull LinearLayout rootView,
                                            @NonNull ConstraintLayout content, @NonNull View placeHolder,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull MySmartRefreshLayout refreshLayout,
                                            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.placeHolder = placeHolder;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskMissionTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskMissionTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView below attaches only on request, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_task_mission_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskMissionTopicBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error path can name it.
        int id;
        missingId:
        {
            // The helper searches below the root, so the root itself cannot be found by any of
            // these ids.
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.placeHolder;
            View placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a LinearLayout, even
            // when every child was found.
            return new FragmentTaskMissionTopicBinding((LinearLayout) rootView, content, placeHolder,
                    recyclerView, refreshLayout, title);
        }
        // For example, a missing title view gives a message ending in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
