/*
 * Holds direct references to the child views of the test_record_list_item layout, so callers reach
 * its ten children without repeated lookups. Instances come only from bind. Callers either call
 * bind on an already inflated view or call inflate, which inflates the layout and hands the root
 * to bind. bind resolves every child id in a fixed order and either returns a fully populated
 * binding or throws, so every public field is non-null once an object exists.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class TestRecordListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView getScoreTv;

  @NonNull
  public final TextView getScoreTv1;

  @NonNull
  public final TextView getScoreTv2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleNumTv;

  @NonNull
  public final TextView useTimeTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private TestRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView getScoreTv,
      @NonNull TextView getScoreTv1, @NonNull TextView getScoreTv2, @NonNull View line,
      @NonNull TextView nameTv, @NonNull TextView stateTv, @NonNull TextView timeTv,
      @NonNull TextView titleNumTv, @NonNull TextView useTimeTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.getScoreTv = getScoreTv;
    this.getScoreTv1 = getScoreTv1;
    this.getScoreTv2 = getScoreTv2;
    this.line = line;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.titleNumTv = titleNumTv;
    this.useTimeTv = useTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, even when the caller asks for it. parent is still passed so the
    // inflater can build layout parameters suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.test_record_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestRecordListItemBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // Each lookup searches below rootView, and the first null leaves the labeled block without
      // checking the remaining ids. For example, if get_score_tv1 is absent, constraintLayout and
      // get_score_tv pass, and the error reports get_score_tv1.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.get_score_tv;
      TextView getScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (getScoreTv == null) {
        break missingId;
      }

      id = R.id.get_score_tv1;
      TextView getScoreTv1 = ViewBindings.findChildViewById(rootView, id);
      if (getScoreTv1 == null) {
        break missingId;
      }

      id = R.id.get_score_tv2;
      TextView getScoreTv2 = ViewBindings.findChildViewById(rootView, id);
      if (getScoreTv2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_num_tv;
      TextView titleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNumTv == null) {
        break missingId;
      }

      id = R.id.use_time_tv;
      TextView useTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all ten
      // children were found.
      return new TestRecordListItemBinding((LinearLayout) rootView, constraintLayout, getScoreTv,
          getScoreTv1, getScoreTv2, line, nameTv, stateTv, timeTv, titleNumTv, useTimeTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
