/*
 * Holds typed references to the views of act_house_keeper under a LinearLayout root: a FrameLayout
 * with id fragment and the included title bar. The inflate overloads build the tree and call bind.
 * bind looks up the two children by id, wraps the title view in a TitleWhiteBarBinding, and builds
 * the binding. The root is exposed twice, through getRoot and through homeCoordinatorLayout.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHouseKeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container with id fragment. Nothing here puts content in it, so callers must add whatever it
   * holds.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * Same object as rootView, because bind assigns the cast root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHouseKeeperBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHouseKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHouseKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match it; attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_house_keeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHouseKeeperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // Taken from the root between the two lookups. It is not a lookup, so it cannot end the
      // block, but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActHouseKeeperBinding((LinearLayout) rootView, fragment, homeCoordinatorLayout,
          binding_title);
    }
    // id holds R.id.fragment or R.id.title, whichever lookup failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
