/*
 * Maps the search row, search field, cancel text, add image, pull-to-refresh container and list of
 * a LinearLayout tree to typed public fields. The tree is built from
 * fragment_temporary_student_list_for_base_mode. The inflate overloads create the tree and call
 * bind, which performs six lookups in declaration order. bind then either passes all six views to
 * the private constructor or throws for the first ID it cannot resolve.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of fragment_temporary_student_list_for_base_mode.xml. */
public final class FragmentTemporaryStudentListForBaseModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only way to set these fields; bind reaches it after six non-null checks, so none can be
   * null afterwards.
   */
  private FragmentTemporaryStudentListForBaseModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLinear, @NonNull EditText searchEt, @NonNull TextView cancelTv, @NonNull ImageView ivAdd, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchLinear = searchLinear;
    this.searchEt = searchEt;
    this.cancelTv = cancelTv;
    this.ivAdd = ivAdd;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemporaryStudentListForBaseModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and with no parent the inflater does not build layout parameters
    // from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemporaryStudentListForBaseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_temporary_student_list_for_base_mode, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the returned root is the LinearLayout itself; a true flag with a
      // null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemporaryStudentListForBaseModeBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which ID is reported. With search_et and cancel_tv both absent,
    // id holds search_et when the break happens, and cancel_tv is never looked up.
    missingId: {
      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the top element of the layout must be a LinearLayout
      // or this line throws ClassCastException.
      return new FragmentTemporaryStudentListForBaseModeBinding((LinearLayout) rootView, searchLinear, searchEt, cancelTv, ivAdd, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
