/*
 * Binds the item_ai_chat_message layout, a RelativeLayout root with left and right message rows,
 * the TextViews leftMessage and rightMessage, a hint TextView, the LinearLayout llHaveGood and the
 * RecyclerView rvGoods. inflate builds the tree from the layout resource and passes its root to
 * bind; bind can also be called alone on an existing view. bind looks up all seven children in a
 * fixed order and constructs the object only when every one is present. This means code holding an
 * instance can use any field without a null check. A missing view ends the call with an exception
 * instead.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemAiChatMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftMessage;

  @NonNull
  public final LinearLayout leftMessageLayout;

  @NonNull
  public final LinearLayout llHaveGood;

  @NonNull
  public final TextView rightMessage;

  @NonNull
  public final LinearLayout rightMessageLayout;

  /**
   * bind only finds this RecyclerView; nothing here sets its adapter or layout manager, so the
   * code using the binding must do that before it shows rows.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAiHint;

  private ItemAiChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leftMessage, @NonNull LinearLayout leftMessageLayout,
      @NonNull LinearLayout llHaveGood, @NonNull TextView rightMessage,
      @NonNull LinearLayout rightMessageLayout, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvAiHint) {
    this.rootView = rootView;
    this.leftMessage = leftMessage;
    this.leftMessageLayout = leftMessageLayout;
    this.llHaveGood = llHaveGood;
    this.rightMessage = rightMessage;
    this.rightMessageLayout = rightMessageLayout;
    this.rvGoods = rvGoods;
    this.tvAiHint = tvAiHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leftMessage;
      // Lookups run from leftMessage to tvAiHint; when several views are absent, only the earliest
      // in this order is reported.
      TextView leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.leftMessageLayout;
      LinearLayout leftMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageLayout == null) {
        break missingId;
      }

      id = R.id.llHaveGood;
      LinearLayout llHaveGood = ViewBindings.findChildViewById(rootView, id);
      if (llHaveGood == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      TextView rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.rightMessageLayout;
      LinearLayout rightMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageLayout == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvAiHint;
      TextView tvAiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHint == null) {
        break missingId;
      }

      // Field order in this call must match the constructor's parameter order; the two TextView
      // pairs share types, so a swap would still type-check.
      return new ItemAiChatMessageBinding((RelativeLayout) rootView, leftMessage,
          leftMessageLayout, llHaveGood, rightMessage, rightMessageLayout, rvGoods, tvAiHint);
    }
    // Example: a layout lacking only rvGoods passes the first five lookups, breaks with id set to
    // R.id.rvGoods, and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
