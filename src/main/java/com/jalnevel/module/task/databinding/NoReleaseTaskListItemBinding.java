/*
 * Binds the no_release_task_list_item layout, a LinearLayout row, to typed fields for its
 * container, a TagTextView name, a release-time text and two AppCompatImageViews. The inflate
 * methods inflate the row, optionally add it to a parent, and pass it to bind. bind looks up
 * constraint_layout, name_tv, release_time_tv, task_type_tv and type_img in that order and stops
 * at the first one missing. The private constructor runs only when all five were found, so every
 * field of a returned holder is non-null.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;
import com.view.text.TagTextView;

/**
 * 暂未下发的任务-列表item
 */
public final class NoReleaseTaskListItemBinding implements ViewBinding {
    /**
     * The row root, exposed through getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TagTextView nameTv;

    @NonNull
    public final TextView releaseTimeTv;

    /**
     * Declared as AppCompatImageView, so the layout element with task_type_tv must be that type or
     * a subclass for assignments from findChildViewById to hold at runtime.
     */
    @NonNull
    public final AppCompatImageView taskTypeTv;

    @NonNull
    public final AppCompatImageView typeImg;

    private NoReleaseTaskListItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull ConstraintLayout constraintLayout, @NonNull TagTextView nameTv,
                                         @NonNull TextView releaseTimeTv, @NonNull AppCompatImageView taskTypeTv,
                                         @NonNull AppCompatImageView typeImg) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.nameTv = nameTv;
        this.releaseTimeTv = releaseTimeTv;
        this.taskTypeTv = taskTypeTv;
        this.typeImg = typeImg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoReleaseTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching; the root's layout_ attributes are not
        // applied until the row is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoReleaseTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; the parent only supplies layout params, and addView
        // below attaches when asked.
        View root = inflater.inflate(R.layout.no_release_task_list_item, parent, false);
        if (attachToParent) {
            //noinspection Recycler
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoReleaseTaskListItemBinding bind(@NonNull View rootView) {
        // Records the ID being resolved so the failure branch can report it.
        int id;
        missingId:
        {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.name_tv;
            // findChildViewById returns a generic type inferred from the target, so a mismatched
            // view type shows up as ClassCastException here, not as null.
            TagTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.release_time_tv;
            TextView releaseTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (releaseTimeTv == null) {
                break missingId;
            }

            id = R.id.task_type_tv;
            AppCompatImageView taskTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (taskTypeTv == null) {
                break missingId;
            }

            id = R.id.type_img;
            AppCompatImageView typeImg = ViewBindings.findChildViewById(rootView, id);
            if (typeImg == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the row is not rooted in a
            // LinearLayout.
            return new NoReleaseTaskListItemBinding((LinearLayout) rootView, constraintLayout, nameTv,
                    releaseTimeTv, taskTypeTv, typeImg);
        }
        // getResourceName yields the full resource name, giving a message such as Missing required
        // view with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
