/*
 * Holds typed references to every view with an id in the activity_ucloud_sync layout, whose root
 * is a NestedScrollView, so callers read fields instead of searching for views. Control runs from
 * inflate to bind to the private constructor. inflate builds the view tree and may attach it to a
 * parent, then hands the root to bind. bind finds each required child by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. All fields are final and set
 * once, so a binding either has every reference filled or is never created.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.databinding.IncludeDivideLineBinding;
import com.jalnevel.module.home.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * reach the constructor through bind.
 */
public final class ActivityUcloudSyncBinding implements ViewBinding {
  /**
   * getRoot returns this root; it is set from the same view bind searched, so every field below is
   * a descendant of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView authUcHintTv;

  @NonNull
  public final AppCompatButton confirmSignBtn;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view: bind finds the view
   * under R.id.divider and wraps it with IncludeDivideLineBinding.bind, so the divider's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeDivideLineBinding divider;

  @NonNull
  public final LinearLayout empowerBgLinear;

  @NonNull
  public final TextView empowerUcHintTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final AppCompatImageView imgLauncher;

  /**
   * iv1 through iv4 map one to one onto R.id.iv1 through R.id.iv4, and bind requires all four to
   * be present.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ConstraintLayout layoutUavType;

  @NonNull
  public final ConstraintLayout layoutUcloudInfo;

  @NonNull
  public final LinearLayout layoutUcloudStandard;

  /**
   * rbA to rbD are bound by their own ids, separately from rg, so the fields stay set even if the
   * layout moves these views; bind fails if any of the five is absent.
   */
  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final AppCompatButton renewUcloudPackage;

  @NonNull
  public final RadioGroup rg;

  /**
   * Both rows are found by id from the root, not through the TableLayout fields, so moving a row
   * between tables in the layout does not change how it is bound.
   */
  @NonNull
  public final TableRow tRowColumTitle;

  @NonNull
  public final TableRow tRowTitle;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final TextView titleBringFlyTimeForCoach;

  @NonNull
  public final TextView titleBringFlyTimeForStudent;

  @NonNull
  public final TextView titleFlyAloneTime;

  @NonNull
  public final TextView titleFlyRecord;

  @NonNull
  public final TextView titleScanCodeFlyTime;

  @NonNull
  public final TextView titleValidity;

  @NonNull
  public final TextView toRecord;

  @NonNull
  public final TextView tvAuthed;

  @NonNull
  public final TextView tvBringFlyTimeForCoach;

  @NonNull
  public final TextView tvBringFlyTimeForStudent;

