/*
 * Binds the views of the frag_detail_programme layout to typed fields so callers can reach them
 * without their own lookups. The inflate methods build the view tree and hand its root to bind.
 * bind finds every required child by id and, only if all are present, builds the binding.
 * Otherwise it throws, naming the first missing id. The instance only holds references, so all its
 * fields point into the one view tree passed to bind.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.weight.InputView;
import com.weltero.common.weight.MyTitleTipView;
import com.weltero.mime.R;

/**
 * Each public field refers to the child view with the matching id in the layout, and none of them
 * is ever null once constructed.
 */
public final class FragDetailProgrammeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView mCreateTime;

  @NonNull
  public final TextView mOrgName;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRv2;

  @NonNull
  public final TextView mSend;

  @NonNull
  public final InputView mSubject;

  @NonNull
  public final InputView mTime;

  @NonNull
  public final InputView mV1;

  @NonNull
  public final InputView mV2;

  @NonNull
  public final InputView mV3;

  @NonNull
  public final InputView mV4;

  @NonNull
  public final InputView mV5;

  @NonNull
  public final InputView mV6;

  @NonNull
  public final InputView mV7;

  @NonNull
  public final MyTitleTipView mView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragDetailProgrammeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView mCreateTime, @NonNull TextView mOrgName, @NonNull RecyclerView mRecycle,
      @NonNull RecyclerView mRv2, @NonNull TextView mSend, @NonNull InputView mSubject,
      @NonNull InputView mTime, @NonNull InputView mV1, @NonNull InputView mV2,
      @NonNull InputView mV3, @NonNull InputView mV4, @NonNull InputView mV5,
      @NonNull InputView mV6, @NonNull InputView mV7, @NonNull MyTitleTipView mView) {
    this.rootView = rootView;
    this.mCreateTime = mCreateTime;
    this.mOrgName = mOrgName;
    this.mRecycle = mRecycle;
    this.mRv2 = mRv2;
    this.mSend = mSend;
    this.mSubject = mSubject;
    this.mTime = mTime;
    this.mV1 = mV1;
    this.mV2 = mV2;
    this.mV3 = mV3;
    this.mV4 = mV4;
    this.mV5 = mV5;
    this.mV6 = mV6;
    this.mV7 = mV7;
    this.mView = mView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDetailProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDetailProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root rather
    // than the parent, while parent still supplies layout params. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.frag_detail_programme, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDetailProgrammeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id. The block
    // ends in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.mCreateTime;
      // Lookups run in field order and stop at the first null, so only the first missing view is
      // reported even when several are absent.
      TextView mCreateTime = rootView.findViewById(id);
      if (mCreateTime == null) {
        break missingId;
      }

      id = R.id.mOrgName;
      TextView mOrgName = rootView.findViewById(id);
      if (mOrgName == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRv2;
      RecyclerView mRv2 = rootView.findViewById(id);
      if (mRv2 == null) {
        break missingId;
      }

      id = R.id.mSend;
      TextView mSend = rootView.findViewById(id);
      if (mSend == null) {
        break missingId;
      }

      id = R.id.mSubject;
      InputView mSubject = rootView.findViewById(id);
      if (mSubject == null) {
        break missingId;
      }

      id = R.id.mTime;
      InputView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mV1;
      InputView mV1 = rootView.findViewById(id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.mV2;
      InputView mV2 = rootView.findViewById(id);
      if (mV2 == null) {
        break missingId;
      }

      id = R.id.mV3;
      InputView mV3 = rootView.findViewById(id);
      if (mV3 == null) {
        break missingId;
      }

      id = R.id.mV4;
      InputView mV4 = rootView.findViewById(id);
      if (mV4 == null) {
        break missingId;
      }

      id = R.id.mV5;
      InputView mV5 = rootView.findViewById(id);
      if (mV5 == null) {
        break missingId;
      }

      id = R.id.mV6;
      InputView mV6 = rootView.findViewById(id);
      if (mV6 == null) {
        break missingId;
      }

      id = R.id.mV7;
      InputView mV7 = rootView.findViewById(id);
      if (mV7 == null) {
        break missingId;
      }

      id = R.id.mView;
      MyTitleTipView mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragDetailProgrammeBinding((NestedScrollView) rootView, mCreateTime, mOrgName,
          mRecycle, mRv2, mSend, mSubject, mTime, mV1, mV2, mV3, mV4, mV5, mV6, mV7, mView);
    }
    // getResourceName turns the numeric id back into its full resource name. For example, a
    // missing mV3 yields a message ending in id/mV3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
