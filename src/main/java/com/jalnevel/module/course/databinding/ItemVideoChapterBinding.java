/*
 * Binds the item_video_chapter layout: a CardView root, a LinearLayout and two TextViews, all
 * required and held in final fields. inflate creates the tree and passes it to bind. bind looks up
 * each child by id and builds the binding only when all three exist; otherwise it throws naming
 * the missing id.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.course.R;

public final class ItemVideoChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the view with id R.id.layout. The field name differs from that id, so trace it in the
   * layout by R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_7;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemVideoChapterBinding(@NonNull CardView rootView, @NonNull LinearLayout layout_7,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layout_7 = layout_7;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached so the card root is what bind receives.
    View root = inflater.inflate(R.layout.item_video_chapter, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order layout, tv_name, tv_type. The first null leaves the block with id
    // still set to that child's id.
    missingId: {
      id = R.id.layout;
      LinearLayout layout_7 = ViewBindings.findChildViewById(rootView, id);
      if (layout_7 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; other root types throw ClassCastException.
      return new ItemVideoChapterBinding((CardView) rootView, layout_7, tvName, tvType);
    }
    // Turns the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
