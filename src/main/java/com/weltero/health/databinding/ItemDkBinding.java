/*
 * Binds item_dk, a RelativeLayout root with a divider View, an ImageView and two TextViews, into
 * public final fields. The inflate overloads funnel into bind, which resolves children in the
 * order line, mImage, mInfo, mTvStatus and stops at the first one it cannot find. The binding
 * holds only these references and keeps no other state.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemDkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mInfo;

  @NonNull
  public final TextView mTvStatus;

  private ItemDkBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ImageView mImage, @NonNull TextView mInfo, @NonNull TextView mTvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.mImage = mImage;
    this.mInfo = mInfo;
    this.mTvStatus = mTvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards only if attachToParent is true.
    // When that flag is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_dk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is typed as plain View, so a widget of any type with this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mInfo;
      TextView mInfo = ViewBindings.findChildViewById(rootView, id);
      if (mInfo == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded. The RelativeLayout cast fails with
      // ClassCastException if the root is another type.
      return new ItemDkBinding((RelativeLayout) rootView, line, mImage, mInfo, mTvStatus);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
