/*
 * Binds the micro_video_list_item layout, whose LinearLayout root doubles as itemLayout, plus four
 * children including a RoundCornerImageView from the common module. inflate builds the tree and
 * hands it to bind, which checks each child by ID. The binding is created only if all four
 * children are found. Because itemLayout is the root, rootView and itemLayout refer to the same
 * view object.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.task.R;

public final class MicroVideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView playNumTv;

  @NonNull
  public final AppCompatTextView timeLengthTv;

  @NonNull
  public final RoundCornerImageView videoImg;

  @NonNull
  public final TextView videoTitleTv;

  private MicroVideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatTextView playNumTv,
      @NonNull AppCompatTextView timeLengthTv, @NonNull RoundCornerImageView videoImg,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.playNumTv = playNumTv;
    this.timeLengthTv = timeLengthTv;
    this.videoImg = videoImg;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout's root, so inflate is told not to attach. addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.micro_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVideoListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    // The root view itself serves as itemLayout.
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root of the wrong type fails with
      // ClassCastException even if all children are present.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Lookups go playNumTv, timeLengthTv, videoImg, videoTitleTv. With only videoImg missing, id
      // holds R.id.videoImg at the break and videoTitleTv is not looked up.
      id = R.id.playNumTv;
      AppCompatTextView playNumTv = ViewBindings.findChildViewById(rootView, id);
      if (playNumTv == null) {
        break missingId;
      }

      id = R.id.timeLengthTv;
      AppCompatTextView timeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLengthTv == null) {
        break missingId;
      }

      id = R.id.videoImg;
      RoundCornerImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      return new MicroVideoListItemBinding((LinearLayout) rootView, itemLayout, playNumTv,
          timeLengthTv, videoImg, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
