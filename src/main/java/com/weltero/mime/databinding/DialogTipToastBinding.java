/*
 * Binds dialog_tip_toast, a layout rooted at a NestedScrollView, to its title, cancel and confirm
 * text views. Callers get a binding from inflate, which inflates and then calls bind, or from bind
 * on a root they already have. bind resolves mTitle, mTvCancel and mTvConfirm in that order and
 * throws naming the first one that is absent.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weltero.mime.R;

public final class DialogTipToastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  private DialogTipToastBinding(@NonNull NestedScrollView rootView, @NonNull TextView mTitle,
                                @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipToastBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps attaching under the control of attachToParent, while the
    // parent still supplies layout params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipToastBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, the exception below names whichever of the three
    // IDs failed first.
    missingId: {
      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a NestedScrollView.
      return new DialogTipToastBinding((NestedScrollView) rootView, mTitle, mTvCancel, mTvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
