/*
 * Binds the item_report_info layout to typed references for its thirteen child views, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves every child id and builds the binding, so a binding exists only once
 * all views are found. The root must be a CardView, and getRoot returns it for adding to a
 * hierarchy. All fields are final and set once in the private constructor.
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

import com.weltero.common.weight.SleepInfoView;
import com.weltero.health.R;

public final class ItemReportInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mEnd;

  @NonNull
  public final TextView mExpans;

  @NonNull
  public final LinearLayout mLin1;

  @NonNull
  public final LinearLayout mLin2;

  @NonNull
  public final LinearLayout mLinSleep;

  /**
   * Typed as SleepInfoView, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SleepInfoView mSleepShow;

  @NonNull
  public final TextView mStart;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mV1;

  @NonNull
  public final TextView mV2;

  @NonNull
  public final TextView mV3;

  @NonNull
  public final TextView mV4;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ItemReportInfoBinding(@NonNull CardView rootView, @NonNull TextView mContent,
      @NonNull TextView mEnd, @NonNull TextView mExpans, @NonNull LinearLayout mLin1,
      @NonNull LinearLayout mLin2, @NonNull LinearLayout mLinSleep,
      @NonNull SleepInfoView mSleepShow, @NonNull TextView mStart, @NonNull TextView mTitle,
      @NonNull TextView mV1, @NonNull TextView mV2, @NonNull TextView mV3, @NonNull TextView mV4) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mEnd = mEnd;
    this.mExpans = mExpans;
    this.mLin1 = mLin1;
    this.mLin2 = mLin2;
    this.mLinSleep = mLinSleep;
    this.mSleepShow = mSleepShow;
    this.mStart = mStart;
    this.mTitle = mTitle;
    this.mV1 = mV1;
    this.mV2 = mV2;
    this.mV3 = mV3;
    this.mV4 = mV4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params and the call returns the
    // layout root rather than the parent, which is what bind expects; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_report_info, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view; for example, if mExpans is absent, mContent and mEnd are found, id is R.id.mExpans,
    // and nothing after it is searched.
    missingId: {
      id = R.id.mContent;
      TextView mContent = rootView.findViewById(id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mEnd;
      TextView mEnd = rootView.findViewById(id);
      if (mEnd == null) {
        break missingId;
      }

      id = R.id.mExpans;
      TextView mExpans = rootView.findViewById(id);
      if (mExpans == null) {
        break missingId;
      }

      id = R.id.mLin1;
      LinearLayout mLin1 = rootView.findViewById(id);
      if (mLin1 == null) {
        break missingId;
      }

      id = R.id.mLin2;
      LinearLayout mLin2 = rootView.findViewById(id);
      if (mLin2 == null) {
        break missingId;
      }

      id = R.id.mLinSleep;
      LinearLayout mLinSleep = rootView.findViewById(id);
      if (mLinSleep == null) {
        break missingId;
      }

      id = R.id.mSleepShow;
      SleepInfoView mSleepShow = rootView.findViewById(id);
      if (mSleepShow == null) {
        break missingId;
      }

      id = R.id.mStart;
      TextView mStart = rootView.findViewById(id);
      if (mStart == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mV1;
      TextView mV1 = rootView.findViewById(id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.mV2;
      TextView mV2 = rootView.findViewById(id);
      if (mV2 == null) {
        break missingId;
      }

      id = R.id.mV3;
      TextView mV3 = rootView.findViewById(id);
      if (mV3 == null) {
        break missingId;
      }

      id = R.id.mV4;
      TextView mV4 = rootView.findViewById(id);
      if (mV4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemReportInfoBinding((CardView) rootView, mContent, mEnd, mExpans, mLin1, mLin2,
          mLinSleep, mSleepShow, mStart, mTitle, mV1, mV2, mV3, mV4);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
