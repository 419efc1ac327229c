/*
 * Binds dialog_anti_cheat, a CardView root with an ImageView and three TextViews, to typed fields.
 * inflate creates the tree and calls bind, which checks the children in order and throws, naming
 * the first one that is absent.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class DialogAntiCheatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView layoutCertificate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToRecord;

  private DialogAntiCheatBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull CardView layoutCertificate, @NonNull TextView title, @NonNull TextView tvTips,
      @NonNull TextView tvToRecord) {
    this.rootView = rootView;
    this.img = img;
    this.layoutCertificate = layoutCertificate;
    this.title = title;
    this.tvTips = tvTips;
    this.tvToRecord = tvToRecord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiCheatBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root gets no parent layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_anti_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiCheatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup is done for layoutCertificate, because it is the root view itself, so getRoot()
      // and layoutCertificate return the same CardView. id is not changed here, so a later failure
      // still reports only title, tv_tips or tv_to_record.
      CardView layoutCertificate = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_to_record;
      TextView tvToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvToRecord == null) {
        break missingId;
      }

      // The CardView cast is repeated for rootView and yields the same object as
      // layoutCertificate. A root of another type would already have thrown ClassCastException at
      // the earlier cast.
      return new DialogAntiCheatBinding((CardView) rootView, img, layoutCertificate, title, tvTips,
          tvToRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
