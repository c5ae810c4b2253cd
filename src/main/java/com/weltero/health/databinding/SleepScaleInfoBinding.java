/*
 * Inflates or wraps the sleep_scale_info layout and exposes its LinearLayout root together with a
 * nested LinearLayout, the mOper TextView, a PieChart and a RecyclerView. The inflate overloads
 * funnel into bind, which resolves all four views in a fixed order and throws on the first one
 * missing, so the fields are never null once a binding is built.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.weltero.health.R;

public final class SleepScaleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mOper;

  @NonNull
  public final PieChart mPieChart;

  @NonNull
  public final RecyclerView mRecycle;

  private SleepScaleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLinearLayout, @NonNull TextView mOper,
      @NonNull PieChart mPieChart, @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.mLinearLayout = mLinearLayout;
    this.mOper = mOper;
    this.mPieChart = mPieChart;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepScaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepScaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params without attaching;
    // addView below attaches the root and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sleep_scale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepScaleInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Lookups run mLinearLayout, mOper, mPieChart, mRecycle; if mPieChart is the first absent id,
    // the exception names mPieChart even when mRecycle is absent too.
    missingId: {
      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = rootView.findViewById(id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mOper;
      TextView mOper = rootView.findViewById(id);
      if (mOper == null) {
        break missingId;
      }

      id = R.id.mPieChart;
      PieChart mPieChart = rootView.findViewById(id);
      if (mPieChart == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed, or ClassCastException is thrown.
      return new SleepScaleInfoBinding((LinearLayout) rootView, mLinearLayout, mOper, mPieChart,
          mRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
