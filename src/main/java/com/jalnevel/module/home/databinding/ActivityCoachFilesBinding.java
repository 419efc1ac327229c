/*
 * Gives typed access to the views of the activity_coach_files layout: a LinearLayout root with
 * four AppCompatEditText inputs, a CircleImageView, a MyLayout and several TextViews. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required child once
 * and fails on the first missing id; only then does it call the private constructor. The root
 * stays private and is reached through getRoot.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.MyLayout;
import com.jalnevel.module.home.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps referring to the view
 * objects it was built with.
 */
public final class ActivityCoachFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText ageEt;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final AppCompatEditText connectEt;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final AppCompatEditText desEt;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView headImgTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView labelNumTv;

  /**
   * This field is not looked up by id: bind casts the root itself into it, so main and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MyLayout myLayout;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tagTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityCoachFilesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText ageEt,
      @NonNull TextView ageTv, @NonNull AppCompatEditText connectEt, @NonNull TextView connectTv,
      @NonNull AppCompatEditText desEt, @NonNull TextView desTv, @NonNull CircleImageView headImg,
      @NonNull TextView headImgTv, @NonNull TextView hintTv, @NonNull TextView labelNumTv,
      @NonNull LinearLayout main, @NonNull MyLayout myLayout, @NonNull AppCompatEditText nameEt,
      @NonNull TextView nameTv, @NonNull TextView submitTv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.ageEt = ageEt;
    this.ageTv = ageTv;
    this.connectEt = connectEt;
    this.connectTv = connectTv;
    this.desEt = desEt;
    this.desTv = desTv;
    this.headImg = headImg;
    this.headImgTv = headImgTv;
    this.hintTv = hintTv;
    this.labelNumTv = labelNumTv;
    this.main = main;
    this.myLayout = myLayout;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.submitTv = submitTv;
    this.tagTv = tagTv;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, any layout params on the layout's root element are not resolved against a
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityCoachFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent is used only to supply layout params.
    // With attachToRoot set, inflate would return the parent instead, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_coach_files, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachFilesBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; the success
    // path returns from inside the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if every view before nameEt is found but nameEt is null, id equals R.id.nameEt
      // when the block exits.
      id = R.id.ageEt;
      AppCompatEditText ageEt = ViewBindings.findChildViewById(rootView, id);
      if (ageEt == null) {
        break missingId;
      }

      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.connectEt;
      AppCompatEditText connectEt = ViewBindings.findChildViewById(rootView, id);
      if (connectEt == null) {
        break missingId;
      }

      id = R.id.connectTv;
      TextView connectTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.desEt;
      AppCompatEditText desEt = ViewBindings.findChildViewById(rootView, id);
      if (desEt == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headImgTv;
      TextView headImgTv = ViewBindings.findChildViewById(rootView, id);
      if (headImgTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.labelNumTv;
      TextView labelNumTv = ViewBindings.findChildViewById(rootView, id);
      if (labelNumTv == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException before myLayout and the later views are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.myLayout;
      MyLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.nameEt;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned non-null. The root is passed
      // twice, as rootView and as main.
      return new ActivityCoachFilesBinding((LinearLayout) rootView, ageEt, ageTv, connectEt,
          connectTv, desEt, desTv, headImg, headImgTv, hintTv, labelNumTv, main, myLayout, nameEt,
          nameTv, submitTv, tagTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
