/*
 * Inflates the pop_report layout, or wraps an existing one, and exposes its LinearLayout root, one
 * RecyclerView and four status TextViews. Either inflate overload hands the root to bind, which
 * resolves the five children in order before calling the private constructor. The first child not
 * found raises a NullPointerException carrying that child's resource name.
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

import com.weltero.health.R;

public final class PopReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  private PopReportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull TextView status1, @NonNull TextView status2, @NonNull TextView status3,
      @NonNull TextView status4) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so the caller must place it in a container or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView on request attaches the root only once.
    // It also means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The RecyclerView is looked up first, so a layout missing it fails before any status view is
    // checked.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_3;
      TextView status3 = rootView.findViewById(id);
      if (status3 == null) {
        break missingId;
      }

      // If status_3 and status_4 are both absent, the error names status_3 only, because the
      // lookup stops there.
      id = R.id.status_4;
      TextView status4 = rootView.findViewById(id);
      if (status4 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after all five lookups.
      return new PopReportBinding((LinearLayout) rootView, mRecycle, status1, status2, status3,
          status4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
