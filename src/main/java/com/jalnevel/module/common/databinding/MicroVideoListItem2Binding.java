/*
 * Binds the micro_video_list_item2 layout, a LinearLayout root carrying a RoundCornerImageView,
 * two AppCompatTextViews and a TextView. The root is exposed twice, through getRoot and as
 * itemLayout, and the four children are resolved by bind in a fixed order. Both inflate overloads
 * feed the inflated root to bind, so every path into a binding checks the same four ids.
 */
package com.jalnevel.module.common.databinding;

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

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.RoundCornerImageView;

public final class MicroVideoListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout that getRoot returns.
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

  private MicroVideoListItem2Binding(@NonNull LinearLayout rootView,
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
  public static MicroVideoListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVideoListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attachment, when asked for, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.micro_video_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVideoListItem2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only beneath the root, so the root-level
      // itemLayout is taken by casting; a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout itemLayout = (LinearLayout) rootView;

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
      // The generic lookup casts to RoundCornerImageView, so a view of another type under this id
      // throws ClassCastException rather than breaking to the error below.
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
    // Only reached by a break; id names the first of playNumTv, timeLengthTv, videoImg and
    // videoTitleTv that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
