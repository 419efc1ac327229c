/*
 * Binds the views of the activity_error_bank layout to typed fields so callers reach each one
 * without their own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up 24 ids beneath that root in a fixed order and passes the results to the
 * private constructor. If any id is missing, bind throws and no binding is built. A binding
 * therefore either has every field set or does not exist.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.home.R;

public final class ActivityErrorBankBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same view object passed to bind, narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout allLayout;

    @NonNull
    public final RadioButton answerRemoveRadio1;

    @NonNull
    public final RadioButton answerRemoveRadio2;

    @NonNull
    public final AppCompatImageView bgImg;

    @NonNull
    public final TextView chapterTitleTv;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final TextView errorUnitTv;

    @NonNull
    public final TextView errorUnitTv2;

    @NonNull
    public final TextView hintTv;

    /**
     * Bound to R.id.hint_tv, while hintTv is bound to R.id.hintTv. The two ids differ only in
     * spelling, so renaming either one in the layout makes bind fail for that field.
     */
    @NonNull
    public final TextView hintTv1;

    @NonNull
    public final RelativeLayout imgBack;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as the project's MySmartRefreshLayout, so the view with id refreshLayout must be of
     * that class or a subclass, or the typed assignment in bind fails.
     */
    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView schoolTypeTv;

    /**
     * Declared as a plain View, so any view class carrying the statusView id satisfies the lookup.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final LinearLayout todayErrorLayout;

    @NonNull
    public final TextView todayErrorTv;

    @NonNull
    public final LinearLayout totalErrorLayout;

    @NonNull
    public final TextView totalErrorNumTv;

    @NonNull
    public final TextView tvTitle;

    private ActivityErrorBankBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout allLayout, @NonNull RadioButton answerRemoveRadio1,
            @NonNull RadioButton answerRemoveRadio2, @NonNull AppCompatImageView bgImg,
            @NonNull TextView chapterTitleTv, @NonNull AppCompatCheckBox checkBox,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout1, @NonNull TextView errorUnitTv,
            @NonNull TextView errorUnitTv2, @NonNull TextView hintTv, @NonNull TextView hintTv1,
            @NonNull RelativeLayout imgBack, @NonNull ConstraintLayout layoutTitle,
            @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
            @NonNull MySmartRefreshLayout refreshLayout, @NonNull TextView schoolTypeTv,
            @NonNull View statusView, @NonNull LinearLayout todayErrorLayout,
            @NonNull TextView todayErrorTv, @NonNull LinearLayout totalErrorLayout,
            @NonNull TextView totalErrorNumTv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.allLayout = allLayout;
        this.answerRemoveRadio1 = answerRemoveRadio1;
        this.answerRemoveRadio2 = answerRemoveRadio2;
        this.bgImg = bgImg;
        this.chapterTitleTv = chapterTitleTv;
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.constraintLayout1 = constraintLayout1;
        this.errorUnitTv = errorUnitTv;
        this.errorUnitTv2 = errorUnitTv2;
        this.hintTv = hintTv;
        this.hintTv1 = hintTv1;
        this.imgBack = imgBack;
        this.layoutTitle = layoutTitle;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.schoolTypeTv = schoolTypeTv;
        this.statusView = statusView;
        this.todayErrorLayout = todayErrorLayout;
        this.todayErrorTv = todayErrorTv;
        this.totalErrorLayout = totalErrorLayout;
        this.totalErrorNumTv = totalErrorNumTv;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view given to bind, already typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent. LayoutInflater then builds no LayoutParams for the layout's root from
     * a parent, and nothing is attached.
     */
    @NonNull
    public static ActivityErrorBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityErrorBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies LayoutParams for the
        // root. Attaching is done by the addView call below. If attachToParent is true while
        // parent is null, that call throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_error_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, the new root goes through the same lookups, so a layout missing
        // a required id fails here.
        return bind(root);
    }

    /**
     * Takes an already inflated root, for example one that a caller inflated itself. The same 24
     * checks apply, in the same order, as for a freshly inflated layout.
     */
    @NonNull
    public static ActivityErrorBankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is declared outside the labelled block and reassigned before each lookup. After a
            // break it still holds the id that failed, and the code after the block reads it.
            id = R.id.allLayout;
            // findChildViewById is generic, so assigning its result to a typed local casts it. A
            // view that exists under this id but has an incompatible class throws
            // ClassCastException here, not the missing-view exception.
            LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
            if (allLayout == null) {
                break missingId;
            }

            id = R.id.answer_remove_radio1;
            RadioButton answerRemoveRadio1 = ViewBindings.findChildViewById(rootView, id);
            if (answerRemoveRadio1 == null) {
                break missingId;
            }

            id = R.id.answer_remove_radio2;
            RadioButton answerRemoveRadio2 = ViewBindings.findChildViewById(rootView, id);
            if (answerRemoveRadio2 == null) {
                break missingId;
            }

            id = R.id.bg_img;
            AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.chapter_title_tv;
            TextView chapterTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (chapterTitleTv == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = R.id.errorUnitTv;
            TextView errorUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (errorUnitTv == null) {
                break missingId;
            }

            id = R.id.errorUnitTv2;
            TextView errorUnitTv2 = ViewBindings.findChildViewById(rootView, id);
            if (errorUnitTv2 == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            // The order of the lookups decides which id is reported when several are absent. For
            // example, if both hint_tv and tv_title are missing, only hint_tv appears in the
            // message, because it is checked first.
            id = R.id.hint_tv;
            TextView hintTv1 = ViewBindings.findChildViewById(rootView, id);
            if (hintTv1 == null) {
                break missingId;
            }

            id = R.id.img_back;
            RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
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

            id = R.id.schoolTypeTv;
            TextView schoolTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (schoolTypeTv == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.todayErrorLayout;
            LinearLayout todayErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (todayErrorLayout == null) {
                break missingId;
            }

            id = R.id.today_error_tv;
            TextView todayErrorTv = ViewBindings.findChildViewById(rootView, id);
            if (todayErrorTv == null) {
                break missingId;
            }

            id = R.id.totalErrorLayout;
            LinearLayout totalErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalErrorLayout == null) {
                break missingId;
            }

            id = R.id.total_error_num_tv;
            TextView totalErrorNumTv = ViewBindings.findChildViewById(rootView, id);
            if (totalErrorNumTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of rootView runs only after all 24 lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here rather than at the start
            // of bind.
            return new ActivityErrorBankBinding((ConstraintLayout) rootView, allLayout,
                    answerRemoveRadio1, answerRemoveRadio2, bgImg, chapterTitleTv, checkBox,
                    constraintLayout, constraintLayout1, errorUnitTv, errorUnitTv2, hintTv, hintTv1,
                    imgBack, layoutTitle, radioGroup, recyclerView, refreshLayout, schoolTypeTv,
                    statusView, todayErrorLayout, todayErrorTv, totalErrorLayout, totalErrorNumTv,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form. A
        // missing tv_title, for instance, is reported with a name ending in ":id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
