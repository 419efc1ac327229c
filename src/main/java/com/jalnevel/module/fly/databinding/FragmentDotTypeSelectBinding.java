/*
 * Binds the views of the fragment_dot_type_select layout to typed final fields so callers reach
 * them without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind, which can also be called on a tree inflated elsewhere. bind looks up each of the sixteen
 * child views by id and passes them, with the root, to the private constructor. A missing view
 * aborts with a NullPointerException naming its id, so every instance that exists has all fields
 * set. After construction the object only holds these references and needs no further calls.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class FragmentDotTypeSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatImageView ivDotType;

  @NonNull
  public final AppCompatImageView ivFieldType;

  @NonNull
  public final AppCompatImageView ivUavDropDown;

  @NonNull
  public final ConstraintLayout layoutDotType;

  @NonNull
  public final ConstraintLayout layoutFieldType;

  @NonNull
  public final ConstraintLayout layoutUav;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView titleUavName;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDotType;

  @NonNull
  public final TextView tvDotTypeTitle;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFieldType;

  @NonNull
  public final TextView tvFieldTypeTitle;

  @NonNull
  public final TextView tvUavName;

  /**
   * Called only from bind after every lookup succeeded, which is what makes the NonNull
   * annotations on the fields hold. It stores the given references as they are.
   */
  private FragmentDotTypeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull AppCompatImageView ivDotType, @NonNull AppCompatImageView ivFieldType,
      @NonNull AppCompatImageView ivUavDropDown, @NonNull ConstraintLayout layoutDotType,
      @NonNull ConstraintLayout layoutFieldType, @NonNull ConstraintLayout layoutUav,
      @NonNull AppCompatTextView title, @NonNull TextView titleUavName, @NonNull TextView tvDot,
      @NonNull TextView tvDotType, @NonNull TextView tvDotTypeTitle, @NonNull TextView tvFieldName,
      @NonNull TextView tvFieldType, @NonNull TextView tvFieldTypeTitle,
      @NonNull TextView tvUavName) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivDotType = ivDotType;
    this.ivFieldType = ivFieldType;
    this.ivUavDropDown = ivUavDropDown;
    this.layoutDotType = layoutDotType;
    this.layoutFieldType = layoutFieldType;
    this.layoutUav = layoutUav;
    this.title = title;
    this.titleUavName = titleUavName;
    this.tvDot = tvDot;
    this.tvDotType = tvDotType;
    this.tvDotTypeTitle = tvDotTypeTitle;
    this.tvFieldName = tvFieldName;
    this.tvFieldType = tvFieldType;
    this.tvFieldTypeTitle = tvFieldTypeTitle;
    this.tvUavName = tvUavName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDotTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDotTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent rather
    // than the inflated root, and bind needs the layout's own root. The parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_dot_type_select, parent, false);
    // Attaching is done by hand instead. With attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDotTypeSelectBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup returns null and break leaves the
    // labeled block, id still holds the failing id. Lookups run in field order, so with several
    // views missing only the first is reported. For example, if etName is found but ivDotType and
    // tvDot are not, the message names ivDotType.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivDotType;
      AppCompatImageView ivDotType = ViewBindings.findChildViewById(rootView, id);
      if (ivDotType == null) {
        break missingId;
      }

      id = R.id.ivFieldType;
      AppCompatImageView ivFieldType = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldType == null) {
        break missingId;
      }

      id = R.id.ivUavDropDown;
      AppCompatImageView ivUavDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUavDropDown == null) {
        break missingId;
      }

      id = R.id.layoutDotType;
      ConstraintLayout layoutDotType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotType == null) {
        break missingId;
      }

      id = R.id.layoutFieldType;
      ConstraintLayout layoutFieldType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldType == null) {
        break missingId;
      }

      id = R.id.layoutUav;
      ConstraintLayout layoutUav = ViewBindings.findChildViewById(rootView, id);
      if (layoutUav == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleUavName;
      TextView titleUavName = ViewBindings.findChildViewById(rootView, id);
      if (titleUavName == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvDotType;
      TextView tvDotType = ViewBindings.findChildViewById(rootView, id);
      if (tvDotType == null) {
        break missingId;
      }

      id = R.id.tvDotTypeTitle;
      TextView tvDotTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDotTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvFieldType;
      TextView tvFieldType = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldType == null) {
        break missingId;
      }

      id = R.id.tvFieldTypeTitle;
      TextView tvFieldTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvUavName;
      TextView tvUavName = ViewBindings.findChildViewById(rootView, id);
      if (tvUavName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentDotTypeSelectBinding((ConstraintLayout) rootView, etName, ivDotType,
          ivFieldType, ivUavDropDown, layoutDotType, layoutFieldType, layoutUav, title,
          titleUavName, tvDot, tvDotType, tvDotTypeTitle, tvFieldName, tvFieldType,
          tvFieldTypeTitle, tvUavName);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message points at
    // the exact layout entry. Callers handling a mismatched layout must catch
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
