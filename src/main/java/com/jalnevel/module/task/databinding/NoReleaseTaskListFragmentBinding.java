/*
 * Binds the no_release_task_list_fragment layout, whose root is a MySmartRefreshLayout wrapping a
 * RecyclerView. bind finds recyclerView by ID and throws a NullPointerException naming
 * recyclerView if it is absent. refreshLayout is not looked up at all: it is the root itself, so
 * getRoot and refreshLayout return the same object. Both inflate overloads end in bind.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

/**
 * 暂未下发的任务-fragment
 */
public final class NoReleaseTaskListFragmentBinding implements ViewBinding {
    @NonNull
    private final MySmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same instance as rootView; code that changes refresh state through this field acts on the
     * layout's root.
     */
    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    private NoReleaseTaskListFragmentBinding(@NonNull MySmartRefreshLayout rootView,
                                             @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public MySmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoReleaseTaskListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so no container layout params are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoReleaseTaskListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater does not attach, and adds the view itself below when asked.
        View root = inflater.inflate(R.layout.no_release_task_list_fragment, parent, false);
        if (attachToParent) {
            //noinspection Recycler
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoReleaseTaskListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only ID checked; findChildViewById searches below the root, so a RecyclerView
            // placed as the root would not be found.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Taken by casting, since findChildViewById skips the root view; throws
            // ClassCastException if the root is another type.
            MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) rootView;

            return new NoReleaseTaskListFragmentBinding((MySmartRefreshLayout) rootView, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
