/*
 * Binds the item_outpatients_record layout: a LinearLayout root, two RecyclerViews, an image, a
 * nested layout and several text views. The inflate overloads build the tree and pass it to bind.
 * bind finds every child by id in a fixed order, builds the binding once all are present, and
 * otherwise throws, naming the first missing one. The public root field refers to the same view as
 * rootView, which getRoot returns.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemOutpatientsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llItemTargetExceptionLayout;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * bind only finds this view; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvOutpatientsPictureList;

  /**
   * As with the picture list, bind only checks that this view is present.
   */
  @NonNull
  public final RecyclerView rvPdfList;

  @NonNull
  public final TextView tvItemProject;

  @NonNull
  public final TextView tvItemRemark;

  @NonNull
  public final TextView tvItemTargetException;

  @NonNull
  public final TextView tvOutpatientsJigou;

  @NonNull
  public final TextView tvOutpatientsTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView uploadStatus;

  private ItemOutpatientsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llItemTargetExceptionLayout,
      @NonNull LinearLayout root, @NonNull RecyclerView rvOutpatientsPictureList,
      @NonNull RecyclerView rvPdfList, @NonNull TextView tvItemProject,
      @NonNull TextView tvItemRemark, @NonNull TextView tvItemTargetException,
      @NonNull TextView tvOutpatientsJigou, @NonNull TextView tvOutpatientsTime,
      @NonNull TextView tvTitle, @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llItemTargetExceptionLayout = llItemTargetExceptionLayout;
    this.root = root;
    this.rvOutpatientsPictureList = rvOutpatientsPictureList;
    this.rvPdfList = rvPdfList;
    this.tvItemProject = tvItemProject;
    this.tvItemRemark = tvItemRemark;
    this.tvItemTargetException = tvItemTargetException;
    this.tvOutpatientsJigou = tvOutpatientsJigou;
    this.tvOutpatientsTime = tvOutpatientsTime;
    this.tvTitle = tvTitle;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutpatientsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params at inflation; a caller that needs the root's
    // layout attributes should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutpatientsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout's own root. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outpatients_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutpatientsRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id is set before each lookup, so a break leaves it naming the view that was absent. With
    // rvPdfList and uploadStatus both missing, only rvPdfList is reported, because it is checked
    // first.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llItemTargetExceptionLayout;
      LinearLayout llItemTargetExceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemTargetExceptionLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById only searches children.
      // A root of another type throws ClassCastException before the later children are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvOutpatientsPictureList;
      RecyclerView rvOutpatientsPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvOutpatientsPictureList == null) {
        break missingId;
      }

      id = R.id.rvPdfList;
      RecyclerView rvPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.tvItemProject;
      TextView tvItemProject = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProject == null) {
        break missingId;
      }

      id = R.id.tvItemRemark;
      TextView tvItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemark == null) {
        break missingId;
      }

      id = R.id.tvItemTargetException;
      TextView tvItemTargetException = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTargetException == null) {
        break missingId;
      }

      id = R.id.tv_outpatients_jigou;
      TextView tvOutpatientsJigou = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientsJigou == null) {
        break missingId;
      }

      id = R.id.tv_outpatients_time;
      TextView tvOutpatientsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientsTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // The checked lookups above guarantee that every argument is non-null, matching the NonNull
      // fields.
      return new ItemOutpatientsRecordBinding((LinearLayout) rootView, ivSelected,
          llItemTargetExceptionLayout, root, rvOutpatientsPictureList, rvPdfList, tvItemProject,
          tvItemRemark, tvItemTargetException, tvOutpatientsJigou, tvOutpatientsTime, tvTitle,
          uploadStatus);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
