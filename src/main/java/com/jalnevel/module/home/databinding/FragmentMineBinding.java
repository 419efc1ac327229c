/*
 * Binds the fragment_mine layout to typed, non-null view references for one screen. A caller
 * either inflates the layout through one of the inflate overloads, which end in bind, or passes an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and builds the binding only when every one is found; otherwise it throws, naming the first id
 * that was absent. After construction the binding is read-only: every field is final and public
 * except the root, which getRoot exposes.
 */
package com.jalnevel.module.home.databinding;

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

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.home.R;

/**
 * Holds 33 child views plus the root. Instances exist only through bind, so a caller never sees a
 * half-filled binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the passed view to that
   * type; getRoot exposes it to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final LinearLayout commonFunctionsLinear;

  @NonNull
  public final AppCompatTextView commonFunctionsTv;

  @NonNull
  public final AppCompatTextView enableWithdrawTv;

  @NonNull
  public final AppCompatTextView hadWithdrawTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ConstraintLayout headLinear;

  @NonNull
  public final ConstraintLayout layoutMyWallet;

  @NonNull
  public final ConstraintLayout mineMenuLinear;

  @NonNull
  public final AppCompatTextView moneyUnitTv1;

  @NonNull
  public final AppCompatTextView moneyUnitTv2;

  @NonNull
  public final AppCompatTextView myBalanceTv;

  @NonNull
  public final LinearLayout myCourseLinear;

  @NonNull
  public final LinearLayout myErrorTopicLinear;

  @NonNull
  public final LinearLayout myOrderLinear;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final AppCompatImageView roleBgImg;

  @NonNull
  public final AppCompatImageView roleBlueImg;

  @NonNull
  public final ConstraintLayout roleLayout;

  @NonNull
  public final AppCompatTextView roleSwitchTv;

  @NonNull
  public final AppCompatTextView roleTv;

  @NonNull
  public final AppCompatImageView scanImg;

  @NonNull
  public final LinearLayout serverLinear;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout studyCircleLinear;

  @NonNull
  public final AppCompatTextView studyServerTv;

  @NonNull
  public final AppCompatTextView titleMyWallet;

  @NonNull
  public final AppCompatTextView tvTotalBalance;

  @NonNull
  public final AppCompatTextView tvWithdrawCount;

  @NonNull
  public final ConstraintLayout withdrawLayout;

  @NonNull
  public final AppCompatTextView withdrawTv;

  /**
   * Private so that bind, after its null checks, is the only path that creates a binding; the
   * parameter order must match the argument list in bind's return statement.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout balanceLayout, @NonNull LinearLayout commonFunctionsLinear,
      @NonNull AppCompatTextView commonFunctionsTv, @NonNull AppCompatTextView enableWithdrawTv,
      @NonNull AppCompatTextView hadWithdrawTv, @NonNull CircleImageView headImg,
      @NonNull ConstraintLayout headLinear, @NonNull ConstraintLayout layoutMyWallet,
      @NonNull ConstraintLayout mineMenuLinear, @NonNull AppCompatTextView moneyUnitTv1,
      @NonNull AppCompatTextView moneyUnitTv2, @NonNull AppCompatTextView myBalanceTv,
      @NonNull LinearLayout myCourseLinear, @NonNull LinearLayout myErrorTopicLinear,
      @NonNull LinearLayout myOrderLinear, @NonNull TextView nickNameTv,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull AppCompatImageView roleBgImg, @NonNull AppCompatImageView roleBlueImg,
      @NonNull ConstraintLayout roleLayout, @NonNull AppCompatTextView roleSwitchTv,
      @NonNull AppCompatTextView roleTv, @NonNull AppCompatImageView scanImg,
      @NonNull LinearLayout serverLinear, @NonNull View statusView,
      @NonNull LinearLayout studyCircleLinear, @NonNull AppCompatTextView studyServerTv,
      @NonNull AppCompatTextView titleMyWallet, @NonNull AppCompatTextView tvTotalBalance,
      @NonNull AppCompatTextView tvWithdrawCount, @NonNull ConstraintLayout withdrawLayout,
      @NonNull AppCompatTextView withdrawTv) {
    // Plain field copies with no checks here; non-null values are guaranteed by bind, which is the
    // sole caller.
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.commonFunctionsLinear = commonFunctionsLinear;
    this.commonFunctionsTv = commonFunctionsTv;
    this.enableWithdrawTv = enableWithdrawTv;
    this.hadWithdrawTv = hadWithdrawTv;
    this.headImg = headImg;
    this.headLinear = headLinear;
    this.layoutMyWallet = layoutMyWallet;
    this.mineMenuLinear = mineMenuLinear;
    this.moneyUnitTv1 = moneyUnitTv1;
    this.moneyUnitTv2 = moneyUnitTv2;
    this.myBalanceTv = myBalanceTv;
    this.myCourseLinear = myCourseLinear;
    this.myErrorTopicLinear = myErrorTopicLinear;
    this.myOrderLinear = myOrderLinear;
    this.nickNameTv = nickNameTv;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.roleBgImg = roleBgImg;
    this.roleBlueImg = roleBlueImg;
    this.roleLayout = roleLayout;
    this.roleSwitchTv = roleSwitchTv;
    this.roleTv = roleTv;
    this.scanImg = scanImg;
    this.serverLinear = serverLinear;
    this.statusView = statusView;
    this.studyCircleLinear = studyCircleLinear;
    this.studyServerTv = studyServerTv;
    this.titleMyWallet = titleMyWallet;
    this.tvTotalBalance = tvTotalBalance;
    this.tvWithdrawCount = tvWithdrawCount;
    this.withdrawLayout = withdrawLayout;
    this.withdrawTv = withdrawTv;
  }

  /**
   * Returns the same view that was passed to bind, not a copy, so the fragment can return it from
   * its view creation step.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: layout params from a container are not applied and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is then
   * called on it; with false, parent may be null and only supplies layout params during inflation.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the parent
    // rather than the layout root when attaching; this keeps root pointing at the layout's own top
    // view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done here by hand instead of by the inflater, so the returned root is the same
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so an inflate call can fail after the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Validates an existing view tree and wraps it; it can also be used on a view inflated
   * elsewhere, as long as its root is a LinearLayout containing all 33 ids.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block replaces 33 nested ifs: every failed lookup breaks to the same error path,
    // and falling off the end of the block is impossible because its last statement returns.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // for example, if balanceLayout is found but commonFunctionsLinear is not, id equals
      // R.id.commonFunctionsLinear when the block is left.
      id = R.id.balanceLayout;
      // The result is assigned straight to the declared type, so an id bound to a view of another
      // class fails with a ClassCastException rather than the missing-view message.
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.commonFunctionsLinear;
      LinearLayout commonFunctionsLinear = ViewBindings.findChildViewById(rootView, id);
      if (commonFunctionsLinear == null) {
        break missingId;
      }

      id = R.id.commonFunctionsTv;
      AppCompatTextView commonFunctionsTv = ViewBindings.findChildViewById(rootView, id);
      if (commonFunctionsTv == null) {
        break missingId;
      }

      id = R.id.enableWithdrawTv;
      AppCompatTextView enableWithdrawTv = ViewBindings.findChildViewById(rootView, id);
      if (enableWithdrawTv == null) {
        break missingId;
      }

      id = R.id.hadWithdrawTv;
      AppCompatTextView hadWithdrawTv = ViewBindings.findChildViewById(rootView, id);
      if (hadWithdrawTv == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as head_img, map to camel-case field names, such
      // as headImg; the lookup still uses the underscore id.
      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_linear;
      ConstraintLayout headLinear = ViewBindings.findChildViewById(rootView, id);
      if (headLinear == null) {
        break missingId;
      }

      id = R.id.layoutMyWallet;
      ConstraintLayout layoutMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyWallet == null) {
        break missingId;
      }

      id = R.id.mine_menu_linear;
      ConstraintLayout mineMenuLinear = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuLinear == null) {
        break missingId;
      }

      id = R.id.moneyUnitTv1;
      AppCompatTextView moneyUnitTv1 = ViewBindings.findChildViewById(rootView, id);
      if (moneyUnitTv1 == null) {
        break missingId;
      }

      id = R.id.moneyUnitTv2;
      AppCompatTextView moneyUnitTv2 = ViewBindings.findChildViewById(rootView, id);
      if (moneyUnitTv2 == null) {
        break missingId;
      }

      id = R.id.myBalanceTv;
      AppCompatTextView myBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (myBalanceTv == null) {
        break missingId;
      }

      id = R.id.my_course_linear;
      LinearLayout myCourseLinear = ViewBindings.findChildViewById(rootView, id);
      if (myCourseLinear == null) {
        break missingId;
      }

      id = R.id.my_error_topic_linear;
      LinearLayout myErrorTopicLinear = ViewBindings.findChildViewById(rootView, id);
      if (myErrorTopicLinear == null) {
        break missingId;
      }

      id = R.id.my_order_linear;
      LinearLayout myOrderLinear = ViewBindings.findChildViewById(rootView, id);
      if (myOrderLinear == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      // The two RecyclerViews are only located here; adapters and layout managers are left for the
      // caller to set.
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.roleBgImg;
      AppCompatImageView roleBgImg = ViewBindings.findChildViewById(rootView, id);
      if (roleBgImg == null) {
        break missingId;
      }

      id = R.id.roleBlueImg;
      AppCompatImageView roleBlueImg = ViewBindings.findChildViewById(rootView, id);
      if (roleBlueImg == null) {
        break missingId;
      }

      id = R.id.roleLayout;
      ConstraintLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.roleSwitchTv;
      AppCompatTextView roleSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (roleSwitchTv == null) {
        break missingId;
      }

      id = R.id.roleTv;
      AppCompatTextView roleTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTv == null) {
        break missingId;
      }

      id = R.id.scan_img;
      AppCompatImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.serverLinear;
      LinearLayout serverLinear = ViewBindings.findChildViewById(rootView, id);
      if (serverLinear == null) {
        break missingId;
      }

      id = R.id.statusView;
      // Looked up as a generic View, so any view type under this id passes the check.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.study_circle_linear;
      LinearLayout studyCircleLinear = ViewBindings.findChildViewById(rootView, id);
      if (studyCircleLinear == null) {
        break missingId;
      }

      id = R.id.studyServerTv;
      AppCompatTextView studyServerTv = ViewBindings.findChildViewById(rootView, id);
      if (studyServerTv == null) {
        break missingId;
      }

      id = R.id.titleMyWallet;
      AppCompatTextView titleMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (titleMyWallet == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      AppCompatTextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvWithdrawCount;
      AppCompatTextView tvWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCount == null) {
        break missingId;
      }

      id = R.id.withdrawLayout;
      ConstraintLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the following return means all 33 children were found.
      id = R.id.withdrawTv;
      AppCompatTextView withdrawTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTv == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found, so a wrong root type surfaces
      // as a ClassCastException only when no id is missing.
      return new FragmentMineBinding((LinearLayout) rootView, balanceLayout, commonFunctionsLinear,
          commonFunctionsTv, enableWithdrawTv, hadWithdrawTv, headImg, headLinear, layoutMyWallet,
          mineMenuLinear, moneyUnitTv1, moneyUnitTv2, myBalanceTv, myCourseLinear,
          myErrorTopicLinear, myOrderLinear, nickNameTv, recyclerView1, recyclerView2, roleBgImg,
          roleBlueImg, roleLayout, roleSwitchTv, roleTv, scanImg, serverLinear, statusView,
          studyCircleLinear, studyServerTv, titleMyWallet, tvTotalBalance, tvWithdrawCount,
          withdrawLayout, withdrawTv);
    }
    // getResourceName gives the full "package:type/entry" form, for example ending in
    // "id/withdrawTv", so the message names the exact layout id even across modules.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports failure by throwing NullPointerException and never returns null, so callers
    // need no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
