package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding class.
 *
 * <p>Do not construct this class directly.
 *
 * <h3>Root: {@link #getRoot()}</h3>
 * <li>{@link R.layout#view_no_network view_no_network.xml}</li>
 *
 * <h3>Views</h3>
 * RelativeLayout's descendant views that have an ID will be stored.
 * <ul>
 *   <li>{@link #mRefreshBtn mRefreshBtn}: {@link R.id#mRefreshBtn mRefreshBtn}</li>
 * </ul>
 */
public final class ViewNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mRefreshBtn;

  private ViewNoNetworkBinding(@NonNull RelativeLayout rootView, @NonNull TextView mRefreshBtn) {
    this.rootView = rootView;
    this.mRefreshBtn = mRefreshBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done separately so that the root itself,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.view_no_network, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRefreshBtn;
      TextView mRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshBtn == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewNoNetworkBinding((RelativeLayout) rootView, mRefreshBtn);
    }
    // Reports the missing view by resource name rather than by raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
