/*
 * Holds the views of an inflated item_xya_record layout: a LinearLayout root containing a CardView
 * and four TextViews, kept as final fields. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves each required child by ID in a fixed order and throws on the first one
 * that is absent. It also accepts a view inflated elsewhere.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemXyaRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvDyazhi;

  @NonNull
  public final TextView tvGyazhi;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudyRecord;

  private ItemXyaRecordBinding(@NonNull LinearLayout rootView, @NonNull CardView mCardView,
      @NonNull TextView tvDyazhi, @NonNull TextView tvGyazhi, @NonNull TextView tvStatus,
      @NonNull TextView tvStudyRecord) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.tvDyazhi = tvDyazhi;
    this.tvGyazhi = tvGyazhi;
    this.tvStatus = tvStatus;
    this.tvStudyRecord = tvStudyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXyaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXyaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. This is what bind expects to
    // receive, and it is what the cast further down relies on.
    View root = inflater.inflate(R.layout.item_xya_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXyaRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mCardView, tvDyazhi, tvGyazhi, tvStatus, tvStudyRecord. If both
    // tvGyazhi and tvStatus are absent, id still holds R.id.tvGyazhi when the break fires, so only
    // that name is reported.
    missingId: {
      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tvDyazhi;
      TextView tvDyazhi = rootView.findViewById(id);
      if (tvDyazhi == null) {
        break missingId;
      }

      id = R.id.tvGyazhi;
      TextView tvGyazhi = rootView.findViewById(id);
      if (tvGyazhi == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStudyRecord;
      TextView tvStudyRecord = rootView.findViewById(id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      return new ItemXyaRecordBinding((LinearLayout) rootView, mCardView, tvDyazhi, tvGyazhi,
          tvStatus, tvStudyRecord);
    }
    // getResourceName turns the int ID into its full resource name for the message. The failure is
    // thrown rather than returned as null, so no binding is ever built with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
