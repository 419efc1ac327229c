/*
 * Holds the views of the repair_exam_memeber_list_item layout, whose root is a LinearLayout. It
 * has ten required children: several text views, a CircleImageView from the common module, a
 * nested LinearLayout and a plain View. inflate always delegates to bind, so both entry points
 * share the same checks. bind tries the ids one after another and throws on the first one it
 * cannot find. When bind succeeds, every field points to a view inside the same tree returned by
 * getRoot.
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

public final class RepairExamMemeberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTv;

  @NonNull
  public final TextView delTv;

  /**
   * Declared as a plain View, so any widget with the empty_line id meets this binding. Callers can
   * only use View methods on it, such as visibility.
   */
  @NonNull
  public final View emptyLine;

  /**
   * Typed as the common module's CircleImageView. A view with this id of any other class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView signInTimeTv;

  @NonNull
  public final TextView snTv;

  @NonNull
  public final TextView startExamTv;

  @NonNull
  public final TextView stateTv;

  private RepairExamMemeberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTv, @NonNull TextView delTv, @NonNull View emptyLine,
      @NonNull CircleImageView headImg, @NonNull LinearLayout nameLinear, @NonNull TextView nameTv,
      @NonNull TextView signInTimeTv, @NonNull TextView snTv, @NonNull TextView startExamTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.cardTv = cardTv;
    this.delTv = delTv;
    this.emptyLine = emptyLine;
    this.headImg = headImg;
    this.nameLinear = nameLinear;
    this.nameTv = nameTv;
    this.signInTimeTv = signInTimeTv;
    this.snTv = snTv;
    this.startExamTv = startExamTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairExamMemeberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating a detached item. Whoever calls it is responsible for adding getRoot to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairExamMemeberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. Whether the view is actually added
    // is decided by the next statement.
    View root = inflater.inflate(R.layout.repair_exam_memeber_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairExamMemeberListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the value left here when a break happens is the id that failed.
    int id;
    // A break from any check below skips the constructor and jumps to the exception code that
    // follows the block.
    missingId: {
      // The lookups run from card_tv to state_tv. When several ids are missing, only the first one
      // in this order is reported.
      id = R.id.card_tv;
      TextView cardTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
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

      id = R.id.sn_tv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.start_exam_tv;
      TextView startExamTv = ViewBindings.findChildViewById(rootView, id);
      if (startExamTv == null) {
        break missingId;
      }

      // The last of ten checks. If this is the only missing view, the nine views found before it
      // are dropped and the failure names state_tv.
      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // At this point all ten children are non-null, which matches the @NonNull declarations on
      // the fields.
      return new RepairExamMemeberListItemBinding((LinearLayout) rootView, cardTv, delTv, emptyLine,
          headImg, nameLinear, nameTv, signInTimeTv, snTv, startExamTv, stateTv);
    }
    // Also reached when the lookup returns null because the root has no child with that id at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
