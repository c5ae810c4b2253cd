/*
 * Binds the act_popularization_science_video_detail layout: a GSY video player, a CustomWebView,
 * three text views and the included white title bar, all held in final fields under a root
 * LinearLayout. inflate creates the view tree and hands its root to bind, and bind can also be
 * used on a root inflated elsewhere. bind looks the six required views up one by one and returns
 * only when all are present; otherwise it throws with the resource name of the first absent id.
 */
package com.weltero.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weltero.base.act.CustomWebView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.server.R;

public final class ActPopularizationScienceVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView cwvRich;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvPopularizationScienceTitle;

  @NonNull
  public final TextView tvReleaseTime;

  /**
   * StandardGSYVideoPlayer comes from the GSYVideoPlayer library; this binding only holds the
   * reference and does not configure playback.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActPopularizationScienceVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWebView cwvRich, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvOrganizationName, @NonNull TextView tvPopularizationScienceTitle,
      @NonNull TextView tvReleaseTime, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.cwvRich = cwvRich;
    this.title = title;
    this.tvOrganizationName = tvOrganizationName;
    this.tvPopularizationScienceTitle = tvPopularizationScienceTitle;
    this.tvReleaseTime = tvReleaseTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPopularizationScienceVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPopularizationScienceVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because inflating attached would
    // return the parent instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.act_popularization_science_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPopularizationScienceVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cwvRich;
      CustomWebView cwvRich = ViewBindings.findChildViewById(rootView, id);
      if (cwvRich == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view found by id is the root of an included layout; its own binding class
      // resolves the views inside it.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvPopularizationScienceTitle;
      TextView tvPopularizationScienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizationScienceTitle == null) {
        break missingId;
      }

      id = R.id.tvReleaseTime;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Arguments must follow the constructor parameter order exactly, since three share the
      // TextView type and would still compile if swapped.
      return new ActPopularizationScienceVideoDetailBinding((LinearLayout) rootView, cwvRich,
          binding_title, tvOrganizationName, tvPopularizationScienceTitle, tvReleaseTime,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
