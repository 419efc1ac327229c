/*
 * Binds the seven views of the activity_appointment layout, with a ConstraintLayout root, to typed
 * fields. The layout holds two RecyclerViews, recycler and recycler_option, plus a search field, a
 * refresh layout, an option layout, an image and a LinearLayout. Inflation goes through the
 * three-argument inflate, which may attach the root to a parent and then calls bind. bind finds
 * each id under the root in alphabetical order and returns an instance only if all seven are
 * found. Otherwise it throws, naming the first missing id.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MultiOptionSelectLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;
import com.jalnevel.module.lib_base.view.IconEditText;

/**
 * Fields are final and set only by the private constructor that bind calls, so a binding always
 * holds all seven views.
 */
public final class ActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appointmentRecordImg;

  @NonNull
  public final MultiOptionSelectLayout layoutOption;

  @NonNull
  public final RecyclerView recycler;

  /**
   * recyclerOption is a separate RecyclerView from recycler, bound through its own id
   * recycler_option; the two must not be swapped in the constructor's argument order.
   */
  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final IconEditText search;

  @NonNull
  public final LinearLayout searchLinear;

  /**
   * The parameter order must match the argument order in bind's return; both list the views
   * alphabetically by id name.
   */
  private ActivityAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appointmentRecordImg, @NonNull MultiOptionSelectLayout layoutOption,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerOption,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull IconEditText search,
      @NonNull LinearLayout searchLinear) {
    this.rootView = rootView;
    this.appointmentRecordImg = appointmentRecordImg;
    this.layoutOption = layoutOption;
    this.recycler = recycler;
    this.recyclerOption = recyclerOption;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchLinear = searchLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; the false flag defers attaching to
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, so the return inside is reached only
    // after all seven lookups succeed.
    missingId: {
      // The lookups run in alphabetical order of id names. If both layout_option and search are
      // missing, only layout_option is reported, because it is checked first.
      id = R.id.appointment_record_img;
      ImageView appointmentRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRecordImg == null) {
        break missingId;
      }

      id = R.id.layout_option;
      MultiOptionSelectLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_option;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      IconEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityAppointmentBinding((ConstraintLayout) rootView, appointmentRecordImg,
          layoutOption, recycler, recyclerOption, refreshLayout, search, searchLinear);
    }
    // id still holds the failed lookup's id here, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
