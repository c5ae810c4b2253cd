/*
 * Holds the views of the act_bind_device_list layout: a LinearLayout root, a RecyclerView, a
 * SmartRefreshLayout, a nested title bar binding and two text views. Callers inflate through the
 * overloads or pass a ready root to bind. bind checks the five children in order and returns a
 * fully populated holder, or throws naming the first absent id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBindDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBindDeviceImdiatly;

  @NonNull
  public final TextView tvHistory;

  private ActBindDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvBindDeviceImdiatly, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvBindDeviceImdiatly = tvBindDeviceImdiatly;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root rather than the
    // parent, which is what bind needs; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.act_bind_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the root; a root of another type fails this cast with
      // ClassCastException before any child is searched.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before tvBindDeviceImdiatly and tvHistory are looked up, so if one of those is
      // absent this nested binding is discarded along with the exception.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvBindDeviceImdiatly;
      TextView tvBindDeviceImdiatly = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDeviceImdiatly == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ActBindDeviceListBinding((LinearLayout) rootView, homeCoordinatorLayout, mRecycle,
          mRefresh, binding_title, tvBindDeviceImdiatly, tvHistory);
    }
    // id still holds the value set just before the failing break, e.g. R.id.tvHistory when only
    // that child is absent, and the message shows it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
