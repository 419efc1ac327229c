/*
 * Binds the activity_company_detail layout to typed, final view references, so callers can reach
 * its widgets without calling findViewById themselves. Either inflate overload creates the view
 * tree and passes its root to bind. bind looks up each required child by id, then builds the
 * instance through the private constructor, or throws with the name of the first id it could not
 * find. The finished object holds the CoordinatorLayout root plus thirty-one child views. All of
 * them are set once in the constructor, so a binding stays tied to the single tree it was built
 * from.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.ExpandableTextView;
import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

public final class ActivityCompanyDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type is CoordinatorLayout because bind casts
     * the root it is given to that class, so a root of any other class fails there with
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    /**
     * This uses a widget type from the project's common module. The view found under the desTv id
     * must be assignable to it, because the generic lookup in bind casts at the assignment, and a
     * view of the wrong class throws ClassCastException rather than triggering the missing-id
     * error.
     */
    @NonNull
    public final ExpandableTextView desTv;

    @NonNull
    public final ImageView ivCompany;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatTextView nameTv;

    /**
     * One of two RecyclerViews in this layout, told apart only by id: this one comes from the
     * recyclerView id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The second RecyclerView, found under the recyclerViewPhoto id. Swapping it with recyclerView
     * would compile but bind the wrong list.
     */
    @NonNull
    public final RecyclerView recyclerViewPhoto;

    /**
     * This is a text-input type from the lib_base module, so the search id in the layout must
     * resolve to that class or a subclass of it.
     */
    @NonNull
    public final IconEditText search;

    @NonNull
    public final AppCompatTextView titleBelongJob;

    @NonNull
    public final AppCompatTextView titleCompanyAddress;

    @NonNull
    public final TextView titleCompanyName;

    @NonNull
    public final TextView titleCompanyPhoto;

    @NonNull
    public final TextView titleCreateDate;

    @NonNull
    public final TextView titleInfo;

    @NonNull
    public final TextView titleLawer;

    @NonNull
    public final TextView titlePosition;

    @NonNull
    public final TextView titlePositionCount;

    @NonNull
    public final TextView titleRegisteredAdd;

    @NonNull
    public final TextView titleRegisteredCapital;

    @NonNull
    public final TextView titleSocialCreditIdentifier;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCreateDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLawer;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final AppCompatTextView tvMemberCount;

    @NonNull
    public final TextView tvMorePicture;

    @NonNull
    public final TextView tvRegisteredAdd;

    @NonNull
    public final TextView tvRegisteredCapital;

    @NonNull
    public final TextView tvSocialCreditIdentifier;

    @NonNull
    public final TextView tvToLocation;

    private ActivityCompanyDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull ExpandableTextView desTv,
            @NonNull ImageView ivCompany, @NonNull ConstraintLayout mainLayout,
            @NonNull AppCompatTextView nameTv, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewPhoto, @NonNull IconEditText search,
            @NonNull AppCompatTextView titleBelongJob,
            @NonNull AppCompatTextView titleCompanyAddress, @NonNull TextView titleCompanyName,
            @NonNull TextView titleCompanyPhoto, @NonNull TextView titleCreateDate,
            @NonNull TextView titleInfo, @NonNull TextView titleLawer, @NonNull TextView titlePosition,
            @NonNull TextView titlePositionCount, @NonNull TextView titleRegisteredAdd,
            @NonNull TextView titleRegisteredCapital, @NonNull TextView titleSocialCreditIdentifier,
            @NonNull TextView tvCompanyName, @NonNull TextView tvCreateDate,
            @NonNull TextView tvDesc, @NonNull TextView tvLawer, @NonNull TextView tvLocation,
            @NonNull AppCompatTextView tvMemberCount, @NonNull TextView tvMorePicture,
            @NonNull TextView tvRegisteredAdd, @NonNull TextView tvRegisteredCapital,
            @NonNull TextView tvSocialCreditIdentifier, @NonNull TextView tvToLocation) {
        // Plain field copies in parameter order. The parameter list and the argument list in bind
        // must stay in the same order, because many neighbours share the TextView type and a swap
        // would still compile.
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.desTv = desTv;
        this.ivCompany = ivCompany;
        this.mainLayout = mainLayout;
        this.nameTv = nameTv;
        this.recyclerView = recyclerView;
        this.recyclerViewPhoto = recyclerViewPhoto;
        this.search = search;
        this.titleBelongJob = titleBelongJob;
        this.titleCompanyAddress = titleCompanyAddress;
        this.titleCompanyName = titleCompanyName;
        this.titleCompanyPhoto = titleCompanyPhoto;
        this.titleCreateDate = titleCreateDate;
        this.titleInfo = titleInfo;
        this.titleLawer = titleLawer;
        this.titlePosition = titlePosition;
        this.titlePositionCount = titlePositionCount;
        this.titleRegisteredAdd = titleRegisteredAdd;
        this.titleRegisteredCapital = titleRegisteredCapital;
        this.titleSocialCreditIdentifier = titleSocialCreditIdentifier;
        this.tvCompanyName = tvCompanyName;
        this.tvCreateDate = tvCreateDate;
        this.tvDesc = tvDesc;
        this.tvLawer = tvLawer;
        this.tvLocation = tvLocation;
        this.tvMemberCount = tvMemberCount;
        this.tvMorePicture = tvMorePicture;
        this.tvRegisteredAdd = tvRegisteredAdd;
        this.tvRegisteredCapital = tvRegisteredCapital;
        this.tvSocialCreditIdentifier = tvSocialCreditIdentifier;
        this.tvToLocation = tvToLocation;
    }

    /**
     * Returns the root stored at construction, typed as CoordinatorLayout so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller is then responsible for placing the
     * returned root, for example by passing getRoot to a container.
     */
    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is dereferenced directly in
     * addView.
     */
    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot. The parent is still used by LayoutInflater to
        // generate layout params for the root, and the root is then added by hand, so that the
        // value handed to bind is the inflated root itself.
        View root = inflater.inflate(R.layout.activity_company_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A missing required id therefore throws only after the view
        // has already been attached to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated root, not only one produced by inflate. The root must be a
     * CoordinatorLayout, and it must contain every required id among its descendants.
     */
    @NonNull
    public static ActivityCompanyDetailBinding bind(@NonNull View rootView) {
        // This holds the id of the lookup being attempted. Each step overwrites it, so when a
        // lookup fails it still names the view that was not found.
        int id;
        // A labelled block stands in for an early exit. Each break jumps past the return straight
        // to the error code below. For example, if bottom_sheet and desTv are found but ivCompany
        // is not, id is R.id.ivCompany when the throw runs.
        missingId: {
            id = R.id.bottom_sheet;
            // ViewBindings.findChildViewById searches only the root's children and their
            // descendants, never the root itself, and returns null when nothing matches. The
            // lookups run in a fixed order, so only the first missing view is ever reported.
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.desTv;
            ExpandableTextView desTv = ViewBindings.findChildViewById(rootView, id);
            if (desTv == null) {
                break missingId;
            }

            id = R.id.ivCompany;
            ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
            if (ivCompany == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nameTv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewPhoto;
            RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPhoto == null) {
                break missingId;
            }

            id = R.id.search;
            IconEditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.titleBelongJob;
            AppCompatTextView titleBelongJob = ViewBindings.findChildViewById(rootView, id);
            if (titleBelongJob == null) {
                break missingId;
            }

            id = R.id.titleCompanyAddress;
            AppCompatTextView titleCompanyAddress = ViewBindings.findChildViewById(rootView, id);
            if (titleCompanyAddress == null) {
                break missingId;
            }

            id = R.id.titleCompanyName;
            TextView titleCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (titleCompanyName == null) {
                break missingId;
            }

            id = R.id.titleCompanyPhoto;
            TextView titleCompanyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (titleCompanyPhoto == null) {
                break missingId;
            }

            id = R.id.titleCreateDate;
            TextView titleCreateDate = ViewBindings.findChildViewById(rootView, id);
            if (titleCreateDate == null) {
                break missingId;
            }

            id = R.id.titleInfo;
            TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleInfo == null) {
                break missingId;
            }

            id = R.id.titleLawer;
            TextView titleLawer = ViewBindings.findChildViewById(rootView, id);
            if (titleLawer == null) {
                break missingId;
            }

            id = R.id.titlePosition;
            TextView titlePosition = ViewBindings.findChildViewById(rootView, id);
            if (titlePosition == null) {
                break missingId;
            }

            id = R.id.titlePositionCount;
            TextView titlePositionCount = ViewBindings.findChildViewById(rootView, id);
            if (titlePositionCount == null) {
                break missingId;
            }

            id = R.id.titleRegisteredAdd;
            TextView titleRegisteredAdd = ViewBindings.findChildViewById(rootView, id);
            if (titleRegisteredAdd == null) {
                break missingId;
            }

            id = R.id.titleRegisteredCapital;
            TextView titleRegisteredCapital = ViewBindings.findChildViewById(rootView, id);
            if (titleRegisteredCapital == null) {
                break missingId;
            }

            id = R.id.titleSocialCreditIdentifier;
            TextView titleSocialCreditIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (titleSocialCreditIdentifier == null) {
                break missingId;
            }

            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvCreateDate;
            TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateDate == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvLawer;
            TextView tvLawer = ViewBindings.findChildViewById(rootView, id);
            if (tvLawer == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvMemberCount;
            AppCompatTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCount == null) {
                break missingId;
            }

            id = R.id.tvMorePicture;
            TextView tvMorePicture = ViewBindings.findChildViewById(rootView, id);
            if (tvMorePicture == null) {
                break missingId;
            }

            id = R.id.tvRegisteredAdd;
            TextView tvRegisteredAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisteredAdd == null) {
                break missingId;
            }

            id = R.id.tvRegisteredCapital;
            TextView tvRegisteredCapital = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisteredCapital == null) {
                break missingId;
            }

            id = R.id.tvSocialCreditIdentifier;
            TextView tvSocialCreditIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialCreditIdentifier == null) {
                break missingId;
            }

            id = R.id.tvToLocation;
            TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvToLocation == null) {
                break missingId;
            }

            // This is reached only when all thirty-one lookups returned non-null. The cast of
            // rootView is the sole check on the root's own class.
            return new ActivityCompanyDetailBinding((CoordinatorLayout) rootView, bottomSheet,
                    desTv, ivCompany, mainLayout, nameTv, recyclerView, recyclerViewPhoto, search,
                    titleBelongJob, titleCompanyAddress, titleCompanyName, titleCompanyPhoto,
                    titleCreateDate, titleInfo, titleLawer, titlePosition, titlePositionCount,
                    titleRegisteredAdd, titleRegisteredCapital, titleSocialCreditIdentifier,
                    tvCompanyName, tvCreateDate, tvDesc, tvLawer, tvLocation, tvMemberCount,
                    tvMorePicture, tvRegisteredAdd, tvRegisteredCapital, tvSocialCreditIdentifier,
                    tvToLocation);
        }
        // getResourceName yields the full package:type/entry form of the id that failed. It can
        // itself throw Resources.NotFoundException if the id is not a resource of this root's
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException with the resolved name appended, so the
        // message ends with something like id/ivCompany rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
