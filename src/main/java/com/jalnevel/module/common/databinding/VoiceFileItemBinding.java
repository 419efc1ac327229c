/*
 * Binds the voice_file_item layout, a LinearLayout root with a delete image, a seek bar, a state
 * image and a time text view. inflate creates the view tree and hands it to bind, which looks up
 * del_img, seekBar, state_img and time_tv in that order. A missing view ends the lookups at once
 * and bind throws a NullPointerException naming it, so a returned binding has all four fields set.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;

public final class VoiceFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView, while stateImg uses AppCompatImageView; the lookup result is cast
   * on assignment, so a view of an unrelated class under this id would throw ClassCastException.
   */
  @NonNull
  public final ImageView delImg;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView stateImg;

  @NonNull
  public final TextView timeTv;

  private VoiceFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delImg,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView stateImg,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.seekBar = seekBar;
    this.stateImg = stateImg;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.voice_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceFileItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Ids here mix snake case and camel case, and each must match the id in the layout exactly
      // for its lookup to succeed.
      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.state_img;
      AppCompatImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null.
      return new VoiceFileItemBinding((LinearLayout) rootView, delImg, seekBar, stateImg, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
