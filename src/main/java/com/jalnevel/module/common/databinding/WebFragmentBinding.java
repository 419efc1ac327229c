/*
 * Binds the web_fragment layout, a RelativeLayout root holding a loading LinearLayout, a loading
 * text view and a ProgressWebView. inflate builds the tree and passes it to bind, which finds
 * load_linear, load_tv and webView in that order and throws a NullPointerException naming the
 * first absent id. A returned binding therefore always has all three fields set.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.ProgressWebView;

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadLinear;

  @NonNull
  public final TextView loadTv;

  /**
   * The lookup result is cast to this module's ProgressWebView, so the view with id webView must
   * be of that class.
   */
  @NonNull
  public final ProgressWebView webView;

  private WebFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadLinear,
      @NonNull TextView loadTv, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.loadLinear = loadLinear;
    this.loadTv = loadTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.load_linear;
      LinearLayout loadLinear = ViewBindings.findChildViewById(rootView, id);
      if (loadLinear == null) {
        break missingId;
      }

      id = R.id.load_tv;
      TextView loadTv = ViewBindings.findChildViewById(rootView, id);
      if (loadTv == null) {
        break missingId;
      }

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WebFragmentBinding((RelativeLayout) rootView, loadLinear, loadTv, webView);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
