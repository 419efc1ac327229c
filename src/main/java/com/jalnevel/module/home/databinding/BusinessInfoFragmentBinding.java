/*
 * Wraps an inflated business_info_fragment layout and exposes its twelve TextViews as final
 * fields. Both inflate overloads end in bind, which looks up every child by resource id in a fixed
 * order and only then calls the private constructor, so an instance exists only when all twelve
 * views were found. The first failed lookup stops the search and surfaces as a
 * NullPointerException naming that id.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class BusinessInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleCreateDate;

  @NonNull
  public final TextView titleLawer;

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
  public final TextView tvLawer;

  @NonNull
  public final TextView tvRegisteredAdd;

  @NonNull
  public final TextView tvRegisteredCapital;

  @NonNull
  public final TextView tvSocialCreditIdentifier;

  /**
   * Private, so bind is the only way to build one; it just stores views that bind has already
   * checked for null.
   */
  private BusinessInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView titleCreateDate, @NonNull TextView titleLawer,
      @NonNull TextView titleRegisteredAdd, @NonNull TextView titleRegisteredCapital,
      @NonNull TextView titleSocialCreditIdentifier, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCreateDate, @NonNull TextView tvLawer, @NonNull TextView tvRegisteredAdd,
      @NonNull TextView tvRegisteredCapital, @NonNull TextView tvSocialCreditIdentifier) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.titleCreateDate = titleCreateDate;
    this.titleLawer = titleLawer;
    this.titleRegisteredAdd = titleRegisteredAdd;
    this.titleRegisteredCapital = titleRegisteredCapital;
    this.titleSocialCreditIdentifier = titleSocialCreditIdentifier;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateDate = tvCreateDate;
    this.tvLawer = tvLawer;
    this.tvRegisteredAdd = tvRegisteredAdd;
    this.tvRegisteredCapital = tvRegisteredCapital;
    this.tvSocialCreditIdentifier = tvSocialCreditIdentifier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no LayoutParams from a parent, and the caller has to
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the parent still supplies
    // LayoutParams, and because inflate would return the parent if it attached, attaching by hand
    // below keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.business_info_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessInfoFragmentBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so after a break it names exactly the view
    // that was not found.
    int id;
    // Lookups stop at the first miss, so the error reports only the earliest missing view in this
    // order.
    missingId: {
      id = R.id.nameTv;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches.
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.titleCreateDate;
      TextView titleCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (titleCreateDate == null) {
        break missingId;
      }

      id = R.id.titleLawer;
      TextView titleLawer = ViewBindings.findChildViewById(rootView, id);
      if (titleLawer == null) {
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

      id = R.id.tvLawer;
      TextView tvLawer = ViewBindings.findChildViewById(rootView, id);
      if (tvLawer == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BusinessInfoFragmentBinding((LinearLayout) rootView, nameTv, titleCreateDate,
          titleLawer, titleRegisteredAdd, titleRegisteredCapital, titleSocialCreditIdentifier,
          tvCompanyName, tvCreateDate, tvLawer, tvRegisteredAdd, tvRegisteredCapital,
          tvSocialCreditIdentifier);
    }
    // Example: if tvLawer is absent, the first eight lookups pass, id holds R.id.tvLawer, and
    // getResourceName gives a name of the form package:id/tvLawer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
