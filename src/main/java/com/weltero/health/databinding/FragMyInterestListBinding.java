/*
 * Holds the ten views of R.layout.frag_my_interest_list under a RelativeLayout root: an ImageView,
 * a LinearLayout, two RelativeLayouts, four TextViews, a RecyclerView and a SmartRefreshLayout.
 * inflate creates the tree from that layout, and bind resolves each view by id in a fixed order,
 * stopping at the first absent one. The private constructor runs only once all ten are found. The
 * fields are final, so one binding stays tied to one view tree; binding another tree needs another
 * bind call.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.health.R;

public final class FragMyInterestListBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here, so the layout's root element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public, final and non-null, so callers read views directly without a null check. bind throws
   * rather than build a partial binding.
   */
  @NonNull
  public final ImageView ivMiniProm;

  @NonNull
  public final LinearLayout llWxProm;

  @NonNull
  public final TextView mBuyOne;

  @NonNull
  public final TextView mBuyTwo;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RelativeLayout rlBuyOne;

  @NonNull
  public final RelativeLayout rlBuyTwo;

  @NonNull
  public final TextView tvBuyNameOne;

  @NonNull
  public final TextView tvBuyNameTwo;

  /**
   * Private, so instances come only from bind, which supplies every argument already checked
   * against null.
   */
  private FragMyInterestListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMiniProm, @NonNull LinearLayout llWxProm, @NonNull TextView mBuyOne,
      @NonNull TextView mBuyTwo, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull RelativeLayout rlBuyOne,
      @NonNull RelativeLayout rlBuyTwo, @NonNull TextView tvBuyNameOne,
      @NonNull TextView tvBuyNameTwo) {
    this.rootView = rootView;
    this.ivMiniProm = ivMiniProm;
    this.llWxProm = llWxProm;
    this.mBuyOne = mBuyOne;
    this.mBuyTwo = mBuyTwo;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.rlBuyOne = rlBuyOne;
    this.rlBuyTwo = rlBuyTwo;
    this.tvBuyNameOne = tvBuyNameOne;
    this.tvBuyNameTwo = tvBuyNameTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyInterestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false. The root comes
    // back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyInterestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_my_interest_list, parent, false);
    // Attaching is done here rather than by the inflater, so the view passed to bind is the
    // inflated layout itself and not the parent. Passing a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyInterestListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Lookups run in field order. Only the first absent id is reported, even if later ones are
    // absent too.
    missingId: {
      id = R.id.ivMiniProm;
      ImageView ivMiniProm = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniProm == null) {
        break missingId;
      }

      id = R.id.llWxProm;
      LinearLayout llWxProm = ViewBindings.findChildViewById(rootView, id);
      if (llWxProm == null) {
        break missingId;
      }

      id = R.id.mBuyOne;
      TextView mBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (mBuyOne == null) {
        break missingId;
      }

      id = R.id.mBuyTwo;
      TextView mBuyTwo = ViewBindings.findChildViewById(rootView, id);
      if (mBuyTwo == null) {
        break missingId;
      }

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

      id = R.id.rlBuyOne;
      RelativeLayout rlBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyOne == null) {
        break missingId;
      }

      id = R.id.rlBuyTwo;
      RelativeLayout rlBuyTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyTwo == null) {
        break missingId;
      }

      id = R.id.tvBuyNameOne;
      TextView tvBuyNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNameOne == null) {
        break missingId;
      }

      id = R.id.tvBuyNameTwo;
      TextView tvBuyNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNameTwo == null) {
        break missingId;
      }

      return new FragMyInterestListBinding((RelativeLayout) rootView, ivMiniProm, llWxProm, mBuyOne,
          mBuyTwo, mRecycle, mRefresh, rlBuyOne, rlBuyTwo, tvBuyNameOne, tvBuyNameTwo);
    }
    // Runs only after a break, when id names the view whose lookup returned null. getResourceName
    // turns that id into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
