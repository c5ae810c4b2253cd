/*
 * Binds the custom_marker_view_blood_lipid layout, a LinearLayout root holding two TextViews, to
 * final fields. inflate creates the tree and hands the root to bind. bind finds tvDataBloodlipid
 * and then tvbloodFatTime by ID, and builds the binding only if both are present. A missing view
 * ends binding with a NullPointerException that names its ID.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class CustomMarkerViewBloodLipidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataBloodlipid;

  @NonNull
  public final TextView tvbloodFatTime;

  /**
   * Private, so each instance comes from bind with both text views non-null.
   */
  private CustomMarkerViewBloodLipidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDataBloodlipid, @NonNull TextView tvbloodFatTime) {
    this.rootView = rootView;
    this.tvDataBloodlipid = tvDataBloodlipid;
    this.tvbloodFatTime = tvbloodFatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBloodLipidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays unattached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBloodLipidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the new view itself. With attachToParent
    // true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.custom_marker_view_blood_lipid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBloodLipidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block means a lookup came back null. id still holds that view's ID.
    missingId: {
      id = R.id.tvDataBloodlipid;
      TextView tvDataBloodlipid = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBloodlipid == null) {
        break missingId;
      }

      id = R.id.tvbloodFatTime;
      TextView tvbloodFatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvbloodFatTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomMarkerViewBloodLipidBinding((LinearLayout) rootView, tvDataBloodlipid,
          tvbloodFatTime);
    }
    // Resolves the failing integer ID to its resource name. When both views are missing, the name
    // reported is tvDataBloodlipid, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
