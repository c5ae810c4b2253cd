/*
 * Binds the act_web layout to its custom web view and to a nested binding for the dark title bar
 * it includes. Both inflate overloads funnel into bind. bind checks the web view first and the
 * title second, so when both are absent the error names the web view.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.R;
import com.weltero.base.act.CustomWebView;

public final class ActWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView mWeb;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActWebBinding(@NonNull LinearLayout rootView, @NonNull CustomWebView mWeb,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mWeb = mWeb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.mWeb;
      CustomWebView mWeb = rootView.findViewById(id);
      if (mWeb == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is fetched as a plain View, because it is handed to TitleDarkBarBinding.bind to
      // produce the nested binding stored in the title field.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // This runs only after both lookups have passed. The root must still be a LinearLayout for
      // the cast to succeed.
      return new ActWebBinding((LinearLayout) rootView, mWeb, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
