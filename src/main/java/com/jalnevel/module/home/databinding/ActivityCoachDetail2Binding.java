/*
 * Gives typed access to the thirty-five required children of a LinearLayout-rooted layout. Two of
 * them are included sub-layouts, held as CommentHeadViewBinding and BaseEmptyView2Binding objects
 * rather than raw views. inflate builds the view tree and passes its root to bind. bind resolves
 * every id in a fixed order, throws with the resource name of the first one that is absent, and
 * otherwise passes all results to the private constructor. The fields are final and set once, so a
 * binding stays tied to the tree it was bound to.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.common.databinding.BaseEmptyView2Binding;
import com.jalnevel.module.common.databinding.CommentHeadViewBinding;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.common.view.MySmartRefreshLayout;
import com.jalnevel.module.common.view.WeekDatePickerView;
import com.jalnevel.module.common.view.ratingbar.AndRatingBar;
import com.jalnevel.module.home.R;

public final class ActivityCoachDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout comentLayout;

  @NonNull
  public final LinearLayout commentLinear;

  /**
   * Holds a nested binding, not a View. bind finds the included view under R.id.commentTitle and
   * wraps it with CommentHeadViewBinding.bind.
   */
  @NonNull
  public final CommentHeadViewBinding commentTitle;

  /**
   * Like commentTitle, the view found under R.id.emptyDesc is wrapped by
   * BaseEmptyView2Binding.bind before it is stored.
   */
  @NonNull
  public final BaseEmptyView2Binding emptyDesc;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAppraise;

  @NonNull
  public final ConstraintLayout layoutDesc;

  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutTryPractice;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatTextView moreCommentTv;

  @NonNull
  public final LinearLayout phoneConsultLayout;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView ratingbarCount;

  /**
   * One of two RecyclerView fields that differ only by id, so swapping recyclerAppointment and
   * recyclerView in the constructor call would compile yet mix up the two lists.
   */
  @NonNull
  public final RecyclerView recyclerAppointment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so any view class may carry this id; callers need a cast to use anything
   * beyond View methods.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView titleAppraise;

  /**
   * The field name comes from the id title_linear. topBgImg likewise comes from top_bg_img and
   * tvTitle from tv_title, while every other id matches its field name as written.
   */
  @NonNull
  public final ConstraintLayout titleLinear;

  @NonNull
  public final TextView titleTryPractice;

  @NonNull
  public final AppCompatImageView topBgImg;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WeekDatePickerView weekPicker;

  /**
   * This parameter order must match both the assignments below and the argument list at the end of
   * bind. Many adjacent parameters share a type, such as the TextViews, so reordering in one place
   * only would silently swap views.
   */
  private ActivityCoachDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comentLayout, @NonNull LinearLayout commentLinear,
      @NonNull CommentHeadViewBinding commentTitle, @NonNull BaseEmptyView2Binding emptyDesc,
      @NonNull RelativeLayout imgBack, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout layoutAppraise, @NonNull ConstraintLayout layoutDesc,
      @NonNull AutoNewLineLayout layoutLabel, @NonNull LinearLayout layoutTryPractice,
      @NonNull LinearLayout linear, @NonNull AppCompatTextView moreCommentTv,
      @NonNull LinearLayout phoneConsultLayout, @NonNull AndRatingBar ratingbar,
      @NonNull TextView ratingbarCount, @NonNull RecyclerView recyclerAppointment,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull View statusView, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView titleAppraise,
      @NonNull ConstraintLayout titleLinear, @NonNull TextView titleTryPractice,
      @NonNull AppCompatImageView topBgImg, @NonNull AppCompatTextView tvAddress,
      @NonNull TextView tvAvgScore, @NonNull TextView tvDistance, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull WeekDatePickerView weekPicker) {
    // Only assigns references; no view is read or modified while the binding is built.
    this.rootView = rootView;
    this.comentLayout = comentLayout;
    this.commentLinear = commentLinear;
    this.commentTitle = commentTitle;
    this.emptyDesc = emptyDesc;
    this.imgBack = imgBack;
    this.ivAvatar = ivAvatar;
    this.layoutAppraise = layoutAppraise;
    this.layoutDesc = layoutDesc;
    this.layoutLabel = layoutLabel;
    this.layoutTryPractice = layoutTryPractice;
    this.linear = linear;
    this.moreCommentTv = moreCommentTv;
    this.phoneConsultLayout = phoneConsultLayout;
    this.ratingbar = ratingbar;
    this.ratingbarCount = ratingbarCount;
    this.recyclerAppointment = recyclerAppointment;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleAppraise = titleAppraise;
    this.titleLinear = titleLinear;
    this.titleTryPractice = titleTryPractice;
    this.topBgImg = topBgImg;
    this.tvAddress = tvAddress;
    this.tvAvgScore = tvAvgScore;
    this.tvDistance = tvDistance;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.weekPicker = weekPicker;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_coach_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachDetail2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first reassigns id, so on a break id names exactly the view that was missing.
    // Example: if everything up to ratingbar exists but ratingbarCount does not, the exception
    // reports ratingbarCount and the remaining twenty ids go unchecked.
    missingId: {
      id = R.id.comentLayout;
      LinearLayout comentLayout = ViewBindings.findChildViewById(rootView, id);
      if (comentLayout == null) {
        break missingId;
      }

      id = R.id.commentLinear;
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, id);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      // Declared as View because only its presence is checked here; the typed wrapping happens on
      // the next line.
      View commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }
      // This call runs before later ids are checked, and nothing here catches what it throws. A
      // failure inside the included layout therefore surfaces from this line instead of through
      // the missing-id message below.
      CommentHeadViewBinding binding_commentTitle = CommentHeadViewBinding.bind(commentTitle);

      id = R.id.emptyDesc;
      View emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }
      // As with commentTitle, BaseEmptyView2Binding.bind runs at once, ahead of the imgBack
      // lookup.
      BaseEmptyView2Binding binding_emptyDesc = BaseEmptyView2Binding.bind(emptyDesc);

      id = R.id.imgBack;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById is generic, so this assignment casts to the declared type. If the view
      // with this id is some other class, this line throws ClassCastException instead of taking
      // the missing-id path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAppraise;
      LinearLayout layoutAppraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppraise == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      ConstraintLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutTryPractice;
      LinearLayout layoutTryPractice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryPractice == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.moreCommentTv;
      AppCompatTextView moreCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentTv == null) {
        break missingId;
      }

      id = R.id.phoneConsultLayout;
      LinearLayout phoneConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneConsultLayout == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AndRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.ratingbarCount;
      TextView ratingbarCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarCount == null) {
        break missingId;
      }

      id = R.id.recyclerAppointment;
      RecyclerView recyclerAppointment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppointment == null) {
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
      // Assigning to View needs no narrower cast, so any view class with this id passes.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.titleAppraise;
      TextView titleAppraise = ViewBindings.findChildViewById(rootView, id);
      if (titleAppraise == null) {
        break missingId;
      }

      id = R.id.title_linear;
      ConstraintLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.titleTryPractice;
      TextView titleTryPractice = ViewBindings.findChildViewById(rootView, id);
      if (titleTryPractice == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      AppCompatImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAvgScore;
      TextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weekPicker;
      // Last lookup; reaching the return below means every required child was found.
      WeekDatePickerView weekPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekPicker == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the two nested bindings are passed
      // instead of their raw views. The cast requires the root to be a LinearLayout.
      return new ActivityCoachDetail2Binding((LinearLayout) rootView, comentLayout, commentLinear,
          binding_commentTitle, binding_emptyDesc, imgBack, ivAvatar, layoutAppraise, layoutDesc,
          layoutLabel, layoutTryPractice, linear, moreCommentTv, phoneConsultLayout, ratingbar,
          ratingbarCount, recyclerAppointment, recyclerView, refreshLayout, statusView, title1,
          title2, title3, titleAppraise, titleLinear, titleTryPractice, topBgImg, tvAddress,
          tvAvgScore, tvDistance, tvIntro, tvName, tvNum, tvTime, tvTitle, weekPicker);
    }
    // The message uses the resource name, not the field name. If tv_title is missing, for example,
    // it ends with a name of the form package:id/tv_title rather than tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
