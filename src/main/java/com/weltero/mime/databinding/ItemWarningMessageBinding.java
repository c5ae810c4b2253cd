/*
 * Binds the item_warning_message layout, whose CardView root holds three required TextViews,
 * through the same inflate-then-bind path. Bind finds each child by id, throws on the first one
 * absent, and hands the views to the private constructor.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemWarningMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final CardView mContentView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvTime;

  private ItemWarningMessageBinding(@NonNull CardView rootView, @NonNull TextView mContent,
      @NonNull CardView mContentView, @NonNull TextView mTitle, @NonNull TextView mTvTime) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mContentView = mContentView;
    this.mTitle = mTitle;
    this.mTvTime = mTvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the inflater only uses parent for layout params. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_warning_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      // mContentView is the root itself. It is taken by cast rather than lookup because
      // findChildViewById searches only the root's children. It and getRoot return the same
      // CardView, and id is not updated for it.
      CardView mContentView = (CardView) rootView;

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      return new ItemWarningMessageBinding((CardView) rootView, mContent, mContentView, mTitle,
          mTvTime);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
