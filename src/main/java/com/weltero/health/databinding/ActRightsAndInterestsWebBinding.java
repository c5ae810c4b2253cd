/*
 * Binds the act_rights_and_interests_web layout. inflate loads it, and bind fetches four children
 * by id, wrapping the title child in a TitleDarkBarBinding, before the private constructor stores
 * them. bind throws a NullPointerException naming the first child it cannot find, so a returned
 * instance has no unset field.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.base.act.CustomWebView;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

/**
 * Each field is final and set once, so the binding reflects the view tree as it was when bind ran.
 */
public final class ActRightsAndInterestsWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAgree;

  @NonNull
  public final CustomWebView mWeb;

  /**
   * Holds the nested binding for the bar with id title rather than the bar view itself.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvInconformity;

  private ActRightsAndInterestsWebBinding(@NonNull LinearLayout rootView, @NonNull TextView mAgree,
      @NonNull CustomWebView mWeb, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvInconformity) {
    this.rootView = rootView;
    this.mAgree = mAgree;
    this.mWeb = mWeb;
    this.title = title;
    this.tvInconformity = tvInconformity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRightsAndInterestsWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRightsAndInterestsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards through addView, so the layout root is what gets
    // bound; a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.act_rights_and_interests_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRightsAndInterestsWebBinding bind(@NonNull View rootView) {
    // Exits the labelled block with the id of the first missing view.
    int id;
    // Lookups run in the order mAgree, mWeb, title, tvInconformity, which decides which id the
    // exception reports when more than one is absent.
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
      // Runs only after the null check above, so TitleDarkBarBinding.bind never receives null.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvInconformity;
      TextView tvInconformity = ViewBindings.findChildViewById(rootView, id);
      if (tvInconformity == null) {
        break missingId;
      }

      // The cast succeeds only when the view passed to bind is a LinearLayout.
      return new ActRightsAndInterestsWebBinding((LinearLayout) rootView, mAgree, mWeb,
          binding_title, tvInconformity);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
