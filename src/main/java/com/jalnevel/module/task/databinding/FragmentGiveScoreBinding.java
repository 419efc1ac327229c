/*
 * Binds the fragment_give_score layout to twelve typed views: two edit texts with their paired
 * labels, cancel and confirm texts, a recycler view, two linear layouts and several further text
 * views. inflate creates the tree from the layout and always routes its root through bind. bind
 * resolves each id in turn and, only when all are present, constructs the object. The cast in bind
 * requires the root to be a LinearLayout.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class FragmentGiveScoreBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botLinear;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText giveScoreContentEt;

  @NonNull
  public final TextView giveScoreContentTv;

  @NonNull
  public final EditText giveScoreEt;

  @NonNull
  public final TextView giveScoreTv;

  @NonNull
  public final LinearLayout imgLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final TextView starTv2;

  @NonNull
  public final TextView uploadStudentRecordTv;

  private FragmentGiveScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLinear, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull EditText giveScoreContentEt, @NonNull TextView giveScoreContentTv,
      @NonNull EditText giveScoreEt, @NonNull TextView giveScoreTv, @NonNull LinearLayout imgLinear,
      @NonNull RecyclerView recyclerView, @NonNull TextView starTv, @NonNull TextView starTv2,
      @NonNull TextView uploadStudentRecordTv) {
    this.rootView = rootView;
    this.botLinear = botLinear;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.giveScoreContentEt = giveScoreContentEt;
    this.giveScoreContentTv = giveScoreContentTv;
    this.giveScoreEt = giveScoreEt;
    this.giveScoreTv = giveScoreTv;
    this.imgLinear = imgLinear;
    this.recyclerView = recyclerView;
    this.starTv = starTv;
    this.starTv2 = starTv2;
    this.uploadStudentRecordTv = uploadStudentRecordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root's layout_ attributes then
   * produce no layout params until a parent is involved.
   */
  @NonNull
  public static FragmentGiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params while leaving the attach step to the explicit
    // check below.
    View root = inflater.inflate(R.layout.fragment_give_score, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to contain every one of the twelve ids and to be a LinearLayout itself; the
   * first id not found ends the search and triggers the exception.
   */
  @NonNull
  public static FragmentGiveScoreBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so the error path reads the id of the view that was not
    // found.
    int id;
    // A break from this labeled block jumps past the return to the error path, so the happy path
    // stays flat.
    missingId: {
      id = R.id.bot_linear;
      LinearLayout botLinear = ViewBindings.findChildViewById(rootView, id);
      if (botLinear == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.give_score_content_et;
      EditText giveScoreContentEt = ViewBindings.findChildViewById(rootView, id);
      if (giveScoreContentEt == null) {
        break missingId;
      }

      id = R.id.give_score_content_tv;
      TextView giveScoreContentTv = ViewBindings.findChildViewById(rootView, id);
      if (giveScoreContentTv == null) {
        break missingId;
      }

      id = R.id.give_score_et;
      EditText giveScoreEt = ViewBindings.findChildViewById(rootView, id);
      if (giveScoreEt == null) {
        break missingId;
      }

      id = R.id.give_score_tv;
      TextView giveScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (giveScoreTv == null) {
        break missingId;
      }

      id = R.id.img_linear;
      LinearLayout imgLinear = ViewBindings.findChildViewById(rootView, id);
      if (imgLinear == null) {
        break missingId;
      }

      // R.id.recyclerView is the same id used by other layouts in this module; the search covers
      // only views under rootView, so views from other layouts are never matched.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.star_tv;
      TextView starTv = ViewBindings.findChildViewById(rootView, id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.star_tv2;
      TextView starTv2 = ViewBindings.findChildViewById(rootView, id);
      if (starTv2 == null) {
        break missingId;
      }

      id = R.id.upload_student_record_tv;
      TextView uploadStudentRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadStudentRecordTv == null) {
        break missingId;
      }

      // The cast happens only once all lookups succeed, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new FragmentGiveScoreBinding((LinearLayout) rootView, botLinear, cancelTv, confirmTv,
          giveScoreContentEt, giveScoreContentTv, giveScoreEt, giveScoreTv, imgLinear, recyclerView,
          starTv, starTv2, uploadStudentRecordTv);
    }
    // Looks up the readable name for the failed id, one ending in id/star_tv2 if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
