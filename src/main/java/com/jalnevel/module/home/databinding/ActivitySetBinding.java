/*
 * Binds the activity_set layout, a ConstraintLayout root, to six LinearLayout fields and one
 * AppCompatTextView. The inflate methods inflate the layout and delegate to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only after all seven lookups
 * succeed. Ids with underscores, such as about_linear and logout_btn, map to camelCase fields,
 * while linear1, linear2 and logoutAccountLinear keep their id spelling.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutLinear;

  @NonNull
  public final LinearLayout changePwdLinear;

  @NonNull
  public final LinearLayout editInfoLinear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout logoutAccountLinear;

  /**
   * Typed as AppCompatTextView because that is the declared type of this field and of the lookup
   * in bind.
   */
  @NonNull
  public final AppCompatTextView logoutBtn;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private ActivitySetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aboutLinear,
      @NonNull LinearLayout changePwdLinear, @NonNull LinearLayout editInfoLinear,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout logoutAccountLinear, @NonNull AppCompatTextView logoutBtn) {
    this.rootView = rootView;
    this.aboutLinear = aboutLinear;
    this.changePwdLinear = changePwdLinear;
    this.editInfoLinear = editInfoLinear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.logoutAccountLinear = logoutAccountLinear;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that bind gets the layout root rather than the parent.
    // Attaching is then done by addView, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw below can name the view that was not found.
    int id;
    missingId: {
      // Order matters only for the error: the first missing view in this sequence is the one
      // reported.
      id = R.id.about_linear;
      LinearLayout aboutLinear = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinear == null) {
        break missingId;
      }

      id = R.id.change_pwd_linear;
      LinearLayout changePwdLinear = ViewBindings.findChildViewById(rootView, id);
      if (changePwdLinear == null) {
        break missingId;
      }

      id = R.id.edit_info_linear;
      LinearLayout editInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (editInfoLinear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camelCase in the layout, so the field name matches the
      // id exactly.
      id = R.id.logoutAccountLinear;
      LinearLayout logoutAccountLinear = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccountLinear == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      AppCompatTextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySetBinding((ConstraintLayout) rootView, aboutLinear, changePwdLinear,
          editInfoLinear, linear1, linear2, logoutAccountLinear, logoutBtn);
    }
    // Converts the failing id into its resource name, e.g. one ending in id/logout_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
