/*
 * Binds the post_details_activity layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout without attaching it, adds it to
 * the parent if asked, and hands the root to bind. bind looks up each of the 27 child views by id
 * in a fixed order and passes them all to the private constructor. The first id it cannot find
 * stops it with a NullPointerException naming that resource, so a returned binding has every field
 * non-null. The layout root must be a LinearLayout, because bind casts it to one.
 */
package com.jalnevel.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.post.R;

public final class PostDetailsActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as LinearLayout because bind casts the inflated root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addCommentTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView collectNumTv;

  @NonNull
  public final LinearLayout commentLinear;

  @NonNull
  public final AppCompatTextView commentNumTv;

  @NonNull
  public final TextView commentNumTv2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SlateEditor contentSlateEditor;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundCornerImageView courseAndMicroImg;

  @NonNull
  public final ConstraintLayout courseAndMicroLayout;

  @NonNull
  public final TextView courseAndMicroNameTv;

  @NonNull
  public final TextView courseAndMicroStudyNumTv;

  @NonNull
  public final AppCompatTextView dzNumTv;

  @NonNull
  public final LinearLayout groupLinear;

  @NonNull
  public final CircleImageView headImg;

  /**
   * Typed as a plain View, so any view class carrying the line id satisfies the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircleImageView schoolAndCoachImg;

  @NonNull
  public final ConstraintLayout schoolAndCoachLayout;

  @NonNull
  public final TextView schoolAndCoachNameTv;

  @NonNull
  public final TextView schoolAndCoachStudyNumTv;

  @NonNull
  public final MySmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AutoNewLineLayout topicLayout;

  /**
   * Only stores references; every null check happens in bind before this runs, which is why the
   * constructor is private and bind is the only way in.
   */
  private PostDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addCommentTv, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatTextView collectNumTv,
      @NonNull LinearLayout commentLinear, @NonNull AppCompatTextView commentNumTv,
      @NonNull TextView commentNumTv2, @NonNull ConstraintLayout constraintLayout,
      @NonNull SlateEditor contentSlateEditor, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundCornerImageView courseAndMicroImg,
      @NonNull ConstraintLayout courseAndMicroLayout, @NonNull TextView courseAndMicroNameTv,
      @NonNull TextView courseAndMicroStudyNumTv, @NonNull AppCompatTextView dzNumTv,
      @NonNull LinearLayout groupLinear, @NonNull CircleImageView headImg, @NonNull View line,
      @NonNull TextView nameTv, @NonNull RecyclerView recyclerView,
      @NonNull CircleImageView schoolAndCoachImg, @NonNull ConstraintLayout schoolAndCoachLayout,
      @NonNull TextView schoolAndCoachNameTv, @NonNull TextView schoolAndCoachStudyNumTv,
      @NonNull MySmartRefreshLayout swipeLayout, @NonNull TextView timeTv,
      @NonNull AutoNewLineLayout topicLayout) {
    this.rootView = rootView;
    this.addCommentTv = addCommentTv;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.collectNumTv = collectNumTv;
    this.commentLinear = commentLinear;
    this.commentNumTv = commentNumTv;
    this.commentNumTv2 = commentNumTv2;
    this.constraintLayout = constraintLayout;
    this.contentSlateEditor = contentSlateEditor;
    this.coordinatorLayout = coordinatorLayout;
    this.courseAndMicroImg = courseAndMicroImg;
    this.courseAndMicroLayout = courseAndMicroLayout;
    this.courseAndMicroNameTv = courseAndMicroNameTv;
    this.courseAndMicroStudyNumTv = courseAndMicroStudyNumTv;
    this.dzNumTv = dzNumTv;
    this.groupLinear = groupLinear;
    this.headImg = headImg;
    this.line = line;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.schoolAndCoachImg = schoolAndCoachImg;
    this.schoolAndCoachLayout = schoolAndCoachLayout;
    this.schoolAndCoachNameTv = schoolAndCoachNameTv;
    this.schoolAndCoachStudyNumTv = schoolAndCoachStudyNumTv;
    this.swipeLayout = swipeLayout;
    this.timeTv = timeTv;
    this.topicLayout = topicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, the top of the inflated tree that holds
    // all the bound children.
    return rootView;
  }

  @NonNull
  public static PostDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean nothing is attached, and the XML root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout params that suit it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.post_details_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below, with id
    // still holding the id just searched. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.add_comment_tv;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // has it; the result is assigned to the declared type without a check.
      AppCompatTextView addCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTv == null) {
        break missingId;
      }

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

      // For example, if the layout lacked collect_num_tv, the three lookups above would succeed,
      // this one would return null, and id would be left at R.id.collect_num_tv for the error
      // message.
      id = R.id.collect_num_tv;
      AppCompatTextView collectNumTv = ViewBindings.findChildViewById(rootView, id);
      if (collectNumTv == null) {
        break missingId;
      }

      id = R.id.commentLinear;
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, id);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.commentNumTv;
      AppCompatTextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.commentNumTv2;
      TextView commentNumTv2 = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentSlateEditor;
      SlateEditor contentSlateEditor = ViewBindings.findChildViewById(rootView, id);
      if (contentSlateEditor == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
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

      id = R.id.dz_num_tv;
      AppCompatTextView dzNumTv = ViewBindings.findChildViewById(rootView, id);
      if (dzNumTv == null) {
        break missingId;
      }

      id = R.id.group_linear;
      LinearLayout groupLinear = ViewBindings.findChildViewById(rootView, id);
      if (groupLinear == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.schoolAndCoachImg;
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

      id = R.id.swipeLayout;
      MySmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topicLayout;
      AutoNewLineLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is another class. The views are
      // passed by position, so this argument order must match the constructor's parameter order
      // exactly.
      return new PostDetailsActivityBinding((LinearLayout) rootView, addCommentTv, appBarLayout,
          collapsingToolbar, collectNumTv, commentLinear, commentNumTv, commentNumTv2,
          constraintLayout, contentSlateEditor, coordinatorLayout, courseAndMicroImg,
          courseAndMicroLayout, courseAndMicroNameTv, courseAndMicroStudyNumTv, dzNumTv,
          groupLinear, headImg, line, nameTv, recyclerView, schoolAndCoachImg,
          schoolAndCoachLayout, schoolAndCoachNameTv, schoolAndCoachStudyNumTv, swipeLayout,
          timeTv, topicLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
