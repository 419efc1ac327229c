/*
 * Binds the views of the fragment_create_station_add_topic layout to typed, final fields, so
 * callers reach each widget without repeated lookups. Callers use one of the two inflate methods,
 * or call bind directly with a view tree that is already inflated; both inflate paths end in bind.
 * bind looks up each required id below the root and stops at the first id that is absent, throwing
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, which copies each reference into its field. The nested topicLayout view is wrapped
 * in its own StationChooseTopicItem2Binding, and getRoot returns the outer LinearLayout, which is
 * also held in main.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so a new set of
 * views needs a new bind call rather than changes to an existing instance.
 */
public final class FragmentCreateStationAddTopicBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; it is the same object as main, because
     * bind passes the cast root into both parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The widget fields below are public so screen code can use them directly; none can be null
     * once an instance exists, because bind refuses to build one while any lookup returns null.
     */
    @NonNull
    public final TextView chooseTopicTv;

    @NonNull
    public final LinearLayout examContentLayout;

    @NonNull
    public final AppCompatTextView examContentTitleTv;

    @NonNull
    public final AppCompatTextView fixedTopicTv;

    /**
     * The AppCompatEditText fields are the layout's editable inputs; callers read and write their
     * text directly through these references.
     */
    @NonNull
    public final AppCompatEditText flyHeadEt;

    @NonNull
    public final AppCompatTextView flyHeadReturnTv;

    @NonNull
    public final TextView flyHeadReturnUnitTv;

    @NonNull
    public final AppCompatEditText flyNumEt;

    @NonNull
    public final AppCompatTextView flyNumTv;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final TextView lastTv;

    /**
     * The line fields are typed as plain View because bind only needs their presence and the class
     * exposes no widget behaviour for them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line6;

    @NonNull
    public final View lineReturn1;

    @NonNull
    public final View lineReturn2;

    @NonNull
    public final View lineReturn5;

    /**
     * Points at the root LinearLayout itself, not at a child; bind obtains it by casting rootView,
     * because findChildViewById searches only beneath the root.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final TextView numUnitTv;

    /**
     * The three AppCompatCheckBox fields (prePlanCheck, rePlanCheck, returnPlanCheck) are separate
     * widgets, and nothing in this class ties their checked states together.
     */
    @NonNull
    public final AppCompatCheckBox prePlanCheck;

    @NonNull
    public final TextView prePlanHintTv;

    /**
     * The ConstraintLayout fields are containers; showing or hiding one of them affects everything
     * placed inside it in the layout.
     */
    @NonNull
    public final ConstraintLayout prePlanLayout;

    @NonNull
    public final TextView prePlanTitleTv;

    @NonNull
    public final LinearLayout prePlanTopicLinear;

    @NonNull
    public final AppCompatTextView randomTopicTv;

    @NonNull
    public final TextView reNumHintTv;

    @NonNull
    public final AppCompatCheckBox rePlanCheck;

    @NonNull
    public final TextView rePlanHintTv;

    @NonNull
    public final ConstraintLayout rePlanLayout;

    @NonNull
    public final TextView rePlanTitleTv;

    @NonNull
    public final AppCompatEditText returnHeadEt;

    @NonNull
    public final AppCompatTextView returnHeadReturnTv;

    @NonNull
    public final TextView returnHeadReturnUnitTv;

    @NonNull
    public final TextView returnHintTv;

    @NonNull
    public final ConstraintLayout returnLayout;

    @NonNull
    public final View returnLine3;

    @NonNull
    public final View returnLine6;

    @NonNull
    public final AppCompatCheckBox returnPlanCheck;

    @NonNull
    public final TextView returnTitleTv;

    @NonNull
    public final AppCompatEditText runwayWidthReturnEt;

    @NonNull
    public final AppCompatTextView runwayWidthReturnTv;

    @NonNull
    public final TextView runwayWidthReturnUnitTv;

    @NonNull
    public final AppCompatEditText timeAcceptReturnEt;

    @NonNull
    public final AppCompatTextView timeAcceptReturnTv;

    @NonNull
    public final TextView timeAcceptReturnUnitTv;

    @NonNull
    public final AppCompatEditText timeLimitEt;

    @NonNull
    public final AppCompatEditText timeLimitReturnEt;

    @NonNull
    public final AppCompatTextView timeLimitReturnTv;

    @NonNull
    public final TextView timeLimitReturnUnitTv;

    @NonNull
    public final AppCompatTextView timeLimitTv;

    @NonNull
    public final TextView timeLimitUnitTv;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Holds a nested binding rather than a raw view, so the children of the included layout are
     * reached through topicLayout's own fields.
     */
    @NonNull
    public final StationChooseTopicItem2Binding topicLayout;

    @NonNull
    public final LinearLayout topicLinear;

    @NonNull
    public final ConstraintLayout topicShowLayout;

    @NonNull
    public final AppCompatEditText topicTimeLimitEt;

    @NonNull
    public final AppCompatTextView topicTimeLimitTv;

    @NonNull
    public final TextView topicTimeLimitUnitTv;

    /**
     * Private, so instances come only from bind, which guarantees that each argument is non-null.
     * Many parameters share a type (TextView, AppCompatEditText, View), so the compiler cannot
     * catch two neighbours that are swapped. Keep this parameter order and the argument order in
     * bind identical when adding or removing a view.
     */
    private FragmentCreateStationAddTopicBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView chooseTopicTv, @NonNull LinearLayout examContentLayout,
                                                 @NonNull AppCompatTextView examContentTitleTv, @NonNull AppCompatTextView fixedTopicTv,
                                                 @NonNull AppCompatEditText flyHeadEt, @NonNull AppCompatTextView flyHeadReturnTv,
                                                 @NonNull TextView flyHeadReturnUnitTv, @NonNull AppCompatEditText flyNumEt,
                                                 @NonNull AppCompatTextView flyNumTv, @NonNull HorizontalScrollView horizontalScrollView,
                                                 @NonNull TextView lastTv, @NonNull View line1, @NonNull View line6, @NonNull View lineReturn1,
                                                 @NonNull View lineReturn2, @NonNull View lineReturn5, @NonNull LinearLayout main,
                                                 @NonNull TextView nextTv, @NonNull TextView numUnitTv,
                                                 @NonNull AppCompatCheckBox prePlanCheck, @NonNull TextView prePlanHintTv,
                                                 @NonNull ConstraintLayout prePlanLayout, @NonNull TextView prePlanTitleTv,
                                                 @NonNull LinearLayout prePlanTopicLinear,
                                                 @NonNull AppCompatTextView randomTopicTv, @NonNull TextView reNumHintTv,
                                                 @NonNull AppCompatCheckBox rePlanCheck, @NonNull TextView rePlanHintTv,
                                                 @NonNull ConstraintLayout rePlanLayout, @NonNull TextView rePlanTitleTv,
                                                 @NonNull AppCompatEditText returnHeadEt,
                                                 @NonNull AppCompatTextView returnHeadReturnTv,
                                                 @NonNull TextView returnHeadReturnUnitTv, @NonNull TextView returnHintTv,
                                                 @NonNull ConstraintLayout returnLayout, @NonNull View returnLine3,
                                                 @NonNull View returnLine6, @NonNull AppCompatCheckBox returnPlanCheck,
                                                 @NonNull TextView returnTitleTv,
                                                 @NonNull AppCompatEditText runwayWidthReturnEt,
                                                 @NonNull AppCompatTextView runwayWidthReturnTv,
                                                 @NonNull TextView runwayWidthReturnUnitTv,
                                                 @NonNull AppCompatEditText timeAcceptReturnEt,
                                                 @NonNull AppCompatTextView timeAcceptReturnTv,
                                                 @NonNull TextView timeAcceptReturnUnitTv,
                                                 @NonNull AppCompatEditText timeLimitEt,
                                                 @NonNull AppCompatEditText timeLimitReturnEt,
                                                 @NonNull AppCompatTextView timeLimitReturnTv,
                                                 @NonNull TextView timeLimitReturnUnitTv,
                                                 @NonNull AppCompatTextView timeLimitTv, @NonNull TextView timeLimitUnitTv,
                                                 @NonNull ConstraintLayout topLayout,
                                                 @NonNull StationChooseTopicItem2Binding topicLayout,
                                                 @NonNull LinearLayout topicLinear,
                                                 @NonNull ConstraintLayout topicShowLayout,
                                                 @NonNull AppCompatEditText topicTimeLimitEt,
                                                 @NonNull AppCompatTextView topicTimeLimitTv,
                                                 @NonNull TextView topicTimeLimitUnitTv) {
        // Plain reference copies, with no lookups or checks here; every validation has already
        // happened in bind before this runs.
        this.rootView = rootView;
        this.chooseTopicTv = chooseTopicTv;
        this.examContentLayout = examContentLayout;
        this.examContentTitleTv = examContentTitleTv;
        this.fixedTopicTv = fixedTopicTv;
        this.flyHeadEt = flyHeadEt;
        this.flyHeadReturnTv = flyHeadReturnTv;
        this.flyHeadReturnUnitTv = flyHeadReturnUnitTv;
        this.flyNumEt = flyNumEt;
        this.flyNumTv = flyNumTv;
        this.horizontalScrollView = horizontalScrollView;
        this.lastTv = lastTv;
        this.line1 = line1;
        this.line6 = line6;
        this.lineReturn1 = lineReturn1;
        this.lineReturn2 = lineReturn2;
        this.lineReturn5 = lineReturn5;
        // main and rootView end up referring to the same LinearLayout instance.
        this.main = main;
        this.nextTv = nextTv;
        this.numUnitTv = numUnitTv;
        this.prePlanCheck = prePlanCheck;
        this.prePlanHintTv = prePlanHintTv;
        this.prePlanLayout = prePlanLayout;
        this.prePlanTitleTv = prePlanTitleTv;
        this.prePlanTopicLinear = prePlanTopicLinear;
        this.randomTopicTv = randomTopicTv;
        this.reNumHintTv = reNumHintTv;
        this.rePlanCheck = rePlanCheck;
        this.rePlanHintTv = rePlanHintTv;
        this.rePlanLayout = rePlanLayout;
        this.rePlanTitleTv = rePlanTitleTv;
        this.returnHeadEt = returnHeadEt;
        this.returnHeadReturnTv = returnHeadReturnTv;
        this.returnHeadReturnUnitTv = returnHeadReturnUnitTv;
        this.returnHintTv = returnHintTv;
        this.returnLayout = returnLayout;
        this.returnLine3 = returnLine3;
        this.returnLine6 = returnLine6;
        this.returnPlanCheck = returnPlanCheck;
        this.returnTitleTv = returnTitleTv;
        this.runwayWidthReturnEt = runwayWidthReturnEt;
        this.runwayWidthReturnTv = runwayWidthReturnTv;
        this.runwayWidthReturnUnitTv = runwayWidthReturnUnitTv;
        this.timeAcceptReturnEt = timeAcceptReturnEt;
        this.timeAcceptReturnTv = timeAcceptReturnTv;
        this.timeAcceptReturnUnitTv = timeAcceptReturnUnitTv;
        this.timeLimitEt = timeLimitEt;
        this.timeLimitReturnEt = timeLimitReturnEt;
        this.timeLimitReturnTv = timeLimitReturnTv;
        this.timeLimitReturnUnitTv = timeLimitReturnUnitTv;
        this.timeLimitTv = timeLimitTv;
        this.timeLimitUnitTv = timeLimitUnitTv;
        this.topLayout = topLayout;
        // Receives the StationChooseTopicItem2Binding that bind created from the topicLayout view,
        // not the view itself.
        this.topicLayout = topicLayout;
        this.topicLinear = topicLinear;
        this.topicShowLayout = topicShowLayout;
        this.topicTimeLimitEt = topicTimeLimitEt;
        this.topicTimeLimitTv = topicTimeLimitTv;
        this.topicTimeLimitUnitTv = topicTimeLimitUnitTv;
    }

    /**
     * Satisfies ViewBinding; fragments usually return this from their view creation so the
     * inflated tree becomes their content.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the stored root without a lookup, so repeated calls are cheap and always give
        // the same object.
        return rootView;
    }

    /**
     * Convenience form for callers with no parent: it inflates with a null parent and no attach,
     * so the root gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentCreateStationAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so both inflate paths share the same
        // inflate-then-bind sequence.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * root; with false, parent may be null.
     */
    @NonNull
    public static FragmentCreateStationAddTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when the caller asked to attach. LayoutInflater
        // still uses a non-null parent to build matching layout parameters, and the explicit
        // addView below does the attaching, so the root returned here is the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_create_station_add_topic, parent, false);
        // Attaching happens before bind, so if bind then throws for a missing view, the root has
        // already been added to the parent.
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout parameters set during
            // inflation.
            parent.addView(root);
        }
        // Hands the fresh root to bind, which does every lookup and may throw if the layout lacks
        // any required id.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout and contains every id listed below; a
     * root of another type fails with a ClassCastException at the cast, not with the missing-view
     * message. Lookups run in a fixed order, and only the first absent id is reported. For
     * example, if both lastTv and nextTv were absent, the loop breaks at lastTv, id still holds
     * R.id.lastTv, and the message names lastTv only.
     */
    @NonNull
    public static FragmentCreateStationAddTopicBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id still in "id".
        int id;
        // A labelled block is used as a forward jump: any break skips the constructor call and
        // lands on the throw after the block, carrying the id assigned just before that lookup.
        missingId: {
            // id is assigned before each lookup so that, on a break, it already names the view
            // that was not found; reordering these two statements would report the wrong name.
            id = R.id.chooseTopicTv;
            // findChildViewById returns the view cast to the declared type, so a view with this id
            // but of an unrelated class would fail at runtime rather than be skipped.
            TextView chooseTopicTv = ViewBindings.findChildViewById(rootView, id);
            // A null result means the id is absent below the root; the block stops here and no
            // later lookups run.
            if (chooseTopicTv == null) {
                break missingId;
            }

            id = R.id.examContentLayout;
            LinearLayout examContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (examContentLayout == null) {
                break missingId;
            }

            id = R.id.examContentTitleTv;
            AppCompatTextView examContentTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (examContentTitleTv == null) {
                break missingId;
            }

            id = R.id.fixedTopicTv;
            AppCompatTextView fixedTopicTv = ViewBindings.findChildViewById(rootView, id);
            if (fixedTopicTv == null) {
                break missingId;
            }

            id = R.id.flyHeadEt;
            AppCompatEditText flyHeadEt = ViewBindings.findChildViewById(rootView, id);
            if (flyHeadEt == null) {
                break missingId;
            }

            id = R.id.flyHeadReturnTv;
            AppCompatTextView flyHeadReturnTv = ViewBindings.findChildViewById(rootView, id);
            if (flyHeadReturnTv == null) {
                break missingId;
            }

            id = R.id.flyHeadReturnUnitTv;
            TextView flyHeadReturnUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (flyHeadReturnUnitTv == null) {
                break missingId;
            }

            id = R.id.flyNumEt;
            AppCompatEditText flyNumEt = ViewBindings.findChildViewById(rootView, id);
            if (flyNumEt == null) {
                break missingId;
            }

            id = R.id.flyNumTv;
            AppCompatTextView flyNumTv = ViewBindings.findChildViewById(rootView, id);
            if (flyNumTv == null) {
                break missingId;
            }

            // Only the scroll view itself is bound; whatever sits inside it is reached through
            // other ids or not at all.
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.lastTv;
            TextView lastTv = ViewBindings.findChildViewById(rootView, id);
            if (lastTv == null) {
                break missingId;
            }

            // Each separator line goes through the same find-then-check pattern as the widgets, so
            // removing one from the layout makes bind throw.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = ViewBindings.findChildViewById(rootView, id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.lineReturn1;
            View lineReturn1 = ViewBindings.findChildViewById(rootView, id);
            if (lineReturn1 == null) {
                break missingId;
            }

            id = R.id.lineReturn2;
            View lineReturn2 = ViewBindings.findChildViewById(rootView, id);
            if (lineReturn2 == null) {
                break missingId;
            }

            id = R.id.lineReturn5;
            View lineReturn5 = ViewBindings.findChildViewById(rootView, id);
            if (lineReturn5 == null) {
                break missingId;
            }

            // No lookup or null check for main: the root cannot be missing, and the cast fails
            // with a ClassCastException if the layout's root is changed to another type.
            LinearLayout main = (LinearLayout) rootView;

            // Checks resume after the root cast; id still holds the previous value at this point,
            // but nothing between the two lookups can break.
            id = R.id.nextTv;
            TextView nextTv = ViewBindings.findChildViewById(rootView, id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.numUnitTv;
            TextView numUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (numUnitTv == null) {
                break missingId;
            }

            // Checkbox lookups are typed as AppCompatCheckBox, so the layout must use that class
            // or a subclass for these ids.
            id = R.id.prePlanCheck;
            AppCompatCheckBox prePlanCheck = ViewBindings.findChildViewById(rootView, id);
            if (prePlanCheck == null) {
                break missingId;
            }

            id = R.id.prePlanHintTv;
            TextView prePlanHintTv = ViewBindings.findChildViewById(rootView, id);
            if (prePlanHintTv == null) {
                break missingId;
            }

            // Containers are checked like any leaf view, and their children are found separately,
            // because findChildViewById searches the whole tree below the root, not just the
            // direct children.
            id = R.id.prePlanLayout;
            ConstraintLayout prePlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (prePlanLayout == null) {
                break missingId;
            }

            id = R.id.prePlanTitleTv;
            TextView prePlanTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (prePlanTitleTv == null) {
                break missingId;
            }

            id = R.id.prePlanTopicLinear;
            LinearLayout prePlanTopicLinear = ViewBindings.findChildViewById(rootView, id);
            if (prePlanTopicLinear == null) {
                break missingId;
            }

            id = R.id.randomTopicTv;
            AppCompatTextView randomTopicTv = ViewBindings.findChildViewById(rootView, id);
            if (randomTopicTv == null) {
                break missingId;
            }

            id = R.id.reNumHintTv;
            TextView reNumHintTv = ViewBindings.findChildViewById(rootView, id);
            if (reNumHintTv == null) {
                break missingId;
            }

            id = R.id.rePlanCheck;
            AppCompatCheckBox rePlanCheck = ViewBindings.findChildViewById(rootView, id);
            if (rePlanCheck == null) {
                break missingId;
            }

            id = R.id.rePlanHintTv;
            TextView rePlanHintTv = ViewBindings.findChildViewById(rootView, id);
            if (rePlanHintTv == null) {
                break missingId;
            }

            id = R.id.rePlanLayout;
            ConstraintLayout rePlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (rePlanLayout == null) {
                break missingId;
            }

            id = R.id.rePlanTitleTv;
            TextView rePlanTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (rePlanTitleTv == null) {
                break missingId;
            }

            id = R.id.returnHeadEt;
            AppCompatEditText returnHeadEt = ViewBindings.findChildViewById(rootView, id);
            if (returnHeadEt == null) {
                break missingId;
            }

            id = R.id.returnHeadReturnTv;
            AppCompatTextView returnHeadReturnTv = ViewBindings.findChildViewById(rootView, id);
            if (returnHeadReturnTv == null) {
                break missingId;
            }

            id = R.id.returnHeadReturnUnitTv;
            TextView returnHeadReturnUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (returnHeadReturnUnitTv == null) {
                break missingId;
            }

            id = R.id.returnHintTv;
            TextView returnHintTv = ViewBindings.findChildViewById(rootView, id);
            if (returnHintTv == null) {
                break missingId;
            }

            id = R.id.returnLayout;
            ConstraintLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnLayout == null) {
                break missingId;
            }

            id = R.id.returnLine3;
            View returnLine3 = ViewBindings.findChildViewById(rootView, id);
            if (returnLine3 == null) {
                break missingId;
            }

            id = R.id.returnLine6;
            View returnLine6 = ViewBindings.findChildViewById(rootView, id);
            if (returnLine6 == null) {
                break missingId;
            }

            id = R.id.returnPlanCheck;
            AppCompatCheckBox returnPlanCheck = ViewBindings.findChildViewById(rootView, id);
            if (returnPlanCheck == null) {
                break missingId;
            }

            id = R.id.returnTitleTv;
            TextView returnTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (returnTitleTv == null) {
                break missingId;
            }

            id = R.id.runwayWidthReturnEt;
            AppCompatEditText runwayWidthReturnEt = ViewBindings.findChildViewById(rootView, id);
            if (runwayWidthReturnEt == null) {
                break missingId;
            }

            id = R.id.runwayWidthReturnTv;
            AppCompatTextView runwayWidthReturnTv = ViewBindings.findChildViewById(rootView, id);
            if (runwayWidthReturnTv == null) {
                break missingId;
            }

            id = R.id.runwayWidthReturnUnitTv;
            TextView runwayWidthReturnUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (runwayWidthReturnUnitTv == null) {
                break missingId;
            }

            id = R.id.timeAcceptReturnEt;
            AppCompatEditText timeAcceptReturnEt = ViewBindings.findChildViewById(rootView, id);
            if (timeAcceptReturnEt == null) {
                break missingId;
            }

            id = R.id.timeAcceptReturnTv;
            AppCompatTextView timeAcceptReturnTv = ViewBindings.findChildViewById(rootView, id);
            if (timeAcceptReturnTv == null) {
                break missingId;
            }

            id = R.id.timeAcceptReturnUnitTv;
            TextView timeAcceptReturnUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (timeAcceptReturnUnitTv == null) {
                break missingId;
            }

            // timeLimitEt and timeLimitReturnEt are looked up separately; each must exist on its
            // own for bind to succeed.
            id = R.id.timeLimitEt;
            AppCompatEditText timeLimitEt = ViewBindings.findChildViewById(rootView, id);
            if (timeLimitEt == null) {
                break missingId;
            }

            id = R.id.timeLimitReturnEt;
            AppCompatEditText timeLimitReturnEt = ViewBindings.findChildViewById(rootView, id);
            if (timeLimitReturnEt == null) {
                break missingId;
            }

            id = R.id.timeLimitReturnTv;
            AppCompatTextView timeLimitReturnTv = ViewBindings.findChildViewById(rootView, id);
            if (timeLimitReturnTv == null) {
                break missingId;
            }

            id = R.id.timeLimitReturnUnitTv;
            TextView timeLimitReturnUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (timeLimitReturnUnitTv == null) {
                break missingId;
            }

            id = R.id.timeLimitTv;
            AppCompatTextView timeLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (timeLimitTv == null) {
                break missingId;
            }

            id = R.id.timeLimitUnitTv;
            TextView timeLimitUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (timeLimitUnitTv == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Looked up as a plain View because it is only used to build the nested binding below.
            id = R.id.topicLayout;
            View topicLayout = ViewBindings.findChildViewById(rootView, id);
            if (topicLayout == null) {
                break missingId;
            }
            // Runs only once topicLayout is known to be non-null. Any failure inside the nested
            // bind comes from that class and is not caught here, so it surfaces to the caller as
            // is.
            StationChooseTopicItem2Binding binding_topicLayout = StationChooseTopicItem2Binding.bind(topicLayout);

            id = R.id.topicLinear;
            LinearLayout topicLinear = ViewBindings.findChildViewById(rootView, id);
            if (topicLinear == null) {
                break missingId;
            }

            id = R.id.topicShowLayout;
            ConstraintLayout topicShowLayout = ViewBindings.findChildViewById(rootView, id);
            if (topicShowLayout == null) {
                break missingId;
            }

            id = R.id.topicTimeLimitEt;
            AppCompatEditText topicTimeLimitEt = ViewBindings.findChildViewById(rootView, id);
            if (topicTimeLimitEt == null) {
                break missingId;
            }

            id = R.id.topicTimeLimitTv;
            AppCompatTextView topicTimeLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (topicTimeLimitTv == null) {
                break missingId;
            }

            // Last required lookup; passing this check means every id was found and the
            // constructor can run.
            id = R.id.topicTimeLimitUnitTv;
            TextView topicTimeLimitUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (topicTimeLimitUnitTv == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. rootView is
            // passed both as the root and, through main, as the main field.
            return new FragmentCreateStationAddTopicBinding((LinearLayout) rootView, chooseTopicTv,
                    examContentLayout, examContentTitleTv, fixedTopicTv, flyHeadEt, flyHeadReturnTv,
                    flyHeadReturnUnitTv, flyNumEt, flyNumTv, horizontalScrollView, lastTv, line1, line6,
                    lineReturn1, lineReturn2, lineReturn5, main, nextTv, numUnitTv, prePlanCheck,
                    prePlanHintTv, prePlanLayout, prePlanTitleTv, prePlanTopicLinear, randomTopicTv,
                    reNumHintTv, rePlanCheck, rePlanHintTv, rePlanLayout, rePlanTitleTv, returnHeadEt,
                    returnHeadReturnTv, returnHeadReturnUnitTv, returnHintTv, returnLayout, returnLine3,
                    returnLine6, returnPlanCheck, returnTitleTv, runwayWidthReturnEt, runwayWidthReturnTv,
                    runwayWidthReturnUnitTv, timeAcceptReturnEt, timeAcceptReturnTv, timeAcceptReturnUnitTv,
                    timeLimitEt, timeLimitReturnEt, timeLimitReturnTv, timeLimitReturnUnitTv, timeLimitTv,
                    timeLimitUnitTv, topLayout, binding_topicLayout, topicLinear, topicShowLayout,
                    topicTimeLimitEt, topicTimeLimitTv, topicTimeLimitUnitTv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its qualified
        // resource name, so the message shows a readable view name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException carrying that name, so a layout that lacks a required id
        // fails here at bind time rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
