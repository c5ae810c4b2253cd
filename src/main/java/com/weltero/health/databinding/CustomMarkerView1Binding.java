/*
 * Binds the custom_marker_view1 layout, a LinearLayout root with the two TextViews tvData and
 * tvTime. inflate creates the tree and passes its root to bind. bind finds both text views by ID,
 * tvData first, and constructs the binding only if neither is missing. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class CustomMarkerView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a binding exists only after bind has found both text views.
   */
  private CustomMarkerView1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root for bind. When attachToParent is true,
    // parent.addView needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_marker_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerView1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break here means one of the two lookups failed. id then holds the ID that was just
    // searched for.
    missingId: {
      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomMarkerView1Binding((LinearLayout) rootView, tvData, tvTime);
    }
    // The numeric ID becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
