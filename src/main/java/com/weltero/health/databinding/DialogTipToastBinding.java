/*
 * Holds typed references to the views of the dialog_tip_toast layout, whose root is a
 * NestedScrollView. Callers either inflate the layout, which then calls bind, or call bind on a
 * view they inflated themselves. bind looks up five child views by ID and throws if any is absent,
 * so every constructed binding has all its fields set.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class DialogTipToastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTwoBtnLayout;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView tvSingle;

  private DialogTipToastBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTwoBtnLayout, @NonNull TextView mTitle,
      @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.clTwoBtnLayout = clTwoBtnLayout;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params, then adds the view by
    // hand when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tip_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipToastBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.clTwoBtnLayout;
      ConstraintLayout clTwoBtnLayout = rootView.findViewById(id);
      if (clTwoBtnLayout == null) {
        break missingId;
      }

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

      id = R.id.tvSingle;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException even when all five IDs are found.
      return new DialogTipToastBinding((NestedScrollView) rootView, clTwoBtnLayout, mTitle,
          mTvCancel, mTvConfirm, tvSingle);
    }
    // Each step assigns id before its lookup, so id still names the failed view; for example, if
    // mTitle is absent the message reports the resource name of R.id.mTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
