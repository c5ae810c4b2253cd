/*
 * Binds the act_volunteer_agreement_web layout to typed fields. Either inflate method loads the
 * layout and, if asked, adds it to a parent, then hands the root to bind. bind resolves each
 * required child by id and passes them all to the private constructor. The resulting object keeps
 * one final reference per child plus the root LinearLayout, so callers reach views through fields
 * instead of repeated lookups. A layout edit that drops or renames a required id shows up when
 * bind runs, as a NullPointerException naming the first id it could not find.
 */
package com.weltero.health.databinding;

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

import com.weltero.base.act.CustomWebView;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActVolunteerAgreementWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivSignText;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView mAgree;

  @NonNull
  public final CustomWebView mWeb;

  /**
   * Holds the included title bar as a nested binding: bind finds the include's root as a plain
   * View and wraps it with TitleDarkBarBinding.bind, so the bar's own children are reached through
   * this field.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvSignDate;

  /**
   * Private, so instances come only from bind, which has already checked every child for null
   * before calling it.
   */
  private ActVolunteerAgreementWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSign,
      @NonNull ImageView ivSignText, @NonNull LinearLayout llAgree, @NonNull LinearLayout llSign,
      @NonNull TextView mAgree, @NonNull CustomWebView mWeb, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvSignDate) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.ivSignText = ivSignText;
    this.llAgree = llAgree;
    this.llSign = llSign;
    this.mAgree = mAgree;
    this.mWeb = mWeb;
    this.title = title;
    this.tvSignDate = tvSignDate;
  }

  /**
   * Returns the root that bind received and cast; a root of another type would have failed that
   * cast, so this never sees one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVolunteerAgreementWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVolunteerAgreementWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: with true, inflate would return the
    // parent rather than the layout root, and bind would then search the wrong view. The parent
    // here only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.act_volunteer_agreement_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVolunteerAgreementWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. The first child not found breaks out of this
    // labeled block with id still naming that child, and the remaining lookups are skipped. The
    // order of the steps therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivSignText;
      ImageView ivSignText = ViewBindings.findChildViewById(rootView, id);
      if (ivSignText == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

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

      id = R.id.tvSignDate;
      TextView tvSignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDate == null) {
        break missingId;
      }

      return new ActVolunteerAgreementWebBinding((LinearLayout) rootView, ivSign, ivSignText,
          llAgree, llSign, mAgree, mWeb, binding_title, tvSignDate);
    }
    // Reached only through a break. For example, if ivSign is found but ivSignText is not, id
    // still holds R.id.ivSignText, and getResourceName turns it into the full
    // package:id/ivSignText name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
