/*
 * Holds typed references to the act_dunamic_glucometer_unauthorized layout: a header wrapped as a
 * TitleWhiteBarBinding and one TextView. inflate builds the tree and hands its root to bind. bind
 * checks the two ids in turn and throws a NullPointerException naming the first one absent.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActDunamicGlucometerUnauthorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvGoUnauthorized;

  private ActDunamicGlucometerUnauthorizedBinding(@NonNull LinearLayout rootView,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvGoUnauthorized) {
    this.rootView = rootView;
    this.title = title;
    this.tvGoUnauthorized = tvGoUnauthorized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDunamicGlucometerUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDunamicGlucometerUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the value returned is the layout root that bind
    // expects, even when a parent is given.
    View root = inflater.inflate(R.layout.act_dunamic_glucometer_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDunamicGlucometerUnauthorizedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // title is found and wrapped before tvGoUnauthorized is searched for, so a layout lacking both
    // reports title.
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvGoUnauthorized;
      TextView tvGoUnauthorized = rootView.findViewById(id);
      if (tvGoUnauthorized == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; any other view type fails here with
      // ClassCastException after both lookups have succeeded.
      return new ActDunamicGlucometerUnauthorizedBinding((LinearLayout) rootView, binding_title,
          tvGoUnauthorized);
    }
    // id still holds the id that was last searched for, so the message names exactly the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
