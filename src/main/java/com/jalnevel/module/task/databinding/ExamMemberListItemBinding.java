/*
 * Binds nine child views of the exam_member_list_item layout, among them a CircleImageView, a
 * LinearLayout and a plain View, to typed final fields under a LinearLayout root. The inflate
 * overloads inflate the layout without attaching it, attach it to parent on request, and pass the
 * root to bind. bind looks up each id in order and throws a NullPointerException for the first one
 * it cannot find.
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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class ExamMemberListItemBinding implements ViewBinding {
    /**
     * Held as a LinearLayout and returned by getRoot; bind casts the passed root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardTv;

    @NonNull
    public final TextView delTv;

    @NonNull
    public final View emptyLine;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final LinearLayout nameLinear;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView signInTimeTv;

    @NonNull
    public final TextView startExamTv;

    @NonNull
    public final TextView stateTv;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private ExamMemberListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTv,
            @NonNull TextView delTv, @NonNull View emptyLine, @NonNull CircleImageView headImg,
            @NonNull LinearLayout nameLinear, @NonNull TextView nameTv,
            @NonNull TextView signInTimeTv, @NonNull TextView startExamTv,
            @NonNull TextView stateTv) {
        this.rootView = rootView;
        this.cardTv = cardTv;
        this.delTv = delTv;
        this.emptyLine = emptyLine;
        this.headImg = headImg;
        this.nameLinear = nameLinear;
        this.nameTv = nameTv;
        this.signInTimeTv = signInTimeTv;
        this.startExamTv = startExamTv;
        this.stateTv = stateTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are ignored and the caller must attach the
     * view.
     */
    @NonNull
    public static ExamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root that bind needs. An
        // attachToParent of true requires a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.exam_member_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamMemberListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The nine lookups run in this order and the first null one ends the block; with card_tv
        // and del_tv both absent, only card_tv is reported.
        missingId: {
            id = R.id.card_tv;
            TextView cardTv = ViewBindings.findChildViewById(rootView, id);
            if (cardTv == null) {
                break missingId;
            }

            id = R.id.del_tv;
            TextView delTv = ViewBindings.findChildViewById(rootView, id);
            if (delTv == null) {
                break missingId;
            }

            id = R.id.empty_line;
            // Because the declared type is View, this lookup fails only when the id is absent,
            // never from a type mismatch.
            View emptyLine = ViewBindings.findChildViewById(rootView, id);
            if (emptyLine == null) {
                break missingId;
            }

            id = R.id.head_img;
            CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.name_linear;
            LinearLayout nameLinear = ViewBindings.findChildViewById(rootView, id);
            if (nameLinear == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.sign_in_time_tv;
            TextView signInTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (signInTimeTv == null) {
                break missingId;
            }

            id = R.id.start_exam_tv;
            TextView startExamTv = ViewBindings.findChildViewById(rootView, id);
            if (startExamTv == null) {
                break missingId;
            }

            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            // Reached only after all nine views are found; a rootView that is not a LinearLayout
            // makes the cast throw.
            return new ExamMemberListItemBinding((LinearLayout) rootView, cardTv, delTv, emptyLine,
                    headImg, nameLinear, nameTv, signInTimeTv, startExamTv, stateTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
