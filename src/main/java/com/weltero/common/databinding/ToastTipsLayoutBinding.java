package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * <li>{@link R.layout#toast_tips_layout toast_tips_layout.xml}</li>
 *
 * <h3>Views</h3>
 * LinearLayout's descendant views that have an ID will be stored.
 * <ul>
 *   <li>{@link #message message}: {@link android.R.id#message message}</li>
 * </ul>
 */
public final class ToastTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private ToastTipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root rather than parent, because it
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.toast_tips_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up so that the exception can report its resource name.
    missingId: {
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Only message is checked for presence. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ToastTipsLayoutBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
