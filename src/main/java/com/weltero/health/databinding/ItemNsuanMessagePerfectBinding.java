/*
 * Binds the item_nsuan_message_perfect layout, a ConstraintLayout root holding a CheckedTextView
 * and two TextViews. inflate builds the root and passes it to bind. bind resolves the three
 * children by id in order and throws a NullPointerException naming the first that is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemNsuanMessagePerfectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckedTextView, so callers can use its checked state through setChecked and
   * isChecked, which a plain TextView does not offer.
   */
  @NonNull
  public final CheckedTextView mCbSelected;

  @NonNull
  public final TextView mTvMessage;

  @NonNull
  public final TextView mTvTitle;

  private ItemNsuanMessagePerfectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView mCbSelected, @NonNull TextView mTvMessage,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCbSelected = mCbSelected;
    this.mTvMessage = mTvMessage;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNsuanMessagePerfectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNsuanMessagePerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment happens separately.
    View root = inflater.inflate(R.layout.item_nsuan_message_perfect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNsuanMessagePerfectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id on the missing view; only a pass where all three lookups succeed returns.
    missingId: {
      id = R.id.mCbSelected;
      CheckedTextView mCbSelected = ViewBindings.findChildViewById(rootView, id);
      if (mCbSelected == null) {
        break missingId;
      }

      id = R.id.mTvMessage;
      TextView mTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvMessage == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemNsuanMessagePerfectBinding((ConstraintLayout) rootView, mCbSelected,
          mTvMessage, mTvTitle);
    }
    // Example: with mCbSelected found but mTvMessage absent, id is R.id.mTvMessage, so the message
    // names that resource and mTvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
