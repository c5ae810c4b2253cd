/*
 * Gives typed access to the views of the dialog_ai_analysis_report layout: five ImageViews and
 * four RelativeLayouts under a RelativeLayout root. inflate creates the tree without attaching it,
 * optionally adds it to a parent, then calls bind. bind checks each of the nine ids in turn and
 * throws on the first one missing. The private constructor stores the views only after all of them
 * are found, so no instance ever holds a null reference.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class DialogAiAnalysisReportBinding implements ViewBinding {
  /**
   * The root is the RelativeLayout cast in bind. It is returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDaily;

  @NonNull
  public final ImageView imgFont;

  @NonNull
  public final ImageView imgMonth;

  @NonNull
  public final ImageView imgWeek;

  @NonNull
  public final RelativeLayout rxDaily;

  @NonNull
  public final RelativeLayout rxMonth;

  @NonNull
  public final RelativeLayout rxTitle;

  @NonNull
  public final RelativeLayout rxWeekly;

  /**
   * Reached only from bind, after all nine views were found.
   */
  private DialogAiAnalysisReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDaily, @NonNull ImageView imgFont,
      @NonNull ImageView imgMonth, @NonNull ImageView imgWeek, @NonNull RelativeLayout rxDaily,
      @NonNull RelativeLayout rxMonth, @NonNull RelativeLayout rxTitle,
      @NonNull RelativeLayout rxWeekly) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDaily = imgDaily;
    this.imgFont = imgFont;
    this.imgMonth = imgMonth;
    this.imgWeek = imgWeek;
    this.rxDaily = rxDaily;
    this.rxMonth = rxMonth;
    this.rxTitle = rxTitle;
    this.rxWeekly = rxWeekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAnalysisReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller must place getRoot
    // somewhere before the views can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAnalysisReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case so the returned view is this layout's root. Attaching,
    // if asked, is done on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_ai_analysis_report, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAnalysisReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order is img_close, img_daily, img_font, img_month, img_week, rx_daily, rx_month, rx_title,
    // rx_weekly. For example, if only rx_title is absent, the first seven lookups succeed and the
    // exception names rx_title.
    missingId: {
      id = R.id.img_close;
      // A view with this id but of a class not assignable to ImageView makes this assignment throw
      // ClassCastException rather than return null.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_daily;
      ImageView imgDaily = ViewBindings.findChildViewById(rootView, id);
      if (imgDaily == null) {
        break missingId;
      }

      id = R.id.img_font;
      ImageView imgFont = ViewBindings.findChildViewById(rootView, id);
      if (imgFont == null) {
        break missingId;
      }

      id = R.id.img_month;
      ImageView imgMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgMonth == null) {
        break missingId;
      }

      id = R.id.img_week;
      ImageView imgWeek = ViewBindings.findChildViewById(rootView, id);
      if (imgWeek == null) {
        break missingId;
      }

      id = R.id.rx_daily;
      RelativeLayout rxDaily = ViewBindings.findChildViewById(rootView, id);
      if (rxDaily == null) {
        break missingId;
      }

      id = R.id.rx_month;
      RelativeLayout rxMonth = ViewBindings.findChildViewById(rootView, id);
      if (rxMonth == null) {
        break missingId;
      }

      id = R.id.rx_title;
      RelativeLayout rxTitle = ViewBindings.findChildViewById(rootView, id);
      if (rxTitle == null) {
        break missingId;
      }

      id = R.id.rx_weekly;
      RelativeLayout rxWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rxWeekly == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new DialogAiAnalysisReportBinding((RelativeLayout) rootView, imgClose, imgDaily,
          imgFont, imgMonth, imgWeek, rxDaily, rxMonth, rxTitle, rxWeekly);
    }
    // id still holds the value set just before the failed lookup, so the name printed is that of
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
