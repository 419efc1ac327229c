/*
 * Binds the no_submit_list_item layout, a row whose root is a ConstraintLayout, to typed fields
 * for an arrow image, a head image, a name and a tag text. Both inflate overloads inflate the row
 * and delegate to bind. bind checks arrow_img, head_img, name_tv and tagText in that order and
 * throws a NullPointerException naming the first one absent. The constraint field is not looked
 * up: it is the root itself, so constraint and getRoot refer to one view.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

/**
 * 暂未提交-列表item
 */
public final class NoSubmitListItemBinding implements ViewBinding {
    /**
     * The row root; the same object is stored in constraint.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowImg;

    /**
     * Taken from the root by a cast in bind rather than found by ID.
     */
    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final AppCompatTextView tagText;

    private NoSubmitListItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView arrowImg, @NonNull ConstraintLayout constraint,
                                    @NonNull CircleImageView headImg, @NonNull TextView nameTv,
                                    @NonNull AppCompatTextView tagText) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.constraint = constraint;
        this.headImg = headImg;
        this.nameTv = nameTv;
        this.tagText = tagText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoSubmitListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are created for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoSubmitListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching, when requested, is
        // done by the addView below.
        View root = inflater.inflate(R.layout.no_submit_list_item, parent, false);
        if (attachToParent) {
            //noinspection Recycler
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoSubmitListItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path can name the missing ID.
        int id;
        missingId:
        {
            id = R.id.arrow_img;
            AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            // findChildViewById never returns the root, so the root is cast directly; the cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout constraint = (ConstraintLayout) rootView;

            id = R.id.head_img;
            CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The last lookup; only once tagText is found does bind reach the constructor.
            id = R.id.tagText;
            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            return new NoSubmitListItemBinding((ConstraintLayout) rootView, arrowImg, constraint,
                    headImg, nameTv, tagText);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
