/*
 * Binds the activity_create_ground_station layout: three numbered pairs of TextViews, indexTv and
 * indexTitleTv for positions 1 to 3, plus a ViewPager2. These sit under a LinearLayout root that
 * is also exposed as main. The inflate overloads produce the root, and bind resolves the six text
 * views and the pager by id, failing on the first absent one, before building the all-final
 * binding.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnevel.module.task.R;

public final class ActivityCreateGroundStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields pair up by suffix. Each is a separate id, so a layout lacking any one of
   * the six makes bind fail.
   */
  @NonNull
  public final TextView indexTitleTv1;

  @NonNull
  public final TextView indexTitleTv2;

  @NonNull
  public final TextView indexTitleTv3;

  @NonNull
  public final TextView indexTv1;

  @NonNull
  public final TextView indexTv2;

  @NonNull
  public final TextView indexTv3;

  /**
   * This field is not looked up by id: bind assigns the root here, so main and getRoot refer to
   * one object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCreateGroundStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexTitleTv1, @NonNull TextView indexTitleTv2,
      @NonNull TextView indexTitleTv3, @NonNull TextView indexTv1, @NonNull TextView indexTv2,
      @NonNull TextView indexTv3, @NonNull LinearLayout main, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indexTitleTv1 = indexTitleTv1;
    this.indexTitleTv2 = indexTitleTv2;
    this.indexTitleTv3 = indexTitleTv3;
    this.indexTv1 = indexTv1;
    this.indexTv2 = indexTv2;
    this.indexTv3 = indexTv3;
    this.main = main;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroundStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroundStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_ground_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroundStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is indexTitleTv1 to 3, then indexTv1 to 3, then viewPager2. If both indexTv2
    // and viewPager2 were missing, the error would name indexTv2, because the block stops at the
    // first failure.
    missingId: {
      id = R.id.indexTitleTv1;
      TextView indexTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (indexTitleTv1 == null) {
        break missingId;
      }

      id = R.id.indexTitleTv2;
      TextView indexTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTitleTv2 == null) {
        break missingId;
      }

      id = R.id.indexTitleTv3;
      TextView indexTitleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (indexTitleTv3 == null) {
        break missingId;
      }

      id = R.id.indexTv1;
      TextView indexTv1 = ViewBindings.findChildViewById(rootView, id);
      if (indexTv1 == null) {
        break missingId;
      }

      id = R.id.indexTv2;
      TextView indexTv2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTv2 == null) {
        break missingId;
      }

      id = R.id.indexTv3;
      TextView indexTv3 = ViewBindings.findChildViewById(rootView, id);
      if (indexTv3 == null) {
        break missingId;
      }

      // This step sits among the lookups yet cannot fail. id keeps indexTv3's value here, but the
      // next assignment overwrites it before any break can use it.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityCreateGroundStationBinding((LinearLayout) rootView, indexTitleTv1,
          indexTitleTv2, indexTitleTv3, indexTv1, indexTv2, indexTv3, main, viewPager2);
    }
    // This point is reachable only via break, with id naming the view that was not found among the
    // seven lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
