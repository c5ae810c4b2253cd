/*
 * Binds the act_tongue_take_photo layout to typed fields: a CameraX PreviewView, a MaskView, an
 * overlay layout, image controls, a tips text and the included title bar. inflate creates the tree
 * and calls bind, which finds each required view by id, wraps the title in TitleWhiteBarBinding
 * and builds the instance through the private constructor. Any missing view makes bind throw a
 * NullPointerException naming its id.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.MaskView;
import com.weltero.health.R;

public final class ActTongueTakePhotoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgChoose;

  public final ImageView imgTake;

  /**
   * Typed as a plain View rather than an ImageView, so the layout may use any view class for this
   * id.
   */
  public final View imgTips;

  public final ImageView imgTurn;

  public final MaskView maskView;

  public final RelativeLayout overlayView;

  /**
   * Only bound here; this binding attaches no camera preview to it, which is left to the caller.
   */
  public final PreviewView previewView;

  public final TitleWhiteBarBinding title;

  public final TextView tvTips;

  private ActTongueTakePhotoBinding(LinearLayout rootView, ImageView imgChoose, ImageView imgTake,
      View imgTips, ImageView imgTurn, MaskView maskView, RelativeLayout overlayView,
      PreviewView previewView, TitleWhiteBarBinding title, TextView tvTips) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgTake = imgTake;
    this.imgTips = imgTips;
    this.imgTurn = imgTurn;
    this.maskView = maskView;
    this.overlayView = overlayView;
    this.previewView = previewView;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTongueTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTongueTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root's layout params fit it, but attached only in the next
    // step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_tongue_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTongueTakePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still names the missing view for
    // the message below.
    missingId: {
      id = R.id.img_choose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.img_take;
      ImageView imgTake = ViewBindings.findChildViewById(rootView, id);
      if (imgTake == null) {
        break missingId;
      }

      id = R.id.img_tips;
      View imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.img_turn;
      ImageView imgTurn = ViewBindings.findChildViewById(rootView, id);
      if (imgTurn == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      RelativeLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is null-checked first and then wrapped, so the field exposes the bar's own
      // binding.
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of act_tongue_take_photo; any other
      // view type throws a ClassCastException here.
      return new ActTongueTakePhotoBinding((LinearLayout) rootView, imgChoose, imgTake, imgTips,
          imgTurn, maskView, overlayView, previewView, titleBinding, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
