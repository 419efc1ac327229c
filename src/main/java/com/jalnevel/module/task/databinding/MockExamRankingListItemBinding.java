/*
 * Holds typed references to the views of the mock_exam_ranking_list_item layout, a row whose root
 * is a LinearLayout. A row can be inflated through either inflate method or an already inflated
 * row can be passed straight to bind; both paths end in bind. bind looks up each child by ID in a
 * fixed order and builds the holder only when every lookup succeeds. Callers can then fill
 * headImg, indexTv, nameTv, scoreTv and the other fields without searching the view tree again.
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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

/**
 * 排行榜列表item
 */
public final class MockExamRankingListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; its LinearLayout type rests on the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final AppCompatImageView indexImg;

    @NonNull
    public final TextView indexTv;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of these
     * arguments is null here.
     */
    private MockExamRankingListItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImg,
                                           @NonNull AppCompatImageView indexImg, @NonNull TextView indexTv, @NonNull View line,
                                           @NonNull LinearLayout linear2, @NonNull TextView nameTv,
                                           @NonNull TextView scoreTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.headImg = headImg;
        this.indexImg = indexImg;
        this.indexTv = indexTv;
        this.line = line;
        this.linear2 = linear2;
        this.nameTv = nameTv;
        this.scoreTv = scoreTv;
        this.timeTv = timeTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockExamRankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to build layout params from, and the
        // root's layout_ attributes take effect only once the row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockExamRankingListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false; the parent is used only to build layout
        // params. The view is then added by hand below, so bind receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.mock_exam_ranking_list_item, parent, false);
        if (attachToParent) {
            //noinspection Recycler
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockExamRankingListItemBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it still holds the ID that failed,
        // which the error message then names.
        int id;
        missingId:
        {
            // Lookups stop at the first miss, so only one absent view is reported; if head_img and
            // time_tv were both absent, the message would name head_img.
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself.
            id = R.id.head_img;
            CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.index_img;
            AppCompatImageView indexImg = ViewBindings.findChildViewById(rootView, id);
            if (indexImg == null) {
                break missingId;
            }

            id = R.id.index_tv;
            TextView indexTv = ViewBindings.findChildViewById(rootView, id);
            if (indexTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the row's root is not a LinearLayout.
            return new MockExamRankingListItemBinding((LinearLayout) rootView, headImg, indexImg,
                    indexTv, line, linear2, nameTv, scoreTv, timeTv);
        }
        // Reached only through a break. The local shares the label's name, which Java allows
        // because labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
