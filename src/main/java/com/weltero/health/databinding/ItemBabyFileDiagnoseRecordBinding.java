/*
 * Binds the item_baby_file_diagnose_record layout: a root LinearLayout, a RecyclerView and four
 * TextViews, exposed as final fields. Callers inflate through either overload or pass an existing
 * view to bind; both routes check every required child before the private constructor runs. A
 * layout missing any of these IDs fails with a NullPointerException naming the first absent ID,
 * rather than producing a partly filled binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemBabyFileDiagnoseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the cast root here; it is not the
   * local root variable inside inflate.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * bind only locates this list; it sets no adapter or layout manager, so whoever uses the binding
   * must configure it.
   */
  @NonNull
  public final RecyclerView rvItemRecordPicture;

  @NonNull
  public final TextView tvItemRecordDiagnoseTime;

  @NonNull
  public final TextView tvItemRecordStatus;

  @NonNull
  public final TextView tvItemRecordUploadTime;

  @NonNull
  public final TextView tvItemRecordUserData;

  private ItemBabyFileDiagnoseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull RecyclerView rvItemRecordPicture,
      @NonNull TextView tvItemRecordDiagnoseTime, @NonNull TextView tvItemRecordStatus,
      @NonNull TextView tvItemRecordUploadTime, @NonNull TextView tvItemRecordUserData) {
    this.rootView = rootView;
    this.root = root;
    this.rvItemRecordPicture = rvItemRecordPicture;
    this.tvItemRecordDiagnoseTime = tvItemRecordDiagnoseTime;
    this.tvItemRecordStatus = tvItemRecordStatus;
    this.tvItemRecordUploadTime = tvItemRecordUploadTime;
    this.tvItemRecordUserData = tvItemRecordUserData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabyFileDiagnoseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBabyFileDiagnoseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root, which bind then casts to
    // LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_baby_file_diagnose_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBabyFileDiagnoseRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException even when all children exist.
      LinearLayout root = (LinearLayout) rootView;

      // The RecyclerView is checked first, so if it and a TextView are both missing, the error
      // names rvItemRecordPicture.
      id = R.id.rvItemRecordPicture;
      RecyclerView rvItemRecordPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvItemRecordPicture == null) {
        break missingId;
      }

      id = R.id.tvItemRecordDiagnoseTime;
      TextView tvItemRecordDiagnoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordDiagnoseTime == null) {
        break missingId;
      }

      id = R.id.tvItemRecordStatus;
      TextView tvItemRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordStatus == null) {
        break missingId;
      }

      id = R.id.tvItemRecordUploadTime;
      TextView tvItemRecordUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordUploadTime == null) {
        break missingId;
      }

      id = R.id.tvItemRecordUserData;
      TextView tvItemRecordUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordUserData == null) {
        break missingId;
      }

      return new ItemBabyFileDiagnoseRecordBinding((LinearLayout) rootView, root,
          rvItemRecordPicture, tvItemRecordDiagnoseTime, tvItemRecordStatus, tvItemRecordUploadTime,
          tvItemRecordUserData);
    }
    // getResourceName turns the integer ID into a readable name for the message; it would throw
    // Resources.NotFoundException if the ID were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
