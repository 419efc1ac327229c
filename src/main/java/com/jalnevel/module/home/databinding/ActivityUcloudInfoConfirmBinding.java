/*
 * Binds the widgets of one inflated screen layout to typed fields, so callers use fields instead
 * of repeated id lookups. Both inflate overloads end in bind, which finds each child by id and
 * passes all of them to the private constructor. That constructor only runs once every lookup has
 * succeeded, so the binding's fields are set once and never change. A binding is either complete
 * or not created, because a missing view raises an exception naming its id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;
import com.jalnevel.module.lib_base.view.IconEditText;

/**
 * A view binding for the widgets in the {@code R.layout.activity_ucloud_info_confirm} layout file.
 * <p>
 * To get an instance of this binding class use the static factory methods:
 *     {@code ActivityUcloudInfoConfirmBinding.inflate(LayoutInflater)}. Where the
 *     {@code R.layout.activity_ucloud_info_confirm} layout file
 *     is already inflated, use {@code ActivityUcloudInfoConfirmBinding.bind(View)}. For non-standard
 *     inflation situations, use
 *     {@code ActivityUcloudInfoConfirmBinding.inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class ActivityUcloudInfoConfirmBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, typed as ConstraintLayout because bind casts it
   * to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null. Callers can use them without null checks,
   * because bind creates the binding only after every lookup has returned a view.
   */
  @NonNull
  public final IconEditText cardEt;

  @NonNull
  public final TextView cardTv;

  @NonNull
  public final AppCompatButton confirmSignBtn;

  @NonNull
  public final TextView hintTv;

  /**
   * Declared as plain View because this binding only needs the id to match, not any particular
   * widget subclass.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView manTv;

  @NonNull
  public final IconEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final IconEditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout sexLinear;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView starTv1;

  @NonNull
  public final TextView starTv2;

  @NonNull
  public final TextView starTv3;

  @NonNull
  public final TextView starTv4;

  @NonNull
  public final TextView womanTv;

  /**
   * Only bind calls this, and it passes arguments in the same order as its lookups, so a new field
   * needs both a lookup there and a parameter here.
   */
  private ActivityUcloudInfoConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconEditText cardEt, @NonNull TextView cardTv,
      @NonNull AppCompatButton confirmSignBtn, @NonNull TextView hintTv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView manTv,
      @NonNull IconEditText nameEt, @NonNull TextView nameTv, @NonNull IconEditText phoneEt,
      @NonNull TextView phoneTv, @NonNull LinearLayout sexLinear, @NonNull TextView sexTv,
      @NonNull TextView starTv1, @NonNull TextView starTv2, @NonNull TextView starTv3,
      @NonNull TextView starTv4, @NonNull TextView womanTv) {
    this.rootView = rootView;
    this.cardEt = cardEt;
    this.cardTv = cardTv;
    this.confirmSignBtn = confirmSignBtn;
    this.hintTv = hintTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.manTv = manTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.phoneEt = phoneEt;
    this.phoneTv = phoneTv;
    this.sexLinear = sexLinear;
    this.sexTv = sexTv;
    this.starTv1 = starTv1;
    this.starTv2 = starTv2;
    this.starTv3 = starTv3;
    this.starTv4 = starTv4;
    this.womanTv = womanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root, not any parent it was added to, so removing or re-adding it
    // affects only this layout.
    return rootView;
  }

  @NonNull
  public static ActivityUcloudInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is inflated standalone, and any layout params
    // the parent would supply are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcloudInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater returns the parent
    // rather than the layout's root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_ucloud_info_confirm, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUcloudInfoConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves this labelled block and skips the return, so control falls through to the
    // error path while id still holds the lookup that failed.
    missingId: {
      id = R.id.card_et;
      // The lookup's generic result is checked at this assignment. A view with the right id but an
      // incompatible class fails here with a ClassCastException, not a null.
      IconEditText cardEt = ViewBindings.findChildViewById(rootView, id);
      if (cardEt == null) {
        break missingId;
      }

      id = R.id.card_tv;
      TextView cardTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTv == null) {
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

      id = R.id.man_tv;
      TextView manTv = ViewBindings.findChildViewById(rootView, id);
      if (manTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      IconEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      IconEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sex_linear;
      LinearLayout sexLinear = ViewBindings.findChildViewById(rootView, id);
      if (sexLinear == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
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

      id = R.id.woman_tv;
      TextView womanTv = ViewBindings.findChildViewById(rootView, id);
      if (womanTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root itself must be a ConstraintLayout, or this
      // cast throws even though every child was found.
      return new ActivityUcloudInfoConfirmBinding((ConstraintLayout) rootView, cardEt, cardTv,
          confirmSignBtn, hintTv, line1, line2, line3, manTv, nameEt, nameTv, phoneEt, phoneTv,
          sexLinear, sexTv, starTv1, starTv2, starTv3, starTv4, womanTv);
    }
    // Example: if card_et and card_tv are found but confirm_sign_btn is not, id still equals
    // R.id.confirm_sign_btn. The resulting message then carries that resource's full name, in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
