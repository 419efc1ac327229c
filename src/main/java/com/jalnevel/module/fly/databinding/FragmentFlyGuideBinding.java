/*
 * Holds typed references to a back image, a list, a suggestion text field and a submit text view,
 * found under a LinearLayout built from the fragment_fly_guide layout. bind does the lookups in
 * that order and throws at the first one that fails. The inflate overloads only create the tree
 * and then delegate to bind.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnevel.module.fly.R;

/** Holds the views of fragment_fly_guide.xml. */
public final class FragmentFlyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private FragmentFlyGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg, @NonNull RecyclerView recycler, @NonNull EditText etSuggestion, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.recycler = recycler;
    this.etSuggestion = etSuggestion;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fly_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches beneath rootView for one ID; if two views share an ID, the first one
    // reached in the traversal is returned.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new FragmentFlyGuideBinding((LinearLayout) rootView, backImg, recycler, etSuggestion, tvSubmit);
    }
    // Converts the ID left in id into its readable resource name. For example, when et_suggestion
    // and tv_submit are both absent, the name ends in id/et_suggestion, since that ID is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
