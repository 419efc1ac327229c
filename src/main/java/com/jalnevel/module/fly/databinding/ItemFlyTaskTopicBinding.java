/*
 * Binds the item_fly_task_topic layout, whose root is a LinearLayout, to typed fields for an image
 * view, four text views, an inner ConstraintLayout and a SlateEditor. Both inflate methods inflate
 * the layout and hand the root to bind. bind looks up the children one by one and throws naming
 * the first missing id. It does not search for layoutContainer but reuses the root itself, so
 * layoutContainer and getRoot() return the same object.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.SlateEditor;
import com.jalnevel.module.fly.R;

public final class ItemFlyTaskTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView itemDateEnd;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRequire;

  @NonNull
  public final TextView itemTopic;

  /**
   * Same object as rootView, so changes made through it apply to the item root.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutContainer2;

  /**
   * Typed as SlateEditor; if the view with that id is another class, the generic assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SlateEditor topicTitleEditor;

  private ItemFlyTaskTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView itemDateEnd, @NonNull TextView itemName, @NonNull TextView itemRequire,
      @NonNull TextView itemTopic, @NonNull LinearLayout layoutContainer,
      @NonNull ConstraintLayout layoutContainer2, @NonNull SlateEditor topicTitleEditor) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemDateEnd = itemDateEnd;
    this.itemName = itemName;
    this.itemRequire = itemRequire;
    this.itemTopic = itemTopic;
    this.layoutContainer = layoutContainer;
    this.layoutContainer2 = layoutContainer2;
    this.topicTitleEditor = topicTitleEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyTaskTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes get no parent-generated
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyTaskTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the item root rather than the parent; attaching is done
    // below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fly_task_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyTaskTopicBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // checkbox is checked first, so the error names it whenever it is missing, regardless of any
      // later gaps.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_date_end;
      TextView itemDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemDateEnd == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_require;
      TextView itemRequire = ViewBindings.findChildViewById(rootView, id);
      if (itemRequire == null) {
        break missingId;
      }

      id = R.id.item_topic;
      TextView itemTopic = ViewBindings.findChildViewById(rootView, id);
      if (itemTopic == null) {
        break missingId;
      }

      // Taken directly from the root, because findChildViewById searches only the root's children
      // and their descendants and would not find the root by its own id.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // Lookups resume after the root is reused; their order still decides which id a failure
      // names.
      id = R.id.layoutContainer2;
      ConstraintLayout layoutContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer2 == null) {
        break missingId;
      }

      id = R.id.topicTitleEditor;
      SlateEditor topicTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleEditor == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutContainer.
      return new ItemFlyTaskTopicBinding((LinearLayout) rootView, checkbox, itemDateEnd, itemName,
          itemRequire, itemTopic, layoutContainer, layoutContainer2, topicTitleEditor);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
