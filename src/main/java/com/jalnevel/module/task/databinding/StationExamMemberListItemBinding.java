/*
 * Holds typed references to the views of the station_exam_member_list_item layout, whose root is a
 * LinearLayout. Callers either use an inflate overload, which builds the tree and hands it to
 * bind, or call bind on a tree they already hold. bind resolves nine child views by ID in a fixed
 * order and passes them with the root to the private constructor, which is the only way an
 * instance is made. As a result, every instance has all fields set to non-null views from that one
 * tree.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.task.R;

public final class StationExamMemberListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final View emptyLine;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView signInTimeTv;

  @NonNull
  public final TextView startExamTv;

  @NonNull
  public final TextView stateTv;

  private StationExamMemberListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTv,
      @NonNull TextView delTv, @NonNull View emptyLine, @NonNull CircleImageView headImg,
      @NonNull LinearLayout nameLinear, @NonNull TextView nameTv, @NonNull TextView signInTimeTv,
      @NonNull TextView startExamTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.cardTv = cardTv;
    this.delTv = delTv;
    this.emptyLine = emptyLine;
    this.headImg = headImg;
    this.nameLinear = nameLinear;
    this.nameTv = nameTv;
    this.signInTimeTv = signInTimeTv;
    this.startExamTv = startExamTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationExamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationExamMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the parent only shapes the root's layout params, and
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.station_exam_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationExamMemberListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that a missing view can be reported after the block.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed. For example, if cardTv is found but delTv is not, the exception names R.id.delTv and
    // the later IDs are never checked.
    missingId: {
      id = R.id.cardTv;
      TextView cardTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTv == null) {
        break missingId;
      }

      id = R.id.delTv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.empty_line;
      View emptyLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_linear;
      LinearLayout nameLinear = ViewBindings.findChildViewById(rootView, id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sign_in_time_tv;
      TextView signInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTimeTv == null) {
        break missingId;
      }

      id = R.id.startExamTv;
      TextView startExamTv = ViewBindings.findChildViewById(rootView, id);
      if (startExamTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // children were found.
      return new StationExamMemberListItemBinding((LinearLayout) rootView, cardTv, delTv,
          emptyLine, headImg, nameLinear, nameTv, signInTimeTv, startExamTv, stateTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
