/*
 * Binds the act_disease_records layout, whose root is a LinearLayout, to a RecyclerView, the
 * SmartRefreshLayout around it and a nested title bar binding. inflate builds the views and then
 * calls bind. bind resolves the ids in the order mRecycle, mRefresh, title and stops at the first
 * id with no view, throwing a NullPointerException naming it.
 */
package com.weltero.health.databinding;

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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActDiseaseRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActDiseaseRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDiseaseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; the view is added manually afterwards
   * when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ActDiseaseRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_disease_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDiseaseRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks to the throw below with id still set to that lookup.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      // The field is typed SmartRefreshLayout, so the layout must declare the view with that class
      // or a subclass of it.
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Checking the title bar's own children is left to TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActDiseaseRecordsBinding((LinearLayout) rootView, mRecycle, mRefresh,
          binding_title);
    }
    // For example, a layout missing only mRefresh passes the mRecycle check, so id holds
    // R.id.mRefresh and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
