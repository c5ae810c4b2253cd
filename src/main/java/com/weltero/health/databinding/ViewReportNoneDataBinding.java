/*
 * Wraps the view_report_none_data layout, whose RelativeLayout root is the only view it keeps.
 * Instances come from either inflate overload or from bind on an existing view, and getRoot hands
 * back that root.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ViewReportNoneDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewReportNoneDataBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_report_none_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportNoneDataBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is what rejects a null root; a root of another type
    // instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewReportNoneDataBinding((RelativeLayout) rootView);
  }
}
