/*
 * Binds the fragment_post_list_v2 layout to typed public fields: a ConstraintLayout tree with an
 * app bar, collapsing toolbar, tab images, a refresh layout and a ViewPager2. inflate builds the
 * tree and hands it to bind. bind looks up fifteen child views in a fixed order and builds the
 * instance only when all are present. Two children, hotTopicLayout and searchLayout, are stored as
 * nested binding objects rather than raw views.
 */
package com.jalnevel.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.R;
import com.jalnevel.module.common.view.MySmartRefreshLayout;

public final class FragmentPostListV2Binding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it is given to ConstraintLayout, so
   * a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView hotTabImg;

  /**
   * Holds the binding built from the view with id hotTopicLayout, not the view itself.
   */
  @NonNull
  public final ForumTopicHeadViewBinding hotTopicLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatImageView newTabImg;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView releaseImg;

  /**
   * Likewise holds the binding built from the searchLayout view rather than the view.
   */
  @NonNull
  public final CommonSearchLayoutBinding searchLayout;

  @NonNull
  public final AppCompatImageView selectTabImg;

  /**
   * Typed as plain View, so bind accepts any view class under id statusView.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatImageView tabBgImg;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; instances exist only through bind, after all fifteen lookups have succeeded.
   */
  private FragmentPostListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView hotTabImg,
      @NonNull ForumTopicHeadViewBinding hotTopicLayout, @NonNull LinearLayout linear,
      @NonNull AppCompatImageView newTabImg, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView releaseImg, @NonNull CommonSearchLayoutBinding searchLayout,
      @NonNull AppCompatImageView selectTabImg, @NonNull View statusView,
      @NonNull AppCompatImageView tabBgImg, @NonNull LinearLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.hotTabImg = hotTabImg;
    this.hotTopicLayout = hotTopicLayout;
    this.linear = linear;
    this.newTabImg = newTabImg;
    this.refreshLayout = refreshLayout;
    this.releaseImg = releaseImg;
    this.searchLayout = searchLayout;
    this.selectTabImg = selectTabImg;
    this.statusView = statusView;
    this.tabBgImg = tabBgImg;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets parent supply layout params while the inflated root, not
    // parent, is returned; the manual addView then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_post_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out past the return to the throw below, with id left
    // at the failing id.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.hotTabImg;
      AppCompatImageView hotTabImg = ViewBindings.findChildViewById(rootView, id);
      if (hotTabImg == null) {
        break missingId;
      }

      id = R.id.hotTopicLayout;
      // Found as a plain View first so that a missing id is reported the same way as for the other
      // views, and only then wrapped.
      View hotTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicLayout == null) {
        break missingId;
      }
      // Runs before the later lookups, so an exception raised by the nested bind surfaces before
      // linear and the ids after it are checked.
      ForumTopicHeadViewBinding bindingHotTopicLayout = ForumTopicHeadViewBinding.bind(hotTopicLayout);

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.newTabImg;
      AppCompatImageView newTabImg = ViewBindings.findChildViewById(rootView, id);
      if (newTabImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.releaseImg;
      AppCompatImageView releaseImg = ViewBindings.findChildViewById(rootView, id);
      if (releaseImg == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Same pattern as hotTopicLayout: the located view is passed to
      // CommonSearchLayoutBinding.bind, and the nested binding is what gets stored.
      CommonSearchLayoutBinding bindingSearchLayout = CommonSearchLayoutBinding.bind(searchLayout);

      id = R.id.selectTabImg;
      AppCompatImageView selectTabImg = ViewBindings.findChildViewById(rootView, id);
      if (selectTabImg == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabBgImg;
      AppCompatImageView tabBgImg = ViewBindings.findChildViewById(rootView, id);
      if (tabBgImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentPostListV2Binding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, hotTabImg, bindingHotTopicLayout, linear,
          newTabImg, refreshLayout, releaseImg, bindingSearchLayout, selectTabImg, statusView,
          tabBgImg, tabLayout, viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent
    // viewPager2 gives a message ending in id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
