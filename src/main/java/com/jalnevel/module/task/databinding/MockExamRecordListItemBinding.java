/*
 * Binds the mock_exam_record_list_item layout, a record row with a LinearLayout root, to final,
 * non-null view fields. The inflate overloads inflate the layout and may add it to a parent, then
 * delegate to bind. bind resolves each child ID in turn. Any ID the layout lacks ends the attempt
 * with a NullPointerException that carries the resource name. The private constructor only stores
 * what bind found, so a holder never exists with a missing view.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * 考试记录列表item
 */
public final class MockExamRecordListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is the one cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved by ID among the root's descendants, so it is a view inside the row, not the row
     * root.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final View line;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final LinearLayout scoreLinear;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleNumTv;

    @NonNull
    public final TextView useTimeTv;

    /**
     * Reached only from bind once all nine child lookups have succeeded.
     */
    private MockExamRecordListItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull ConstraintLayout constraintLayout, @NonNull View line, @NonNull TextView nameTv,
                                          @NonNull LinearLayout scoreLinear, @NonNull TextView scoreTv, @NonNull TextView stateTv,
                                          @NonNull TextView timeTv, @NonNull TextView titleNumTv, @NonNull TextView useTimeTv) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.line = line;
        this.nameTv = nameTv;
        this.scoreLinear = scoreLinear;
        this.scoreTv = scoreTv;
        this.stateTv = stateTv;
        this.timeTv = timeTv;
        this.titleNumTv = titleNumTv;
        this.useTimeTv = useTimeTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockExamRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching. The root's layout_ attributes are not
        // turned into layout params until the row is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockExamRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. The parent is still
        // used to build matching layout params, and adding is done below so that root stays the
        // inflated row.
        View root = inflater.inflate(R.layout.mock_exam_record_list_item, parent, false);
        if (attachToParent) {
            //noinspection Recycler
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockExamRecordListItemBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so that the code after the labeled block can
        // report which view was absent.
        int id;
        missingId:
        {
            // Checked in declaration order; the first ID not found breaks out of the block, and
            // the later ones are not tried.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.score_linear;
            LinearLayout scoreLinear = ViewBindings.findChildViewById(rootView, id);
            if (scoreLinear == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_num_tv;
            TextView titleNumTv = ViewBindings.findChildViewById(rootView, id);
            if (titleNumTv == null) {
                break missingId;
            }

            id = R.id.use_time_tv;
            TextView useTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (useTimeTv == null) {
                break missingId;
            }

            // The unchecked cast means a layout whose root is not a LinearLayout fails here with
            // ClassCastException, not with the missing-ID error.
            return new MockExamRecordListItemBinding((LinearLayout) rootView, constraintLayout, line,
                    nameTv, scoreLinear, scoreTv, stateTv, timeTv, titleNumTv, useTimeTv);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
