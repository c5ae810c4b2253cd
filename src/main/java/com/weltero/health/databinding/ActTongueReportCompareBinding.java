/*
 * Binds the act_tongue_report_compare layout to typed fields: two pairs of RImageView fields,
 * report time texts, a RecyclerView, several text and layout views and the included title bar.
 * Both inflate overloads build the tree and call bind. bind checks every required view by id in a
 * fixed order, wraps the title in TitleWhiteBarBinding and passes all of them to the private
 * constructor. A missing view stops bind at that point with a NullPointerException naming the id.
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActTongueReportCompareBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RImageView cImgOne;

  public final RImageView cImgTwo;

  public final TextView cTvReportTime;

  public final RImageView imgOne;

  public final RImageView imgTwo;

  public final LinearLayout llAdd;

  /**
   * Only bound here; this binding sets no adapter or layout manager on it.
   */
  public final RecyclerView recyclerView;

  public final RelativeLayout rxDetail;

  public final TitleWhiteBarBinding title;

  public final TextView tvCancel;

  public final TextView tvReportTime;

  /**
   * Bound to R.id.tv_title, while tvTitle1 is bound to the separate id R.id.tvTitle, so the two
   * fields refer to different TextViews.
   */
  public final TextView tvTitle;

  public final TextView tvTitle1;

  public final TextView tvWatchDiff;

  /**
   * Private so instances come only from bind, after every view has passed its null check.
   */
  private ActTongueReportCompareBinding(LinearLayout rootView, RImageView cImgOne,
      RImageView cImgTwo, TextView cTvReportTime, RImageView imgOne, RImageView imgTwo,
      LinearLayout llAdd, RecyclerView recyclerView, RelativeLayout rxDetail,
      TitleWhiteBarBinding title, TextView tvCancel, TextView tvReportTime, TextView tvTitle,
      TextView tvTitle1, TextView tvWatchDiff) {
    this.rootView = rootView;
    this.cImgOne = cImgOne;
    this.cImgTwo = cImgTwo;
    this.cTvReportTime = cTvReportTime;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.rxDetail = rxDetail;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvReportTime = tvReportTime;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvWatchDiff = tvWatchDiff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTongueReportCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTongueReportCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve the root's layout params; attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_tongue_report_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTongueReportCompareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it names the missing view; for example, it is
    // R.id.c_img_one when the first lookup fails.
    missingId: {
      id = R.id.c_img_one;
      RImageView cImgOne = ViewBindings.findChildViewById(rootView, id);
      if (cImgOne == null) {
        break missingId;
      }

      id = R.id.c_img_two;
      RImageView cImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (cImgTwo == null) {
        break missingId;
      }

      id = R.id.c_tv_report_time;
      TextView cTvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (cTvReportTime == null) {
        break missingId;
      }

      id = R.id.img_one;
      RImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_two;
      RImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rx_detail;
      RelativeLayout rxDetail = ViewBindings.findChildViewById(rootView, id);
      if (rxDetail == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title layout is null-checked as a plain View first, and only then wrapped in
      // its own binding.
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Swapping this id with R.id.tv_title above would swap which TextView each of the two fields
      // refers to.
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_watch_diff;
      TextView tvWatchDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchDiff == null) {
        break missingId;
      }

      // The cast needs rootView to be the LinearLayout root of act_tongue_report_compare; any
      // other view type throws a ClassCastException here.
      return new ActTongueReportCompareBinding((LinearLayout) rootView, cImgOne, cImgTwo,
          cTvReportTime, imgOne, imgTwo, llAdd, recyclerView, rxDetail, titleBinding, tvCancel,
          tvReportTime, tvTitle, tvTitle1, tvWatchDiff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
