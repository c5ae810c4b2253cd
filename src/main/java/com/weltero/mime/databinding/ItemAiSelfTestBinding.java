/*
 * Binds the item_ai_self_test layout, a LinearLayout root holding two TextViews, tvNum and
 * tvTitle. inflate builds the view tree and passes the root to bind. bind confirms both children
 * exist before constructing the binding, and otherwise throws naming the missing one.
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

public final class ItemAiSelfTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemAiSelfTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_self_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSelfTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvNum;
      // Assigned to TextView, so a view of another class under this id throws ClassCastException
      // rather than returning null.
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ItemAiSelfTestBinding((LinearLayout) rootView, tvNum, tvTitle);
    }
    // Only one id is ever reported: if both views are absent, the message names tvNum, since it is
    // searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
