/*
 * Binds the activity_video_view layout, a LinearLayout root holding an MJzVideo, a RecyclerView,
 * an ImageView, a LinearLayout, a plain View and three TextViews. inflate builds the tree and
 * hands it to bind. bind looks up all eight views by id and passes them to the private
 * constructor, so a binding exists only when every view was found. Callers use the public fields
 * directly and getRoot for the root view.
 */
package com.jalnevel.module.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.MJzVideo;
import com.jalnevel.module.course.R;

public final class ActivityVideoViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyView;

  @NonNull
  public final TextView tvCourseChapterNum;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MJzVideo video;

  /**
   * Assigns each found view to its final field without checks; bind has already ensured none is
   * null.
   */
  private ActivityVideoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutCollect, @NonNull View line, @NonNull RecyclerView recyView,
      @NonNull TextView tvCourseChapterNum, @NonNull TextView tvCourseName,
      @NonNull TextView tvStatus, @NonNull MJzVideo video) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.layoutCollect = layoutCollect;
    this.line = line;
    this.recyView = recyView;
    this.tvCourseChapterNum = tvCourseChapterNum;
    this.tvCourseName = tvCourseName;
    this.tvStatus = tvStatus;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; the manual addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight views in a fixed order and stops at the first missing one. For example, if
   * tv_status and video are both absent, tv_status is reported, because it is checked first.
   */
  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The ids use snake case while the fields use camel case, so img_status becomes imgStatus. A
      // renamed id needs this lookup changed with it.
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      // R.id.line is the same constant used by the micro video details layout; the lookup still
      // finds this layout's view because it searches only under this root.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyView;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      id = R.id.tv_course_chapter_num;
      TextView tvCourseChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.video;
      MJzVideo video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a LinearLayout for this
      // cast to pass.
      return new ActivityVideoViewBinding((LinearLayout) rootView, imgStatus, layoutCollect, line,
          recyView, tvCourseChapterNum, tvCourseName, tvStatus, video);
    }
    // The id left by the break names the first missing view in the unchecked NullPointerException
    // thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
