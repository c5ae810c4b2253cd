/*
 * Binds the act_agree layout to typed final fields: a WebView, a CardView holding an ImageView,
 * two TextViews and the shared title bar. The inflate overloads build the tree and pass its root
 * to bind, which looks up the children in a fixed order and constructs the binding only when all
 * six are present; getRoot then returns the LinearLayout root.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageSign;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final CardView mSign;

  @NonNull
  public final TextView mSubmit;

  /**
   * A nested binding built from the included title container, not a plain view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final WebView wvContent;

  private ActAgreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageSign,
      @NonNull TextView mPrivate, @NonNull CardView mSign, @NonNull TextView mSubmit,
      @NonNull TitleWhiteBarBinding title, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.mImageSign = mImageSign;
    this.mPrivate = mPrivate;
    this.mSign = mSign;
    this.mSubmit = mSubmit;
    this.title = title;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.act_agree, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id leaves the block and is reported.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failing id; if mSubmit
    // and wvContent were both absent, mSubmit is reported because it is searched first.
    missingId: {
      id = R.id.mImageSign;
      ImageView mImageSign = ViewBindings.findChildViewById(rootView, id);
      if (mImageSign == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mSign;
      CardView mSign = ViewBindings.findChildViewById(rootView, id);
      if (mSign == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped only after the container lookup succeeded, so a missing title reports R.id.title.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ActAgreeBinding((LinearLayout) rootView, mImageSign, mPrivate, mSign, mSubmit,
          binding_title, wvContent);
    }
    // The resource name of the failing id goes into the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
