/*
 * Binds the views of the fragment_mine_v2 layout to typed final fields so callers can reach them
 * without repeated id lookups. Callers either pass an already inflated view to bind, or call an
 * inflate method, which inflates the layout and hands the new root to bind. bind looks up every
 * required child by id in a fixed order and builds the binding only once all are found. The first
 * absent view ends the lookup with a NullPointerException naming its id. The object holds nothing
 * beyond these view references, and getRoot returns the outer LinearLayout.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.CircleImageView;
import com.jalnevel.module.home.R;

/**
 * Holds one reference per looked-up view plus the root; the constructor is private and is called
 * only from bind after every lookup succeeds, so each field is non-null once an object exists.
 */
public final class FragmentMineV2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is reachable only through getRoot and has no
   * public field of its own, unlike the children below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLinear;

  @NonNull
  public final LinearLayout addressLinear;

  @NonNull
  public final LinearLayout adviceLinear;

  @NonNull
  public final LinearLayout appointLinear;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final LinearLayout botLinear;

  @NonNull
  public final LinearLayout changePwdLinear;

  @NonNull
  public final LinearLayout editInfoLinear;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final LinearLayout headLinear;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final ConstraintLayout layoutMyWallet;

  /**
   * The line fields are typed as plain View, so the lookup accepts whatever widget class the
   * layout uses for these ids, and callers get only View methods on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line12;

  @NonNull
  public final View line19;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line52;

  @NonNull
  public final View line53;

  @NonNull
  public final View line54;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final TextView mgsNum;

  @NonNull
  public final LinearLayout mineMenuLinear;

  @NonNull
  public final TextView mineTv;

  @NonNull
  public final AppCompatImageView msgImg;

  @NonNull
  public final LinearLayout msgLinear;

  @NonNull
  public final LinearLayout myCollectLinear;

  @NonNull
  public final LinearLayout myCourseLinear;

  @NonNull
  public final LinearLayout myErrorTopicLinear;

  @NonNull
  public final LinearLayout myMatchLinear;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView noEmpowerTv;

  @NonNull
  public final LinearLayout orderLinear;

  @NonNull
  public final LinearLayout orderLinear2;

  @NonNull
  public final LinearLayout orgLinear;

  @NonNull
  public final LinearLayout orgLinear2;

  @NonNull
  public final LinearLayout otherLinear;

  @NonNull
  public final LinearLayout packageLinear;

  @NonNull
  public final LinearLayout packageLinear2;

  @NonNull
  public final LinearLayout pushLinear;

  @NonNull
  public final AppCompatTextView roleTv;

  @NonNull
  public final AppCompatImageView scanImg;

  @NonNull
  public final LinearLayout setLinear;

  @NonNull
  public final LinearLayout studyCircleLinear;

  @NonNull
  public final AppCompatTextView titleMyWallet;

  @NonNull
  public final AppCompatTextView tvTotalBalance;

  @NonNull
  public final AppCompatTextView tvWithdrawCount;

  @NonNull
  public final AppCompatImageView ucloudImg;

  @NonNull
  public final LinearLayout ucloudLinear;

  /**
   * Only assigns fields; all checking happens in bind before this runs. The parameter order must
   * match the argument list in bind exactly, since many parameters share a type and a swap would
   * still compile but wire the wrong view to a field.
   */
  private FragmentMineV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLinear,
      @NonNull LinearLayout addressLinear, @NonNull LinearLayout adviceLinear,
      @NonNull LinearLayout appointLinear, @NonNull AppCompatImageView arrowImg,
      @NonNull LinearLayout botLinear, @NonNull LinearLayout changePwdLinear,
      @NonNull LinearLayout editInfoLinear, @NonNull CircleImageView headImg,
      @NonNull LinearLayout headLinear, @NonNull ImageView imgWallet,
      @NonNull ConstraintLayout layoutMyWallet, @NonNull View line1, @NonNull View line12,
      @NonNull View line19, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line52, @NonNull View line53, @NonNull View line54,
      @NonNull View line7, @NonNull View line8, @NonNull View line9, @NonNull LinearLayout mainLinear,
      @NonNull TextView mgsNum, @NonNull LinearLayout mineMenuLinear, @NonNull TextView mineTv,
      @NonNull AppCompatImageView msgImg, @NonNull LinearLayout msgLinear,
      @NonNull LinearLayout myCollectLinear, @NonNull LinearLayout myCourseLinear,
      @NonNull LinearLayout myErrorTopicLinear, @NonNull LinearLayout myMatchLinear,
      @NonNull TextView nickNameTv, @NonNull TextView noEmpowerTv, @NonNull LinearLayout orderLinear,
      @NonNull LinearLayout orderLinear2, @NonNull LinearLayout orgLinear,
      @NonNull LinearLayout orgLinear2, @NonNull LinearLayout otherLinear,
      @NonNull LinearLayout packageLinear, @NonNull LinearLayout packageLinear2,
      @NonNull LinearLayout pushLinear, @NonNull AppCompatTextView roleTv,
      @NonNull AppCompatImageView scanImg, @NonNull LinearLayout setLinear,
      @NonNull LinearLayout studyCircleLinear, @NonNull AppCompatTextView titleMyWallet,
      @NonNull AppCompatTextView tvTotalBalance, @NonNull AppCompatTextView tvWithdrawCount,
      @NonNull AppCompatImageView ucloudImg, @NonNull LinearLayout ucloudLinear) {
    // Plain assignments with no null checks; the NonNull annotations are not enforced at run time,
    // so non-null fields depend entirely on bind having checked each view.
    this.rootView = rootView;
    this.aboutLinear = aboutLinear;
    this.addressLinear = addressLinear;
    this.adviceLinear = adviceLinear;
    this.appointLinear = appointLinear;
    this.arrowImg = arrowImg;
    this.botLinear = botLinear;
    this.changePwdLinear = changePwdLinear;
    this.editInfoLinear = editInfoLinear;
    this.headImg = headImg;
    this.headLinear = headLinear;
    this.imgWallet = imgWallet;
    this.layoutMyWallet = layoutMyWallet;
    this.line1 = line1;
    this.line12 = line12;
    this.line19 = line19;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line52 = line52;
    this.line53 = line53;
    this.line54 = line54;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.mainLinear = mainLinear;
    this.mgsNum = mgsNum;
    this.mineMenuLinear = mineMenuLinear;
    this.mineTv = mineTv;
    this.msgImg = msgImg;
    this.msgLinear = msgLinear;
    this.myCollectLinear = myCollectLinear;
    this.myCourseLinear = myCourseLinear;
    this.myErrorTopicLinear = myErrorTopicLinear;
    this.myMatchLinear = myMatchLinear;
    this.nickNameTv = nickNameTv;
    this.noEmpowerTv = noEmpowerTv;
    this.orderLinear = orderLinear;
    this.orderLinear2 = orderLinear2;
    this.orgLinear = orgLinear;
    this.orgLinear2 = orgLinear2;
    this.otherLinear = otherLinear;
    this.packageLinear = packageLinear;
    this.packageLinear2 = packageLinear2;
    this.pushLinear = pushLinear;
    this.roleTv = roleTv;
    this.scanImg = scanImg;
    this.setLinear = setLinear;
    this.studyCircleLinear = studyCircleLinear;
    this.titleMyWallet = titleMyWallet;
    this.tvTotalBalance = tvTotalBalance;
    this.tvWithdrawCount = tvWithdrawCount;
    this.ucloudImg = ucloudImg;
    this.ucloudLinear = ucloudLinear;
  }

  /**
   * Returns the same object that was passed to bind, so changes made through it act on the live
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the XML root element are dropped.
   */
  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used to create LayoutParams for the new root, and attachToParent
   * decides whether the root is then added to it. Passing true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than parent, which
    // is what bind needs; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the
      // inflated tree stays attached to parent.
      parent.addView(root);
    }
    // bind receives the new root directly, so its checks are the same whether or not
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Validates the view tree and builds the binding; it accepts any view, not only one produced by
   * inflate. findChildViewById searches the children of rootView, so each id must belong to a
   * descendant rather than to rootView itself, and if rootView is not a ViewGroup the first id is
   * reported missing.
   */
  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the shared
    // error code after the block; the return inside is the only normal way out.
    missingId: {
      // id is set before each lookup and never reset, so when a break happens it still holds the
      // id that failed. Lookups run in the same order as the fields, so with several views missing
      // only the first one in this order is reported.
      id = R.id.about_linear;
      // findChildViewById is generic, so the declared variable type drives an implicit cast: a
      // view with this id but of an unrelated class throws ClassCastException here instead of
      // yielding null.
      LinearLayout aboutLinear = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinear == null) {
        break missingId;
      }

      id = R.id.addressLinear;
      LinearLayout addressLinear = ViewBindings.findChildViewById(rootView, id);
      if (addressLinear == null) {
        break missingId;
      }

      id = R.id.adviceLinear;
      LinearLayout adviceLinear = ViewBindings.findChildViewById(rootView, id);
      if (adviceLinear == null) {
        break missingId;
      }

      id = R.id.appointLinear;
      LinearLayout appointLinear = ViewBindings.findChildViewById(rootView, id);
      if (appointLinear == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.botLinear;
      LinearLayout botLinear = ViewBindings.findChildViewById(rootView, id);
      if (botLinear == null) {
        break missingId;
      }

      id = R.id.change_pwd_linear;
      LinearLayout changePwdLinear = ViewBindings.findChildViewById(rootView, id);
      if (changePwdLinear == null) {
        break missingId;
      }

      id = R.id.edit_info_linear;
      LinearLayout editInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (editInfoLinear == null) {
        break missingId;
      }

      id = R.id.head_img;
      // The same cast rule applies to the CircleImageView type: the view found with this id must
      // be that class or a subclass of it.
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_linear;
      LinearLayout headLinear = ViewBindings.findChildViewById(rootView, id);
      if (headLinear == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.layoutMyWallet;
      ConstraintLayout layoutMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyWallet == null) {
        break missingId;
      }

      // From here on the id is assigned inside the argument, which Java evaluates before the call,
      // so id still names this view if the lookup returns null.
      View line1 = ViewBindings.findChildViewById(rootView, id = R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      View line12 = ViewBindings.findChildViewById(rootView, id = R.id.line12);
      if (line12 == null) {
        break missingId;
      }

      View line19 = ViewBindings.findChildViewById(rootView, id = R.id.line19);
      if (line19 == null) {
        break missingId;
      }

      View line2 = ViewBindings.findChildViewById(rootView, id = R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      View line3 = ViewBindings.findChildViewById(rootView, id = R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      View line4 = ViewBindings.findChildViewById(rootView, id = R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      View line5 = ViewBindings.findChildViewById(rootView, id = R.id.line5);
      if (line5 == null) {
        break missingId;
      }

      View line52 = ViewBindings.findChildViewById(rootView, id = R.id.line52);
      if (line52 == null) {
        break missingId;
      }

      View line53 = ViewBindings.findChildViewById(rootView, id = R.id.line53);
      if (line53 == null) {
        break missingId;
      }

      View line54 = ViewBindings.findChildViewById(rootView, id = R.id.line54);
      if (line54 == null) {
        break missingId;
      }

      View line7 = ViewBindings.findChildViewById(rootView, id = R.id.line7);
      if (line7 == null) {
        break missingId;
      }

      View line8 = ViewBindings.findChildViewById(rootView, id = R.id.line8);
      if (line8 == null) {
        break missingId;
      }

      View line9 = ViewBindings.findChildViewById(rootView, id = R.id.line9);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.mgs_num;
      TextView mgsNum = ViewBindings.findChildViewById(rootView, id);
      if (mgsNum == null) {
        break missingId;
      }

      id = R.id.mine_menu_linear;
      LinearLayout mineMenuLinear = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuLinear == null) {
        break missingId;
      }

      id = R.id.mine_tv;
      TextView mineTv = ViewBindings.findChildViewById(rootView, id);
      if (mineTv == null) {
        break missingId;
      }

      id = R.id.msg_img;
      AppCompatImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msgLinear;
      LinearLayout msgLinear = ViewBindings.findChildViewById(rootView, id);
      if (msgLinear == null) {
        break missingId;
      }

      id = R.id.my_collect_linear;
      LinearLayout myCollectLinear = ViewBindings.findChildViewById(rootView, id);
      if (myCollectLinear == null) {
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

      id = R.id.myMatchLinear;
      LinearLayout myMatchLinear = ViewBindings.findChildViewById(rootView, id);
      if (myMatchLinear == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.no_empower_tv;
      TextView noEmpowerTv = ViewBindings.findChildViewById(rootView, id);
      if (noEmpowerTv == null) {
        break missingId;
      }

      id = R.id.orderLinear;
      LinearLayout orderLinear = ViewBindings.findChildViewById(rootView, id);
      if (orderLinear == null) {
        break missingId;
      }

      id = R.id.orderLinear2;
      LinearLayout orderLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (orderLinear2 == null) {
        break missingId;
      }

      id = R.id.orgLinear;
      LinearLayout orgLinear = ViewBindings.findChildViewById(rootView, id);
      if (orgLinear == null) {
        break missingId;
      }

      id = R.id.orgLinear2;
      LinearLayout orgLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (orgLinear2 == null) {
        break missingId;
      }

      id = R.id.other_linear;
      LinearLayout otherLinear = ViewBindings.findChildViewById(rootView, id);
      if (otherLinear == null) {
        break missingId;
      }

      id = R.id.packageLinear;
      LinearLayout packageLinear = ViewBindings.findChildViewById(rootView, id);
      if (packageLinear == null) {
        break missingId;
      }

      id = R.id.package_linear2;
      LinearLayout packageLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (packageLinear2 == null) {
        break missingId;
      }

      id = R.id.pushLinear;
      LinearLayout pushLinear = ViewBindings.findChildViewById(rootView, id);
      if (pushLinear == null) {
        break missingId;
      }

      id = R.id.role_tv;
      AppCompatTextView roleTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTv == null) {
        break missingId;
      }

      id = R.id.scan_img;
      AppCompatImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.setLinear;
      LinearLayout setLinear = ViewBindings.findChildViewById(rootView, id);
      if (setLinear == null) {
        break missingId;
      }

      id = R.id.study_circle_linear;
      LinearLayout studyCircleLinear = ViewBindings.findChildViewById(rootView, id);
      if (studyCircleLinear == null) {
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

      id = R.id.ucloud_img;
      AppCompatImageView ucloudImg = ViewBindings.findChildViewById(rootView, id);
      if (ucloudImg == null) {
        break missingId;
      }

      id = R.id.ucloudLinear;
      LinearLayout ucloudLinear = ViewBindings.findChildViewById(rootView, id);
      if (ucloudLinear == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView's class is first checked by this cast,
      // so a root that is not a LinearLayout throws ClassCastException here even though every
      // child was found.
      return new FragmentMineV2Binding((LinearLayout) rootView, aboutLinear, addressLinear,
          adviceLinear, appointLinear, arrowImg, botLinear, changePwdLinear, editInfoLinear, headImg,
          headLinear, imgWallet, layoutMyWallet, line1, line12, line19, line2, line3, line4, line5,
          line52, line53, line54, line7, line8, line9, mainLinear, mgsNum, mineMenuLinear, mineTv,
          msgImg, msgLinear, myCollectLinear, myCourseLinear, myErrorTopicLinear, myMatchLinear,
          nickNameTv, noEmpowerTv, orderLinear, orderLinear2, orgLinear, orgLinear2, otherLinear,
          packageLinear, packageLinear2, pushLinear, roleTv, scanImg, setLinear, studyCircleLinear,
          titleMyWallet, tvTotalBalance, tvWithdrawCount, ucloudImg, ucloudLinear);
    }
    // getResourceName turns the numeric id back into a name of the form package:type/entry, so a
    // missing adviceLinear gives a message ending in :id/adviceLinear. If the id is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the NonNull
    // contract of bind and of every field; a caller that wants to tolerate a missing view must
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
