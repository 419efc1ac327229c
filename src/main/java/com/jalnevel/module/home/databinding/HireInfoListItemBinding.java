/*
 * Holds typed references to the eleven required child views of a list-item layout with a
 * LinearLayout root. The children are text fields, images, a ConstraintLayout and an
 * AutoNewLineLayout. A caller inflates the layout through either inflate overload, or passes an
 * existing item view to bind. Every path ends in bind, which searches for each child by ID, in
 * alphabetical order of the field names. bind returns an instance only when all are present and
 * otherwise throws, naming the first ID that is missing. A binding keeps nothing but these final
 * references, so each item view needs its own instance.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.home.R;

/**
 * Fields are public and final, so callers read views straight from them and cannot swap them after
 * bind.
 */
public final class HireInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final AppCompatTextView companyTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView priTv;

  @NonNull
  public final AppCompatImageView schoolImg;

  @NonNull
  public final AutoNewLineLayout tagLayout;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatImageView vipImg;

  /**
   * Private, so the only way to get an instance is through bind's full set of checks.
   */
  private HireInfoListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull AppCompatTextView companyTv, @NonNull TextView desTv, @NonNull TextView distanceTv,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView priTv, @NonNull AppCompatImageView schoolImg,
      @NonNull AutoNewLineLayout tagLayout, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatImageView vipImg) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.companyTv = companyTv;
    this.desTv = desTv;
    this.distanceTv = distanceTv;
    this.itemLayout = itemLayout;
    this.nameTv = nameTv;
    this.priTv = priTv;
    this.schoolImg = schoolImg;
    this.tagLayout = tagLayout;
    this.timeTv = timeTv;
    this.vipImg = vipImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HireInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout params. This suits callers
    // that will place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but told not to attach. The addView below
    // attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.hire_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HireInfoListItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // The id variable is overwritten before every lookup, so on a break it always identifies the
    // view that was not found.
    missingId: {
      id = R.id.areaTv;
      // ViewBindings.findChildViewById looks among the root's descendants, not at the root view
      // itself.
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.companyTv;
      AppCompatTextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // itemLayout is looked up like any other child, so it must sit somewhere beneath the
      // LinearLayout root.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priTv;
      AppCompatTextView priTv = ViewBindings.findChildViewById(rootView, id);
      if (priTv == null) {
        break missingId;
      }

      id = R.id.schoolImg;
      AppCompatImageView schoolImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolImg == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      AutoNewLineLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.vipImg;
      AppCompatImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires a LinearLayout root.
      return new HireInfoListItemBinding((LinearLayout) rootView, areaTv, companyTv, desTv,
          distanceTv, itemLayout, nameTv, priTv, schoolImg, tagLayout, timeTv, vipImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first ten views exist but vipImg does not, the last step breaks out. id
    // holds R.id.vipImg, and the exception names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
