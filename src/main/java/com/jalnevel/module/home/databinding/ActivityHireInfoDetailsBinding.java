/*
 * Binds the activity_hire_info_details layout to final typed fields. The layout's LinearLayout
 * root holds text and image views, a NestedScrollView, a MapContainer, a Mapbox MapView and a
 * MyLayout. The inflate overloads create the tree and pass its root to bind. bind looks up every
 * field except main by id, stops and throws at the first one missing, or passes all references in
 * one call to the private constructor. main is the root itself, and no field changes after
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.MapContainer;
import com.jalnevel.module.common.view.MyLayout;
import com.jalnevel.module.home.R;

public final class ActivityHireInfoDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatTextView companyTv;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final TextView connectPhoneTv;

  @NonNull
  public final TextView connectTitleTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView desTitleTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final AppCompatTextView hireEduTv;

  @NonNull
  public final AppCompatTextView hireExperienceTv;

  @NonNull
  public final AppCompatTextView hireLocTv;

  @NonNull
  public final AppCompatTextView industryTv;

  @NonNull
  public final ConstraintLayout layoutCompany;

  /**
   * Typed as plain View, so whatever widget carries the line1 id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MapContainer mapContainer;

  /**
   * Only a reference to the MapView is held; the binding forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView personNumTv;

  @NonNull
  public final LinearLayout phoneConsultLayout;

  @NonNull
  public final AppCompatTextView phoneConsultTv;

  @NonNull
  public final AppCompatTextView priTv;

  @NonNull
  public final AppCompatImageView schoolImg;

  @NonNull
  public final MyLayout tagLayout;

  @NonNull
  public final AppCompatImageView vipImg;

  @NonNull
  public final TextView welfareTitleTv;

  @NonNull
  public final TextView welfareTv;

  /**
   * Arguments are positional and many share a type: swapping two TextView arguments such as
   * deleteTv and desTitleTv would still compile but fill the wrong fields, so this order must stay
   * in step with the constructor call in bind.
   */
  private ActivityHireInfoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatTextView companyTv,
      @NonNull LinearLayout connectLayout, @NonNull TextView connectPhoneTv,
      @NonNull TextView connectTitleTv, @NonNull TextView deleteTv, @NonNull TextView desTitleTv,
      @NonNull TextView desTv, @NonNull TextView editTv, @NonNull AppCompatTextView hireEduTv,
      @NonNull AppCompatTextView hireExperienceTv, @NonNull AppCompatTextView hireLocTv,
      @NonNull AppCompatTextView industryTv, @NonNull ConstraintLayout layoutCompany,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout main,
      @NonNull ConstraintLayout mainLayout, @NonNull MapContainer mapContainer,
      @NonNull MapView mapview, @NonNull AppCompatTextView nameTv,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView personNumTv,
      @NonNull LinearLayout phoneConsultLayout, @NonNull AppCompatTextView phoneConsultTv,
      @NonNull AppCompatTextView priTv, @NonNull AppCompatImageView schoolImg,
      @NonNull MyLayout tagLayout, @NonNull AppCompatImageView vipImg,
      @NonNull TextView welfareTitleTv, @NonNull TextView welfareTv) {
    // Plain assignments with no null checks; non-null values come from bind, the only caller of
    // this private constructor.
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.companyTv = companyTv;
    this.connectLayout = connectLayout;
    this.connectPhoneTv = connectPhoneTv;
    this.connectTitleTv = connectTitleTv;
    this.deleteTv = deleteTv;
    this.desTitleTv = desTitleTv;
    this.desTv = desTv;
    this.editTv = editTv;
    this.hireEduTv = hireEduTv;
    this.hireExperienceTv = hireExperienceTv;
    this.hireLocTv = hireLocTv;
    this.industryTv = industryTv;
    this.layoutCompany = layoutCompany;
    this.line1 = line1;
    this.line2 = line2;
    this.main = main;
    this.mainLayout = mainLayout;
    this.mapContainer = mapContainer;
    this.mapview = mapview;
    this.nameTv = nameTv;
    this.nestedScrollView = nestedScrollView;
    this.personNumTv = personNumTv;
    this.phoneConsultLayout = phoneConsultLayout;
    this.phoneConsultTv = phoneConsultTv;
    this.priTv = priTv;
    this.schoolImg = schoolImg;
    this.tagLayout = tagLayout;
    this.vipImg = vipImg;
    this.welfareTitleTv = welfareTitleTv;
    this.welfareTv = welfareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout; the value is identical to main.
    return rootView;
  }

  @NonNull
  public static ActivityHireInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows the parent for layout
    // params; attaching is done by the explicit addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_hire_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHireInfoDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.arrowImg;
      // The generic lookup infers AppCompatImageView from this variable, so a view of another
      // class under this id throws ClassCastException here rather than breaking to the error path.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.companyTv;
      AppCompatTextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.connectLayout;
      // Each lookup walks the root's children in order and takes the first match beneath any of
      // them, so a second view with the same id is never bound, and the root itself is never
      // matched, which is why main is taken by a cast.
      LinearLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.connectPhoneTv;
      TextView connectPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (connectPhoneTv == null) {
        break missingId;
      }

      id = R.id.connectTitleTv;
      TextView connectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.desTitleTv;
      TextView desTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (desTitleTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.hireEduTv;
      AppCompatTextView hireEduTv = ViewBindings.findChildViewById(rootView, id);
      if (hireEduTv == null) {
        break missingId;
      }

      id = R.id.hireExperienceTv;
      AppCompatTextView hireExperienceTv = ViewBindings.findChildViewById(rootView, id);
      if (hireExperienceTv == null) {
        break missingId;
      }

      id = R.id.hireLocTv;
      AppCompatTextView hireLocTv = ViewBindings.findChildViewById(rootView, id);
      if (hireLocTv == null) {
        break missingId;
      }

      id = R.id.industryTv;
      AppCompatTextView industryTv = ViewBindings.findChildViewById(rootView, id);
      if (industryTv == null) {
        break missingId;
      }

      id = R.id.layoutCompany;
      ConstraintLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      // Nothing beyond View is required of line1, so this check only confirms that some view with
      // the id exists.
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The cast sits mid-sequence: a non-LinearLayout root with any earlier view missing reports
      // that id, otherwise it fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // mapContainer and mapview are each found from the root, so how they are nested relative to
      // each other is not checked here.
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.personNumTv;
      AppCompatTextView personNumTv = ViewBindings.findChildViewById(rootView, id);
      if (personNumTv == null) {
        break missingId;
      }

      id = R.id.phoneConsultLayout;
      // Only the class of phoneConsultLayout is checked, not what it contains.
      LinearLayout phoneConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneConsultLayout == null) {
        break missingId;
      }

      id = R.id.phoneConsultTv;
      AppCompatTextView phoneConsultTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneConsultTv == null) {
        break missingId;
      }

      id = R.id.priTv;
      AppCompatTextView priTv = ViewBindings.findChildViewById(rootView, id);
      if (priTv == null) {
        break missingId;
      }

      id = R.id.schoolImg;
      AppCompatImageView schoolImg = ViewBindings.findChildViewById(rootView, id);
      if (schoolImg == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      // The view under this id must be a MyLayout or a subclass of it; any other ViewGroup fails
      // the cast.
      MyLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.vipImg;
      AppCompatImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.welfareTitleTv;
      // Declared as TextView, so any TextView subclass under this id is accepted,
      // AppCompatTextView included.
      TextView welfareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welfareTitleTv == null) {
        break missingId;
      }

      id = R.id.welfareTv;
      TextView welfareTv = ViewBindings.findChildViewById(rootView, id);
      if (welfareTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new ActivityHireInfoDetailsBinding((LinearLayout) rootView, arrowImg, companyTv,
          connectLayout, connectPhoneTv, connectTitleTv, deleteTv, desTitleTv, desTv, editTv,
          hireEduTv, hireExperienceTv, hireLocTv, industryTv, layoutCompany, line1, line2, main,
          mainLayout, mapContainer, mapview, nameTv, nestedScrollView, personNumTv,
          phoneConsultLayout, phoneConsultTv, priTv, schoolImg, tagLayout, vipImg, welfareTitleTv,
          welfareTv);
    }
    // id names the first failure in lookup order: if both priTv and vipImg are absent, only priTv
    // is reported, because the block is left at priTv and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
