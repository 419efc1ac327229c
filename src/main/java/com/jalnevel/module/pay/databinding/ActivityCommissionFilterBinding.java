/*
 * Binds the activity_commission_filter layout, under a LinearLayout root, to a holder of its
 * inputs, lists, labels and bottom buttons. inflate creates the tree and calls bind. bind resolves
 * every id in a fixed order and builds the holder only when all are found. Otherwise it stops at
 * the first missing id and throws a NullPointerException carrying that id's resource name. The
 * fields are final, non-null and public, so callers read them directly after one bind.
 */
package com.jalnevel.module.pay.databinding;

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

import com.jalnevel.module.common.view.MyLayout;
import com.jalnevel.module.pay.R;

/**
 * Created only through bind, because the constructor is private, and never modified afterwards.
 */
public final class ActivityCommissionFilterBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * Typed as plain View, so whatever class the layout uses under emptyView is accepted.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Held as EditText, so a layout that puts a plain TextView under etSearch fails bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  /**
   * The field is typed MyLayout although its id mentions a recycler; the lookup casts to MyLayout,
   * so the view under recyclerClassRecycler must be of that class.
   */
  @NonNull
  public final MyLayout recyclerClassRecycler;

  /**
   * The three RecyclerViews are resolved by separate ids and stored independently; none is derived
   * from another.
   */
  @NonNull
  public final RecyclerView recyclerName;

  @NonNull
  public final RecyclerView recyclerOrderType;

  @NonNull
  public final RecyclerView recyclerSelectType;

  @NonNull
  public final LinearLayout slotSetLinear;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleClass;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final TextView titleSelectType;

  @NonNull
  public final TextView titleType;

  /**
   * The field keeps the id's spelling, tvComfirm, because bind looks it up by that exact resource
   * name.
   */
  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Parameter order follows the lookup order in bind, and each value goes unchanged into the field
   * with the same name.
   */
  private ActivityCommissionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull View emptyView, @NonNull TextView endTimeTv,
      @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull MyLayout recyclerClassRecycler, @NonNull RecyclerView recyclerName,
      @NonNull RecyclerView recyclerOrderType, @NonNull RecyclerView recyclerSelectType,
      @NonNull LinearLayout slotSetLinear, @NonNull TextView startTimeTv,
      @NonNull TextView titleClass, @NonNull TextView titleDate, @NonNull TextView titleSearch,
      @NonNull TextView titleSelectType, @NonNull TextView titleType, @NonNull TextView tvComfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.emptyView = emptyView;
    this.endTimeTv = endTimeTv;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.recyclerClassRecycler = recyclerClassRecycler;
    this.recyclerName = recyclerName;
    this.recyclerOrderType = recyclerOrderType;
    this.recyclerSelectType = recyclerSelectType;
    this.slotSetLinear = slotSetLinear;
    this.startTimeTv = startTimeTv;
    this.titleClass = titleClass;
    this.titleDate = titleDate;
    this.titleSearch = titleSearch;
    this.titleSelectType = titleSelectType;
    this.titleType = titleType;
    this.tvComfirm = tvComfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped during inflation and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs.
    // Attaching then happens separately, and only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_commission_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on an already inflated view. Lookups run from bottom_linear to tvReset, so when
   * several ids are missing, the one reported is the earliest of them in this sequence.
   */
  @NonNull
  public static ActivityCommissionFilterBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it identifies the view that was
      // missing.
      id = R.id.bottom_linear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The generic lookup result is cast to MyLayout on assignment, so a view of another class
      // here throws ClassCastException instead of taking the missing-view path.
      id = R.id.recyclerClassRecycler;
      MyLayout recyclerClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClassRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerName;
      RecyclerView recyclerName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerName == null) {
        break missingId;
      }

      id = R.id.recyclerOrderType;
      RecyclerView recyclerOrderType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderType == null) {
        break missingId;
      }

      id = R.id.recyclerSelectType;
      RecyclerView recyclerSelectType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectType == null) {
        break missingId;
      }

      id = R.id.slot_set_linear;
      LinearLayout slotSetLinear = ViewBindings.findChildViewById(rootView, id);
      if (slotSetLinear == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.titleClass;
      TextView titleClass = ViewBindings.findChildViewById(rootView, id);
      if (titleClass == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleSearch;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.titleSelectType;
      TextView titleSelectType = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectType == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.tvComfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; this cast runs only after all lookups succeed and throws
      // ClassCastException for another root type.
      return new ActivityCommissionFilterBinding((LinearLayout) rootView, bottomLinear, emptyView,
          endTimeTv, etSearch, ivClose, recyclerClassRecycler, recyclerName, recyclerOrderType,
          recyclerSelectType, slotSetLinear, startTimeTv, titleClass, titleDate, titleSearch,
          titleSelectType, titleType, tvComfirm, tvReset);
    }
    // getResourceName gives package:type/entry, so a missing reset button yields "Missing required
    // view with ID: " followed by a name ending in ":id/tvReset".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a holder with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
