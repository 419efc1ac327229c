/*
 * Binds the api_config_fragment layout, which holds four EditText inputs, a RadioGroup, two
 * RadioButtons, an AppCompatButton and six TextViews. inflate builds the tree and bind looks up
 * all fourteen children one by one by id, in the order the fields are declared, and only if each
 * is found builds a binding that keeps them together with the LinearLayout root. The first absent
 * id ends binding with a NullPointerException carrying that id's resource name.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.home.R;

public final class ApiConfigFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHttp;

  @NonNull
  public final EditText etNetty;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etWebSocket;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RadioButton radioDiff;

  /**
   * The two RadioButtons are looked up on their own by id rather than through radioGroup, so each
   * can be read directly from the binding.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNoDiff;

  /**
   * The view with id tv_bottom is cast to AppCompatButton when bind assigns it, so the layout must
   * declare that class or a subclass there.
   */
  @NonNull
  public final AppCompatButton tvBottom;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvWebSocket;

  /**
   * Takes the root plus fourteen views in the same order bind finds them; arguments of the same
   * type sit next to each other, so swapping two at the call in bind would still compile and bind
   * the wrong view.
   */
  private ApiConfigFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etHttp,
      @NonNull EditText etNetty, @NonNull EditText etPort, @NonNull EditText etWebSocket,
      @NonNull TextView hintTv, @NonNull RadioButton radioDiff, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNoDiff, @NonNull AppCompatButton tvBottom, @NonNull TextView tvC1,
      @NonNull TextView tvC2, @NonNull TextView tvName, @NonNull TextView tvProgress2,
      @NonNull TextView tvWebSocket) {
    this.rootView = rootView;
    this.etHttp = etHttp;
    this.etNetty = etNetty;
    this.etPort = etPort;
    this.etWebSocket = etWebSocket;
    this.hintTv = hintTv;
    this.radioDiff = radioDiff;
    this.radioGroup = radioGroup;
    this.radioNoDiff = radioNoDiff;
    this.tvBottom = tvBottom;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvName = tvName;
    this.tvProgress2 = tvProgress2;
    this.tvWebSocket = tvWebSocket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is attached afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.api_config_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiConfigFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run strictly in sequence; if for example et_port is absent, etHttp and etNetty
    // were found, id equals R.id.et_port at the break, and the message names et_port while later
    // ids are never checked.
    missingId: {
      id = R.id.et_http;
      EditText etHttp = ViewBindings.findChildViewById(rootView, id);
      if (etHttp == null) {
        break missingId;
      }

      id = R.id.et_netty;
      EditText etNetty = ViewBindings.findChildViewById(rootView, id);
      if (etNetty == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_web_socket;
      EditText etWebSocket = ViewBindings.findChildViewById(rootView, id);
      if (etWebSocket == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.radio_diff;
      RadioButton radioDiff = ViewBindings.findChildViewById(rootView, id);
      if (radioDiff == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_no_diff;
      RadioButton radioNoDiff = ViewBindings.findChildViewById(rootView, id);
      if (radioNoDiff == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      AppCompatButton tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_web_socket;
      TextView tvWebSocket = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSocket == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned non-null, which is what lets every field
      // be marked NonNull.
      return new ApiConfigFragmentBinding((LinearLayout) rootView, etHttp, etNetty, etPort,
          etWebSocket, hintTv, radioDiff, radioGroup, radioNoDiff, tvBottom, tvC1, tvC2, tvName,
          tvProgress2, tvWebSocket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
