/*
 * Binds the views of the activity_forget_pwd layout to typed, non-null fields. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or hand an already
 * inflated root to bind directly. bind looks up each required child by its id from R.id, fails
 * fast with a descriptive NullPointerException when one is absent, and passes all found views to
 * the private constructor, so an instance exists only when every listed view was found. getRoot
 * then exposes the ConstraintLayout root for the caller to display or add to a parent.
 */
package com.jalnevel.module.user.databinding;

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

import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.user.R;

/**
 * A view binding for the view "activity_forget_pwd.xml".
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
    /**
     * Root of the inflated tree; kept private and reached through getRoot, which the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * view "et_code" of type: IconEditText
     */
    @NonNull
    public final IconEditText etCode;

    /**
     * view "et_phone" of type: IconEditText
     */
    @NonNull
    public final IconEditText etPhone;

    /**
     * view "et_pwd" of type: IconEditText
     */
    @NonNull
    public final IconEditText etPwd;

    /**
     * view "et_pwd2" of type: IconEditText
     */
    @NonNull
    public final IconEditText etPwd2;

    /**
     * view "img_back" of type: AppCompatImageView
     */
    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * view "line1" of type: View
     */
    @NonNull
    public final View line1;

    /**
     * view "line2" of type: View
     */
    @NonNull
    public final View line2;

    /**
     * view "line3" of type: View
     */
    @NonNull
    public final View line3;

    /**
     * view "line4" of type: View
     */
    @NonNull
    public final View line4;

    /**
     * view "line5" of type: View
     */
    @NonNull
    public final View line5;

    /**
     * view "register_hint_tv" of type: TextView
     */
    @NonNull
    public final TextView registerHintTv;

    /**
     * view "show_img1" of type: AppCompatImageView
     */
    @NonNull
    public final AppCompatImageView showImg1;

    /**
     * view "show_img2" of type: AppCompatImageView
     */
    @NonNull
    public final AppCompatImageView showImg2;

    /**
     * view "tv" of type: TextView
     */
    @NonNull
    public final TextView tv;

    /**
     * view "tv_86" of type: TextView
     */
    @NonNull
    public final TextView tv86;

    /**
     * view "tv_getCode" of type: TextView
     */
    @NonNull
    public final TextView tvGetCode;

    /**
     * view "tv_login" of type: AppCompatTextView
     */
    @NonNull
    public final AppCompatTextView tvLogin;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the constructor just stores the references and does no lookup of its own.
     */
    private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView_,
            @NonNull IconEditText etCode, @NonNull IconEditText etPhone,
            @NonNull IconEditText etPwd, @NonNull IconEditText etPwd2,
            @NonNull AppCompatImageView imgBack, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull View line5,
            @NonNull TextView registerHintTv, @NonNull AppCompatImageView showImg1,
            @NonNull AppCompatImageView showImg2, @NonNull TextView tv, @NonNull TextView tv86,
            @NonNull TextView tvGetCode, @NonNull AppCompatTextView tvLogin) {
        this.rootView_ = rootView_;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.imgBack = imgBack;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.registerHintTv = registerHintTv;
        this.showImg1 = showImg1;
        this.showImg2 = showImg2;
        this.tv = tv;
        this.tv86 = tv86;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
    }

    /**
     * Returns the same root that bind received, narrowed to ConstraintLayout by the cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflate the layout for this binding from the {@code layoutInflater}.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the root is created detached
        // and without layout params derived from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate the layout for this binding from the {@code layoutInflater}. When
     * {@code attachToParent} is {@code true}, the inflated views are attached
     * to the {@code parent}.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true: the parent is still passed so the
        // root's layout params are generated for that container, and the view is added by hand
        // afterwards so bind receives the layout root rather than the parent that LayoutInflater
        // returns when it attaches.
        View view = layoutInflater.inflate(R.layout.activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind the layout to a view.
     */
    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View rootView_) {
        // Lookups run in field order; the first missing id throws at once, so views after it are
        // never looked up. Each cast assumes the layout declares that view with the matching
        // class; a different class would raise ClassCastException here rather than the
        // missing-view error.
        int int_et_code = R.id.et_code;
        IconEditText etCode = (IconEditText) ViewBindings.findChildViewById(rootView_, int_et_code);
        if (etCode == null) {
            throw nullPointerExceptionFor(rootView_, int_et_code);
        }
        int int_et_phone = R.id.et_phone;
        IconEditText etPhone = (IconEditText) ViewBindings.findChildViewById(rootView_, int_et_phone);
        if (etPhone == null) {
            throw nullPointerExceptionFor(rootView_, int_et_phone);
        }
        int int_et_pwd = R.id.et_pwd;
        IconEditText etPwd = (IconEditText) ViewBindings.findChildViewById(rootView_, int_et_pwd);
        if (etPwd == null) {
            throw nullPointerExceptionFor(rootView_, int_et_pwd);
        }
        int int_et_pwd2 = R.id.et_pwd2;
        IconEditText etPwd2 = (IconEditText) ViewBindings.findChildViewById(rootView_, int_et_pwd2);
        if (etPwd2 == null) {
            throw nullPointerExceptionFor(rootView_, int_et_pwd2);
        }
        int int_img_back = R.id.img_back;
        AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView_, int_img_back);
        if (imgBack == null) {
            throw nullPointerExceptionFor(rootView_, int_img_back);
        }
        int int_line1 = R.id.line1;
        // Plain View fields need no cast, since findChildViewById already returns View.
        View line1 = ViewBindings.findChildViewById(rootView_, int_line1);
        if (line1 == null) {
            throw nullPointerExceptionFor(rootView_, int_line1);
        }
        int int_line2 = R.id.line2;
        View line2 = ViewBindings.findChildViewById(rootView_, int_line2);
        if (line2 == null) {
            throw nullPointerExceptionFor(rootView_, int_line2);
        }
        int int_line3 = R.id.line3;
        View line3 = ViewBindings.findChildViewById(rootView_, int_line3);
        if (line3 == null) {
            throw nullPointerExceptionFor(rootView_, int_line3);
        }
        int int_line4 = R.id.line4;
        View line4 = ViewBindings.findChildViewById(rootView_, int_line4);
        if (line4 == null) {
            throw nullPointerExceptionFor(rootView_, int_line4);
        }
        int int_line5 = R.id.line5;
        View line5 = ViewBindings.findChildViewById(rootView_, int_line5);
        if (line5 == null) {
            throw nullPointerExceptionFor(rootView_, int_line5);
        }
        int int_register_hint_tv = R.id.register_hint_tv;
        TextView registerHintTv = (TextView) ViewBindings.findChildViewById(rootView_, int_register_hint_tv);
        if (registerHintTv == null) {
            throw nullPointerExceptionFor(rootView_, int_register_hint_tv);
        }
        int int_show_img1 = R.id.show_img1;
        AppCompatImageView showImg1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView_, int_show_img1);
        if (showImg1 == null) {
            throw nullPointerExceptionFor(rootView_, int_show_img1);
        }
        int int_show_img2 = R.id.show_img2;
        AppCompatImageView showImg2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView_, int_show_img2);
        if (showImg2 == null) {
            throw nullPointerExceptionFor(rootView_, int_show_img2);
        }
        int int_tv = R.id.tv;
        TextView tv = (TextView) ViewBindings.findChildViewById(rootView_, int_tv);
        if (tv == null) {
            throw nullPointerExceptionFor(rootView_, int_tv);
        }
        int int_tv_86 = R.id.tv_86;
        TextView tv86 = (TextView) ViewBindings.findChildViewById(rootView_, int_tv_86);
        if (tv86 == null) {
            throw nullPointerExceptionFor(rootView_, int_tv_86);
        }
        int int_tv_getCode = R.id.tv_getCode;
        TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView_, int_tv_getCode);
        if (tvGetCode == null) {
            throw nullPointerExceptionFor(rootView_, int_tv_getCode);
        }
        int int_tv_login = R.id.tv_login;
        // tvLogin is the only text view in this binding typed as AppCompatTextView, so its lookup
        // casts to that class rather than TextView.
        AppCompatTextView tvLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView_, int_tv_login);
        if (tvLogin == null) {
            throw nullPointerExceptionFor(rootView_, int_tv_login);
        }
        // The cast requires the layout's outermost element to be a ConstraintLayout; bind called
        // with any other root fails here, after all child lookups have succeeded.
        return new ActivityForgetPwdBinding((ConstraintLayout) rootView_, etCode, etPhone, etPwd,
                etPwd2, imgBack, line1, line2, line3, line4, line5, registerHintTv, showImg1, showImg2,
                tv, tv86, tvGetCode, tvLogin);
    }

    @NonNull
    private static NullPointerException nullPointerExceptionFor(View rootView, int missingId) {
        // Turns the numeric id into its resource name so the message shows which view is missing,
        // for example a name ending in id/et_code instead of the raw integer.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
