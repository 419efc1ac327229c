/*
 * Holds typed references to the views of the activity_join_org_general_prepare layout, so callers
 * can reach them without repeated id lookups. Both inflate methods build the view tree from that
 * layout and hand its root to bind. bind finds each required child by id, stops at the first one
 * that is absent and throws a NullPointerException naming it; if all are present it passes them to
 * the private constructor. The resulting object does not change: every field is final and set
 * once, and main refers to the same LinearLayout that getRoot returns. ActivityJoinOrgListBinding
 * also calls the same bind, on an included subtree rather than on a freshly inflated layout.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

/**
 * Implements ViewBinding only through getRoot. Everything else is reached through the public final
 * fields, and each of them is non-null once construction has succeeded.
 */
public final class ActivityJoinOrgGeneralPrepareBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot. It is the view that was handed to bind, cast to
     * LinearLayout, so a layout whose root is another type fails in bind with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final AppCompatImageView aiMatchLine;

    @NonNull
    public final TextView aiMatchTv;

    @NonNull
    public final TextView appUpOrgTv;

    @NonNull
    public final AppCompatImageView botArrowImg1;

    @NonNull
    public final AppCompatImageView botArrowImg2;

    /**
     * desLayout through desLayout4 are five separate ConstraintLayout fields, each found by its
     * own id. Nothing indexes them, so code that handles all of them must name each field.
     */
    @NonNull
    public final ConstraintLayout desLayout;

    @NonNull
    public final ConstraintLayout desLayout1;

    @NonNull
    public final ConstraintLayout desLayout2;

    @NonNull
    public final ConstraintLayout desLayout3;

    @NonNull
    public final ConstraintLayout desLayout4;

    @NonNull
    public final AppCompatImageView empoweringLine;

    @NonNull
    public final TextView empoweringTv;

    /**
     * One of several LinearLayout containers bound here. Like the others, it is found by id below
     * the root, unlike main.
     */
    @NonNull
    public final LinearLayout giftHintLayout;

    @NonNull
    public final AppCompatImageView giftTopImg;

    @NonNull
    public final AppCompatImageView giveAdvPosLine;

    @NonNull
    public final TextView giveAdvPosTv;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final TextView hintTv1;

    @NonNull
    public final TextView joinCheckCompleteDesTv;

    @NonNull
    public final AppCompatImageView joinCheckCompleteImg;

    @NonNull
    public final TextView joinCheckCompleteTv;

    @NonNull
    public final TextView joinCheckDataDesTv;

    @NonNull
    public final AppCompatImageView joinCheckDataImg;

    @NonNull
    public final TextView joinCheckDataTv;

    @NonNull
    public final TextView joinSubmitDataDesTv;

    @NonNull
    public final AppCompatImageView joinSubmitDataImg;

    @NonNull
    public final TextView joinSubmitDataTv;

    @NonNull
    public final AppCompatImageView joinTopHintImg;

    @NonNull
    public final TextView ljGetTv;

    /**
     * Not a child lookup: bind fills it by casting the root view, so it is the very object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final LinearLayout numLinear;

    @NonNull
    public final TextView oneTv;

    /**
     * When this binding is created by ActivityJoinOrgListBinding, that outer binding also looks up
     * a view with this same id, searching from its own root.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView searchRankTv;

    @NonNull
    public final ConstraintLayout stepLayout;

    @NonNull
    public final TextView targetUserTv;

    /**
     * titleLayout, titleLayout2, titleLayout3 and titleLayout4 are distinct ids, each checked
     * separately in bind. There is no titleLayout1.
     */
    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout titleLayout2;

    @NonNull
    public final LinearLayout titleLayout3;

    @NonNull
    public final LinearLayout titleLayout4;

    @NonNull
    public final AppCompatImageView topBg;

    @NonNull
    public final AppCompatImageView ttaJoinOrgImg;

    @NonNull
    public final TextView zeroJoinTv;

    /**
     * Private, so the return statement in bind is the only place instances are made. It stores
     * each argument as is, with no checks, and relies on bind having rejected any null lookup
     * first. Many parameters share a type, so the argument order in bind must match this parameter
     * order exactly: a swap would still compile and would silently bind the wrong view to a field.
     */
    private ActivityJoinOrgGeneralPrepareBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView aiMatchLine, @NonNull TextView aiMatchTv,
            @NonNull TextView appUpOrgTv, @NonNull AppCompatImageView botArrowImg1,
            @NonNull AppCompatImageView botArrowImg2, @NonNull ConstraintLayout desLayout,
            @NonNull ConstraintLayout desLayout1, @NonNull ConstraintLayout desLayout2,
            @NonNull ConstraintLayout desLayout3, @NonNull ConstraintLayout desLayout4,
            @NonNull AppCompatImageView empoweringLine, @NonNull TextView empoweringTv,
            @NonNull LinearLayout giftHintLayout, @NonNull AppCompatImageView giftTopImg,
            @NonNull AppCompatImageView giveAdvPosLine, @NonNull TextView giveAdvPosTv,
            @NonNull TextView hintTv, @NonNull TextView hintTv1,
            @NonNull TextView joinCheckCompleteDesTv,
            @NonNull AppCompatImageView joinCheckCompleteImg,
            @NonNull TextView joinCheckCompleteTv, @NonNull TextView joinCheckDataDesTv,
            @NonNull AppCompatImageView joinCheckDataImg, @NonNull TextView joinCheckDataTv,
            @NonNull TextView joinSubmitDataDesTv, @NonNull AppCompatImageView joinSubmitDataImg,
            @NonNull TextView joinSubmitDataTv, @NonNull AppCompatImageView joinTopHintImg,
            @NonNull TextView ljGetTv, @NonNull LinearLayout main, @NonNull TextView nextTv,
            @NonNull LinearLayout numLinear, @NonNull TextView oneTv,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull TextView searchRankTv, @NonNull ConstraintLayout stepLayout,
            @NonNull TextView targetUserTv, @NonNull LinearLayout titleLayout,
            @NonNull LinearLayout titleLayout2, @NonNull LinearLayout titleLayout3,
            @NonNull LinearLayout titleLayout4, @NonNull AppCompatImageView topBg,
            @NonNull AppCompatImageView ttaJoinOrgImg, @NonNull TextView zeroJoinTv) {
        // bind passes the same object for rootView and main, so these two fields always alias one
        // view.
        this.rootView = rootView;
        this.aiMatchLine = aiMatchLine;
        this.aiMatchTv = aiMatchTv;
        this.appUpOrgTv = appUpOrgTv;
        this.botArrowImg1 = botArrowImg1;
        this.botArrowImg2 = botArrowImg2;
        this.desLayout = desLayout;
        this.desLayout1 = desLayout1;
        this.desLayout2 = desLayout2;
        this.desLayout3 = desLayout3;
        this.desLayout4 = desLayout4;
        this.empoweringLine = empoweringLine;
        this.empoweringTv = empoweringTv;
        this.giftHintLayout = giftHintLayout;
        this.giftTopImg = giftTopImg;
        this.giveAdvPosLine = giveAdvPosLine;
        this.giveAdvPosTv = giveAdvPosTv;
        this.hintTv = hintTv;
        this.hintTv1 = hintTv1;
        this.joinCheckCompleteDesTv = joinCheckCompleteDesTv;
        this.joinCheckCompleteImg = joinCheckCompleteImg;
        this.joinCheckCompleteTv = joinCheckCompleteTv;
        this.joinCheckDataDesTv = joinCheckDataDesTv;
        this.joinCheckDataImg = joinCheckDataImg;
        this.joinCheckDataTv = joinCheckDataTv;
        this.joinSubmitDataDesTv = joinSubmitDataDesTv;
        this.joinSubmitDataImg = joinSubmitDataImg;
        this.joinSubmitDataTv = joinSubmitDataTv;
        this.joinTopHintImg = joinTopHintImg;
        this.ljGetTv = ljGetTv;
        this.main = main;
        this.nextTv = nextTv;
        this.numLinear = numLinear;
        this.oneTv = oneTv;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.searchRankTv = searchRankTv;
        this.stepLayout = stepLayout;
        this.targetUserTv = targetUserTv;
        this.titleLayout = titleLayout;
        this.titleLayout2 = titleLayout2;
        this.titleLayout3 = titleLayout3;
        this.titleLayout4 = titleLayout4;
        this.topBg = topBg;
        this.ttaJoinOrgImg = ttaJoinOrgImg;
        this.zeroJoinTv = zeroJoinTv;
    }

    /**
     * Returns the LinearLayout that was given to bind, the top of this layout's view tree. The
     * return type narrows ViewBinding's View to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, the root's layout_ attributes
     * are not turned into LayoutParams, and the caller must place the returned root into a view
     * hierarchy itself.
     */
    @NonNull
    public static ActivityJoinOrgGeneralPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls addView
     * on it. Passing a parent with false still lets the inflater build LayoutParams for the root
     * that match the parent's type.
     */
    @NonNull
    public static ActivityJoinOrgGeneralPrepareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so the call returns the layout's own root rather than the
        // parent. bind needs that root to resolve the ids and to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.activity_join_org_general_prepare, parent, false);
        // With attachToParent true, the root is appended as the parent's last child before any
        // lookup runs. A missing view therefore throws after the root has already been added to
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id checks happen in bind; inflate adds none of its own.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds every required id with the expected view classes. The view
     * need not come from inflate: ActivityJoinOrgListBinding calls this on an included subtree.
     */
    @NonNull
    public static ActivityJoinOrgGeneralPrepareBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the code after the block can read it. It
        // always holds the last id requested, so after a break it identifies the view that was not
        // found.
        int id;
        // Labeled block. Each failed lookup breaks out to the throw that follows the block, and
        // only a pass in which every lookup succeeds reaches the return inside it. Lookups run in
        // this fixed order, so when several views are absent only the first one is reported. For
        // example, if hintTv1 and nextTv are both absent, id equals R.id.hintTv1 at the break and
        // the message names hintTv1.
        missingId: {
            id = R.id.aiMatchLine;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches. The assignment casts the result to the declared class, so a
            // view of another class under this id fails with a ClassCastException, not with the
            // missing-view message.
            AppCompatImageView aiMatchLine = ViewBindings.findChildViewById(rootView, id);
            if (aiMatchLine == null) {
                break missingId;
            }

            id = R.id.aiMatchTv;
            TextView aiMatchTv = ViewBindings.findChildViewById(rootView, id);
            if (aiMatchTv == null) {
                break missingId;
            }

            id = R.id.appUpOrgTv;
            TextView appUpOrgTv = ViewBindings.findChildViewById(rootView, id);
            if (appUpOrgTv == null) {
                break missingId;
            }

            id = R.id.botArrowImg1;
            AppCompatImageView botArrowImg1 = ViewBindings.findChildViewById(rootView, id);
            if (botArrowImg1 == null) {
                break missingId;
            }

            id = R.id.botArrowImg2;
            AppCompatImageView botArrowImg2 = ViewBindings.findChildViewById(rootView, id);
            if (botArrowImg2 == null) {
                break missingId;
            }

            id = R.id.desLayout;
            ConstraintLayout desLayout = ViewBindings.findChildViewById(rootView, id);
            if (desLayout == null) {
                break missingId;
            }

            id = R.id.desLayout1;
            ConstraintLayout desLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (desLayout1 == null) {
                break missingId;
            }

            id = R.id.desLayout2;
            ConstraintLayout desLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (desLayout2 == null) {
                break missingId;
            }

            id = R.id.desLayout3;
            ConstraintLayout desLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (desLayout3 == null) {
                break missingId;
            }

            id = R.id.desLayout4;
            ConstraintLayout desLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (desLayout4 == null) {
                break missingId;
            }

            id = R.id.empoweringLine;
            AppCompatImageView empoweringLine = ViewBindings.findChildViewById(rootView, id);
            if (empoweringLine == null) {
                break missingId;
            }

            id = R.id.empoweringTv;
            TextView empoweringTv = ViewBindings.findChildViewById(rootView, id);
            if (empoweringTv == null) {
                break missingId;
            }

            // A LinearLayout lookup among the image and text lookups. As with every step here, the
            // declared type must match the layout, or the assignment throws.
            id = R.id.giftHintLayout;
            LinearLayout giftHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftHintLayout == null) {
                break missingId;
            }

            id = R.id.giftTopImg;
            AppCompatImageView giftTopImg = ViewBindings.findChildViewById(rootView, id);
            if (giftTopImg == null) {
                break missingId;
            }

            id = R.id.giveAdvPosLine;
            AppCompatImageView giveAdvPosLine = ViewBindings.findChildViewById(rootView, id);
            if (giveAdvPosLine == null) {
                break missingId;
            }

            id = R.id.giveAdvPosTv;
            TextView giveAdvPosTv = ViewBindings.findChildViewById(rootView, id);
            if (giveAdvPosTv == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            // hintTv and hintTv1 are separate ids, checked one after the other. Either one being
            // absent stops the method.
            id = R.id.hintTv1;
            TextView hintTv1 = ViewBindings.findChildViewById(rootView, id);
            if (hintTv1 == null) {
                break missingId;
            }

            id = R.id.joinCheckCompleteDesTv;
            TextView joinCheckCompleteDesTv = ViewBindings.findChildViewById(rootView, id);
            if (joinCheckCompleteDesTv == null) {
                break missingId;
            }

            id = R.id.joinCheckCompleteImg;
            AppCompatImageView joinCheckCompleteImg = ViewBindings.findChildViewById(rootView, id);
            if (joinCheckCompleteImg == null) {
                break missingId;
            }

            id = R.id.joinCheckCompleteTv;
            TextView joinCheckCompleteTv = ViewBindings.findChildViewById(rootView, id);
            if (joinCheckCompleteTv == null) {
                break missingId;
            }

            id = R.id.joinCheckDataDesTv;
            TextView joinCheckDataDesTv = ViewBindings.findChildViewById(rootView, id);
            if (joinCheckDataDesTv == null) {
                break missingId;
            }

            id = R.id.joinCheckDataImg;
            AppCompatImageView joinCheckDataImg = ViewBindings.findChildViewById(rootView, id);
            if (joinCheckDataImg == null) {
                break missingId;
            }

            id = R.id.joinCheckDataTv;
            TextView joinCheckDataTv = ViewBindings.findChildViewById(rootView, id);
            if (joinCheckDataTv == null) {
                break missingId;
            }

            id = R.id.joinSubmitDataDesTv;
            TextView joinSubmitDataDesTv = ViewBindings.findChildViewById(rootView, id);
            if (joinSubmitDataDesTv == null) {
                break missingId;
            }

            id = R.id.joinSubmitDataImg;
            AppCompatImageView joinSubmitDataImg = ViewBindings.findChildViewById(rootView, id);
            if (joinSubmitDataImg == null) {
                break missingId;
            }

            id = R.id.joinSubmitDataTv;
            TextView joinSubmitDataTv = ViewBindings.findChildViewById(rootView, id);
            if (joinSubmitDataTv == null) {
                break missingId;
            }

            id = R.id.joinTopHintImg;
            AppCompatImageView joinTopHintImg = ViewBindings.findChildViewById(rootView, id);
            if (joinTopHintImg == null) {
                break missingId;
            }

            id = R.id.ljGetTv;
            TextView ljGetTv = ViewBindings.findChildViewById(rootView, id);
            if (ljGetTv == null) {
                break missingId;
            }

            // main is not searched for: the root itself is cast, so this step cannot break out and
            // leaves id at R.id.ljGetTv. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.nextTv;
            TextView nextTv = ViewBindings.findChildViewById(rootView, id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.numLinear;
            LinearLayout numLinear = ViewBindings.findChildViewById(rootView, id);
            if (numLinear == null) {
                break missingId;
            }

            id = R.id.oneTv;
            TextView oneTv = ViewBindings.findChildViewById(rootView, id);
            if (oneTv == null) {
                break missingId;
            }

            // The nested list container is required like any plain view. Its adapter and layout
            // manager are not set here, so they stay unset until some other code sets them.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchRankTv;
            TextView searchRankTv = ViewBindings.findChildViewById(rootView, id);
            if (searchRankTv == null) {
                break missingId;
            }

            id = R.id.stepLayout;
            ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepLayout == null) {
                break missingId;
            }

            id = R.id.targetUserTv;
            TextView targetUserTv = ViewBindings.findChildViewById(rootView, id);
            if (targetUserTv == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout2;
            LinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout2 == null) {
                break missingId;
            }

            id = R.id.titleLayout3;
            LinearLayout titleLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout3 == null) {
                break missingId;
            }

            id = R.id.titleLayout4;
            LinearLayout titleLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout4 == null) {
                break missingId;
            }

            id = R.id.topBg;
            AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.ttaJoinOrgImg;
            AppCompatImageView ttaJoinOrgImg = ViewBindings.findChildViewById(rootView, id);
            if (ttaJoinOrgImg == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every local variable used in the return below is known
            // to be non-null.
            id = R.id.zeroJoinTv;
            TextView zeroJoinTv = ViewBindings.findChildViewById(rootView, id);
            if (zeroJoinTv == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object as main, so getRoot and main
            // return one view. The arguments follow the constructor's parameter order.
            return new ActivityJoinOrgGeneralPrepareBinding((LinearLayout) rootView, aiMatchLine,
                    aiMatchTv, appUpOrgTv, botArrowImg1, botArrowImg2, desLayout, desLayout1,
                    desLayout2, desLayout3, desLayout4, empoweringLine, empoweringTv,
                    giftHintLayout, giftTopImg, giveAdvPosLine, giveAdvPosTv, hintTv, hintTv1,
                    joinCheckCompleteDesTv, joinCheckCompleteImg, joinCheckCompleteTv,
                    joinCheckDataDesTv, joinCheckDataImg, joinCheckDataTv, joinSubmitDataDesTv,
                    joinSubmitDataImg, joinSubmitDataTv, joinTopHintImg, ljGetTv, main, nextTv,
                    numLinear, oneTv, recyclerView, scrollView, searchRankTv, stepLayout,
                    targetUserTv, titleLayout, titleLayout2, titleLayout3, titleLayout4, topBg,
                    ttaJoinOrgImg, zeroJoinTv);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name, in package:type/entry form, so the message is readable. It throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying the resource name. A wrongly
        // typed view surfaces instead as the ClassCastException from the casts above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
