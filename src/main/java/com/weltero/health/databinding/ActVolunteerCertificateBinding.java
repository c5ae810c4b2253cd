/*
 * Binds the act_volunteer_certificate layout to typed fields. inflate loads the layout and
 * optionally adds it to a parent, then bind looks up eight required children: four TextViews, a
 * LinearLayout, an ImageView, a WatermarkView and an included white title bar. If all are found,
 * bind passes them to the private constructor together with the root cast to LinearLayout. If any
 * is missing, bind stops at the first one and throws a NullPointerException naming its resource
 * id. After construction the fields are final and simply expose the views found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.WatermarkView;
import com.weltero.health.R;

public final class ActVolunteerCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etCertNo;

  @NonNull
  public final TextView etGender;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etOrg;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Nested binding for the included title bar, built by passing the include's root view to
   * TitleWhiteBarBinding.bind.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final ImageView tvHeadPortraitImg;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets each
   * parameter be marked NonNull.
   */
  private ActVolunteerCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView etCertNo,
      @NonNull TextView etGender, @NonNull TextView etName, @NonNull TextView etOrg,
      @NonNull LinearLayout llMain, @NonNull TitleWhiteBarBinding title,
      @NonNull ImageView tvHeadPortraitImg, @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.etCertNo = etCertNo;
    this.etGender = etGender;
    this.etName = etName;
    this.etOrg = etOrg;
    this.llMain = llMain;
    this.title = title;
    this.tvHeadPortraitImg = tvHeadPortraitImg;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVolunteerCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVolunteerCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root and not the parent;
    // attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.act_volunteer_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVolunteerCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one, so a failed lookup leaves id
    // pointing at the child that was missing.
    missingId: {
      id = R.id.etCertNo;
      TextView etCertNo = ViewBindings.findChildViewById(rootView, id);
      if (etCertNo == null) {
        break missingId;
      }

      id = R.id.etGender;
      TextView etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etName;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOrg;
      TextView etOrg = ViewBindings.findChildViewById(rootView, id);
      if (etOrg == null) {
        break missingId;
      }

      // The layout id is ll_main while the field is llMain. A change to the layout must keep
      // R.id.ll_main, or bind will report ll_main as missing.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvHeadPortraitImg;
      ImageView tvHeadPortraitImg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPortraitImg == null) {
        break missingId;
      }

      id = R.id.watermarkView;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Another root type raises
      // ClassCastException here, only after all child lookups have succeeded.
      return new ActVolunteerCertificateBinding((LinearLayout) rootView, etCertNo, etGender, etName,
          etOrg, llMain, binding_title, tvHeadPortraitImg, watermarkView);
    }
    // If etCertNo, etGender and etName are found but etOrg is not, id holds R.id.etOrg, and the
    // message ends with that id's package:id/etOrg resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
