/*
 * Binds the my_release_list_item layout: a LinearLayout root holding text, images, an image
 * RecyclerView, a topic layout and several grouped sections. inflate builds the tree and passes
 * its root to bind, which resolves 26 child views by id in a fixed order, takes groupLinear by
 * casting the root, and builds a holder only when every lookup succeeded. The holder's fields are
 * final and non-null, so callers can read them without checks; a layout lacking any of these ids
 * makes bind throw a NullPointerException naming the first one.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.DrawableTextView;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.post.R;

public final class MyReleaseListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as groupLinear, since bind takes both from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botLayout;

  @NonNull
  public final DrawableTextView collectTv;

  @NonNull
  public final DrawableTextView commentTv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final RoundCornerImageView courseAndMicroImg;

  @NonNull
  public final ConstraintLayout courseAndMicroLayout;

  @NonNull
  public final TextView courseAndMicroNameTv;

  @NonNull
  public final TextView courseAndMicroStudyNumTv;

  @NonNull
  public final DrawableTextView dzTv;

  /**
   * Not looked up by id: bind casts the root to LinearLayout, so this is the root itself, not a
   * child.
   */
  @NonNull
  public final LinearLayout groupLinear;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final AppCompatImageView hotCommentImg;

  @NonNull
  public final ConstraintLayout hotCommentLayout;

  @NonNull
  public final TextView hotCommentTv;

  @NonNull
  public final RecyclerView imgRecycler;

  @NonNull
  public final LinearLayout imgRecyclerLayout;

  /**
   * Typed as plain View, so any view class carrying the line1 id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView moreCommentTv;

  @NonNull
  public final AppCompatImageView moreImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pageViewsTv;

  @NonNull
  public final CircleImageView schoolAndCoachImg;

  @NonNull
  public final ConstraintLayout schoolAndCoachLayout;

  @NonNull
  public final TextView schoolAndCoachNameTv;

  @NonNull
  public final TextView schoolAndCoachStudyNumTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AutoNewLineLayout topicLayout;

  /**
   * Private and reached only from bind, after all 26 lookups returned non-null views; several
   * arguments share a type, so the order bind passes them in must match this parameter list.
   */
  private MyReleaseListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout botLayout,
      @NonNull DrawableTextView collectTv, @NonNull DrawableTextView commentTv,
      @NonNull AppCompatTextView contentTv, @NonNull RoundCornerImageView courseAndMicroImg,
      @NonNull ConstraintLayout courseAndMicroLayout, @NonNull TextView courseAndMicroNameTv,
      @NonNull TextView courseAndMicroStudyNumTv, @NonNull DrawableTextView dzTv,
      @NonNull LinearLayout groupLinear, @NonNull CircleImageView headImg,
      @NonNull AppCompatImageView hotCommentImg, @NonNull ConstraintLayout hotCommentLayout,
      @NonNull TextView hotCommentTv, @NonNull RecyclerView imgRecycler,
      @NonNull LinearLayout imgRecyclerLayout, @NonNull View line1,
      @NonNull TextView moreCommentTv, @NonNull AppCompatImageView moreImg,
      @NonNull TextView nameTv, @NonNull TextView pageViewsTv,
      @NonNull CircleImageView schoolAndCoachImg, @NonNull ConstraintLayout schoolAndCoachLayout,
      @NonNull TextView schoolAndCoachNameTv, @NonNull TextView schoolAndCoachStudyNumTv,
      @NonNull TextView timeTv, @NonNull AutoNewLineLayout topicLayout) {
    this.rootView = rootView;
    this.botLayout = botLayout;
    this.collectTv = collectTv;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.courseAndMicroImg = courseAndMicroImg;
    this.courseAndMicroLayout = courseAndMicroLayout;
    this.courseAndMicroNameTv = courseAndMicroNameTv;
    this.courseAndMicroStudyNumTv = courseAndMicroStudyNumTv;
    this.dzTv = dzTv;
    this.groupLinear = groupLinear;
    this.headImg = headImg;
    this.hotCommentImg = hotCommentImg;
    this.hotCommentLayout = hotCommentLayout;
    this.hotCommentTv = hotCommentTv;
    this.imgRecycler = imgRecycler;
    this.imgRecyclerLayout = imgRecyclerLayout;
    this.line1 = line1;
    this.moreCommentTv = moreCommentTv;
    this.moreImg = moreImg;
    this.nameTv = nameTv;
    this.pageViewsTv = pageViewsTv;
    this.schoolAndCoachImg = schoolAndCoachImg;
    this.schoolAndCoachLayout = schoolAndCoachLayout;
    this.schoolAndCoachNameTv = schoolAndCoachNameTv;
    this.schoolAndCoachStudyNumTv = schoolAndCoachStudyNumTv;
    this.timeTv = timeTv;
    this.topicLayout = topicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReleaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReleaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; parent only supplies layout params, and the
    // add below runs only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_release_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReleaseListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Control leaves the labeled block only through the return at its end or a break, so the code
    // after it runs only on a failed lookup.
    missingId: {
      id = R.id.botLayout;
      // First lookup; if botLayout is missing nothing else is checked and even the root cast for
      // groupLinear never runs.
      LinearLayout botLayout = ViewBindings.findChildViewById(rootView, id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      // The lookup is generic, so the cast to the declared type happens on assignment: a view with
      // this id but of another class throws ClassCastException here, not the missing-view error.
      DrawableTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      DrawableTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      // contentTv is bound as AppCompatTextView while most text fields use plain TextView; the
      // layout's view must be that class or a subclass.
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.courseAndMicroImg;
      RoundCornerImageView courseAndMicroImg = ViewBindings.findChildViewById(rootView, id);
      if (courseAndMicroImg == null) {
        break missingId;
      }

      id = R.id.courseAndMicroLayout;
      ConstraintLayout courseAndMicroLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseAndMicroLayout == null) {
        break missingId;
      }

      id = R.id.courseAndMicroNameTv;
      TextView courseAndMicroNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseAndMicroNameTv == null) {
        break missingId;
      }

      id = R.id.courseAndMicroStudyNumTv;
      TextView courseAndMicroStudyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (courseAndMicroStudyNumTv == null) {
        break missingId;
      }

      id = R.id.dz_tv;
      DrawableTextView dzTv = ViewBindings.findChildViewById(rootView, id);
      if (dzTv == null) {
        break missingId;
      }

      // Cast of the root placed between the dz_tv and headImg lookups: a root that is not a
      // LinearLayout fails with ClassCastException only once the first nine lookups have
      // succeeded.
      LinearLayout groupLinear = (LinearLayout) rootView;

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hotCommentImg;
      AppCompatImageView hotCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentImg == null) {
        break missingId;
      }

      id = R.id.hotCommentLayout;
      ConstraintLayout hotCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentLayout == null) {
        break missingId;
      }

      id = R.id.hotCommentTv;
      // Example: if the item layout lacks hotCommentTv, id is R.id.hotCommentTv at the break, the
      // thirteen lookups from imgRecycler through topicLayout are skipped, and the message names
      // hotCommentTv.
      TextView hotCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentTv == null) {
        break missingId;
      }

      id = R.id.imgRecycler;
      // Only the RecyclerView widget is bound; no adapter or layout manager is set here, so the
      // caller must supply both before it shows items.
      RecyclerView imgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycler == null) {
        break missingId;
      }

      id = R.id.imgRecyclerLayout;
      LinearLayout imgRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.moreCommentTv;
      TextView moreCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentTv == null) {
        break missingId;
      }

      id = R.id.more_img;
      AppCompatImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pageViewsTv;
      TextView pageViewsTv = ViewBindings.findChildViewById(rootView, id);
      if (pageViewsTv == null) {
        break missingId;
      }

      id = R.id.schoolAndCoachImg;
      // The four schoolAndCoach views are required like all others; bind has no optional lookup,
      // so removing any of them from the layout makes binding of every item fail.
      CircleImageView schoolAndCoachImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolAndCoachImg == null) {
        break missingId;
      }

      id = R.id.schoolAndCoachLayout;
      ConstraintLayout schoolAndCoachLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolAndCoachLayout == null) {
        break missingId;
      }

      id = R.id.schoolAndCoachNameTv;
      TextView schoolAndCoachNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolAndCoachNameTv == null) {
        break missingId;
      }

      id = R.id.schoolAndCoachStudyNumTv;
      TextView schoolAndCoachStudyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolAndCoachStudyNumTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topicLayout;
      // Last lookup; passing it means every required child was found and the holder can be built.
      AutoNewLineLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      // Arguments follow constructor order, with groupLinear, itself the root, in eleventh place;
      // the root cast here repeats the earlier groupLinear cast on the same object and so cannot
      // fail.
      return new MyReleaseListItemBinding((LinearLayout) rootView, botLayout, collectTv, commentTv,
          contentTv, courseAndMicroImg, courseAndMicroLayout, courseAndMicroNameTv,
          courseAndMicroStudyNumTv, dzTv, groupLinear, headImg, hotCommentImg, hotCommentLayout,
          hotCommentTv, imgRecycler, imgRecyclerLayout, line1, moreCommentTv, moreImg, nameTv,
          pageViewsTv, schoolAndCoachImg, schoolAndCoachLayout, schoolAndCoachNameTv,
          schoolAndCoachStudyNumTv, timeTv, topicLayout);
    }
    // getResourceName gives the full resource name for id, so the message shows a readable name
    // rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
