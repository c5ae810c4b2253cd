/*
 * Wraps the dialog_cancer layout, whose root is a NestedScrollView, exposing a title, a content
 * text, an estimate text and cancel and confirm text views. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up the five views by id in field order, returns
 * the holder only when all are present, and otherwise throws a NullPointerException naming the
 * first absent one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class DialogCancerBinding implements ViewBinding {
  /**
   * The scroll view returned by getRoot; the five text views all sit somewhere beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mcontent;

  @NonNull
  public final TextView tvEstimate;

  /**
   * Private, so callers must use bind or inflate, which guarantee every reference passed here is
   * non-null.
   */
  private DialogCancerBinding(@NonNull NestedScrollView rootView, @NonNull TextView mTitle,
      @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm, @NonNull TextView mcontent,
      @NonNull TextView tvEstimate) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mcontent = mcontent;
    this.tvEstimate = tvEstimate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater gets false; a parent given here
    // still supplies layout parameters but must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: with mTitle present but mTvCancel absent, the second lookup fails, id names
      // mTvCancel, and mTvConfirm, mcontent and tvEstimate are never searched.
      id = R.id.mTitle;
      TextView mTitle = (TextView) rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = (TextView) rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = (TextView) rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mcontent;
      TextView mcontent = (TextView) rootView.findViewById(id);
      if (mcontent == null) {
        break missingId;
      }

      id = R.id.tvEstimate;
      TextView tvEstimate = (TextView) rootView.findViewById(id);
      if (tvEstimate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new DialogCancerBinding((NestedScrollView) rootView, mTitle, mTvCancel, mTvConfirm,
          mcontent, tvEstimate);
    }
    // getResourceName returns a package:type/entry string, so the message ends with id/ plus the
    // missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
