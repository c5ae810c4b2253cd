/*
 * Gives typed access to the act_exception_data views: a bar chart, a list, a header, a hint row
 * and several text labels. inflate builds the tree and passes its root to bind. bind checks eight
 * child ids in fixed order, wraps title in a TitleWhiteBarBinding, and throws a
 * NullPointerException naming the first id absent. homeCoordinatorLayout is never searched for: it
 * is the root itself, so that field and getRoot return the same object.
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

import com.github.mikephil.charting.charts.BarChart;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActExceptionDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind from a cast of the root rather than from a lookup, so it can never be reported
   * missing and is the same object as rootView.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llHint;

  /**
   * A BarChart from the MPAndroidChart library (com.github.mikephil.charting); it is found by id
   * like the other children.
   */
  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvListSize;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvUnit;

  private ActExceptionDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llHint,
      @NonNull BarChart mBarChart, @NonNull RecyclerView mRecycle,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvHint, @NonNull TextView tvListSize,
      @NonNull TextView tvListTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llHint = llHint;
    this.mBarChart = mBarChart;
    this.mRecycle = mRecycle;
    this.title = title;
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
  public static ActExceptionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExceptionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is the layout's own
    // root, which is what bind casts and searches.
    View root = inflater.inflate(R.layout.act_exception_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExceptionDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked, and the missing-id path below is never taken
      // for it.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      // From here on, every break follows an assignment to id, which keeps id assigned wherever
      // the code after the block reads it.
      id = R.id.llHint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Only the header container is checked here; the views inside it are resolved by
      // TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvListSize;
      TextView tvListSize = rootView.findViewById(id);
      if (tvListSize == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as homeCoordinatorLayout, because both refer to
      // the same view.
      return new ActExceptionDataBinding((LinearLayout) rootView, homeCoordinatorLayout, llHint,
          mBarChart, mRecycle, binding_title, tvHint, tvListSize, tvListTitle, tvUnit);
    }
    // id holds the last id searched for, which is the one whose lookup returned null;
    // getResourceName turns it into the "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
