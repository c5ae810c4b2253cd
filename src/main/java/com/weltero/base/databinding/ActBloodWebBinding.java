/*
 * Binds the blood web layout to typed fields: a RelativeLayout root, a CustomWebView and an
 * included dark title bar. The inflate overloads inflate the layout and hand the root to bind,
 * which checks mWeb and then title by id and throws NullPointerException naming the first missing
 * one, so any returned object has all fields set.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;
import com.weltero.base.act.CustomWebView;

public final class ActBloodWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomWebView mWeb;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActBloodWebBinding(@NonNull RelativeLayout rootView, @NonNull CustomWebView mWeb,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mWeb = mWeb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBloodWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBloodWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand, so with attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_blood_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBloodWebBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block early skips the constructor and falls through to the error, with
    // id still holding the view that was not found.
    missingId: {
      id = R.id.mWeb;
      CustomWebView mWeb = ViewBindings.findChildViewById(rootView, id);
      if (mWeb == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The raw title view is wrapped in its own binding, so callers reach the bar's children
      // through title.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The root must be a RelativeLayout here, or the cast throws ClassCastException.
      return new ActBloodWebBinding((RelativeLayout) rootView, mWeb, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
