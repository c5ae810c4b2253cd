/*
 * Holds the views of the frag_my_interest layout: a LinearLayout root, a SmartRefreshLayout, one
 * RecyclerView and one TextView. inflate creates the tree and hands it to bind. bind resolves each
 * child by id in declaration order and returns the holder only when all three are present;
 * otherwise it throws with the resource name of the missing one. The fields are final, so one
 * instance stays tied to one inflated tree.
 */
package com.weltero.mime.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.mime.R;

public final class FragMyInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView rvIntegralList;

  @NonNull
  public final TextView tvTongueDiagnosisExchange;

  private FragMyInterestBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mRefresh, @NonNull RecyclerView rvIntegralList,
      @NonNull TextView tvTongueDiagnosisExchange) {
    this.rootView = rootView;
    this.mRefresh = mRefresh;
    this.rvIntegralList = rvIntegralList;
    this.tvTongueDiagnosisExchange = tvTongueDiagnosisExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation. The one-argument overload passes null and false, which leaves the root detached.
   */
  @NonNull
  public static FragMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.rvIntegralList;
      RecyclerView rvIntegralList = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralList == null) {
        break missingId;
      }

      id = R.id.tvTongueDiagnosisExchange;
      TextView tvTongueDiagnosisExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvTongueDiagnosisExchange == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragMyInterestBinding((LinearLayout) rootView, mRefresh, rvIntegralList,
          tvTongueDiagnosisExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
