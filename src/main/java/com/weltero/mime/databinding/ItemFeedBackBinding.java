/*
 * Binds the item_feed_back layout, whose root is an EasySwipeMenuLayout holding a RelativeLayout
 * and three TextViews. The inflate overloads produce the view tree and pass it to bind, which
 * looks up the four children by id and creates the binding only when all are present. getRoot
 * returns the swipe layout itself, so callers get that type without casting.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.weltero.mime.R;

public final class ItemFeedBackBinding implements ViewBinding {
  /**
   * Typed as the swipe layout rather than a generic ViewGroup, so getRoot exposes that type
   * directly.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout mContent;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final TextView mText;

  @NonNull
  public final TextView mTime;

  private ItemFeedBackBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull RelativeLayout mContent, @NonNull TextView mDelete, @NonNull TextView mText,
      @NonNull TextView mTime) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mDelete = mDelete;
    this.mText = mText;
    this.mTime = mTime;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; attachment, if requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // Each lookup searches below the root only, so the root's own id is never matched here.
      id = R.id.mContent;
      RelativeLayout mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mText;
      TextView mText = ViewBindings.findChildViewById(rootView, id);
      if (mText == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is some other view type.
      return new ItemFeedBackBinding((EasySwipeMenuLayout) rootView, mContent, mDelete, mText,
          mTime);
    }
    // getResourceName turns the failed numeric id back into its name for the message; id holds the
    // last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
