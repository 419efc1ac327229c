/*
 * Wraps the mock_exam_result_grid_item layout, a grid cell whose root is a LinearLayout holding
 * bgLinear and indexTv. Both inflate methods inflate the layout and hand the root to bind. bind
 * finds the two children by ID and fails with a NullPointerException naming the first one absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * 模拟考试结果item
 */
public final class MockExamResultGridItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bgLinear;

    @NonNull
    public final TextView indexTv;

    /**
     * Called only by bind, after both lookups returned non-null views.
     */
    private MockExamResultGridItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout bgLinear, @NonNull TextView indexTv) {
        this.rootView = rootView;
        this.bgLinear = bgLinear;
        this.indexTv = indexTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockExamResultGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container at inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockExamResultGridItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches. When attaching is requested the parent adds
        // the view itself, and bind still gets the cell's root.
        View root = inflater.inflate(R.layout.mock_exam_result_grid_item, parent, false);
        if (attachToParent) {
            //noinspection Recycler
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockExamResultGridItemBinding bind(@NonNull View rootView) {
        // Holds the ID last looked up, so a failed lookup can be reported by name.
        int id;
        missingId:
        {
            // bg_linear is searched among the root's children; the root itself is not matched even
            // if it carried this ID.
            id = R.id.bg_linear;
            LinearLayout bgLinear = ViewBindings.findChildViewById(rootView, id);
            if (bgLinear == null) {
                break missingId;
            }

            id = R.id.index_tv;
            TextView indexTv = ViewBindings.findChildViewById(rootView, id);
            if (indexTv == null) {
                break missingId;
            }

            return new MockExamResultGridItemBinding((LinearLayout) rootView, bgLinear, indexTv);
        }
        // Only reached by breaking out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
