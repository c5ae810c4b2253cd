/*
 * Gives typed access to a row whose root is a LinearLayout holding a single TextView, tvSignData,
 * so callers do not have to look it up again. Both inflate overloads end in bind, which finds the
 * TextView once and stores it together with the root. getRoot returns that same root, for adding
 * to a parent or a list.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemHealthSignDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSignData;

  private ItemHealthSignDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSignData) {
    this.rootView = rootView;
    this.tvSignData = tvSignData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthSignDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSignDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row's own root rather than the parent. A
    // non-null parent still supplies layout params for the root's layout attributes, and parent is
    // used here only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_sign_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSignDataBinding bind(@NonNull View rootView) {
    int id = R.id.tvSignData;
    TextView tvSignData = rootView.findViewById(id);
    // findViewById searches rootView and all its descendants. When the TextView is absent, the
    // error carries the resource name of the id instead of a bare integer.
    if (tvSignData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
    return new ItemHealthSignDataBinding((LinearLayout) rootView, tvSignData);
  }
}
