/*
 * Holds typed references to the views of the package-detail layout so callers can reach each one
 * without their own id lookups. A caller gets an instance from inflate, which builds the layout
 * from R.layout.activity_package_detail_v2, or from bind, which takes a view tree that already
 * exists. Either way, bind walks a fixed list of ids, looks up each required view under the root
 * and fails on the first id it cannot find. Only when every lookup succeeds does it pass all views
 * to the private constructor. The fields are final and set once, so an instance always refers to
 * the one tree it was built from.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.MJzVideo;
import com.jalnevel.module.common.view.RoundCornerImageView;
import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.home.R;

public final class ActivityPackageDetailV2Binding implements ViewBinding {
  /**
   * The top view of the bound tree, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other class fails before the first lookup that follows the
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView angleImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and rootView are one
   * object, and changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as the module's SlateEditor, so bind only succeeds if the view with id descEditor is of
   * that class or a subclass.
   */
  @NonNull
  public final SlateEditor descEditor;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgBringFly;

  @NonNull
  public final ImageView imgExam;

  @NonNull
  public final RoundCornerImageView imgSimulator;

  @NonNull
  public final LinearLayout imgUlcoud;

  @NonNull
  public final LinearLayout layoutBottomAction;

  @NonNull
  public final ConstraintLayout layoutBringFly;

  @NonNull
  public final LinearLayout layoutBringFlyCount;

  @NonNull
  public final ConstraintLayout layoutExam;

  @NonNull
  public final LinearLayout layoutExamCount;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final LinearLayout layoutExpandGoods;

  /**
   * Typed as AutoNewLineLayout rather than a platform layout, so the id layoutLabel must belong to
   * that class in the layout.
   */
  @NonNull
  public final AutoNewLineLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutLimitAndUseWay;

  @NonNull
  public final LinearLayout layoutOtherService;

  @NonNull
  public final LinearLayout layoutServiceOrg;

  @NonNull
  public final ConstraintLayout layoutSimulator;

  @NonNull
  public final LinearLayout layoutUcloud;

  @NonNull
  public final ConstraintLayout orgLayout;

  @NonNull
  public final RelativeLayout packageDesc;

  @NonNull
  public final ImageView phone;

  /**
   * The three RecyclerView fields are only references; bind sets no adapter or layout manager on
   * them, so whatever shows their rows must do that after binding.
   */
  @NonNull
  public final RecyclerView recyclerOtherService;

  @NonNull
  public final RecyclerView recyclerViewCourse;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final TextView simulatorName;

  @NonNull
  public final TextView simulatorPrice;

  /**
   * Declared as plain View, so any view class with the id statusView passes bind, and only the
   * View API is available through this field; statusView2 below works the same way.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView2;

  @NonNull
  public final TextView tipSimulator;

  @NonNull
  public final TextView titleBringFly;

  @NonNull
  public final TextView titleCourse;

  @NonNull
  public final TextView titleMockExam;

  @NonNull
  public final TextView titleSimulator;

  @NonNull
  public final TextView titleUCloud;

  /**
   * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view with id
   * toolbar must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuyCountLimit;

  @NonNull
  public final TextView tvCloudMonth;

  @NonNull
  public final TextView tvCloudMonthUnit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvExamRemainCount;

  @NonNull
  public final TextView tvExamTotalCount;

  @NonNull
  public final TextView tvExamTotalCount2;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpandGoods;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvFlyRemainCount;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvInApproval;

  @NonNull
  public final TextView tvLicenseName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOrgAddress;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPackageContent;

  @NonNull
  public final TextView tvServiceOrg;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvToReceive;

  @NonNull
  public final TextView tvTotalBringFlyCount;

  @NonNull
  public final TextView tvTotalBringFlyCount2;

  @NonNull
  public final TextView tvUseWay;

  @NonNull
  public final LinearLayout uCloudCount;

  /**
   * The last field in declaration order; the constructor and the return statement in bind list
   * their arguments in this same order, ending with video.
   */
  @NonNull
  public final MJzVideo video;

  /**
   * Private, so bind is the only way in, and it only calls this after every required view has been
   * found. Arguments are matched by position: same-typed neighbours such as the many TextView
   * parameters would swap silently if the order here and in bind drifted apart, because the
   * compiler cannot tell them apart.
   */
  private ActivityPackageDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView angleImageView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout contentView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SlateEditor descEditor,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgBringFly, @NonNull ImageView imgExam,
      @NonNull RoundCornerImageView imgSimulator, @NonNull LinearLayout imgUlcoud,
      @NonNull LinearLayout layoutBottomAction, @NonNull ConstraintLayout layoutBringFly,
      @NonNull LinearLayout layoutBringFlyCount, @NonNull ConstraintLayout layoutExam,
      @NonNull LinearLayout layoutExamCount, @NonNull LinearLayout layoutExpand,
      @NonNull LinearLayout layoutExpandGoods, @NonNull AutoNewLineLayout layoutLabel,
      @NonNull LinearLayout layoutLimitAndUseWay, @NonNull LinearLayout layoutOtherService,
      @NonNull LinearLayout layoutServiceOrg, @NonNull ConstraintLayout layoutSimulator,
      @NonNull LinearLayout layoutUcloud, @NonNull ConstraintLayout orgLayout,
      @NonNull RelativeLayout packageDesc, @NonNull ImageView phone,
      @NonNull RecyclerView recyclerOtherService, @NonNull RecyclerView recyclerViewCourse,
      @NonNull RecyclerView recyclerViewGoods, @NonNull TextView simulatorName,
      @NonNull TextView simulatorPrice, @NonNull View statusView, @NonNull View statusView2,
      @NonNull TextView tipSimulator, @NonNull TextView titleBringFly,
      @NonNull TextView titleCourse, @NonNull TextView titleMockExam,
      @NonNull TextView titleSimulator, @NonNull TextView titleUCloud, @NonNull Toolbar toolbar,
      @NonNull TextView tvBuyCountLimit, @NonNull TextView tvCloudMonth,
      @NonNull TextView tvCloudMonthUnit, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvExamRemainCount,
      @NonNull TextView tvExamTotalCount, @NonNull TextView tvExamTotalCount2,
      @NonNull TextView tvExpand, @NonNull TextView tvExpandGoods, @NonNull TextView tvExpireDate,
      @NonNull TextView tvFlyRemainCount, @NonNull TextView tvGroup, @NonNull TextView tvInApproval,
      @NonNull TextView tvLicenseName, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOrgAddress, @NonNull TextView tvOrgName,
      @NonNull TextView tvPackageContent, @NonNull TextView tvServiceOrg, @NonNull TextView tvToPay,
      @NonNull TextView tvToReceive, @NonNull TextView tvTotalBringFlyCount,
      @NonNull TextView tvTotalBringFlyCount2, @NonNull TextView tvUseWay,
      @NonNull LinearLayout uCloudCount, @NonNull MJzVideo video) {
    // Copies every argument into its field with no checks; the @NonNull promises hold only because
    // bind checks each lookup result for null before calling this, and contentView is the root
    // itself.
    this.rootView = rootView;
    this.angleImageView = angleImageView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentView = contentView;
    this.coordinatorLayout = coordinatorLayout;
    this.descEditor = descEditor;
    this.img = img;
    this.imgBack = imgBack;
    this.imgBringFly = imgBringFly;
    this.imgExam = imgExam;
    this.imgSimulator = imgSimulator;
    this.imgUlcoud = imgUlcoud;
    this.layoutBottomAction = layoutBottomAction;
    this.layoutBringFly = layoutBringFly;
    this.layoutBringFlyCount = layoutBringFlyCount;
    this.layoutExam = layoutExam;
    this.layoutExamCount = layoutExamCount;
    this.layoutExpand = layoutExpand;
    this.layoutExpandGoods = layoutExpandGoods;
    this.layoutLabel = layoutLabel;
    this.layoutLimitAndUseWay = layoutLimitAndUseWay;
    this.layoutOtherService = layoutOtherService;
    this.layoutServiceOrg = layoutServiceOrg;
    this.layoutSimulator = layoutSimulator;
    this.layoutUcloud = layoutUcloud;
    this.orgLayout = orgLayout;
    this.packageDesc = packageDesc;
    this.phone = phone;
    this.recyclerOtherService = recyclerOtherService;
    this.recyclerViewCourse = recyclerViewCourse;
    this.recyclerViewGoods = recyclerViewGoods;
    this.simulatorName = simulatorName;
    this.simulatorPrice = simulatorPrice;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.tipSimulator = tipSimulator;
    this.titleBringFly = titleBringFly;
    this.titleCourse = titleCourse;
    this.titleMockExam = titleMockExam;
    this.titleSimulator = titleSimulator;
    this.titleUCloud = titleUCloud;
    this.toolbar = toolbar;
    this.tvBuyCountLimit = tvBuyCountLimit;
    this.tvCloudMonth = tvCloudMonth;
    this.tvCloudMonthUnit = tvCloudMonthUnit;
    this.tvDesc = tvDesc;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvExamRemainCount = tvExamRemainCount;
    this.tvExamTotalCount = tvExamTotalCount;
    this.tvExamTotalCount2 = tvExamTotalCount2;
    this.tvExpand = tvExpand;
    this.tvExpandGoods = tvExpandGoods;
    this.tvExpireDate = tvExpireDate;
    this.tvFlyRemainCount = tvFlyRemainCount;
    this.tvGroup = tvGroup;
    this.tvInApproval = tvInApproval;
    this.tvLicenseName = tvLicenseName;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvOrgAddress = tvOrgAddress;
    this.tvOrgName = tvOrgName;
    this.tvPackageContent = tvPackageContent;
    this.tvServiceOrg = tvServiceOrg;
    this.tvToPay = tvToPay;
    this.tvToReceive = tvToReceive;
    this.tvTotalBringFlyCount = tvTotalBringFlyCount;
    this.tvTotalBringFlyCount2 = tvTotalBringFlyCount2;
    this.tvUseWay = tvUseWay;
    this.uCloudCount = uCloudCount;
    this.video = video;
  }

  /**
   * Returns the same ConstraintLayout object as contentView, which is the view a host passes to
   * setContentView or returns from its view-creation hook.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the new tree's root gets no
   * layout params from a parent until it is added somewhere.
   */
  @NonNull
  public static ActivityPackageDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent is allowed here only because attachToParent is false, so the addView
    // branch in the three-argument overload is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. If attachToParent is true, parent must be
   * non-null because the method calls parent.addView on it directly; if false, parent may be null
   * and the returned root stays detached.
   */
  @NonNull
  public static ActivityPackageDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build layout params for
    // the root from that parent without adding the root yet, so the return value of inflate is the
    // layout's own root view, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_package_detail_v2, parent, false);
    // Attachment happens here, after inflation, using the layout params prepared above; the root
    // is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a lookup fails the exception is thrown with the new
    // root already inside the parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView, in the order written below, and builds the binding.
   * On the first id with no matching view it stops and throws NullPointerException naming that id;
   * views that are found but have another class fail with ClassCastException, because the lookup
   * result is cast to the declared local type at assignment.
   */
  @NonNull
  public static ActivityPackageDetailV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labelled block: every failed lookup breaks out of it, skipping the return at the end and
    // falling through to the throw, while id still holds the value set just before that failed
    // lookup.
    missingId: {
      // Setting id before each lookup is what makes the error message exact; a new lookup added
      // without its own id assignment would report the previous view's id if it failed.
      id = R.id.angleImageView;
      RoundCornerImageView angleImageView = ViewBindings.findChildViewById(rootView, id);
      if (angleImageView == null) {
        break missingId;
      }

      // Checks run strictly in source order, so when several ids are absent, only the earliest in
      // this sequence is reported; for example, if both appBarLayout and video are missing, the
      // message names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Resource ids written with underscores, such as collapsing_toolbar, are stored in camelCase
      // fields; renaming an id in the layout means changing both the R.id reference here and the
      // field.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception at the
      // end.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Lookups search the tree under rootView by id; if two views share an id, the one found
      // first is bound and the other is never reachable through this binding.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.descEditor;
      SlateEditor descEditor = ViewBindings.findChildViewById(rootView, id);
      if (descEditor == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBringFly;
      ImageView imgBringFly = ViewBindings.findChildViewById(rootView, id);
      if (imgBringFly == null) {
        break missingId;
      }

      id = R.id.imgExam;
      ImageView imgExam = ViewBindings.findChildViewById(rootView, id);
      if (imgExam == null) {
        break missingId;
      }

      id = R.id.imgSimulator;
      RoundCornerImageView imgSimulator = ViewBindings.findChildViewById(rootView, id);
      if (imgSimulator == null) {
        break missingId;
      }

      // The local variable, the field and the id all use the spelling imgUlcoud, and the field is
      // typed LinearLayout even though its name starts with img, so the layout must declare a
      // LinearLayout under that id.
      id = R.id.imgUlcoud;
      LinearLayout imgUlcoud = ViewBindings.findChildViewById(rootView, id);
      if (imgUlcoud == null) {
        break missingId;
      }

      id = R.id.layoutBottomAction;
      LinearLayout layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.layoutBringFly;
      ConstraintLayout layoutBringFly = ViewBindings.findChildViewById(rootView, id);
      if (layoutBringFly == null) {
        break missingId;
      }

      id = R.id.layoutBringFlyCount;
      LinearLayout layoutBringFlyCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBringFlyCount == null) {
        break missingId;
      }

      id = R.id.layoutExam;
      ConstraintLayout layoutExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutExam == null) {
        break missingId;
      }

      id = R.id.layoutExamCount;
      LinearLayout layoutExamCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamCount == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.layoutExpandGoods;
      LinearLayout layoutExpandGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandGoods == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AutoNewLineLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutLimitAndUseWay;
      LinearLayout layoutLimitAndUseWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitAndUseWay == null) {
        break missingId;
      }

      id = R.id.layoutOtherService;
      LinearLayout layoutOtherService = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherService == null) {
        break missingId;
      }

      id = R.id.layoutServiceOrg;
      LinearLayout layoutServiceOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceOrg == null) {
        break missingId;
      }

      id = R.id.layoutSimulator;
      ConstraintLayout layoutSimulator = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimulator == null) {
        break missingId;
      }

      id = R.id.layoutUcloud;
      LinearLayout layoutUcloud = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcloud == null) {
        break missingId;
      }

      id = R.id.orgLayout;
      ConstraintLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgLayout == null) {
        break missingId;
      }

      // Another underscore id: package_desc becomes the field packageDesc, typed RelativeLayout,
      // so the view behind this id must be a RelativeLayout or a subclass.
      id = R.id.package_desc;
      RelativeLayout packageDesc = ViewBindings.findChildViewById(rootView, id);
      if (packageDesc == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recyclerOtherService;
      RecyclerView recyclerOtherService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherService == null) {
        break missingId;
      }

      id = R.id.recyclerViewCourse;
      RecyclerView recyclerViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCourse == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoods;
      RecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
        break missingId;
      }

      id = R.id.simulatorName;
      TextView simulatorName = ViewBindings.findChildViewById(rootView, id);
      if (simulatorName == null) {
        break missingId;
      }

      id = R.id.simulatorPrice;
      TextView simulatorPrice = ViewBindings.findChildViewById(rootView, id);
      if (simulatorPrice == null) {
        break missingId;
      }

      // The generic return type is inferred as plain View here, so this lookup fails only when the
      // id is absent, never because of the view's class.
      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.statusView2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.tipSimulator;
      TextView tipSimulator = ViewBindings.findChildViewById(rootView, id);
      if (tipSimulator == null) {
        break missingId;
      }

      id = R.id.titleBringFly;
      TextView titleBringFly = ViewBindings.findChildViewById(rootView, id);
      if (titleBringFly == null) {
        break missingId;
      }

      id = R.id.titleCourse;
      TextView titleCourse = ViewBindings.findChildViewById(rootView, id);
      if (titleCourse == null) {
        break missingId;
      }

      id = R.id.titleMockExam;
      TextView titleMockExam = ViewBindings.findChildViewById(rootView, id);
      if (titleMockExam == null) {
        break missingId;
      }

      id = R.id.titleSimulator;
      TextView titleSimulator = ViewBindings.findChildViewById(rootView, id);
      if (titleSimulator == null) {
        break missingId;
      }

      id = R.id.titleUCloud;
      TextView titleUCloud = ViewBindings.findChildViewById(rootView, id);
      if (titleUCloud == null) {
        break missingId;
      }

      // A framework android.widget.Toolbar in the layout under this id would be found but fail the
      // cast to the appcompat Toolbar with ClassCastException rather than the missing-view
      // message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuyCountLimit;
      TextView tvBuyCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCountLimit == null) {
        break missingId;
      }

      id = R.id.tvCloudMonth;
      TextView tvCloudMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudMonth == null) {
        break missingId;
      }

      id = R.id.tvCloudMonthUnit;
      TextView tvCloudMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudMonthUnit == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvExamRemainCount;
      TextView tvExamRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamRemainCount == null) {
        break missingId;
      }

      id = R.id.tvExamTotalCount;
      TextView tvExamTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTotalCount == null) {
        break missingId;
      }

      id = R.id.tvExamTotalCount2;
      TextView tvExamTotalCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTotalCount2 == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvExpandGoods;
      TextView tvExpandGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandGoods == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvFlyRemainCount;
      TextView tvFlyRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyRemainCount == null) {
        break missingId;
      }

      // The id tv_group maps to the field tvGroup; the same underscore-to-camelCase rule applies
      // to tv_name, tv_to_pay and tv_to_receive further down.
      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvInApproval;
      TextView tvInApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvInApproval == null) {
        break missingId;
      }

      id = R.id.tvLicenseName;
      TextView tvLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOrgAddress;
      TextView tvOrgAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgAddress == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvPackageContent;
      TextView tvPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageContent == null) {
        break missingId;
      }

      id = R.id.tvServiceOrg;
      TextView tvServiceOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOrg == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tv_to_receive;
      TextView tvToReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvToReceive == null) {
        break missingId;
      }

      id = R.id.tvTotalBringFlyCount;
      TextView tvTotalBringFlyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBringFlyCount == null) {
        break missingId;
      }

      id = R.id.tvTotalBringFlyCount2;
      TextView tvTotalBringFlyCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBringFlyCount2 == null) {
        break missingId;
      }

      id = R.id.tvUseWay;
      TextView tvUseWay = ViewBindings.findChildViewById(rootView, id);
      if (tvUseWay == null) {
        break missingId;
      }

      id = R.id.uCloudCount;
      LinearLayout uCloudCount = ViewBindings.findChildViewById(rootView, id);
      if (uCloudCount == null) {
        break missingId;
      }

      // The last required lookup; reaching the statement after this check means every id in the
      // list resolved to a non-null view of the expected class.
      id = R.id.video;
      MJzVideo video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; contentView is the same object as the
      // first argument, so the root is stored twice under two names.
      return new ActivityPackageDetailV2Binding((ConstraintLayout) rootView, angleImageView,
          appBarLayout, collapsingToolbar, contentView, coordinatorLayout, descEditor, img, imgBack,
          imgBringFly, imgExam, imgSimulator, imgUlcoud, layoutBottomAction, layoutBringFly,
          layoutBringFlyCount, layoutExam, layoutExamCount, layoutExpand, layoutExpandGoods,
          layoutLabel, layoutLimitAndUseWay, layoutOtherService, layoutServiceOrg, layoutSimulator,
          layoutUcloud, orgLayout, packageDesc, phone, recyclerOtherService, recyclerViewCourse,
          recyclerViewGoods, simulatorName, simulatorPrice, statusView, statusView2, tipSimulator,
          titleBringFly, titleCourse, titleMockExam, titleSimulator, titleUCloud, toolbar,
          tvBuyCountLimit, tvCloudMonth, tvCloudMonthUnit, tvDesc, tvDiscountPrice, tvExamRemainCount,
          tvExamTotalCount, tvExamTotalCount2, tvExpand, tvExpandGoods, tvExpireDate, tvFlyRemainCount,
          tvGroup, tvInApproval, tvLicenseName, tvName, tvOldPrice, tvOrgAddress, tvOrgName,
          tvPackageContent, tvServiceOrg, tvToPay, tvToReceive, tvTotalBringFlyCount,
          tvTotalBringFlyCount2, tvUseWay, uCloudCount, video);
    }
    // Reached only through a break, with id set to the lookup that came back null; getResourceName
    // turns the int id into a readable name of the form package:type/entry, so the message names
    // the view by its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never get a binding
    // with a missing field; a caller that wants to cope with an incomplete layout has to catch
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
