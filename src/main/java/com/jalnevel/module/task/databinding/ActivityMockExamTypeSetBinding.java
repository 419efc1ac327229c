/*
 * Binds the views of the activity_mock_exam_type_set layout to typed fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate the layout and hand its
 * root to bind. bind can also be called on a root that was inflated elsewhere. It looks up
 * twenty-three required children by id and passes them all to the private constructor. A binding
 * is only made when every child was found as the expected class; otherwise bind throws and no
 * object exists. The fields are final, so one instance always points at the same view tree.
 */
package com.jalnevel.module.task.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.task.R;

public final class ActivityMockExamTypeSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object bind received after a cast; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageScoreTv;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatTextView continueExamTv;

  @NonNull
  public final TextView examNumTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ConstraintLayout lastExamLayout;

  @NonNull
  public final TextView lastExamNameTv;

  @NonNull
  public final TextView lastExamTimeTv;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatImageView logoImg;

  @NonNull
  public final TextView passNumTv;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatTextView testInstructionsTv;

  @NonNull
  public final TextView testTypeTv;

  @NonNull
  public final LinearLayout titleTypeNumLinear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup succeeded; the arguments follow the field order one for one.
   */
  private ActivityMockExamTypeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageScoreTv, @NonNull AppCompatImageView bgImg,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatTextView continueExamTv,
      @NonNull TextView examNumTv, @NonNull TextView hintTv, @NonNull RelativeLayout imgBack,
      @NonNull ConstraintLayout lastExamLayout, @NonNull TextView lastExamNameTv,
      @NonNull TextView lastExamTimeTv, @NonNull ConstraintLayout layoutTitle,
      @NonNull LinearLayout linear, @NonNull AppCompatImageView logoImg, @NonNull TextView passNumTv,
      @NonNull LinearLayout recordLayout, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull View statusView,
      @NonNull AppCompatTextView testInstructionsTv, @NonNull TextView testTypeTv,
      @NonNull LinearLayout titleTypeNumLinear, @NonNull TextView tvTitle,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.averageScoreTv = averageScoreTv;
    this.bgImg = bgImg;
    this.closeImg = closeImg;
    this.continueExamTv = continueExamTv;
    this.examNumTv = examNumTv;
    this.hintTv = hintTv;
    this.imgBack = imgBack;
    this.lastExamLayout = lastExamLayout;
    this.lastExamNameTv = lastExamNameTv;
    this.lastExamTimeTv = lastExamTimeTv;
    this.layoutTitle = layoutTitle;
    this.linear = linear;
    this.logoImg = logoImg;
    this.passNumTv = passNumTv;
    this.recordLayout = recordLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.testInstructionsTv = testInstructionsTv;
    this.testTypeTv = testTypeTv;
    this.titleTypeNumLinear = titleTypeNumLinear;
    this.tvTitle = tvTitle;
    this.userLayout = userLayout;
  }

  /**
   * Typed as ConstraintLayout because bind cast the root to that class when the binding was made.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's own layout_ attributes and the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityMockExamTypeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params that fit that container;
   * attaching is always done by hand below, never by the inflater.
   */
  @NonNull
  public static ActivityMockExamTypeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mock_exam_type_set, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so the parent
    // must be non-null whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is added, so a failed lookup throws with the root already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Looks up children by id in a fixed order and stops at the first absent one, so only that id is
   * reported even if more are missing.
   */
  @NonNull
  public static ActivityMockExamTypeSetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that at a break it still holds the id that was not found.
      id = R.id.average_score_tv;
      // findChildViewById searches below rootView; a view found under this id but of a class other
      // than the declared type fails the assignment with a ClassCastException rather than giving
      // null.
      TextView averageScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreTv == null) {
        break missingId;
      }

      // Example: if average_score_tv is found but bg_img is not, id now holds R.id.bg_img, the
      // break skips the rest of the block, and the message names bg_img.
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.continue_exam_tv;
      AppCompatTextView continueExamTv = ViewBindings.findChildViewById(rootView, id);
      if (continueExamTv == null) {
        break missingId;
      }

      id = R.id.exam_num_tv;
      TextView examNumTv = ViewBindings.findChildViewById(rootView, id);
      if (examNumTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.last_exam_layout;
      ConstraintLayout lastExamLayout = ViewBindings
              .findChildViewById(rootView, id);
      if (lastExamLayout == null) {
        break missingId;
      }

      id = R.id.last_exam_name_tv;
      TextView lastExamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lastExamNameTv == null) {
        break missingId;
      }

      id = R.id.last_exam_time_tv;
      TextView lastExamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastExamTimeTv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.logoImg;
      AppCompatImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.pass_num_tv;
      TextView passNumTv = ViewBindings.findChildViewById(rootView, id);
      if (passNumTv == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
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

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.test_instructions_tv;
      AppCompatTextView testInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (testInstructionsTv == null) {
        break missingId;
      }

      id = R.id.test_type_tv;
      TextView testTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (testTypeTv == null) {
        break missingId;
      }

      id = R.id.title_type_num_linear;
      LinearLayout titleTypeNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeNumLinear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; a root that is not a
      // ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityMockExamTypeSetBinding((ConstraintLayout) rootView, averageScoreTv, bgImg,
          closeImg, continueExamTv, examNumTv, hintTv, imgBack, lastExamLayout, lastExamNameTv,
          lastExamTimeTv, layoutTitle, linear, logoImg, passNumTv, recordLayout, recyclerView,
          refreshLayout, statusView, testInstructionsTv, testTypeTv, titleTypeNumLinear, tvTitle,
          userLayout);
    }
    // Reached only through a break; getResourceName turns the int id back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For the bg_img case traced above, the message ends in a resource name of the form
    // package:id/bg_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
