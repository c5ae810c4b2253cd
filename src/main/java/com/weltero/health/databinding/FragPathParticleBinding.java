/*
 * Binds R.layout.frag_path_particle under a RelativeLayout root: a plain View, a MapView from
 * com.amap.api.maps and six TextViews. The inflate overloads create the tree and pass it to bind,
 * which resolves the eight children by id in field order. The private constructor runs only once
 * all eight are found, so every field is non-null for the binding's whole life.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.weltero.health.R;

public final class FragPathParticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies bind's lookup.
   */
  @NonNull
  public final View line;

  /**
   * This class calls no MapView method; it only hands the view to callers.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartSports;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStepNumber;

  private FragPathParticleBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull MapView map, @NonNull TextView tvCalorie, @NonNull TextView tvDuration,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartSports, @NonNull TextView tvStartTime,
      @NonNull TextView tvStepNumber) {
    this.rootView = rootView;
    this.line = line;
    this.map = map;
    this.tvCalorie = tvCalorie;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvStartSports = tvStartSports;
    this.tvStartTime = tvStartTime;
    this.tvStepNumber = tvStepNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPathParticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPathParticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root itself. When attaching is wanted,
    // addView below does it, and a null parent then throws.
    View root = inflater.inflate(R.layout.frag_path_particle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPathParticleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // For example, when line and map resolve but tv_calorie does not, id holds R.id.tv_calorie and
    // the five later lookups are skipped.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_sports;
      TextView tvStartSports = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSports == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      // The cast needs the passed root to be a RelativeLayout. Otherwise ClassCastException is
      // thrown here, after all children were found.
      return new FragPathParticleBinding((RelativeLayout) rootView, line, map, tvCalorie,
          tvDuration, tvEndTime, tvStartSports, tvStartTime, tvStepNumber);
    }
    // Only reached through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
