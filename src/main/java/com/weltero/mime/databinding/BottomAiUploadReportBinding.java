/*
 * Binds the bottom_ai_upload_report layout, a LinearLayout root holding three TextViews and one
 * ImageView, to final fields. Either inflate overload leads to bind, which finds cancel_button,
 * close_button, tvPaiZhao and tvPhoto in that order. It returns a new instance only when all four
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class BottomAiUploadReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * closeButton is an ImageView while cancelButton is a TextView, so only cancelButton exposes
   * text methods without a cast.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvPaiZhao;

  @NonNull
  public final TextView tvPhoto;

  private BottomAiUploadReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView closeButton, @NonNull TextView tvPaiZhao,
      @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.tvPaiZhao = tvPaiZhao;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAiUploadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAiUploadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_ai_upload_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAiUploadReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from ids here: cancel_button maps to cancelButton and close_button to
      // closeButton. tvPaiZhao and tvPhoto keep their id names.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvPaiZhao;
      TextView tvPaiZhao = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiZhao == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new BottomAiUploadReportBinding((LinearLayout) rootView, cancelButton, closeButton,
          tvPaiZhao, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
