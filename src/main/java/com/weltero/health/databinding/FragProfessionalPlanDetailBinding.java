/*
 * Binds R.layout.frag_professional_plan_detail under a RelativeLayout root: two RecyclerViews, a
 * SmartRefreshLayout, a TextView and a CustomWebView from com.weltero.base.act. inflate creates
 * the tree and calls bind, which finds the five children by id. bind passes them to the private
 * constructor only when none is absent; otherwise it throws with the absent id's name.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.act.CustomWebView;
import com.weltero.health.R;

public final class FragProfessionalPlanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView rvPdfList;

  @NonNull
  public final TextView tvDataTile;

  /**
   * The view with id tvImageText must be a CustomWebView, because bind's assignment casts the
   * lookup result to that class.
   */
  @NonNull
  public final CustomWebView tvImageText;

  private FragProfessionalPlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull RecyclerView rvPdfList, @NonNull TextView tvDataTile,
      @NonNull CustomWebView tvImageText) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.rvPdfList = rvPdfList;
    this.tvDataTile = tvDataTile;
    this.tvImageText = tvImageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProfessionalPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProfessionalPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_professional_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProfessionalPlanDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // The two RecyclerViews are looked up by separate ids, mRecycle first. If mRefresh is absent,
    // id stays R.id.mRefresh and rvPdfList, tvDataTile and tvImageText are not searched.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.rvPdfList;
      RecyclerView rvPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.tvDataTile;
      TextView tvDataTile = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTile == null) {
        break missingId;
      }

      id = R.id.tvImageText;
      CustomWebView tvImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvImageText == null) {
        break missingId;
      }

      return new FragProfessionalPlanDetailBinding((RelativeLayout) rootView, mRecycle, mRefresh,
          rvPdfList, tvDataTile, tvImageText);
    }
    // getResourceName resolves id against the root's resources, so the message shows the entry
    // name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
