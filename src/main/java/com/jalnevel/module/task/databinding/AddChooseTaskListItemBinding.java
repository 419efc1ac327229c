/*
 * Binds one add_choose_task_list_item: an answer-position label, a check image, a delete image and
 * a SlateEditor. Unlike the other bindings here, its root is a ConstraintLayout, so getRoot and
 * the cast in bind use that type. inflate builds the tree and hands it to bind. bind resolves the
 * four children in order and throws on the first missing one, so every returned instance has all
 * of its references.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalnevel.module.common.view.SlateEditor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.task.R;

/**
 * Holds typed references for add_choose_task_list_item, whose root is a ConstraintLayout.
 */
public final class AddChooseTaskListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that callers of getRoot receive that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null once constructed; bind assigns it only after a successful lookup.
   */
  @NonNull
  public final TextView answerPositionTv;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView delImg;

  /**
   * The SlateEditor is matched by id only, so any descendant with this id and a compatible type is
   * accepted.
   */
  @NonNull
  public final SlateEditor selectItemEditor;

  private AddChooseTaskListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerPositionTv, @NonNull ImageView checkImg, @NonNull ImageView delImg, @NonNull SlateEditor selectItemEditor) {
    this.rootView = rootView;
    this.answerPositionTv = answerPositionTv;
    this.checkImg = checkImg;
    this.delImg = delImg;
    this.selectItemEditor = selectItemEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChooseTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent-derived layout parameters for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChooseTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the parent only shapes the layout parameters. The attach,
    // when requested, is done by addView below.
    View root = inflater.inflate(R.layout.add_choose_task_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChooseTaskListItemBinding bind(@NonNull View rootView) {
    int id;
    // On a null result, control leaves the block with id still set. For example, a missing del_img
    // exits after answer_position_tv and check_img were found, and selectItemEditor is not
    // searched.
    missingId: {
      id = R.id.answer_position_tv;
      TextView answerPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (answerPositionTv == null) {
        break missingId;
      }

      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.selectItemEditor;
      SlateEditor selectItemEditor = ViewBindings.findChildViewById(rootView, id);
      if (selectItemEditor == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new AddChooseTaskListItemBinding((ConstraintLayout) rootView, answerPositionTv, checkImg, delImg, selectItemEditor);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
