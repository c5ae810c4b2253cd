/*
 * Binds the item_tongue_record layout to typed references. The inflate overloads create the view
 * tree under an optional parent. bind then finds seven child views by id inside the
 * ConstraintLayout root, and the private constructor stores them in public final fields. One
 * child, rvRecyclerview, is a RecyclerView held alongside the text and layout views. bind throws
 * before any instance exists if a child is missing, so a built binding never holds a null field.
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

import com.weltero.health.R;

public final class ItemTongueRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final RecyclerView rvRecyclerview;

  @NonNull
  public final TextView tvEstimateStatus;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private; instances come only from bind, which passes the constructor the root plus one
   * non-null view for each field.
   */
  private ItemTongueRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUpload, @NonNull LinearLayout llUploadSuccess,
      @NonNull RecyclerView rvRecyclerview, @NonNull TextView tvEstimateStatus,
      @NonNull TextView tvPurchase, @NonNull TextView tvTime, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.llUpload = llUpload;
    this.llUploadSuccess = llUploadSuccess;
    this.rvRecyclerview = rvRecyclerview;
    this.tvEstimateStatus = tvEstimateStatus;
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
  public static ItemTongueRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTongueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root; the parent, if any, only supplies
    // layout params here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_tongue_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTongueRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The first null lookup in this order ends the block with id still set to that lookup's id;
    // for example, with llUpload found and llUploadSuccess missing, the exception names
    // llUploadSuccess even if later views are also missing.
    missingId: {
      id = R.id.llUpload;
      LinearLayout llUpload = rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.llUploadSuccess;
      LinearLayout llUploadSuccess = rootView.findViewById(id);
      if (llUploadSuccess == null) {
        break missingId;
      }

      id = R.id.rvRecyclerview;
      // Assigned to a RecyclerView variable, so the view under this id must be a RecyclerView or
      // the assignment throws ClassCastException.
      RecyclerView rvRecyclerview = rootView.findViewById(id);
      if (rvRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvEstimateStatus;
      TextView tvEstimateStatus = rootView.findViewById(id);
      if (tvEstimateStatus == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = rootView.findViewById(id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ItemTongueRecordBinding((ConstraintLayout) rootView, llUpload, llUploadSuccess,
          rvRecyclerview, tvEstimateStatus, tvPurchase, tvTime, tvUpload);
    }
    // Runs only after a break; getResourceName turns the int id into a package:id/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
