/*
 * Binds the R.layout.dialog_renew tree, a CardView root holding a LinearLayout and two TextViews,
 * to final fields. inflate delegates to bind, which looks up ll_close, mTvConfirm and tv_title in
 * that order; the snake_case IDs are stored under camelCase field names. The first missing child
 * ends binding with a NullPointerException carrying its resource name, and mCardView is the root
 * itself, so it is identical to getRoot.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class DialogRenewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Holds the same object as rootView, filled by the cast in bind.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogRenewBinding(@NonNull CardView rootView, @NonNull LinearLayout llClose,
      @NonNull CardView mCardView, @NonNull TextView mTvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.mCardView = mCardView;
    this.mTvConfirm = mTvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the CardView root and a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_renew, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if ll_close is present but tv_title is missing, id holds R.id.tv_title at the
    // break, so the message uses that snake_case resource name rather than the field name tvTitle.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here; a non-CardView
      // root throws ClassCastException once ll_close has been found.
      CardView mCardView = (CardView) rootView;

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice: as the private root and as the public mCardView field.
      return new DialogRenewBinding((CardView) rootView, llClose, mCardView, mTvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
