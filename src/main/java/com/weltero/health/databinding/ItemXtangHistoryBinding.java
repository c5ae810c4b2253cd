/*
 * Binds the item_xtang_history layout: a LinearLayout root with four TextViews that callers fill
 * in directly. inflate creates the tree and passes it to bind. bind resolves mNum, mTime, mTvNum
 * and mTvTag in that order. It returns a fully populated binding or throws a NullPointerException
 * naming the first missing id.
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

import com.weltero.health.R;

public final class ItemXtangHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mNum;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTvNum;

  @NonNull
  public final TextView mTvTag;

  /**
   * Private. Only bind creates instances, after checking that every argument is non-null.
   */
  private ItemXtangHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView mNum,
      @NonNull TextView mTime, @NonNull TextView mTvNum, @NonNull TextView mTvTag) {
    this.rootView = rootView;
    this.mNum = mNum;
    this.mTime = mTime;
    this.mTvNum = mTvNum;
    this.mTvTag = mTvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXtangHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes do not become layout params; the caller sets
    // params when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXtangHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.item_xtang_history, parent, false);
    // parent must be non-null if attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXtangHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.mNum;
      TextView mNum = rootView.findViewById(id);
      if (mNum == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = rootView.findViewById(id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvTag;
      TextView mTvTag = rootView.findViewById(id);
      if (mTvTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemXtangHistoryBinding((LinearLayout) rootView, mNum, mTime, mTvNum, mTvTag);
    }
    // Example: if mNum and mTime are found and mTvNum is null, id holds R.id.mTvNum; mTvTag is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
