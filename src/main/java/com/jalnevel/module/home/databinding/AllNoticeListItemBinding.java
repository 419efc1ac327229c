/*
 * Binds the all_notice_list_item layout, whose views include a RoundCornerImageView and a
 * TagTextView: inflate builds the tree and bind fetches the constraint layout, image, time text
 * and title by id, keeping them with the LinearLayout root. A missing view stops binding with a
 * NullPointerException naming its id, so no partial binding is ever returned.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.home.R;
import com.view.text.TagTextView;

public final class AllNoticeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed as TagTextView, so the view in the layout with id title_tv must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TagTextView titleTv;

  private AllNoticeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RoundCornerImageView img,
      @NonNull TextView timeTv, @NonNull TagTextView titleTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.img = img;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_notice_list_item, parent, false);
    // attachToParent is honoured by hand after inflation, so parent must not be null when it is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllNoticeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Layout ids use snake case here (time_tv, title_tv) while fields are camel case; the
      // message from a miss names the layout id, not the field.
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TagTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AllNoticeListItemBinding((LinearLayout) rootView, constraintLayout, img, timeTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
