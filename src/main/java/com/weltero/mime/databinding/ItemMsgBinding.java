/*
 * Binds the item_msg layout, a LinearLayout root with the single text view mMsg, through the same
 * inflate-then-bind path as the other bindings.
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

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMsg;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView mMsg) {
    this.rootView = rootView;
    this.mMsg = mMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent directly, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, the check throws inline instead of using a labeled block. The
   * root is cast only after mMsg is found, so a wrong root type surfaces as ClassCastException
   * only when mMsg exists.
   */
  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    int id = R.id.mMsg;
    TextView mMsg = ViewBindings.findChildViewById(rootView, id);
    if (mMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMsgBinding((LinearLayout) rootView, mMsg);
  }
}
