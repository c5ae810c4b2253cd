/*
 * Binds the agreement-reading layout to typed fields: a root LinearLayout, an agree TextView, a
 * CustomWebView and an included dark title bar. Both inflate overloads end in bind, which looks up
 * each required child by id and throws if one is absent, so any returned instance has every field
 * filled.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;
import com.weltero.base.act.CustomWebView;

public final class ActAgreementReadWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAgree;

  @NonNull
  public final CustomWebView mWeb;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActAgreementReadWebBinding(@NonNull LinearLayout rootView, @NonNull TextView mAgree,
      @NonNull CustomWebView mWeb, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mAgree = mAgree;
    this.mWeb = mWeb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgreementReadWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgreementReadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from
    // it, while attaching is done by hand below; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_agreement_read_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgreementReadWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and id keeps the last id tried. If mAgree exists but mWeb is missing,
    // the break leaves id at R.id.mWeb, the message names that view, and title is never searched.
    missingId: {
      id = R.id.mAgree;
      TextView mAgree = ViewBindings.findChildViewById(rootView, id);
      if (mAgree == null) {
        break missingId;
      }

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
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActAgreementReadWebBinding((LinearLayout) rootView, mAgree, mWeb, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
