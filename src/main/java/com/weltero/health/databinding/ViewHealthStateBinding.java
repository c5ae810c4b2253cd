/*
 * Inflates or wraps the view_health_state layout and exposes its RConstraintLayout root plus a
 * GaugeView, five TextViews and an RView found by id. healthStateAll is the root itself cast to
 * RConstraintLayout, so it and getRoot return one object. bind resolves the views in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;
import com.weltero.common.weight.GaugeView;
import com.weltero.health.R;

public final class ViewHealthStateBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final RConstraintLayout healthStateAll;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvHealthState;

  @NonNull
  public final TextView tvHealthSuggest;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView view;

  private ViewHealthStateBinding(@NonNull RConstraintLayout rootView,
      @NonNull GaugeView gaugeView, @NonNull RConstraintLayout healthStateAll,
      @NonNull TextView tv, @NonNull TextView tvHealthState, @NonNull TextView tvHealthSuggest,
      @NonNull TextView tvScore, @NonNull TextView tvTitle, @NonNull RView view) {
    this.rootView = rootView;
    this.gaugeView = gaugeView;
    this.healthStateAll = healthStateAll;
    this.tv = tv;
    this.tvHealthState = tvHealthState;
    this.tvHealthSuggest = tvHealthSuggest;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; addView attaches, and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_health_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthStateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      // gaugeView is resolved before the root is cast, so a missing gaugeView is reported even
      // when the root has the wrong type.
      id = R.id.gaugeView;
      GaugeView gaugeView = rootView.findViewById(id);
      if (gaugeView == null) {
        break missingId;
      }

      // Casting the root after the first lookup means a root that is not an RConstraintLayout
      // throws ClassCastException only once gaugeView was found.
      RConstraintLayout healthStateAll = (RConstraintLayout) rootView;
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvHealthState;
      TextView tvHealthState = rootView.findViewById(id);
      if (tvHealthState == null) {
        break missingId;
      }

      id = R.id.tvHealthSuggest;
      TextView tvHealthSuggest = rootView.findViewById(id);
      if (tvHealthSuggest == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check: getting past it means all seven lookups succeeded.
      id = R.id.view;
      RView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // healthStateAll and the first argument are the same root object, passed twice.
      return new ViewHealthStateBinding((RConstraintLayout) rootView, gaugeView, healthStateAll, tv,
          tvHealthState, tvHealthSuggest, tvScore, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
