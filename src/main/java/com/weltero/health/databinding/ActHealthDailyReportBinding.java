/*
 * Wraps the act_health_daily_report layout, whose root is the only view it exposes. There are no
 * child lookups, so bind cannot fail on a missing view. Both inflate overloads end in bind, which
 * casts the root to RelativeLayout.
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

public final class ActHealthDailyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActHealthDailyReportBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_health_daily_report, parent, false);
    // Attaching happens after inflation, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthDailyReportBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check bind would build a binding with a null root
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActHealthDailyReportBinding((RelativeLayout) rootView);
  }
}
