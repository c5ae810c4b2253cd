/*
 * Binds the views of the item_sport layout to typed fields so callers can reach them without
 * repeated lookups. Callers get an instance from inflate, which inflates the layout and then
 * delegates to bind, or from bind directly on a view that is already inflated. bind looks up each
 * required view by ID in a fixed order and stops at the first one not found. The result holds
 * final references to the root ConstraintLayout and the eight child views.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.mime.R;

public final class ItemSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBodyState;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final TextView mResult;

  @NonNull
  public final TextView mResultTitle;

  @NonNull
  public final TextView mSleep;

  @NonNull
  public final TextView mState;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemSportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mBodyState,
      @NonNull CardView mCard, @NonNull TextView mResult, @NonNull TextView mResultTitle,
      @NonNull TextView mSleep, @NonNull TextView mState, @NonNull TextView mTime,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mBodyState = mBodyState;
    this.mCard = mCard;
    this.mResult = mResult;
    this.mResultTitle = mResultTitle;
    this.mSleep = mSleep;
    this.mState = mState;
    this.mTime = mTime;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID. For example, if the mCard lookup fails, id stays R.id.mCard and the views from mResult
    // onward are never searched.
    missingId: {
      id = R.id.mBodyState;
      TextView mBodyState = rootView.findViewById(id);
      if (mBodyState == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = rootView.findViewById(id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mResult;
      TextView mResult = rootView.findViewById(id);
      if (mResult == null) {
        break missingId;
      }

      id = R.id.mResultTitle;
      TextView mResultTitle = rootView.findViewById(id);
      if (mResultTitle == null) {
        break missingId;
      }

      id = R.id.mSleep;
      TextView mSleep = rootView.findViewById(id);
      if (mSleep == null) {
        break missingId;
      }

      id = R.id.mState;
      TextView mState = rootView.findViewById(id);
      if (mState == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSportBinding((ConstraintLayout) rootView, mBodyState, mCard, mResult,
          mResultTitle, mSleep, mState, mTime, mTitle);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
