/*
 * Binds the act_offline_interset_detail layout, whose root is a RelativeLayout, to ten public
 * fields: an ImageView, a plain View, two LinearLayouts, a RelativeLayout, four TextViews and an
 * included dark title bar. inflate builds the tree and hands the root to bind. bind resolves each
 * id in turn and builds the instance only after all ten are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.weltero.mime.databinding;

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

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActOfflineIntersetDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id img_qr, the one lookup here whose resource name differs from its field name.
   */
  @NonNull
  public final ImageView imgQr;

  /**
   * Typed only as View, so any view class placed under the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llExpire;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView mTvExpireTime;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  private ActOfflineIntersetDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgQr, @NonNull View line, @NonNull LinearLayout llExpire,
      @NonNull LinearLayout llPrice, @NonNull TextView mTvExpireTime,
      @NonNull RelativeLayout rlQrcode, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvCode, @NonNull TextView tvCopy, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.line = line;
    this.llExpire = llExpire;
    this.llPrice = llPrice;
    this.mTvExpireTime = mTvExpireTime;
    this.rlQrcode = rlQrcode;
    this.title = title;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOfflineIntersetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOfflineIntersetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_offline_interset_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOfflineIntersetDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters and the first null breaks out, so
    // with both tvCode and tvName missing the message names tvCode. The nested title binding is
    // created as soon as title is found, before tvCode, tvCopy and tvName are checked.
    missingId: {
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llExpire;
      LinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.mTvExpireTime;
      TextView mTvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvExpireTime == null) {
        break missingId;
      }

      id = R.id.rlQrcode;
      RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActOfflineIntersetDetailBinding((RelativeLayout) rootView, imgQr, line, llExpire,
          llPrice, mTvExpireTime, rlQrcode, binding_title, tvCode, tvCopy, tvName);
    }
    // Only reached via a break, so id is the failed lookup; getResourceName converts it into the
    // resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
