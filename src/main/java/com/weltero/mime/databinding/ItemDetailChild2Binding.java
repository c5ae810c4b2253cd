/*
 * Binds the item_detail_child_2 layout, exposing its root LinearLayout, the TextViews mV11, v0 and
 * v1, and the EditTexts mV22 and v2 as fields. Both inflate overloads build the view tree and pass
 * it to bind, which looks up all five views before calling the private constructor, so an instance
 * never holds a missing view.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.mime.R;

public final class ItemDetailChild2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mV11;

  @NonNull
  public final EditText mV22;

  @NonNull
  public final TextView v0;

  @NonNull
  public final TextView v1;

  @NonNull
  public final EditText v2;

  private ItemDetailChild2Binding(@NonNull LinearLayout rootView, @NonNull TextView mV11,
      @NonNull EditText mV22, @NonNull TextView v0, @NonNull TextView v1, @NonNull EditText v2) {
    this.rootView = rootView;
    this.mV11 = mV11;
    this.mV22 = mV22;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailChild2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below attaches on request,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_child_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailChild2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order mV11, mV22, v0, v1, v2, and id keeps the current one, so the
    // exception names the first missing ID; if mV22 is absent, v0, v1 and v2 are never searched.
    missingId: {
      id = R.id.mV11;
      TextView mV11 = rootView.findViewById(id);
      if (mV11 == null) {
        break missingId;
      }

      id = R.id.mV22;
      // The generic findViewById result is cast on assignment, so a non-EditText view carrying
      // this ID throws ClassCastException rather than breaking out.
      EditText mV22 = rootView.findViewById(id);
      if (mV22 == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = rootView.findViewById(id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      EditText v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDetailChild2Binding((LinearLayout) rootView, mV11, mV22, v0, v1, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
