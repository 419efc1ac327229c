/*
 * Exposes a back text view, a TabLayout and a ViewPager2 under a LinearLayout root built from the
 * fragment_train_content layout. Inflation feeds bind, which checks the three IDs in that order
 * and builds the binding only when all are found.
 */
package com.jalnevel.module.fly.databinding;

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
import com.google.android.material.tabs.TabLayout;
import com.jalnevel.module.fly.R;

/** Holds the views of fragment_train_content.xml. */
public final class FragmentTrainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * bind is the only caller, so every field is set to a view that was found.
   */
  private FragmentTrainContentBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; getRoot can then be added wherever the caller needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_content, parent, false);
    if (attachToParent) {
      // Done after inflation, on the root the inflater returned; a null parent here raises
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainContentBinding bind(@NonNull View rootView) {
    int id;
    // If back_tv is missing, id still equals back_tv at the break, and tabLayout and viewPager2
    // are never searched for.
    missingId: {
      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentTrainContentBinding((LinearLayout) rootView, backTv, tabLayout, viewPager2);
    }
    // Converts the numeric ID to its resource name, so the message names the view rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
