/*
 * Holds typed references to the views of the activity_login layout, including the agreement check
 * box, the privacy rows and the image with id wxLoginImg. The two inflate overloads build the view
 * tree and then call bind; bind can also be used alone on an existing root. bind resolves every
 * required id under the root, throws a NullPointerException naming the first id it cannot find,
 * and only then calls the private constructor, so each public field holds a found view. getRoot
 * returns the ConstraintLayout at the top of the layout.
 */
package com.jalnevel.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.lib_base.view.IconEditText;
import com.jalnevel.module.user.R;

/**
 * A view binding for the view "activity_login.xml".
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private; outside code reaches it through getRoot, as the ViewBinding contract expects.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * view "agreeLayout" of type: LinearLayout
     */
    @NonNull
    public final LinearLayout agreeLayout;

    /**
     * view "check_box" of type: AppCompatCheckBox
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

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
     * view "img_back" of type: AppCompatImageView
     */
    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * view "layoutPrivacy" of type: LinearLayout
     */
    @NonNull
    public final LinearLayout layoutPrivacy;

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
     * view "privacy_agree_tv" of type: TextView
     */
    @NonNull
    public final TextView privacyAgreeTv;

    /**
     * view "register_hint_tv" of type: TextView
     */
    @NonNull
    public final TextView registerHintTv;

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
     * view "tv_login_type" of type: TextView
     */
    @NonNull
    public final TextView tvLoginType;

    /**
     * view "user_agree_tv" of type: TextView
     */
    @NonNull
    public final TextView userAgreeTv;

    /**
     * view "wxLoginImg" of type: AppCompatImageView
     */
    @NonNull
    public final AppCompatImageView wxLoginImg;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView_,
            @NonNull LinearLayout agreeLayout, @NonNull AppCompatCheckBox checkBox,
            @NonNull IconEditText etCode, @NonNull IconEditText etPhone,
            @NonNull AppCompatImageView imgBack, @NonNull LinearLayout layoutPrivacy,
            @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull TextView privacyAgreeTv, @NonNull TextView registerHintTv, @NonNull TextView tv,
            @NonNull TextView tv86, @NonNull TextView tvGetCode, @NonNull AppCompatTextView tvLogin,
            @NonNull TextView tvLoginType, @NonNull TextView userAgreeTv,
            @NonNull AppCompatImageView wxLoginImg) {
        this.rootView_ = rootView_;
        this.agreeLayout = agreeLayout;
        this.checkBox = checkBox;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.imgBack = imgBack;
        this.layoutPrivacy = layoutPrivacy;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.privacyAgreeTv = privacyAgreeTv;
        this.registerHintTv = registerHintTv;
        this.tv = tv;
        this.tv86 = tv86;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvLoginType = tvLoginType;
        this.userAgreeTv = userAgreeTv;
        this.wxLoginImg = wxLoginImg;
    }

    /**
     * Hands back the root passed to bind, already cast to ConstraintLayout there.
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut for inflating with no parent container and without attaching, leaving the
        // caller to place the returned root, for example by passing getRoot() to setContentView.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflate the layout for this binding from the {@code layoutInflater}. When
     * {@code attachToParent} is {@code true}, the inflated views are attached
     * to the {@code parent}.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false on purpose: the parent still shapes the layout params,
        // but LayoutInflater would otherwise return the parent instead of the new root, and bind
        // needs the root. Attachment is done explicitly with addView when requested.
        View view = layoutInflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind the layout to a view.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView_) {
        // Each step reads the id from R.id, searches below the root for it and aborts on the first
        // null; the order follows the field declarations, so a missing agreeLayout is reported
        // before any other absent view.
        int int_agreeLayout = R.id.agreeLayout;
        LinearLayout agreeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView_, int_agreeLayout);
        if (agreeLayout == null) {
            throw nullPointerExceptionFor(rootView_, int_agreeLayout);
        }
        int int_check_box = R.id.check_box;
        // The found view is cast to the field's declared class; a view of an unrelated class with
        // this id raises ClassCastException rather than the missing-view error.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView_, int_check_box);
        if (checkBox == null) {
            throw nullPointerExceptionFor(rootView_, int_check_box);
        }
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
        int int_img_back = R.id.img_back;
        AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView_, int_img_back);
        if (imgBack == null) {
            throw nullPointerExceptionFor(rootView_, int_img_back);
        }
        int int_layoutPrivacy = R.id.layoutPrivacy;
        LinearLayout layoutPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView_, int_layoutPrivacy);
        if (layoutPrivacy == null) {
            throw nullPointerExceptionFor(rootView_, int_layoutPrivacy);
        }
        int int_line1 = R.id.line1;
        // The line views are bound as plain View, so no cast is applied.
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
        int int_privacy_agree_tv = R.id.privacy_agree_tv;
        TextView privacyAgreeTv = (TextView) ViewBindings.findChildViewById(rootView_, int_privacy_agree_tv);
        if (privacyAgreeTv == null) {
            throw nullPointerExceptionFor(rootView_, int_privacy_agree_tv);
        }
        int int_register_hint_tv = R.id.register_hint_tv;
        TextView registerHintTv = (TextView) ViewBindings.findChildViewById(rootView_, int_register_hint_tv);
        if (registerHintTv == null) {
            throw nullPointerExceptionFor(rootView_, int_register_hint_tv);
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
        // tvLogin alone among the text views is typed AppCompatTextView and is cast accordingly.
        AppCompatTextView tvLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView_, int_tv_login);
        if (tvLogin == null) {
            throw nullPointerExceptionFor(rootView_, int_tv_login);
        }
        int int_tv_login_type = R.id.tv_login_type;
        TextView tvLoginType = (TextView) ViewBindings.findChildViewById(rootView_, int_tv_login_type);
        if (tvLoginType == null) {
            throw nullPointerExceptionFor(rootView_, int_tv_login_type);
        }
        int int_user_agree_tv = R.id.user_agree_tv;
        TextView userAgreeTv = (TextView) ViewBindings.findChildViewById(rootView_, int_user_agree_tv);
        if (userAgreeTv == null) {
            throw nullPointerExceptionFor(rootView_, int_user_agree_tv);
        }
        int int_wxLoginImg = R.id.wxLoginImg;
        // Last lookup: reaching the constructor call below means all eighteen child views were
        // found.
        AppCompatImageView wxLoginImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView_, int_wxLoginImg);
        if (wxLoginImg == null) {
            throw nullPointerExceptionFor(rootView_, int_wxLoginImg);
        }
        // Casting the root to ConstraintLayout requires the layout's outermost element to be one;
        // any other root type fails here, after all child checks have passed.
        return new ActivityLoginBinding((ConstraintLayout) rootView_, agreeLayout, checkBox, etCode,
                etPhone, imgBack, layoutPrivacy, line1, line2, line3, privacyAgreeTv, registerHintTv,
                tv, tv86, tvGetCode, tvLogin, tvLoginType, userAgreeTv, wxLoginImg);
    }

    @NonNull
    private static NullPointerException nullPointerExceptionFor(View rootView, int missingId) {
        // Resolves the integer id to its full resource name so the thrown message identifies the
        // view, for example one ending in id/check_box, instead of a bare number.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
