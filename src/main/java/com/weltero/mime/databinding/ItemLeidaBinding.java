/*
 * Wraps an inflated item_leida layout, exposing its RelativeLayout root, a LinearLayout, a
 * RadarView from the app's own package and two TextViews as final fields. inflate builds the tree
 * and bind resolves the four ids in order; the binding exists only if every view is found,
 * otherwise bind throws naming the first missing id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;
import com.weltero.mime.act.evaluation.radarview.RadarView;

public final class ItemLeidaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHealth;

  /**
   * Typed as the app's RadarView, so the view under mRadarView must be of that class for the typed
   * lookup to yield a usable reference.
   */
  @NonNull
  public final RadarView mRadarView;

  @NonNull
  public final TextView tvHealthHint;

  @NonNull
  public final TextView tvHealthName;

  /**
   * Private, so bind's checks run before any instance exists.
   */
  private ItemLeidaBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHealth,
      @NonNull RadarView mRadarView, @NonNull TextView tvHealthHint,
      @NonNull TextView tvHealthName) {
    this.rootView = rootView;
    this.llHealth = llHealth;
    this.mRadarView = mRadarView;
    this.tvHealthHint = tvHealthHint;
    this.tvHealthName = tvHealthName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the layout's own top view; a true attachToParent then requires a
    // non-null parent for the addView.
    View root = inflater.inflate(R.layout.item_leida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeidaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break out of this block leaves it naming the absent view;
    // if only tvHealthHint is missing, id ends as R.id.tvHealthHint.
    missingId: {
      id = R.id.llHealth;
      LinearLayout llHealth = ViewBindings.findChildViewById(rootView, id);
      if (llHealth == null) {
        break missingId;
      }

      id = R.id.mRadarView;
      RadarView mRadarView = ViewBindings.findChildViewById(rootView, id);
      if (mRadarView == null) {
        break missingId;
      }

      id = R.id.tvHealthHint;
      TextView tvHealthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthHint == null) {
        break missingId;
      }

      id = R.id.tvHealthName;
      TextView tvHealthName = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthName == null) {
        break missingId;
      }

      // The cast requires that the root passed to bind is a RelativeLayout.
      return new ItemLeidaBinding((RelativeLayout) rootView, llHealth, mRadarView, tvHealthHint,
          tvHealthName);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
