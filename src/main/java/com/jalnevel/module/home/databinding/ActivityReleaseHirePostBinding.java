/*
 * Holds typed references to every view in the activity_release_hire_post layout that callers need,
 * so they are looked up once instead of on each use. An instance comes from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a root that was already
 * inflated. bind looks up 38 required views by ID in a fixed order and either builds the binding
 * from all of them or throws, naming the first ID it could not find. The root must be a
 * LinearLayout, and it is exposed both through getRoot and through the main field. Every field is
 * final and set only by the private constructor, so a binding does not change after bind returns.
 */
package com.jalnevel.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.common.view.AutoNewLineLayout;
import com.jalnevel.module.common.view.MapContainer;
import com.jalnevel.module.home.R;

public final class ActivityReleaseHirePostBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; after bind it is the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addLabelTv;

  @NonNull
  public final AppCompatEditText benefitDesEt;

  @NonNull
  public final TextView benefitDesNumTv;

  @NonNull
  public final AppCompatTextView benefitDesTitleTv;

  @NonNull
  public final AppCompatTextView companyLabelTitleTv;

  @NonNull
  public final LinearLayout eduLinear;

  @NonNull
  public final AppCompatTextView eduTitleTv;

  @NonNull
  public final TextView eduTv;

  @NonNull
  public final LinearLayout experienceLinear;

  @NonNull
  public final AppCompatTextView experienceTitleTv;

  @NonNull
  public final TextView experienceTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView hintTv2;

  @NonNull
  public final TextView hintTv3;

  @NonNull
  public final AppCompatEditText labelEt;

  @NonNull
  public final AutoNewLineLayout labelGroupLayout;

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * line1 and line3 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  /**
   * main is the root itself, not a child found by ID, so changes made through main and through
   * getRoot affect the same view.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * mapContainer and mapView are both required like every other field, so bind throws if the
   * inflated layout lacks either one.
   */
  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatEditText maxSalaryEt;

  @NonNull
  public final AppCompatEditText minSalaryEt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout otherInfoLayout;

  @NonNull
  public final AppCompatEditText postDesEt;

  @NonNull
  public final TextView postDesNumTv;

  @NonNull
  public final AppCompatTextView postDesTitleTv;

  /**
   * postLocEt is typed as AppCompatTextView, unlike the other fields ending in Et, which are
   * AppCompatEditText; its lookup in bind uses the same type.
   */
  @NonNull
  public final AppCompatTextView postLocEt;

  @NonNull
  public final AppCompatTextView postLocTitleTv;

  @NonNull
  public final AppCompatEditText postNameEt;

  @NonNull
  public final AppCompatTextView postNameTitleTv;

  @NonNull
  public final AppCompatEditText postPhoneEt;

  @NonNull
  public final AppCompatTextView postPhoneTitleTv;

  @NonNull
  public final LinearLayout salaryLinear;

  @NonNull
  public final AppCompatTextView salaryTitleTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView submitTv;

  /**
   * Takes one argument per field in field order; bind is its only caller and passes the root
   * twice, once as rootView and once as main.
   */
  private ActivityReleaseHirePostBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addLabelTv, @NonNull AppCompatEditText benefitDesEt,
      @NonNull TextView benefitDesNumTv, @NonNull AppCompatTextView benefitDesTitleTv,
      @NonNull AppCompatTextView companyLabelTitleTv, @NonNull LinearLayout eduLinear,
      @NonNull AppCompatTextView eduTitleTv, @NonNull TextView eduTv,
      @NonNull LinearLayout experienceLinear, @NonNull AppCompatTextView experienceTitleTv,
      @NonNull TextView experienceTv, @NonNull TextView hintTv, @NonNull TextView hintTv2,
      @NonNull TextView hintTv3, @NonNull AppCompatEditText labelEt,
      @NonNull AutoNewLineLayout labelGroupLayout, @NonNull LinearLayout labelLayout,
      @NonNull View line1, @NonNull View line3, @NonNull LinearLayout main,
      @NonNull MapContainer mapContainer, @NonNull MapView mapView,
      @NonNull AppCompatEditText maxSalaryEt, @NonNull AppCompatEditText minSalaryEt,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout otherInfoLayout,
      @NonNull AppCompatEditText postDesEt, @NonNull TextView postDesNumTv,
      @NonNull AppCompatTextView postDesTitleTv, @NonNull AppCompatTextView postLocEt,
      @NonNull AppCompatTextView postLocTitleTv, @NonNull AppCompatEditText postNameEt,
      @NonNull AppCompatTextView postNameTitleTv, @NonNull AppCompatEditText postPhoneEt,
      @NonNull AppCompatTextView postPhoneTitleTv, @NonNull LinearLayout salaryLinear,
      @NonNull AppCompatTextView salaryTitleTv, @NonNull TextView saveTv,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.addLabelTv = addLabelTv;
    this.benefitDesEt = benefitDesEt;
    this.benefitDesNumTv = benefitDesNumTv;
    this.benefitDesTitleTv = benefitDesTitleTv;
    this.companyLabelTitleTv = companyLabelTitleTv;
    this.eduLinear = eduLinear;
    this.eduTitleTv = eduTitleTv;
    this.eduTv = eduTv;
    this.experienceLinear = experienceLinear;
    this.experienceTitleTv = experienceTitleTv;
    this.experienceTv = experienceTv;
    this.hintTv = hintTv;
    this.hintTv2 = hintTv2;
    this.hintTv3 = hintTv3;
    this.labelEt = labelEt;
    this.labelGroupLayout = labelGroupLayout;
    this.labelLayout = labelLayout;
    this.line1 = line1;
    this.line3 = line3;
    this.main = main;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.maxSalaryEt = maxSalaryEt;
    this.minSalaryEt = minSalaryEt;
    this.nestedScrollView = nestedScrollView;
    this.otherInfoLayout = otherInfoLayout;
    this.postDesEt = postDesEt;
    this.postDesNumTv = postDesNumTv;
    this.postDesTitleTv = postDesTitleTv;
    this.postLocEt = postLocEt;
    this.postLocTitleTv = postLocTitleTv;
    this.postNameEt = postNameEt;
    this.postNameTitleTv = postNameTitleTv;
    this.postPhoneEt = postPhoneEt;
    this.postPhoneTitleTv = postPhoneTitleTv;
    this.salaryLinear = salaryLinear;
    this.salaryTitleTv = salaryTitleTv;
    this.saveTv = saveTv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseHirePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseHirePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is the
    // layout root rather than parent; parent, if given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_release_hire_post, parent, false);
    // Attaching by hand afterwards keeps bind's input the layout root; when attachToParent is
    // true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseHirePostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a null check breaks out of
    // missingId, id still holds the ID that was not found. Example: if labelEt is absent, id
    // equals R.id.labelEt at the break, every lookup after it is skipped, and the code after the
    // block reports that ID.
    missingId: {
      id = R.id.addLabelTv;
      // The view's type comes from the variable it is assigned to; if a view with this ID exists
      // but is of another class, a ClassCastException is raised here instead of the missing-ID
      // error.
      AppCompatTextView addLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addLabelTv == null) {
        break missingId;
      }

      id = R.id.benefitDesEt;
      AppCompatEditText benefitDesEt = ViewBindings.findChildViewById(rootView, id);
      if (benefitDesEt == null) {
        break missingId;
      }

      id = R.id.benefitDesNumTv;
      TextView benefitDesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitDesNumTv == null) {
        break missingId;
      }

      id = R.id.benefitDesTitleTv;
      AppCompatTextView benefitDesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitDesTitleTv == null) {
        break missingId;
      }

      id = R.id.companyLabelTitleTv;
      AppCompatTextView companyLabelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyLabelTitleTv == null) {
        break missingId;
      }

      id = R.id.eduLinear;
      LinearLayout eduLinear = ViewBindings.findChildViewById(rootView, id);
      if (eduLinear == null) {
        break missingId;
      }

      id = R.id.eduTitleTv;
      AppCompatTextView eduTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eduTitleTv == null) {
        break missingId;
      }

      id = R.id.eduTv;
      TextView eduTv = ViewBindings.findChildViewById(rootView, id);
      if (eduTv == null) {
        break missingId;
      }

      id = R.id.experienceLinear;
      LinearLayout experienceLinear = ViewBindings.findChildViewById(rootView, id);
      if (experienceLinear == null) {
        break missingId;
      }

      id = R.id.experienceTitleTv;
      AppCompatTextView experienceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitleTv == null) {
        break missingId;
      }

      id = R.id.experienceTv;
      TextView experienceTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.hintTv2;
      TextView hintTv2 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv2 == null) {
        break missingId;
      }

      id = R.id.hintTv3;
      TextView hintTv3 = ViewBindings.findChildViewById(rootView, id);
      if (hintTv3 == null) {
        break missingId;
      }

      id = R.id.labelEt;
      AppCompatEditText labelEt = ViewBindings.findChildViewById(rootView, id);
      if (labelEt == null) {
        break missingId;
      }

      id = R.id.labelGroupLayout;
      AutoNewLineLayout labelGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupLayout == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root passed in; the cast throws
      // ClassCastException if the root is not a LinearLayout, and since it runs after 19 lookups,
      // a missing view among those is reported before a wrong root type. It leaves id unchanged.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mapContainer;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      // bind only obtains the map view reference; no map lifecycle calls are made anywhere in this
      // class.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.maxSalaryEt;
      AppCompatEditText maxSalaryEt = ViewBindings.findChildViewById(rootView, id);
      if (maxSalaryEt == null) {
        break missingId;
      }

      id = R.id.minSalaryEt;
      AppCompatEditText minSalaryEt = ViewBindings.findChildViewById(rootView, id);
      if (minSalaryEt == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.otherInfoLayout;
      ConstraintLayout otherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLayout == null) {
        break missingId;
      }

      id = R.id.postDesEt;
      AppCompatEditText postDesEt = ViewBindings.findChildViewById(rootView, id);
      if (postDesEt == null) {
        break missingId;
      }

      id = R.id.postDesNumTv;
      TextView postDesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (postDesNumTv == null) {
        break missingId;
      }

      id = R.id.postDesTitleTv;
      AppCompatTextView postDesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postDesTitleTv == null) {
        break missingId;
      }

      id = R.id.postLocEt;
      // Looked up as AppCompatTextView to match the field, so a view of an edit-text class under
      // this ID still passes only if it extends AppCompatTextView.
      AppCompatTextView postLocEt = ViewBindings.findChildViewById(rootView, id);
      if (postLocEt == null) {
        break missingId;
      }

      id = R.id.postLocTitleTv;
      AppCompatTextView postLocTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postLocTitleTv == null) {
        break missingId;
      }

      id = R.id.postNameEt;
      AppCompatEditText postNameEt = ViewBindings.findChildViewById(rootView, id);
      if (postNameEt == null) {
        break missingId;
      }

      id = R.id.postNameTitleTv;
      AppCompatTextView postNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postNameTitleTv == null) {
        break missingId;
      }

      id = R.id.postPhoneEt;
      AppCompatEditText postPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (postPhoneEt == null) {
        break missingId;
      }

      id = R.id.postPhoneTitleTv;
      AppCompatTextView postPhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postPhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.salaryLinear;
      LinearLayout salaryLinear = ViewBindings.findChildViewById(rootView, id);
      if (salaryLinear == null) {
        break missingId;
      }

      id = R.id.salaryTitleTv;
      AppCompatTextView salaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitleTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      // submitTv is the last lookup; getting past this check means all 38 ID lookups found a view.
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and main reference the same
      // LinearLayout.
      return new ActivityReleaseHirePostBinding((LinearLayout) rootView, addLabelTv, benefitDesEt,
          benefitDesNumTv, benefitDesTitleTv, companyLabelTitleTv, eduLinear, eduTitleTv, eduTv,
          experienceLinear, experienceTitleTv, experienceTv, hintTv, hintTv2, hintTv3, labelEt,
          labelGroupLayout, labelLayout, line1, line3, main, mapContainer, mapView, maxSalaryEt,
          minSalaryEt, nestedScrollView, otherInfoLayout, postDesEt, postDesNumTv, postDesTitleTv,
          postLocEt, postLocTitleTv, postNameEt, postNameTitleTv, postPhoneEt, postPhoneTitleTv,
          salaryLinear, salaryTitleTv, saveTv, submitTv);
    }
    // Reached only through a break: id is the first ID in lookup order without a matching view,
    // and getResourceName turns it into its full resource name, for example a missing saveTv gives
    // a name of the form package:id/saveTv.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so callers either get every view or this
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