  /**
   * Declared as AppCompatButton, like tvPersonalAuth, so the view under this id must be an
   * AppCompatButton or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvEnterpriseAuth;

  @NonNull
  public final TextView tvFlyAloneTime;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final AppCompatButton tvPersonalAuth;

  @NonNull
  public final TextView tvScanCodeFlyTime;

  @NonNull
  public final TextView tvTableTitle0;

  @NonNull
  public final TextView tvTableTitle1;

  @NonNull
  public final TextView tvTableTitle2;

  @NonNull
  public final TextView tvUcloudTitle;

  @NonNull
  public final TextView tvUcloudValidity;

  @NonNull
  public final TextView tvValidity;

  /**
   * Takes the root plus one argument per field in declaration order and stores each reference
   * without checking it, relying on bind having already rejected every null lookup. Adding a view
   * means changing the field, this parameter list, the assignments and the call in bind together,
   * keeping the order the same.
   */
  private ActivityUcloudSyncBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView authUcHintTv, @NonNull AppCompatButton confirmSignBtn,
      @NonNull IncludeDivideLineBinding divider, @NonNull LinearLayout empowerBgLinear,
      @NonNull TextView empowerUcHintTv, @NonNull TextView hintTv,
      @NonNull AppCompatImageView imgLauncher, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ConstraintLayout layoutUavType,
      @NonNull ConstraintLayout layoutUcloudInfo, @NonNull LinearLayout layoutUcloudStandard,
      @NonNull RadioButton rbA, @NonNull RadioButton rbB, @NonNull RadioButton rbC,
      @NonNull RadioButton rbD, @NonNull AppCompatButton renewUcloudPackage,
      @NonNull RadioGroup rg, @NonNull TableRow tRowColumTitle, @NonNull TableRow tRowTitle,
      @NonNull TableLayout tableLayout1, @NonNull TableLayout tableLayout2,
      @NonNull TableLayout tableLayout3, @NonNull TextView titleBringFlyTimeForCoach,
      @NonNull TextView titleBringFlyTimeForStudent, @NonNull TextView titleFlyAloneTime,
      @NonNull TextView titleFlyRecord, @NonNull TextView titleScanCodeFlyTime,
      @NonNull TextView titleValidity, @NonNull TextView toRecord, @NonNull TextView tvAuthed,
      @NonNull TextView tvBringFlyTimeForCoach, @NonNull TextView tvBringFlyTimeForStudent,
      @NonNull AppCompatButton tvEnterpriseAuth, @NonNull TextView tvFlyAloneTime,
      @NonNull TextView tvPackage, @NonNull AppCompatButton tvPersonalAuth,
      @NonNull TextView tvScanCodeFlyTime, @NonNull TextView tvTableTitle0,
      @NonNull TextView tvTableTitle1, @NonNull TextView tvTableTitle2,
      @NonNull TextView tvUcloudTitle, @NonNull TextView tvUcloudValidity,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.authUcHintTv = authUcHintTv;
    this.confirmSignBtn = confirmSignBtn;
    this.divider = divider;
    this.empowerBgLinear = empowerBgLinear;
    this.empowerUcHintTv = empowerUcHintTv;
    this.hintTv = hintTv;
    this.imgLauncher = imgLauncher;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.layoutUavType = layoutUavType;
    this.layoutUcloudInfo = layoutUcloudInfo;
    this.layoutUcloudStandard = layoutUcloudStandard;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rbC = rbC;
    this.rbD = rbD;
    this.renewUcloudPackage = renewUcloudPackage;
    this.rg = rg;
    this.tRowColumTitle = tRowColumTitle;
    this.tRowTitle = tRowTitle;
    this.tableLayout1 = tableLayout1;
    this.tableLayout2 = tableLayout2;
    this.tableLayout3 = tableLayout3;
    this.titleBringFlyTimeForCoach = titleBringFlyTimeForCoach;
    this.titleBringFlyTimeForStudent = titleBringFlyTimeForStudent;
    this.titleFlyAloneTime = titleFlyAloneTime;
    this.titleFlyRecord = titleFlyRecord;
    this.titleScanCodeFlyTime = titleScanCodeFlyTime;
    this.titleValidity = titleValidity;
    this.toRecord = toRecord;
    this.tvAuthed = tvAuthed;
    this.tvBringFlyTimeForCoach = tvBringFlyTimeForCoach;
    this.tvBringFlyTimeForStudent = tvBringFlyTimeForStudent;
    this.tvEnterpriseAuth = tvEnterpriseAuth;
    this.tvFlyAloneTime = tvFlyAloneTime;
    this.tvPackage = tvPackage;
    this.tvPersonalAuth = tvPersonalAuth;
    this.tvScanCodeFlyTime = tvScanCodeFlyTime;
    this.tvTableTitle0 = tvTableTitle0;
    this.tvTableTitle1 = tvTableTitle1;
    this.tvTableTitle2 = tvTableTitle2;
    this.tvUcloudTitle = tvUcloudTitle;
    this.tvUcloudValidity = tvUcloudValidity;
    this.tvValidity = tvValidity;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, which the override allows, so
   * callers can use scrolling methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the root gets no LayoutParams from a container and is
   * attached nowhere; the caller must place getRoot() itself, for example as an activity's content
   * view.
   */
  @NonNull
  public static ActivityUcloudSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcloudSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build the root's
    // LayoutParams from that parent, while attaching is left to the explicit addView below; with a
    // null parent no such params are built.
    View root = inflater.inflate(R.layout.activity_ucloud_sync, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or a freshly attached root, because it only searches the
    // root's own subtree.
    return bind(root);
  }

  /**
   * Also usable on a view that was already inflated elsewhere, but that view must be this layout's
   * NestedScrollView root; any other root class passes the lookups and then fails the cast at the
   * end with ClassCastException.
   */
  @NonNull
  public static ActivityUcloudSyncBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for nested ifs. A failed lookup breaks to the code after the
    // block with id still holding the failing id, and full success returns from inside the block,
    // so control reaches the throw only when some view was missing.
    missingId: {
      id = R.id.auth_uc_hint_tv;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another class under this id throws ClassCastException here instead of giving null.
      TextView authUcHintTv = ViewBindings.findChildViewById(rootView, id);
      if (authUcHintTv == null) {
        break missingId;
      }

      id = R.id.confirm_sign_btn;
      AppCompatButton confirmSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmSignBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Built right after its lookup and before the later ones run; if a later lookup fails, this
      // binding is discarded along with the views found so far.
      IncludeDivideLineBinding dividerBinding = IncludeDivideLineBinding.bind(divider);

      id = R.id.empower_bg_linear;
      LinearLayout empowerBgLinear = ViewBindings.findChildViewById(rootView, id);
      if (empowerBgLinear == null) {
        break missingId;
      }

      id = R.id.empower_uc_hint_tv;
      TextView empowerUcHintTv = ViewBindings.findChildViewById(rootView, id);
      if (empowerUcHintTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.imgLauncher;
      AppCompatImageView imgLauncher = ViewBindings.findChildViewById(rootView, id);
      if (imgLauncher == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.layoutUavType;
      ConstraintLayout layoutUavType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavType == null) {
        break missingId;
      }

      id = R.id.layoutUcloudInfo;
      ConstraintLayout layoutUcloudInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcloudInfo == null) {
        break missingId;
      }

      id = R.id.layoutUcloudStandard;
      LinearLayout layoutUcloudStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcloudStandard == null) {
        break missingId;
      }

      id = R.id.rb_a;
      RadioButton rbA = ViewBindings.findChildViewById(rootView, id);
      if (rbA == null) {
        break missingId;
      }

