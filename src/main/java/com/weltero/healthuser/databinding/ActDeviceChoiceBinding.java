/*
 * Collects the act_device_choice layout's refresh container, its RecyclerView and the included
 * dark title bar into one final object. inflate creates the tree and calls bind. bind looks up the
 * three children in that order and throws NullPointerException naming the first one missing.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.healthuser.R;

public final class ActDeviceChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActDeviceChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mRefresh, @NonNull RecyclerView rlvData,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mRefresh = mRefresh;
    this.rlvData = rlvData;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done separately, so the returned
    // binding's root is always the inflated layout.
    View root = inflater.inflate(R.layout.act_device_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceChoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      // The XML ID rlv_data corresponds to the field rlvData.
      id = R.id.rlv_data;
      RecyclerView rlvData = ViewBindings.findChildViewById(rootView, id);
      if (rlvData == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included bar is wrapped in its own binding; the outer binding stores that binding, not
      // the View.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActDeviceChoiceBinding((LinearLayout) rootView, mRefresh, rlvData, binding_title);
    }
    // Runs only after a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
