/*
 * Binds the eighteen required views of the act_my_certificate_detail layout, whose root is a
 * RelativeLayout, to typed final fields. Callers go through inflate, or through bind on an
 * existing root. bind looks up each id in field order and returns a fully populated binding. If
 * any view is absent, it throws a NullPointerException naming that id. The title bar is kept as
 * its own nested binding rather than as a plain view, which gives callers access to the bar's
 * children.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActMyCertificateDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGongzhang;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIdCer;

  /**
   * Declared as an ImageView despite the tv prefix; bind looks it up with that type, so callers
   * must treat it as an image, not text.
   */
  @NonNull
  public final ImageView tvIdCerTag;

  @NonNull
  public final TextView tvJoinHint;

  @NonNull
  public final TextView tvSave;

  /**
   * Also an ImageView, not a TextView, matching the type bind requests for R.id.tvTitle.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Private; bind is the only caller shown, and it passes each view only after confirming it was
   * found.
   */
  private ActMyCertificateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGongzhang, @NonNull ImageView ivLogo, @NonNull ImageView ivRight,
      @NonNull LinearLayout llCertificate, @NonNull LinearLayout llEmptyContent,
      @NonNull LinearLayout llRoot, @NonNull ImageView mImage, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvCompany, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvHint, @NonNull TextView tvIdCer,
      @NonNull ImageView tvIdCerTag, @NonNull TextView tvJoinHint, @NonNull TextView tvSave,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.ivGongzhang = ivGongzhang;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.llCertificate = llCertificate;
    this.llEmptyContent = llEmptyContent;
    this.llRoot = llRoot;
    this.mImage = mImage;
    this.title = title;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvHint = tvHint;
    this.tvIdCer = tvIdCer;
    this.tvIdCerTag = tvIdCerTag;
    this.tvJoinHint = tvJoinHint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root. Attaching is then done
    // by hand when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.act_my_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyCertificateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step first sets id and then looks it up, so on any break id names exactly the view that
    // failed. Later ids are never checked once one is missing.
    missingId: {
      id = R.id.ivGongzhang;
      ImageView ivGongzhang = ViewBindings.findChildViewById(rootView, id);
      if (ivGongzhang == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llCertificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      // The resource id is ll_empty_content while the field is llEmptyContent; the field name does
      // not match the id spelling.
      id = R.id.ll_empty_content;
      LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the container found under R.id.title is located here; its inner views are resolved by
      // TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // Another snake-case id, tv_hint, feeding the camel-case field tvHint.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvIdCer;
      TextView tvIdCer = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCer == null) {
        break missingId;
      }

      id = R.id.tvIdCerTag;
      ImageView tvIdCerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCerTag == null) {
        break missingId;
      }

      id = R.id.tvJoinHint;
      TextView tvJoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinHint == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException instead
      // of the missing-view exception.
      return new ActMyCertificateDetailBinding((RelativeLayout) rootView, ivGongzhang, ivLogo,
          ivRight, llCertificate, llEmptyContent, llRoot, mImage, binding_title, tvCompany,
          tvContent, tvDate, tvEndTime, tvHint, tvIdCer, tvIdCerTag, tvJoinHint, tvSave, tvTitle);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