      id = R.id.rb_b;
      RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.rb_c;
      RadioButton rbC = ViewBindings.findChildViewById(rootView, id);
      if (rbC == null) {
        break missingId;
      }

      id = R.id.rb_d;
      RadioButton rbD = ViewBindings.findChildViewById(rootView, id);
      if (rbD == null) {
        break missingId;
      }

      id = R.id.renewUcloudPackage;
      AppCompatButton renewUcloudPackage = ViewBindings.findChildViewById(rootView, id);
      if (renewUcloudPackage == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tRowColumTitle;
      TableRow tRowColumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tRowColumTitle == null) {
        break missingId;
      }

      id = R.id.tRowTitle;
      TableRow tRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tRowTitle == null) {
        break missingId;
      }

      // Each table is found by id anywhere under the root, so how deeply it is nested in the
      // layout does not affect the lookup.
      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.titleBringFlyTimeForCoach;
      TextView titleBringFlyTimeForCoach = ViewBindings.findChildViewById(rootView, id);
      if (titleBringFlyTimeForCoach == null) {
        break missingId;
      }

      id = R.id.titleBringFlyTimeForStudent;
      TextView titleBringFlyTimeForStudent = ViewBindings.findChildViewById(rootView, id);
      if (titleBringFlyTimeForStudent == null) {
        break missingId;
      }

      id = R.id.titleFlyAloneTime;
      TextView titleFlyAloneTime = ViewBindings.findChildViewById(rootView, id);
      if (titleFlyAloneTime == null) {
        break missingId;
      }

      id = R.id.titleFlyRecord;
      TextView titleFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleFlyRecord == null) {
        break missingId;
      }

      id = R.id.titleScanCodeFlyTime;
      TextView titleScanCodeFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (titleScanCodeFlyTime == null) {
        break missingId;
      }

      id = R.id.titleValidity;
      TextView titleValidity = ViewBindings.findChildViewById(rootView, id);
      if (titleValidity == null) {
        break missingId;
      }

      id = R.id.toRecord;
      TextView toRecord = ViewBindings.findChildViewById(rootView, id);
      if (toRecord == null) {
        break missingId;
      }

      id = R.id.tvAuthed;
      TextView tvAuthed = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthed == null) {
        break missingId;
      }

      id = R.id.tvBringFlyTimeForCoach;
      TextView tvBringFlyTimeForCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyTimeForCoach == null) {
        break missingId;
      }

      id = R.id.tvBringFlyTimeForStudent;
      TextView tvBringFlyTimeForStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvBringFlyTimeForStudent == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseAuth;
      AppCompatButton tvEnterpriseAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseAuth == null) {
        break missingId;
      }

      id = R.id.tvFlyAloneTime;
      TextView tvFlyAloneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyAloneTime == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPersonalAuth;
      AppCompatButton tvPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuth == null) {
        break missingId;
      }

      id = R.id.tvScanCodeFlyTime;
      TextView tvScanCodeFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeFlyTime == null) {
        break missingId;
      }

      id = R.id.tvTableTitle0;
      TextView tvTableTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle0 == null) {
        break missingId;
      }

      id = R.id.tvTableTitle1;
      TextView tvTableTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTableTitle2;
      TextView tvTableTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle2 == null) {
        break missingId;
      }

      id = R.id.tvUcloudTitle;
      TextView tvUcloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUcloudTitle == null) {
        break missingId;
      }

      id = R.id.tvUcloudValidity;
      TextView tvUcloudValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvUcloudValidity == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing. For example,
      // if only tvValidity is absent, every earlier check passes, id ends as R.id.tvValidity and
      // the message names it.
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The arguments must follow the
      // constructor's parameter order, and because several share the type TextView, swapping two
      // of them would still compile while binding the wrong views.
      return new ActivityUcloudSyncBinding((NestedScrollView) rootView, authUcHintTv,
          confirmSignBtn, dividerBinding, empowerBgLinear, empowerUcHintTv, hintTv, imgLauncher,
          iv1, iv2, iv3, iv4, layoutUavType, layoutUcloudInfo, layoutUcloudStandard, rbA, rbB, rbC,
          rbD, renewUcloudPackage, rg, tRowColumTitle, tRowTitle, tableLayout1, tableLayout2,
          tableLayout3, titleBringFlyTimeForCoach, titleBringFlyTimeForStudent, titleFlyAloneTime,
          titleFlyRecord, titleScanCodeFlyTime, titleValidity, toRecord, tvAuthed,
          tvBringFlyTimeForCoach, tvBringFlyTimeForStudent, tvEnterpriseAuth, tvFlyAloneTime,
          tvPackage, tvPersonalAuth, tvScanCodeFlyTime, tvTableTitle0, tvTableTitle1, tvTableTitle2,
          tvUcloudTitle, tvUcloudValidity, tvValidity);
    }
    // Example: if every view up to hint_tv is found but imgLauncher is not, id was last set to
    // R.id.imgLauncher, so getResourceName returns that id's full name in package:type/entry form,
    // and the message shows it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no try or throws clause, and
    // a layout mismatch ends at the call site unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
