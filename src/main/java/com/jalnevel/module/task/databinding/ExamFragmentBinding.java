/*
 * Binds the views of the exam_fragment layout to typed final fields so callers reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks up nine child views by id in a fixed order and throws on the first one that is absent.
 * Callers that already hold an inflated view can call bind directly. Once built, an instance never
 * changes, and getRoot returns the ConstraintLayout root.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DoChooseView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.task.R;

public final class ExamFragmentBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; because it is typed ConstraintLayout, bind only accepts
     * a layout whose root is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView answerTv;

    @NonNull
    public final AppCompatTextView confirmAnswerBtn;

    @NonNull
    public final LinearLayout nextLinear;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final LinearLayout submitLinear;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public final DoChooseView topicSelectItemView;

    @NonNull
    public final SlateEditor topicTitleEditor;

    @NonNull
    public final SlateEditor userAnswerEditor;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ExamFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView answerTv,
            @NonNull AppCompatTextView confirmAnswerBtn, @NonNull LinearLayout nextLinear,
            @NonNull TextView nextTv, @NonNull LinearLayout submitLinear, @NonNull TextView submitTv,
            @NonNull DoChooseView topicSelectItemView, @NonNull SlateEditor topicTitleEditor,
            @NonNull SlateEditor userAnswerEditor) {
        this.rootView = rootView;
        this.answerTv = answerTv;
        this.confirmAnswerBtn = confirmAnswerBtn;
        this.nextLinear = nextLinear;
        this.nextTv = nextTv;
        this.submitLinear = submitLinear;
        this.submitTv = submitTv;
        this.topicSelectItemView = topicSelectItemView;
        this.topicTitleEditor = topicTitleEditor;
        this.userAnswerEditor = userAnswerEditor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the root's layout_ attributes and nothing is attached,
     * so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ExamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent but passing attachToRoot false lets the inflater build layout params for
        // the root from parent while still returning the layout root itself, which is what bind
        // needs. Attaching is done separately below, and a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.exam_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step sets id before its lookup, so the lookup order decides which id is reported
        // when several views are missing.
        missingId: {
            id = R.id.answer_tv;
            // findChildViewById returns null when no view under rootView carries this id.
            AppCompatTextView answerTv = ViewBindings.findChildViewById(rootView, id);
            if (answerTv == null) {
                break missingId;
            }

            id = R.id.confirm_answer_btn;
            AppCompatTextView confirmAnswerBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmAnswerBtn == null) {
                break missingId;
            }

            id = R.id.next_linear;
            LinearLayout nextLinear = ViewBindings.findChildViewById(rootView, id);
            if (nextLinear == null) {
                break missingId;
            }

            id = R.id.next_tv;
            TextView nextTv = ViewBindings.findChildViewById(rootView, id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.submit_linear;
            LinearLayout submitLinear = ViewBindings.findChildViewById(rootView, id);
            if (submitLinear == null) {
                break missingId;
            }

            id = R.id.submit_tv;
            TextView submitTv = ViewBindings.findChildViewById(rootView, id);
            if (submitTv == null) {
                break missingId;
            }

            id = R.id.topicSelectItemView;
            DoChooseView topicSelectItemView = ViewBindings.findChildViewById(rootView, id);
            if (topicSelectItemView == null) {
                break missingId;
            }

            id = R.id.topicTitleEditor;
            SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
            if (topicTitleEditor == null) {
                break missingId;
            }

            id = R.id.userAnswerEditor;
            SlateEditor userAnswerEditor = ViewBindings.findChildViewById(rootView, id);
            if (userAnswerEditor == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException when
            // rootView is not a ConstraintLayout.
            return new ExamFragmentBinding((ConstraintLayout) rootView, answerTv, confirmAnswerBtn,
                    nextLinear, nextTv, submitLinear, submitTv, topicSelectItemView, topicTitleEditor,
                    userAnswerEditor);
        }
        // getResourceName gives the package:id/entry form, so a found answer_tv followed by a
        // missing confirm_answer_btn yields a message ending in id/confirm_answer_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
