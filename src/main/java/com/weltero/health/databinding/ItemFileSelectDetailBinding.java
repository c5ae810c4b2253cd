/*
 * Exposes the five views of the item_file_select_detail layout as final fields under a
 * LinearLayout root. Inflation always goes through bind, which looks up the views in the order
 * they are declared. It stops at the first absent view and throws a NullPointerException that
 * names its id. Four fields are TextViews; vFileLine is typed only as View, so any view class with
 * that id satisfies it.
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

public final class ItemFileSelectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApprovalFail;

  @NonNull
  public final TextView tvFileDelete;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Typed as plain View, so bind's lookup accepts any widget here and callers get no text methods
   * from it.
   */
  @NonNull
  public final View vFileLine;

  private ItemFileSelectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApprovalFail, @NonNull TextView tvFileDelete,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull View vFileLine) {
    this.rootView = rootView;
    this.tvApprovalFail = tvApprovalFail;
    this.tvFileDelete = tvFileDelete;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.vFileLine = vFileLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSelectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout attributes are not applied against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this step. Attachment, if requested, follows by
    // hand and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_file_select_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSelectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id the error reports: with both tvFileName and vFileLine absent,
    // the message names tvFileName because its check comes first.
    missingId: {
      id = R.id.tvApprovalFail;
      TextView tvApprovalFail = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalFail == null) {
        break missingId;
      }

      id = R.id.tvFileDelete;
      TextView tvFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDelete == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.vFileLine;
      View vFileLine = ViewBindings.findChildViewById(rootView, id);
      if (vFileLine == null) {
        break missingId;
      }

      return new ItemFileSelectDetailBinding((LinearLayout) rootView, tvApprovalFail, tvFileDelete,
          tvFileName, tvFileSize, vFileLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
