/*
 * Binds the fragment_task_list layout, whose root is a ConstraintLayout. The inflate overloads
 * load the layout and pass the root to bind. bind looks up eight required child views by id,
 * including a date area with two image views, a progress bar, a list and a refresh layout. The
 * first lookup that comes back null ends binding with an exception naming that id; otherwise bind
 * returns a holder of public final fields, with getRoot as the view to display.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

/**
 * 任务列表
 */
public final class FragmentTaskListBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; filled from a cast of the layout root in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView backTv;

    @NonNull
    public final TextView dateTv;

    /**
     * Typed AppCompatImageView, so the view at R.id.first_tv must be of that class or bind fails
     * with ClassCastException; lastTv follows the same rule.
     */
    @NonNull
    public final AppCompatImageView firstTv;

    @NonNull
    public final AppCompatImageView lastTv;

    @NonNull
    public final LinearLayout layoutDate;

    /**
     * Any ProgressBar or subclass at R.id.progressbar is accepted.
     */
    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    /**
     * Reached only from bind after all eight lookups returned non-null views.
     */
    private FragmentTaskListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatTextView backTv, @NonNull TextView dateTv,
                                    @NonNull AppCompatImageView firstTv, @NonNull AppCompatImageView lastTv,
                                    @NonNull LinearLayout layoutDate, @NonNull ProgressBar progressbar,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull MySmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.dateTv = dateTv;
        this.firstTv = firstTv;
        this.lastTv = lastTv;
        this.layoutDate = layoutDate;
        this.progressbar = progressbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: no parent, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the inflater only takes layout params from it; attachment happens
        // below and only when asked, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskListBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on a break, it still holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.back_tv;
            // Only descendants of the root are searched; a root that is not a ViewGroup makes this
            // first lookup fail.
            AppCompatTextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.first_tv;
            AppCompatImageView firstTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTv == null) {
                break missingId;
            }

            id = R.id.last_tv;
            AppCompatImageView lastTv = ViewBindings.findChildViewById(rootView, id);
            if (lastTv == null) {
                break missingId;
            }

            // Ids in this layout mix snake_case and camelCase (back_tv and date_tv, but layoutDate
            // and refreshLayout), so each lookup must use the exact spelling of its layout entry.
            id = R.id.layoutDate;
            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new FragmentTaskListBinding((ConstraintLayout) rootView, backTv, dateTv, firstTv, lastTv,
                    layoutDate, progressbar, recyclerView, refreshLayout);
        }
        // Example: if R.id.progressbar is absent, the message ends in id/progressbar and no
        // binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
