/*
 * Holds the views of the item_ai_chat_apply_progress layout: a LinearLayout root, an inner
 * LinearLayout and a TextView. bind finds the inner layout and then the text view by id, and
 * throws with the resource name of the first one not found. The field tvApply is bound to the id
 * tv_apply, while leftMessageLayout keeps the same name as its id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemAiChatApplyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView: this is a child LinearLayout found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout leftMessageLayout;

  @NonNull
  public final TextView tvApply;

  private ItemAiChatApplyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftMessageLayout, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.leftMessageLayout = leftMessageLayout;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatApplyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chat_apply_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatApplyProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.leftMessageLayout;
      LinearLayout leftMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageLayout == null) {
        break missingId;
      }

      // If leftMessageLayout was found but this lookup fails, the message names tv_apply.
      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Both children were non-null to get here; the root cast still requires a LinearLayout.
      return new ItemAiChatApplyProgressBinding((LinearLayout) rootView, leftMessageLayout,
          tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
