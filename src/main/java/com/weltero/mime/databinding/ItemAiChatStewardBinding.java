/*
 * Binds the item_ai_chat_steward layout, a RelativeLayout root with left and right message rows,
 * two ImageViews, two name TextViews and a nested RelativeLayout. Callers either inflate the
 * layout, which then runs bind on the new root, or call bind on a view they already hold. bind
 * resolves each child by id and builds the binding only after all seven are found. It throws
 * naming the first missing id, so no half-filled instance is ever returned. The layout uses
 * snake_case ids such as img_steward. The fields carry camelCase names derived from them.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemAiChatStewardBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRightSteward;

  @NonNull
  public final ImageView imgSteward;

  @NonNull
  public final LinearLayout leftMessageLayout;

  @NonNull
  public final LinearLayout rightMessageLayout;

  /**
   * A separate RelativeLayout inside the root, found by the rx_steward id, not the root itself.
   */
  @NonNull
  public final RelativeLayout rxSteward;

  @NonNull
  public final TextView tvRightStewardName;

  @NonNull
  public final TextView tvStewardName;

  private ItemAiChatStewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRightSteward, @NonNull ImageView imgSteward,
      @NonNull LinearLayout leftMessageLayout, @NonNull LinearLayout rightMessageLayout,
      @NonNull RelativeLayout rxSteward, @NonNull TextView tvRightStewardName,
      @NonNull TextView tvStewardName) {
    this.rootView = rootView;
    this.imgRightSteward = imgRightSteward;
    this.imgSteward = imgSteward;
    this.leftMessageLayout = leftMessageLayout;
    this.rightMessageLayout = rightMessageLayout;
    this.rxSteward = rxSteward;
    this.tvRightStewardName = tvRightStewardName;
    this.tvStewardName = tvStewardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatStewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatStewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent, if given, only supplies layout params;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_chat_steward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatStewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here are snake_case while fields are camelCase, so searching the layout for
      // imgRightSteward finds nothing; the id is img_right_steward.
      id = R.id.img_right_steward;
      ImageView imgRightSteward = ViewBindings.findChildViewById(rootView, id);
      if (imgRightSteward == null) {
        break missingId;
      }

      id = R.id.img_steward;
      ImageView imgSteward = ViewBindings.findChildViewById(rootView, id);
      if (imgSteward == null) {
        break missingId;
      }

      id = R.id.leftMessageLayout;
      LinearLayout leftMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageLayout == null) {
        break missingId;
      }

      id = R.id.rightMessageLayout;
      LinearLayout rightMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageLayout == null) {
        break missingId;
      }

      id = R.id.rx_steward;
      // Both this view and the root are RelativeLayouts, but the lookup searches under the root,
      // so a root that carried this id would not be matched here.
      RelativeLayout rxSteward = ViewBindings.findChildViewById(rootView, id);
      if (rxSteward == null) {
        break missingId;
      }

      id = R.id.tv_right_steward_name;
      TextView tvRightStewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStewardName == null) {
        break missingId;
      }

      id = R.id.tv_steward_name;
      TextView tvStewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStewardName == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another root class throws ClassCastException.
      return new ItemAiChatStewardBinding((RelativeLayout) rootView, imgRightSteward, imgSteward,
          leftMessageLayout, rightMessageLayout, rxSteward, tvRightStewardName, tvStewardName);
    }
    // id still holds the lookup that failed: if only tv_steward_name is absent, all six earlier
    // lookups succeed and the message names tv_steward_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
