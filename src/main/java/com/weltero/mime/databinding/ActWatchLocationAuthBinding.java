/*
 * Binds the act_watch_location_auth layout, a LinearLayout root holding a SwitchButton and a
 * nested TitleWhiteBarBinding, to final fields. inflate creates the tree and hands it to bind.
 * bind finds both children by id, wraps the title view and returns a new instance, or throws if a
 * child is absent.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActWatchLocationAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchWatchLocationAuth;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActWatchLocationAuthBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchWatchLocationAuth, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.switchWatchLocationAuth = switchWatchLocationAuth;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWatchLocationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWatchLocationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_watch_location_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWatchLocationAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_watch_location_auth;
      SwitchButton switchWatchLocationAuth = ViewBindings.findChildViewById(rootView, id);
      if (switchWatchLocationAuth == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is looked up as a plain View because this class keeps the nested binding, not
      // the view.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActWatchLocationAuthBinding((LinearLayout) rootView, switchWatchLocationAuth,
          binding_title);
    }
    // getResourceName expands the int id to its full package:type/entry name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
