/*
 * Binds a micro_video_list_item2 row: the root LinearLayout, two AppCompatTextView labels, a
 * RoundCornerImageView and a title TextView. Either inflate overload inflates the layout and
 * passes the result to bind, which is the only path to the private constructor. bind looks up the
 * four children in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. Every field is final, so one instance stays tied to a single view tree.
 */
package com.jalnevel.module.home.databinding;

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
import com.jalnevel.module.home.R;

/**
 * ViewBinding for {@code micro_video_list_item2}.
 */
public final class MicroVideoListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * for a child.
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

  private MicroVideoListItem2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull AppCompatTextView playNumTv, @NonNull AppCompatTextView timeLengthTv,
      @NonNull RoundCornerImageView videoImg, @NonNull TextView videoTitleTv) {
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
  public static MicroVideoListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVideoListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent adds it afterwards, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.micro_video_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVideoListItem2Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked as playNumTv, timeLengthTv, videoImg, videoTitleTv. If videoImg is
    // absent, the block breaks with id = R.id.videoImg, the error names that view, and
    // videoTitleTv is never searched.
    missingId: {
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.playNumTv;
      // findChildViewById returns a generic type, so a view that has this ID but is not an
      // AppCompatTextView causes a ClassCastException here instead of the missing-view error.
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

      return new MicroVideoListItem2Binding((LinearLayout) rootView, itemLayout, playNumTv,
          timeLengthTv, videoImg, videoTitleTv);
    }
    // getResourceName turns the integer ID into its resource name text for the message; it is
    // reached only through a break, so id is always assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
