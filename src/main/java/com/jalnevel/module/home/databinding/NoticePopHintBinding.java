/*
 * Binds the notice_pop_hint layout: a title, a SlateEditor content view, a ConstraintLayout, a
 * ScrollView, an inner LinearLayout and a knowTv text. inflate creates the tree and passes it to
 * bind, which resolves the six child ids in order. bind stops at the first missing id and throws
 * with its resource name. The root LinearLayout is exposed twice, through getRoot() and as
 * bgLinear, and both are the same object.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.home.R;

public final class NoticePopHintBinding implements ViewBinding {
  /**
   * Also stored as bgLinear. Both references point at the same view because bind passes the one
   * cast root to both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLinear;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SlateEditor contentTv;

  @NonNull
  public final TextView knowTv;

  /**
   * A LinearLayout found by id below the root, so it is a different view from bgLinear, which is
   * the root itself.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  private NoticePopHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLinear,
      @NonNull ConstraintLayout contentLayout, @NonNull SlateEditor contentTv,
      @NonNull TextView knowTv, @NonNull LinearLayout linear, @NonNull ScrollView scrollView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLinear = bgLinear;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.knowTv = knowTv;
    this.linear = linear;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticePopHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation, and then parent must be non-null.
   * Otherwise parent is used only for the root's layout parameters.
   */
  @NonNull
  public static NoticePopHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_pop_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticePopHintBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The root is cast, not searched for, since findChildViewById looks only below rootView. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout bgLinear = (LinearLayout) rootView;

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      SlateEditor contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.knowTv;
      TextView knowTv = ViewBindings.findChildViewById(rootView, id);
      if (knowTv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new NoticePopHintBinding((LinearLayout) rootView, bgLinear, contentLayout, contentTv,
          knowTv, linear, scrollView, titleTv);
    }
    // id still holds the lookup that returned null. For instance, a layout without scrollView
    // passes the first four checks and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
