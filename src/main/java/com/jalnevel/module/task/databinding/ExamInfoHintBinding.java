/*
 * Binds the views of the exam_info_hint layout, one image view and eight text views under a
 * LinearLayout root, to typed final fields. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and hand the root to bind. bind fetches each child
 * by id in declaration order and throws, naming the first id it cannot find. Fields are assigned
 * once in the private constructor and never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class ExamInfoHintBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is held as a LinearLayout, so bind's cast requires the layout root
     * to be that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeImg;

    @NonNull
    public final TextView examStandardTv;

    @NonNull
    public final TextView examTypeTv;

    @NonNull
    public final TextView introduceContentTv;

    @NonNull
    public final TextView qualifiedStandardTv;

    @NonNull
    public final TextView qualifiedTv;

    @NonNull
    public final TextView standardTv;

    @NonNull
    public final TextView testInstructionsTv;

    @NonNull
    public final TextView typeTv;

    /**
     * Only bind calls this, after each lookup has produced a non-null view.
     */
    private ExamInfoHintBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeImg,
            @NonNull TextView examStandardTv, @NonNull TextView examTypeTv,
            @NonNull TextView introduceContentTv, @NonNull TextView qualifiedStandardTv,
            @NonNull TextView qualifiedTv, @NonNull TextView standardTv,
            @NonNull TextView testInstructionsTv, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.examStandardTv = examStandardTv;
        this.examTypeTv = examTypeTv;
        this.introduceContentTv = introduceContentTv;
        this.qualifiedStandardTv = qualifiedStandardTv;
        this.qualifiedTv = qualifiedTv;
        this.standardTv = standardTv;
        this.testInstructionsTv = testInstructionsTv;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attachment; layout_ attributes on the root
     * are then dropped because no parent supplies layout params.
     */
    @NonNull
    public static ExamInfoHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamInfoHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root and not parent.
        // When attachToParent is true the root is added to parent instead, and parent then must
        // not be null.
        View root = inflater.inflate(R.layout.exam_info_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamInfoHintBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Once a lookup fails the remaining ones are skipped, so a call reports at most one
        // missing id.
        missingId: {
            id = R.id.close_img;
            // A null result means no view under rootView has the close_img id, as happens when
            // bind is given the root of some other layout.
            AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.exam_standard_tv;
            TextView examStandardTv = ViewBindings.findChildViewById(rootView, id);
            if (examStandardTv == null) {
                break missingId;
            }

            id = R.id.exam_type_tv;
            TextView examTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (examTypeTv == null) {
                break missingId;
            }

            id = R.id.introduce_content_tv;
            TextView introduceContentTv = ViewBindings.findChildViewById(rootView, id);
            if (introduceContentTv == null) {
                break missingId;
            }

            id = R.id.qualified_standard_tv;
            TextView qualifiedStandardTv = ViewBindings.findChildViewById(rootView, id);
            if (qualifiedStandardTv == null) {
                break missingId;
            }

            id = R.id.qualified_tv;
            TextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
            if (qualifiedTv == null) {
                break missingId;
            }

            id = R.id.standard_tv;
            TextView standardTv = ViewBindings.findChildViewById(rootView, id);
            if (standardTv == null) {
                break missingId;
            }

            id = R.id.test_instructions_tv;
            TextView testInstructionsTv = ViewBindings.findChildViewById(rootView, id);
            if (testInstructionsTv == null) {
                break missingId;
            }

            id = R.id.type_tv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // All nine views were found; a rootView that is not a LinearLayout makes this cast
            // throw ClassCastException.
            return new ExamInfoHintBinding((LinearLayout) rootView, closeImg, examStandardTv,
                    examTypeTv, introduceContentTv, qualifiedStandardTv, qualifiedTv, standardTv,
                    testInstructionsTv, typeTv);
        }
        // The resource name carries the package and type, so a missing exam_type_tv after two
        // found views is reported as package:id/exam_type_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
