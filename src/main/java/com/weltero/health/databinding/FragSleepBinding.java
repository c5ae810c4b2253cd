/*
 * Binds the views of the frag_sleep layout: a RelativeLayout root containing a NestedScrollView, a
 * TextView and two included layouts, each wrapped in its own binding class. inflate builds the
 * view tree from the layout and hands its root to bind. bind then resolves the children by id in a
 * fixed order and wraps each included root through its class's bind method. A missing child ends
 * the lookup and raises a NullPointerException naming its resource, so a holder is only returned
 * with every field set.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class FragSleepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleepChartInfoBinding mChartInfo;

  @NonNull
  public final NestedScrollView mParent;

  @NonNull
  public final SleepScoreInfoBinding mScoreInfo;

  @NonNull
  public final TextView mSleepTime;

  private FragSleepBinding(@NonNull RelativeLayout rootView,
      @NonNull SleepChartInfoBinding mChartInfo, @NonNull NestedScrollView mParent,
      @NonNull SleepScoreInfoBinding mScoreInfo, @NonNull TextView mSleepTime) {
    this.rootView = rootView;
    this.mChartInfo = mChartInfo;
    this.mParent = mParent;
    this.mScoreInfo = mScoreInfo;
    this.mSleepTime = mSleepTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is attached by hand, so attachToParent
    // true must come with a non-null parent.
    View root = inflater.inflate(R.layout.frag_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSleepBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.mChartInfo;
      View mChartInfo = rootView.findViewById(id);
      if (mChartInfo == null) {
        break missingId;
      }
      // Wrapping happens right after each include is found, so the nested binding exists before
      // later children are checked.
      SleepChartInfoBinding viewBinding_mChartInfo = SleepChartInfoBinding.bind(mChartInfo);

      id = R.id.mParent;
      NestedScrollView mParent = rootView.findViewById(id);
      if (mParent == null) {
        break missingId;
      }

      id = R.id.mScoreInfo;
      View mScoreInfo = rootView.findViewById(id);
      if (mScoreInfo == null) {
        break missingId;
      }
      SleepScoreInfoBinding viewBinding_mScoreInfo = SleepScoreInfoBinding.bind(mScoreInfo);

      id = R.id.mSleepTime;
      TextView mSleepTime = rootView.findViewById(id);
      if (mSleepTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragSleepBinding((RelativeLayout) rootView, viewBinding_mChartInfo, mParent,
          viewBinding_mScoreInfo, mSleepTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
