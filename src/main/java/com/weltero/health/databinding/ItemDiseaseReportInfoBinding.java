/*
 * Binds item_disease_report_info, a RelativeLayout root with a status ImageView and two TextViews,
 * into final fields. Both inflate overloads inflate the layout detached and then hand the root to
 * bind. Bind looks up each child in a fixed order and either builds the binding or throws, naming
 * the first missing ID.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemDiseaseReportInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemDiseaseReportInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStatus, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // layout params. The one-argument overload passes null here, so the root gets no
    // parent-derived params.
    View root = inflater.inflate(R.layout.item_disease_report_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseReportInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. The code
    // after the block turns that ID into a resource name for the exception.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the given root is of another
      // type.
      return new ItemDiseaseReportInfoBinding((RelativeLayout) rootView, imgStatus, tvName,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
