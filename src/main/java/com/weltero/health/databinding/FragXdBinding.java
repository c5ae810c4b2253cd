/*
 * Wraps the frag_xd layout so callers get typed references to its fifteen child views and its root
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a root that
 * was inflated elsewhere. bind looks up every child by id and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it passes all the views to the private constructor, so an
 * instance exists only when every field is non-null. Fields are final and set once, and no other
 * state is kept.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.CarBgView;
import com.weltero.common.weight.CardiographView;
import com.weltero.health.R;

public final class FragXdBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the view it receives to
   * that type after all child lookups pass, so a root of another type fails with a
   * ClassCastException at that last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardiographView cardiographView;

  @NonNull
  public final RelativeLayout mBitmap;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final NestedScrollView mCost;

  @NonNull
  public final LinearLayout mLinInfo;

  @NonNull
  public final CarBgView mParent;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final TextView mStart;

  @NonNull
  public final ConstraintLayout mTopView;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTv1B;

  @NonNull
  public final TextView mTv3;

  @NonNull
  public final TextView mTv3B;

  @NonNull
  public final TextView mTvHistory;

  @NonNull
  public final TextView mTvStatus;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragXdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardiographView cardiographView, @NonNull RelativeLayout mBitmap,
      @NonNull CardView mCardView, @NonNull NestedScrollView mCost,
      @NonNull LinearLayout mLinInfo, @NonNull CarBgView mParent, @NonNull ProgressBar mProgress,
      @NonNull TextView mStart, @NonNull ConstraintLayout mTopView, @NonNull TextView mTv1,
      @NonNull TextView mTv1B, @NonNull TextView mTv3, @NonNull TextView mTv3B,
      @NonNull TextView mTvHistory, @NonNull TextView mTvStatus) {
    this.rootView = rootView;
    this.cardiographView = cardiographView;
    this.mBitmap = mBitmap;
    this.mCardView = mCardView;
    this.mCost = mCost;
    this.mLinInfo = mLinInfo;
    this.mParent = mParent;
    this.mProgress = mProgress;
    this.mStart = mStart;
    this.mTopView = mTopView;
    this.mTv1 = mTv1;
    this.mTv1B = mTv1B;
    this.mTv3 = mTv3;
    this.mTv3B = mTv3B;
    this.mTvHistory = mTvHistory;
    this.mTvStatus = mTvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragXdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value of inflate as the layout root rather than parent, which
    // bind needs, while parent still supplies layout params. Attaching is then done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragXdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // The block is left only by the return below or by a break. Every break lands on the throw
    // with id still holding the id that failed. For example, if mCardView is absent, the two
    // earlier lookups succeed and id equals R.id.mCardView at the break.
    missingId: {
      id = R.id.cardiographView;
      CardiographView cardiographView = ViewBindings.findChildViewById(rootView, id);
      if (cardiographView == null) {
        break missingId;
      }

      id = R.id.mBitmap;
      RelativeLayout mBitmap = ViewBindings.findChildViewById(rootView, id);
      if (mBitmap == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mCost;
      NestedScrollView mCost = ViewBindings.findChildViewById(rootView, id);
      if (mCost == null) {
        break missingId;
      }

      id = R.id.mLinInfo;
      LinearLayout mLinInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLinInfo == null) {
        break missingId;
      }

      id = R.id.mParent;
      CarBgView mParent = ViewBindings.findChildViewById(rootView, id);
      if (mParent == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.mStart;
      TextView mStart = ViewBindings.findChildViewById(rootView, id);
      if (mStart == null) {
        break missingId;
      }

      id = R.id.mTopView;
      ConstraintLayout mTopView = ViewBindings.findChildViewById(rootView, id);
      if (mTopView == null) {
        break missingId;
      }

      id = R.id.mTv1;
      TextView mTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTv1B;
      TextView mTv1B = ViewBindings.findChildViewById(rootView, id);
      if (mTv1B == null) {
        break missingId;
      }

      id = R.id.mTv3;
      TextView mTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mTv3 == null) {
        break missingId;
      }

      id = R.id.mTv3B;
      TextView mTv3B = ViewBindings.findChildViewById(rootView, id);
      if (mTv3B == null) {
        break missingId;
      }

      id = R.id.mTvHistory;
      TextView mTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTvHistory == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded here, and the cast is the only check made on the type
      // of the root itself.
      return new FragXdBinding((ConstraintLayout) rootView, cardiographView, mBitmap, mCardView,
          mCost, mLinInfo, mParent, mProgress, mStart, mTopView, mTv1, mTv1B, mTv3, mTv3B,
          mTvHistory, mTvStatus);
    }
    // getResourceName turns the failed integer id into its full resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
