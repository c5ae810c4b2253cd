/*
 * Ties the item_ai_chat_image layout to typed references: a RelativeLayout root holding a left and
 * a right message row, each paired with its own ImageView. A caller gets a binding in one of two
 * ways. It can call inflate, which builds the view tree and hands the root to bind. Or it can call
 * bind directly on a view that already exists. bind resolves all four children before the
 * constructor runs, so a returned binding never holds a null view; if any child is absent, it
 * throws instead.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemAiChatImageBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final LinearLayout leftMessageLayout;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final LinearLayout rightMessageLayout;

  private ItemAiChatImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImageView, @NonNull LinearLayout leftMessageLayout,
      @NonNull ImageView rightImageView, @NonNull LinearLayout rightMessageLayout) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.leftMessageLayout = leftMessageLayout;
    this.rightImageView = rightImageView;
    this.rightMessageLayout = rightMessageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView by hand means the parent only shapes the layout params;
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leftImageView;
      // The generic lookup is assigned to ImageView, so a view of another class under this id
      // fails with ClassCastException rather than returning null.
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftMessageLayout;
      LinearLayout leftMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageLayout == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rightMessageLayout;
      LinearLayout rightMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class makes
      // bind throw ClassCastException.
      return new ItemAiChatImageBinding((RelativeLayout) rootView, leftImageView, leftMessageLayout,
          rightImageView, rightMessageLayout);
    }
    // Reached only through a break, with id holding the first lookup that came back null: if
    // leftImageView is found but leftMessageLayout is not, the message names leftMessageLayout and
    // the right-hand views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
