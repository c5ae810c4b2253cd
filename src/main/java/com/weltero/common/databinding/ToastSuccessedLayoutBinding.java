package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * <li>{@link R.layout#toast_successed_layout toast_successed_layout.xml}</li>
 *
 * <h3>Views</h3>
 * LinearLayout's descendant views that have an ID will be stored.
 * <ul>
 *   <li>{@link #imgIcon imgIcon}: {@link R.id#img_icon img_icon}</li>
 *   <li>{@link #message message}: {@link android.R.id#message message}</li>
 * </ul>
 */
public final class ToastSuccessedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView message;

  private ToastSuccessedLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSuccessedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSuccessedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root, which bind
    // casts to LinearLayout. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.toast_successed_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSuccessedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent. img_icon
    // is checked before message.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ToastSuccessedLayoutBinding((LinearLayout) rootView, imgIcon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
