/*
 * Binds the exception-data layout. inflate builds R.layout.fragment_exception_data, and bind fills
 * fields for a hint area, a bar chart, a RecyclerView and four text views. The root view is stored
 * twice: as the private rootView returned by getRoot, and as the public homeCoordinatorLayout.
 * bind needs the root to be a LinearLayout and throws a NullPointerException naming the first
 * missing child id.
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
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.weltero.health.R;

public final class FragmentExceptionDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. Because it is the layout root, bind takes it from a cast
   * instead of an id lookup.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvListSize;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvUnit;

  private FragmentExceptionDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llHint,
      @NonNull BarChart mBarChart, @NonNull RecyclerView mRecycle, @NonNull TextView tvHint,
      @NonNull TextView tvListSize, @NonNull TextView tvListTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llHint = llHint;
    this.mBarChart = mBarChart;
    this.mRecycle = mRecycle;
    this.tvHint = tvHint;
    this.tvListSize = tvListSize;
    this.tvListTitle = tvListTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExceptionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExceptionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a failed bind cannot leave a half-bound view inside the
    // parent.
    View root = inflater.inflate(R.layout.fragment_exception_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExceptionDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id lookup happens here, because findChildViewById searches only below the root. If the
      // root is not a LinearLayout, this cast throws a ClassCastException before any child is
      // checked.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvListSize;
      TextView tvListSize = ViewBindings.findChildViewById(rootView, id);
      if (tvListSize == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root and once for homeCoordinatorLayout.
      // Both references point to the same view.
      return new FragmentExceptionDataBinding((LinearLayout) rootView, homeCoordinatorLayout,
          llHint, mBarChart, mRecycle, tvHint, tvListSize, tvListTitle, tvUnit);
    }
    // id holds the first lookup that returned null; getResourceName turns it into the name shown
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
