/*
 * Wraps a fragment layout with a LinearLayout root and keeps final references to its five required
 * children. These include an ExpandableTextView and a MyRecyclerView from the common module.
 * Either inflate overload inflates the layout and hands the root to bind. bind can also be called
 * on a view that is already inflated. bind looks each child up by ID in a fixed order and stops at
 * the first one that is absent. Because every field is final and set only by the private
 * constructor, a returned instance always has all five views present.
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

import com.jalnevel.module.common.view.ExpandableTextView;
import com.jalnevel.module.common.view.MyRecyclerView;
import com.jalnevel.module.home.R;

public final class HireCompanyInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView desTv;

  @NonNull
  public final MyRecyclerView recyclerViewPhoto;

  @NonNull
  public final TextView titleCompanyPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMorePicture;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private HireCompanyInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView desTv, @NonNull MyRecyclerView recyclerViewPhoto,
      @NonNull TextView titleCompanyPhoto, @NonNull TextView tvDesc,
      @NonNull TextView tvMorePicture) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.titleCompanyPhoto = titleCompanyPhoto;
    this.tvDesc = tvDesc;
    this.tvMorePicture = tvMorePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HireCompanyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes cannot be turned into layout params. The
    // view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HireCompanyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hire_company_info_fragment, parent, false);
    // The inflate call above never attaches, so the addView here is the only place the root joins
    // the parent, and it runs only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HireCompanyInfoFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run desTv, recyclerViewPhoto, titleCompanyPhoto, tvDesc, tvMorePicture. Only the
    // first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.desTv;
      // ViewBindings.findChildViewById searches the root's descendants rather than matching the
      // root itself.
      ExpandableTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhoto;
      MyRecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.titleCompanyPhoto;
      TextView titleCompanyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (titleCompanyPhoto == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMorePicture;
      TextView tvMorePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePicture == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs a LinearLayout root.
      return new HireCompanyInfoFragmentBinding((LinearLayout) rootView, desTv, recyclerViewPhoto,
          titleCompanyPhoto, tvDesc, tvMorePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, tvDesc is missing, id holds R.id.tvDesc here and its resource name ends the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
