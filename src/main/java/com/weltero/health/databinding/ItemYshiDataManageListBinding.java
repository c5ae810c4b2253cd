/*
 * Binds the item_yshi_data_manage_list layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up ten required child views by id and stores them with the outer
 * LinearLayout. All fields are final and set once in the private constructor, so a binding either
 * holds every view or is never created. The binding only keeps references into the tree it was
 * given; it does not own or copy the views.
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

import com.ruffian.library.widget.RConstraintLayout;
import com.weltero.health.R;

public final class ItemYshiDataManageListBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; it is a different view from the public field
   * named root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eatExplain;

  @NonNull
  public final TextView eatTime;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llImgList;

  @NonNull
  public final LinearLayout llUploadTime;

  /**
   * A child found by R.id.root inside the tree, so it is not the view getRoot returns.
   */
  @NonNull
  public final RConstraintLayout root;

  @NonNull
  public final RecyclerView rvImgList;

  @NonNull
  public final TextView uploadStatus;

  @NonNull
  public final TextView uploadTime;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemYshiDataManageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eatExplain, @NonNull TextView eatTime, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llImgList, @NonNull LinearLayout llUploadTime,
      @NonNull RConstraintLayout root, @NonNull RecyclerView rvImgList,
      @NonNull TextView uploadStatus, @NonNull TextView uploadTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.eatExplain = eatExplain;
    this.eatTime = eatTime;
    this.ivSelected = ivSelected;
    this.llImgList = llImgList;
    this.llUploadTime = llUploadTime;
    this.root = root;
    this.rvImgList = rvImgList;
    this.uploadStatus = uploadStatus;
    this.uploadTime = uploadTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYshiDataManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYshiDataManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so LayoutParams fit the parent while
    // attaching stays a separate step. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_yshi_data_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYshiDataManageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a null result breaks out with id naming the view that
    // was not found. Views are checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.eatExplain;
      TextView eatExplain = ViewBindings.findChildViewById(rootView, id);
      if (eatExplain == null) {
        break missingId;
      }

      id = R.id.eatTime;
      TextView eatTime = ViewBindings.findChildViewById(rootView, id);
      if (eatTime == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llImgList;
      LinearLayout llImgList = ViewBindings.findChildViewById(rootView, id);
      if (llImgList == null) {
        break missingId;
      }

      id = R.id.llUploadTime;
      LinearLayout llUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (llUploadTime == null) {
        break missingId;
      }

      id = R.id.root;
      RConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvImgList;
      RecyclerView rvImgList = ViewBindings.findChildViewById(rootView, id);
      if (rvImgList == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.uploadTime;
      TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outer view is not a LinearLayout.
      return new ItemYshiDataManageListBinding((LinearLayout) rootView, eatExplain, eatTime,
          ivSelected, llImgList, llUploadTime, root, rvImgList, uploadStatus, uploadTime, vLine);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
