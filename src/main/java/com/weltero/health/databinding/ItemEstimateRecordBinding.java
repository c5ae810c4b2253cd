/*
 * Binds item_estimate_record, a ConstraintLayout root holding two LinearLayouts, two RecyclerViews
 * and five TextViews, into public final fields. The inflate overloads create the view tree and
 * pass it to bind. Bind verifies that each of the nine children exists before building the
 * binding, and the instance holds only these view references, with no other state. Callers can
 * therefore keep one binding for as long as they keep its views, reading upload, status, time and
 * list views directly from it.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemEstimateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final RecyclerView rvRecyclerViewPdf;

  /**
   * This field is distinct from rvRecyclerViewPdf: the names differ by the Pdf suffix and the
   * capital V, and each maps to its own layout ID.
   */
  @NonNull
  public final RecyclerView rvRecyclerview;

  @NonNull
  public final TextView tvEstimateStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpload;

  private ItemEstimateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUpload, @NonNull LinearLayout llUploadSuccess,
      @NonNull RecyclerView rvRecyclerViewPdf, @NonNull RecyclerView rvRecyclerview,
      @NonNull TextView tvEstimateStatus, @NonNull TextView tvHint, @NonNull TextView tvPurchase,
      @NonNull TextView tvTime, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.llUpload = llUpload;
    this.llUploadSuccess = llUploadSuccess;
    this.rvRecyclerViewPdf = rvRecyclerViewPdf;
    this.rvRecyclerview = rvRecyclerview;
    this.tvEstimateStatus = tvEstimateStatus;
    this.tvHint = tvHint;
    this.tvPurchase = tvPurchase;
    this.tvTime = tvTime;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, so the root gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent only supplies layout
    // params, and the caller's flag decides attachment below.
    View root = inflater.inflate(R.layout.item_estimate_record, parent, false);
    // This branch calls addView on parent, so attachToParent true requires a non-null parent. A
    // false flag leaves the root unattached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimateRecordBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order llUpload, llUploadSuccess, rvRecyclerViewPdf,
    // rvRecyclerview, tvEstimateStatus, tvHint, tvPurchase, tvTime, tvUpload. If tvHint is
    // missing, the first five lookups succeed, id is left at R.id.tvHint, and the exception names
    // tvHint without checking the last three.
    missingId: {
      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.llUploadSuccess;
      LinearLayout llUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSuccess == null) {
        break missingId;
      }

      id = R.id.rvRecyclerViewPdf;
      RecyclerView rvRecyclerViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerViewPdf == null) {
        break missingId;
      }

      id = R.id.rvRecyclerview;
      RecyclerView rvRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvEstimateStatus;
      TextView tvEstimateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateStatus == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the root has another type, even
      // after every child lookup succeeded.
      return new ItemEstimateRecordBinding((ConstraintLayout) rootView, llUpload, llUploadSuccess,
          rvRecyclerViewPdf, rvRecyclerview, tvEstimateStatus, tvHint, tvPurchase, tvTime,
          tvUpload);
    }
    // The numeric ID is converted to its package:type/name form so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
