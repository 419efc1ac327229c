/*
 * Binds the item_my_uav2 layout to twenty public views: the ConstraintLayout root, seen again as
 * constraintLayout, plus nineteen children found by id. These include two LinearLayout groups, two
 * AppCompatImageView views and fifteen TextView fields. inflate builds the tree and delegates to
 * bind. bind walks the ids in a fixed order, from item_status to uav_img, breaks out at the first
 * one that resolves to null and throws with its resource name. When every lookup succeeds, bind
 * passes all views, in order, to the private constructor, and the resulting binding never changes.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class ItemMyUav2Binding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as constraintLayout; both come from the same cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, not a nested child: bind fills it with the cast root and never looks up an
   * id for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView itemStatus;

  /**
   * ivSelected and uavImg are typed AppCompatImageView, so the views at those ids must be that
   * class or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * layoutModuleAction and layoutUavAction are LinearLayout groups; the TextView fields are held
   * directly, so callers need not search inside these groups for them.
   */
  @NonNull
  public final LinearLayout layoutModuleAction;

  @NonNull
  public final LinearLayout layoutUavAction;

  /**
   * Plain View, so any view class at R.id.line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView serialNumberTv;

  /**
   * tvFirmwareUpdate and tvFirmwareUpdate2 resolve to two distinct ids, R.id.tvFirmwareUpdate and
   * R.id.tvFirmwareUpdate2, and each must exist in the layout.
   */
  @NonNull
  public final TextView tvFirmwareUpdate;

  @NonNull
  public final TextView tvFirmwareUpdate2;

  @NonNull
  public final TextView tvModuleCalibration;

  @NonNull
  public final TextView tvModuleConfig;

  @NonNull
  public final TextView tvModuleReboot;

  @NonNull
  public final TextView tvModuleResetCoordinate;

  @NonNull
  public final TextView tvUavCalibration;

  @NonNull
  public final TextView tvUavConfig;

  @NonNull
  public final TextView tvUavFence;

  @NonNull
  public final TextView tvUavWarningCmd;

  @NonNull
  public final TextView tvVoltageWarning;

  @NonNull
  public final AppCompatImageView uavImg;

  /**
   * Twenty-one positional arguments, most of them TextView. Because the types repeat, exchanging
   * two in bind's call still compiles and binds the wrong views, so the order here and in bind
   * must stay in step.
   */
  private ItemMyUav2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView itemStatus,
      @NonNull AppCompatImageView ivSelected, @NonNull LinearLayout layoutModuleAction,
      @NonNull LinearLayout layoutUavAction, @NonNull View line, @NonNull TextView nameTv,
      @NonNull TextView serialNumberTv, @NonNull TextView tvFirmwareUpdate,
      @NonNull TextView tvFirmwareUpdate2, @NonNull TextView tvModuleCalibration,
      @NonNull TextView tvModuleConfig, @NonNull TextView tvModuleReboot,
      @NonNull TextView tvModuleResetCoordinate, @NonNull TextView tvUavCalibration,
      @NonNull TextView tvUavConfig, @NonNull TextView tvUavFence, @NonNull TextView tvUavWarningCmd,
      @NonNull TextView tvVoltageWarning, @NonNull AppCompatImageView uavImg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.itemStatus = itemStatus;
    this.ivSelected = ivSelected;
    this.layoutModuleAction = layoutModuleAction;
    this.layoutUavAction = layoutUavAction;
    this.line = line;
    this.nameTv = nameTv;
    this.serialNumberTv = serialNumberTv;
    this.tvFirmwareUpdate = tvFirmwareUpdate;
    this.tvFirmwareUpdate2 = tvFirmwareUpdate2;
    this.tvModuleCalibration = tvModuleCalibration;
    this.tvModuleConfig = tvModuleConfig;
    this.tvModuleReboot = tvModuleReboot;
    this.tvModuleResetCoordinate = tvModuleResetCoordinate;
    this.tvUavCalibration = tvUavCalibration;
    this.tvUavConfig = tvUavConfig;
    this.tvUavFence = tvUavFence;
    this.tvUavWarningCmd = tvUavWarningCmd;
    this.tvVoltageWarning = tvVoltageWarning;
    this.uavImg = uavImg;
  }

  /**
   * Covariant return of the ViewBinding root, letting callers use ConstraintLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUav2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the item root is returned; parent only shapes its layout
    // params. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_uav2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUav2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException at once rather than producing a missing-id message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.item_status;
      // Each findChildViewById result is cast to the declared type at assignment; a wrong class
      // under an id throws ClassCastException instead of breaking to the missing-id path.
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layoutModuleAction;
      // A LinearLayout is expected here. Finding the group does not guarantee its TextView
      // children exist; each is checked by its own lookup below.
      LinearLayout layoutModuleAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutModuleAction == null) {
        break missingId;
      }

      id = R.id.layoutUavAction;
      LinearLayout layoutUavAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutUavAction == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.serial_number_tv;
      TextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      id = R.id.tvFirmwareUpdate;
      TextView tvFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpdate == null) {
        break missingId;
      }

      // Both firmware ids are required. If tvFirmwareUpdate is present but tvFirmwareUpdate2 is
      // not, the block breaks here and the message names tvFirmwareUpdate2.
      id = R.id.tvFirmwareUpdate2;
      TextView tvFirmwareUpdate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpdate2 == null) {
        break missingId;
      }

      id = R.id.tvModuleCalibration;
      TextView tvModuleCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleCalibration == null) {
        break missingId;
      }

      id = R.id.tvModuleConfig;
      TextView tvModuleConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleConfig == null) {
        break missingId;
      }

      id = R.id.tvModuleReboot;
      TextView tvModuleReboot = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleReboot == null) {
        break missingId;
      }

      id = R.id.tvModuleResetCoordinate;
      TextView tvModuleResetCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleResetCoordinate == null) {
        break missingId;
      }

      id = R.id.tvUavCalibration;
      TextView tvUavCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvUavCalibration == null) {
        break missingId;
      }

      id = R.id.tvUavConfig;
      TextView tvUavConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvUavConfig == null) {
        break missingId;
      }

      id = R.id.tvUavFence;
      TextView tvUavFence = ViewBindings.findChildViewById(rootView, id);
      if (tvUavFence == null) {
        break missingId;
      }

      id = R.id.tvUavWarningCmd;
      TextView tvUavWarningCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvUavWarningCmd == null) {
        break missingId;
      }

      id = R.id.tvVoltageWarning;
      TextView tvVoltageWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageWarning == null) {
        break missingId;
      }

      // Last lookup, so a missing uav_img is reported only when all eighteen earlier ids were
      // found.
      id = R.id.uav_img;
      AppCompatImageView uavImg = ViewBindings.findChildViewById(rootView, id);
      if (uavImg == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups returned non-null views; the root cast repeats the
      // earlier one and cannot fail here.
      return new ItemMyUav2Binding((ConstraintLayout) rootView, constraintLayout, itemStatus,
          ivSelected, layoutModuleAction, layoutUavAction, line, nameTv, serialNumberTv,
          tvFirmwareUpdate, tvFirmwareUpdate2, tvModuleCalibration, tvModuleConfig, tvModuleReboot,
          tvModuleResetCoordinate, tvUavCalibration, tvUavConfig, tvUavFence, tvUavWarningCmd,
          tvVoltageWarning, uavImg);
    }
    // id still holds the failed lookup. getResourceName returns it in package:type/entry form, so
    // a missing tvUavFence yields a message ending in id/tvUavFence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
