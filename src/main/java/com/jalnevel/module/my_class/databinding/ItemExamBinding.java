/*
 * Holds typed references to the views of the exam list row. inflate builds the layout and hands
 * its root to bind. bind looks up each required child by id and fails with the missing view's
 * resource name if any is absent. The private constructor only stores what bind found.
 */
package com.jalnevel.module.my_class.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.my_class.R;

/** Views of item_exam, by id. */
public final class ItemExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView typeImg;

  private ItemExamBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraint, @NonNull TextView date, @NonNull TextView itemStatus, @NonNull TextView nameTv, @NonNull TextView score, @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.date = date;
    this.itemStatus = itemStatus;
    this.nameTv = nameTv;
    this.score = score;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout parameters. The view is
    // added separately when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this labelled block with id still holding the id
    // being sought. The error below therefore names the first missing view in lookup order: a row
    // lacking itemStatus fails with that name even if later views are missing too.
    missingId: {
      // The root itself is the constraint view, so the same object is stored in both rootView and
      // constraint.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      return new ItemExamBinding((ConstraintLayout) rootView, constraint, date, itemStatus, nameTv, score, typeImg);
    }
    // getResourceName turns the numeric id into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
