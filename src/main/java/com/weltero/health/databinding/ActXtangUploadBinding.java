/*
 * Wraps the act_xtang_upload layout, whose root is a RelativeLayout, so callers reach its views
 * through typed final fields instead of repeated lookups. Callers start from one of the two
 * inflate methods or from bind on a view that is already inflated. The inflate path always ends in
 * bind, which looks up every required id under the root in a fixed order and passes the results to
 * the private constructor. A missing id aborts with a NullPointerException naming that id, so an
 * instance exists only once every view, and the nested title bar binding, has been found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActXtangUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView jiaozhijilu;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout mAdd;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final NestedScrollView mRefresh;

  @NonNull
  public final TextView mTip;

  /**
   * Holds the nested title bar binding built from the view under R.id.title, so that view's own
   * children are reached through this object rather than through a plain View.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActXtangUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull TextView jiaozhijilu, @NonNull LinearLayout ll,
      @NonNull LinearLayout mAdd, @NonNull TextView mConfirm, @NonNull NestedScrollView mRefresh,
      @NonNull TextView mTip, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.jiaozhijilu = jiaozhijilu;
    this.ll = ll;
    this.mAdd = mAdd;
    this.mConfirm = mConfirm;
    this.mRefresh = mRefresh;
    this.mTip = mTip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXtangUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gets null, so the root's layout_ attributes produce no
    // LayoutParams, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXtangUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand still lets the parent resolve the
    // root's layout params. A true attachToParent requires a non-null parent, because
    // parent.addView is called on it.
    View root = inflater.inflate(R.layout.act_xtang_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXtangUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.childLayout;
      // Lookups run in this order, so if both childLayout and mTip are absent, only childLayout's
      // id is reported.
      LinearLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.jiaozhijilu;
      TextView jiaozhijilu = rootView.findViewById(id);
      if (jiaozhijilu == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mAdd;
      LinearLayout mAdd = rootView.findViewById(id);
      if (mAdd == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = rootView.findViewById(id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      NestedScrollView mRefresh = rootView.findViewById(id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = rootView.findViewById(id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // All eight lookups have passed by this point. The cast throws ClassCastException if the
      // bound view is not itself a RelativeLayout, for example when bind is handed a child view
      // instead of the layout root.
      return new ActXtangUploadBinding((RelativeLayout) rootView, childLayout, jiaozhijilu, ll,
          mAdd, mConfirm, mRefresh, mTip, binding_title);
    }
    // getResourceName gives the package:type/entry form, so a missing mTip yields "Missing
    // required view with ID: <package>:id/mTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
