/*
 * Gives typed access to the views of the fragment_appointment_config_home layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each required child by id and hands them all to the private
 * constructor, so every public field is set exactly once. A binding therefore stays tied to one
 * view tree and has to be rebuilt whenever that tree is inflated again. If a required child is
 * absent, bind throws instead of leaving a field null.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.calendarview.CalendarLayout;
import com.jalnevel.module.calendarview.CalendarView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.fly.R;

public final class FragmentAppointmentConfigHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView2;

  @NonNull
  public final AppCompatTextView changeTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView dayTv;

  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final RecyclerView recyclerLicense;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * This is the same reference as rootView, because bind takes it by casting the root rather than
   * by searching the root's children.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView titleLicense;

  @NonNull
  public final TextView titleMyAppointmentTime;

  @NonNull
  public final TextView tvEditLicense;

  @NonNull
  public final AppCompatTextView tvModify;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null here.
   */
  private FragmentAppointmentConfigHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView2,
      @NonNull AppCompatTextView changeTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView dayTv, @NonNull RecyclerView recyclerDate,
      @NonNull RecyclerView recyclerLicense, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollview,
      @NonNull TextView titleLicense, @NonNull TextView titleMyAppointmentTime,
      @NonNull TextView tvEditLicense, @NonNull AppCompatTextView tvModify) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView2 = calendarView2;
    this.changeTv = changeTv;
    this.constraintLayout = constraintLayout;
    this.dayTv = dayTv;
    this.recyclerDate = recyclerDate;
    this.recyclerLicense = recyclerLicense;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.titleLicense = titleLicense;
    this.titleMyAppointmentTime = titleMyAppointmentTime;
    this.tvEditLicense = tvEditLicense;
    this.tvModify = tvModify;
  }

  /**
   * The override narrows the return type to NestedScrollView, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so layout parameters declared on the layout's root are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentAppointmentConfigHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to LayoutInflater only so that it can build matching layout
   * parameters. When attachToParent is true, parent must not be null, because parent.addView would
   * then throw NullPointerException.
   */
  @NonNull
  public static FragmentAppointmentConfigHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_config_home, parent, false);
    // Attaching here with addView, instead of asking the inflater to attach, keeps root as the
    // inflated layout root. That way bind always receives the root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView. Otherwise the cast below throws ClassCastException, not
   * the missing-view exception.
   */
  @NonNull
  public static FragmentAppointmentConfigHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order, so when several views are absent only the first one is
    // reported. A successful run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById takes its return type from the variable it is assigned to. A view of
      // another class under this id therefore fails here with ClassCastException rather than
      // coming back as null.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView2;
      CalendarView calendarView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView2 == null) {
        break missingId;
      }

      id = R.id.change_tv;
      AppCompatTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.day_tv;
      AppCompatTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.recycler_date;
      RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.recyclerLicense;
      RecyclerView recyclerLicense = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLicense == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // id is not updated here, because the scroll view is the root itself and cannot be missing.
      // Any failure at this line is a cast failure.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.titleLicense;
      TextView titleLicense = ViewBindings.findChildViewById(rootView, id);
      if (titleLicense == null) {
        break missingId;
      }

      id = R.id.title_my_appointment_time;
      TextView titleMyAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (titleMyAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tvEditLicense;
      TextView tvEditLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLicense == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      AppCompatTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // Casting the root again gives rootView and scrollview one and the same object.
      return new FragmentAppointmentConfigHomeBinding((NestedScrollView) rootView, calendarLayout,
          calendarView2, changeTv, constraintLayout, dayTv, recyclerDate, recyclerLicense,
          recyclerView, refreshLayout, scrollview, titleLicense, titleMyAppointmentTime,
          tvEditLicense, tvModify);
    }
    // getResourceName returns the full package:type/entry name of the id left from the failed
    // step. For example, if day_tv is absent, id holds R.id.day_tv at the break and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
