/*
 * Binds the views of the release_post_activity layout to typed final fields so callers reach each
 * widget without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind, and both routes end in bind. bind
 * looks up every required child by id and passes them all to the private constructor. If any child
 * is absent, bind throws instead of returning a partial object, so every public field of a
 * returned instance is non-null. The search area is held as a nested CommonSearchLayoutBinding
 * built from its own subtree.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.CommonSearchLayoutBinding;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.post.R;

public final class ReleasePostActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as constraintLayout,
   * since bind casts the one root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addImg;

  @NonNull
  public final AppCompatTextView addTopic;

  @NonNull
  public final AppCompatTextView addVideo;

  @NonNull
  public final LinearLayout botLinear;

  @NonNull
  public final AppCompatImageView closeImg;

  /**
   * Not a child lookup: bind fills this with the root itself, so it always refers to the same
   * RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTvRight;

  @NonNull
  public final View line;

  @NonNull
  public final View maskView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SlateEditor postEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Holds a binding for the search subtree rather than a plain view, so widgets inside the search
   * area are reached through that binding.
   */
  @NonNull
  public final CommonSearchLayoutBinding searchLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AutoNewLineLayout topicLayout;

  @NonNull
  public final ConstraintLayout topicLinear;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The constructor only stores references and makes no checks of its own.
   */
  private ReleasePostActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addImg, @NonNull AppCompatTextView addTopic,
      @NonNull AppCompatTextView addVideo, @NonNull LinearLayout botLinear,
      @NonNull AppCompatImageView closeImg, @NonNull RelativeLayout constraintLayout,
      @NonNull RelativeLayout imgBack, @NonNull ConstraintLayout layoutTitle,
      @NonNull RelativeLayout layoutTvRight, @NonNull View line, @NonNull View maskView,
      @NonNull NestedScrollView nestedScrollView, @NonNull SlateEditor postEt,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull CommonSearchLayoutBinding searchLayout, @NonNull View statusView,
      @NonNull TextView titleTv, @NonNull AutoNewLineLayout topicLayout,
      @NonNull ConstraintLayout topicLinear, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.addTopic = addTopic;
    this.addVideo = addVideo;
    this.botLinear = botLinear;
    this.closeImg = closeImg;
    this.constraintLayout = constraintLayout;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.layoutTvRight = layoutTvRight;
    this.line = line;
    this.maskView = maskView;
    this.nestedScrollView = nestedScrollView;
    this.postEt = postEt;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.statusView = statusView;
    this.titleTv = titleTv;
    this.topicLayout = topicLayout;
    this.topicLinear = topicLinear;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the XML root are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static ReleasePostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleasePostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent instead of the
    // layout root, and bind needs the layout root. The parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.release_post_activity, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and writes its id into id before the lookup, so
   * a failed lookup leaves the missing id behind for the error message. A root that is not a
   * RelativeLayout fails at the casts with a ClassCastException instead.
   */
  @NonNull
  public static ReleasePostActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labeled block early and skips the constructor call. Control can only
    // fall out of the block through a break, because the block ends in a return.
    missingId: {
      id = R.id.addImg;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when no view has the id.
      AppCompatTextView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.addTopic;
      AppCompatTextView addTopic = ViewBindings.findChildViewById(rootView, id);
      if (addTopic == null) {
        break missingId;
      }

      id = R.id.addVideo;
      AppCompatTextView addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.bot_linear;
      LinearLayout botLinear = ViewBindings.findChildViewById(rootView, id);
      if (botLinear == null) {
        break missingId;
      }

      id = R.id.closeImg;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup never matches the
      // root's own id. This local and rootView end up as the same view.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_tv_right;
      RelativeLayout layoutTvRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.post_et;
      SlateEditor postEt = ViewBindings.findChildViewById(rootView, id);
      if (postEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Found as a plain View because it is passed on to CommonSearchLayoutBinding.bind, which
      // resolves the widgets inside it.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      CommonSearchLayoutBinding binding_searchLayout = CommonSearchLayoutBinding.bind(searchLayout);

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topicLayout;
      AutoNewLineLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topicLinear;
      ConstraintLayout topicLinear = ViewBindings.findChildViewById(rootView, id);
      if (topicLinear == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReleasePostActivityBinding((RelativeLayout) rootView, addImg, addTopic, addVideo,
          botLinear, closeImg, constraintLayout, imgBack, layoutTitle, layoutTvRight, line, maskView,
          nestedScrollView, postEt, recyclerView, refreshLayout, binding_searchLayout, statusView,
          titleTv, topicLayout, topicLinear, tvRight, tvTitle);
    }
    // id still holds the id that was missing. getResourceName turns it into a readable name of the
    // form package:id/entry, so an absent title would report a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that can tolerate an incomplete layout must catch this exception, because bind never
    // returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
