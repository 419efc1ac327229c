package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.home.R;

/**
 * A view binding class for the layout file re_teacher_item.xml.
 */
public final class ReTeacherItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final TextView timeTv1;

    @NonNull
    public final TextView timeTv2;

    /**
     * Private. bind is the only caller, and it passes views it has already found, so no field is
     * null.
     */
    private ReTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImg,
            @NonNull ConstraintLayout itemLayout, @NonNull TextView nameTv,
            @NonNull TextView scoreTv, @NonNull TextView timeTv1, @NonNull TextView timeTv2) {
        this.rootView = rootView;
        this.headImg = headImg;
        this.itemLayout = itemLayout;
        this.nameTv = nameTv;
        this.scoreTv = scoreTv;
        this.timeTv1 = timeTv1;
        this.timeTv2 = timeTv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view hierarchy without a parent.
     *
     * @param inflater the layout inflater
     * @return the new view hierarchy bound to this binding class
     */
    @NonNull
    public static ReTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy and optionally attaches it to the given
     * parent ViewGroup.
     *
     * @param inflater the layout inflater
     * @param parent the optional parent to attach the view to
     * @param attachToParent true if the view hierarchy should be attached to
     * the parent view
     * @return the new view hierarchy bound to this binding class
     */
    @NonNull
    public static ReTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is this layout's root, which
        // bind requires. The parent contributes layout params only. Attachment is done below, and
        // it needs a non-null parent.
        View view = inflater.inflate(R.layout.re_teacher_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view hierarchy.
     *
     * @param rootView the input view hierarchy
     * @return A new instance of the binding class
     * @throws NullPointerException if rootView is null or a required view is missing
     */
    @NonNull
    public static ReTeacherItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return to the throw. id is set before every lookup, so the
        // error names the first missing view in this order.
        missingId: {
            id = R.id.headImg;
            CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.scoreTv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.timeTv1;
            TextView timeTv1 = ViewBindings.findChildViewById(rootView, id);
            if (timeTv1 == null) {
                break missingId;
            }

            id = R.id.timeTv2;
            TextView timeTv2 = ViewBindings.findChildViewById(rootView, id);
            if (timeTv2 == null) {
                break missingId;
            }

            // All six lookups succeeded. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ReTeacherItemBinding((LinearLayout) rootView, headImg, itemLayout, nameTv,
                    scoreTv, timeTv1, timeTv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
