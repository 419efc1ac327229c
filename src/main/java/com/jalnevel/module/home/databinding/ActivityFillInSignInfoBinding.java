/*
 * Binds the views of the activity_fill_in_sign_info layout to typed public fields. The inflate
 * overloads create the view tree, and bind checks that each of 22 ids exists beneath the root
 * before the private constructor stores them. A lookup that finds nothing ends bind with an
 * exception naming that id. A binding therefore never exists with an unset field.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivityFillInSignInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText cardEt;

    @NonNull
    public final TextView cardTv;

    @NonNull
    public final CheckBox checkboxAgree;

    @NonNull
    public final AppCompatButton confirmSignBtn;

    /**
     * Bound to R.id.hint_tv. That is the same id the error bank binding in this module uses for
     * its hintTv1 field, not its hintTv field.
     */
    @NonNull
    public final TextView hintTv;

    /**
     * line1 to line3 are plain Views, so any view class with those ids passes the lookup.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final RadioButton radioFemale;

    @NonNull
    public final RadioButton radioMale;

    @NonNull
    public final TextView redAgreeTv;

    @NonNull
    public final RadioGroup sexRadioGroup;

    @NonNull
    public final TextView sexTv;

    @NonNull
    public final TextView signAgreeTv;

    @NonNull
    public final TextView starTv1;

    @NonNull
    public final TextView starTv2;

    @NonNull
    public final TextView starTv3;

    @NonNull
    public final TextView starTv4;

    /**
     * Only bind calls this, and only with 22 non-null results, so every public field is set for as
     * long as the binding is held.
     */
    private ActivityFillInSignInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText cardEt, @NonNull TextView cardTv, @NonNull CheckBox checkboxAgree,
            @NonNull AppCompatButton confirmSignBtn, @NonNull TextView hintTv, @NonNull View line1,
            @NonNull View line2, @NonNull View line3, @NonNull EditText nameEt,
            @NonNull TextView nameTv, @NonNull EditText phoneEt, @NonNull TextView phoneTv,
            @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale,
            @NonNull TextView redAgreeTv, @NonNull RadioGroup sexRadioGroup,
            @NonNull TextView sexTv, @NonNull TextView signAgreeTv, @NonNull TextView starTv1,
            @NonNull TextView starTv2, @NonNull TextView starTv3, @NonNull TextView starTv4) {
        this.rootView = rootView;
        this.cardEt = cardEt;
        this.cardTv = cardTv;
        this.checkboxAgree = checkboxAgree;
        this.confirmSignBtn = confirmSignBtn;
        this.hintTv = hintTv;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.nameEt = nameEt;
        this.nameTv = nameTv;
        this.phoneEt = phoneEt;
        this.phoneTv = phoneTv;
        this.radioFemale = radioFemale;
        this.radioMale = radioMale;
        this.redAgreeTv = redAgreeTv;
        this.sexRadioGroup = sexRadioGroup;
        this.sexTv = sexTv;
        this.signAgreeTv = signAgreeTv;
        this.starTv1 = starTv1;
        this.starTv2 = starTv2;
        this.starTv3 = starTv3;
        this.starTv4 = starTv4;
    }

    /**
     * Gives callers the root as a ConstraintLayout, such as for adding it to a window or
     * container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no parent-derived
     * LayoutParams.
     */
    @NonNull
    public static ActivityFillInSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFillInSignInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; parent only shapes the root's LayoutParams.
        // The manual addView below does the attaching, and with a null parent and attachToParent
        // true it throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_fill_in_sign_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on any root inflated elsewhere from this layout; it fails the same way as inflate if
     * an id is absent.
     */
    @NonNull
    public static ActivityFillInSignInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Each step first stores the id in the outer variable so that, after a break, the
            // failing id is still available for the error message.
            id = R.id.card_et;
            EditText cardEt = ViewBindings.findChildViewById(rootView, id);
            if (cardEt == null) {
                break missingId;
            }

            id = R.id.card_tv;
            TextView cardTv = ViewBindings.findChildViewById(rootView, id);
            if (cardTv == null) {
                break missingId;
            }

            id = R.id.checkbox_agree;
            // The typed assignment casts the generic lookup result. If checkbox_agree names a view
            // that is not a CheckBox, bind throws ClassCastException instead of the missing-view
            // exception.
            CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgree == null) {
                break missingId;
            }

            id = R.id.confirm_sign_btn;
            AppCompatButton confirmSignBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmSignBtn == null) {
                break missingId;
            }

            id = R.id.hint_tv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.name_et;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.phone_et;
            EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.radio_female;
            RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
            if (radioFemale == null) {
                break missingId;
            }

            id = R.id.radio_male;
            RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
            if (radioMale == null) {
                break missingId;
            }

            id = R.id.red_agree_tv;
            TextView redAgreeTv = ViewBindings.findChildViewById(rootView, id);
            if (redAgreeTv == null) {
                break missingId;
            }

            id = R.id.sex_radio_group;
            RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (sexRadioGroup == null) {
                break missingId;
            }

            id = R.id.sex_tv;
            TextView sexTv = ViewBindings.findChildViewById(rootView, id);
            if (sexTv == null) {
                break missingId;
            }

            // Lookups run in the order listed. With both name_et and star_tv4 absent, the message
            // names name_et, since it is checked first.
            id = R.id.sign_agree_tv;
            TextView signAgreeTv = ViewBindings.findChildViewById(rootView, id);
            if (signAgreeTv == null) {
                break missingId;
            }

            id = R.id.star_tv1;
            TextView starTv1 = ViewBindings.findChildViewById(rootView, id);
            if (starTv1 == null) {
                break missingId;
            }

            id = R.id.star_tv2;
            TextView starTv2 = ViewBindings.findChildViewById(rootView, id);
            if (starTv2 == null) {
                break missingId;
            }

            id = R.id.star_tv3;
            TextView starTv3 = ViewBindings.findChildViewById(rootView, id);
            if (starTv3 == null) {
                break missingId;
            }

            id = R.id.star_tv4;
            TextView starTv4 = ViewBindings.findChildViewById(rootView, id);
            if (starTv4 == null) {
                break missingId;
            }

            // rootView is cast only at this point. A non-ConstraintLayout root is rejected by
            // ClassCastException after all 22 lookups have passed.
            return new ActivityFillInSignInfoBinding((ConstraintLayout) rootView, cardEt, cardTv,
                    checkboxAgree, confirmSignBtn, hintTv, line1, line2, line3, nameEt, nameTv,
                    phoneEt, phoneTv, radioFemale, radioMale, redAgreeTv, sexRadioGroup, sexTv,
                    signAgreeTv, starTv1, starTv2, starTv3, starTv4);
        }
        // Converts the numeric id left by the break into its readable resource name, so the
        // message reads for example "Missing required view with ID: ..." followed by a name ending
        // in ":id/star_tv4".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
