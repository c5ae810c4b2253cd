/*
 * Binds the item_datamantge_tijian layout, exposing its selection image, two RecyclerViews, five
 * text views and the root LinearLayout as final fields. Callers go through inflate, which
 * delegates to bind, or call bind on a view they inflated themselves. bind resolves children in
 * declaration order and throws on the first one not found.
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

import com.weltero.health.R;

public final class ItemDatamantgeTijianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Refers to the same LinearLayout as rootView, taken from the root cast in bind rather than from
   * a child lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPdfList;

  @NonNull
  public final TextView tvJigou;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadingTime;

  @NonNull
  public final TextView uploadStatus;

  private ItemDatamantgeTijianBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout root, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvPdfList, @NonNull TextView tvJigou, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadingTime, @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.root = root;
    this.rvList = rvList;
    this.rvPdfList = rvPdfList;
    this.tvJigou = tvJigou;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUploadingTime = tvUploadingTime;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatamantgeTijianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no layout params are generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatamantgeTijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated layout root as the view bind
    // works on. An attachToParent of true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_datamantge_tijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatamantgeTijianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first child not found. Views after that child are never looked up.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvPdfList;
      RecyclerView rvPdfList = rootView.findViewById(id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.tv_jigou;
      TextView tvJigou = rootView.findViewById(id);
      if (tvJigou == null) {
        break missingId;
      }

      // These fields map to underscore ids (tv_time, tv_title), unlike the camelCase tvTime id in
      // the medical layout. The layout must declare exactly these names or binding fails.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uploading_time;
      TextView tvUploadingTime = rootView.findViewById(id);
      if (tvUploadingTime == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = rootView.findViewById(id);
      if (uploadStatus == null) {
        break missingId;
      }

      return new ItemDatamantgeTijianBinding((LinearLayout) rootView, ivSelected, root, rvList,
          rvPdfList, tvJigou, tvTime, tvTitle, tvUploadingTime, uploadStatus);
    }
    // The message ends with the missing child's resource name, for example id/tv_jigou if that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
