/*
 * Binds the act_submit_report_main layout to typed fields so callers can reach its views without
 * doing their own lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up every required child by id, wraps the included title bar in its own binding and passes
 * everything to the private constructor. Instances come only from bind, so each looked-up view
 * held by an instance has passed a null check. A missing view makes bind throw a
 * NullPointerException naming that id. getRoot returns the RelativeLayout at the top of the tree,
 * ready to be used as a content view or added to a parent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActSubmitReportMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  private final RelativeLayout rootView;

  public final ImageView ivBg;

  public final ConstraintLayout ll1;

  public final ConstraintLayout ll2;

  public final ConstraintLayout ll3;

  public final ConstraintLayout ll4;

  public final ImageView mImage1;

  public final ImageView mImage2;

  public final ImageView mImage3;

  public final ImageView mImage4;

  public final TextView mStatus1;

  public final TextView mStatus2;

  public final TextView mStatus3;

  public final TextView mStatus4;

  public final TextView mTitle1;

  public final TextView mTitle2;

  public final TextView mTitle3;

  public final TextView mTitle4;

  public final ScrollView scroll;

  /**
   * Holds a binding for the included title bar rather than the raw view, so the bar's own children
   * are reached through this field.
   */
  public final TitleWhiteBarBinding title;

  public final LinearLayout topll;

  public final TextView tvCreateTime;

  public final TextView tvReport;

  /**
   * Private so that instances come only from bind, after each view has been null-checked; it only
   * stores references and does no lookup itself.
   */
  private ActSubmitReportMainBinding(RelativeLayout rootView, ImageView ivBg,
      ConstraintLayout ll1, ConstraintLayout ll2, ConstraintLayout ll3, ConstraintLayout ll4,
      ImageView mImage1, ImageView mImage2, ImageView mImage3, ImageView mImage4, TextView mStatus1,
      TextView mStatus2, TextView mStatus3, TextView mStatus4, TextView mTitle1, TextView mTitle2,
      TextView mTitle3, TextView mTitle4, ScrollView scroll, TitleWhiteBarBinding title,
      LinearLayout topll, TextView tvCreateTime, TextView tvReport) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.mImage1 = mImage1;
    this.mImage2 = mImage2;
    this.mImage3 = mImage3;
    this.mImage4 = mImage4;
    this.mStatus1 = mStatus1;
    this.mStatus2 = mStatus2;
    this.mStatus3 = mStatus3;
    this.mStatus4 = mStatus4;
    this.mTitle1 = mTitle1;
    this.mTitle2 = mTitle2;
    this.mTitle3 = mTitle3;
    this.mTitle4 = mTitle4;
    this.scroll = scroll;
    this.title = title;
    this.topll = topll;
    this.tvCreateTime = tvCreateTime;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubmitReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and the caller
    // must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubmitReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while attaching is
    // left to the next step; attachToParent true needs a non-null parent, because parent.addView
    // is then called on it.
    View root = inflater.inflate(R.layout.act_submit_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubmitReportMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed, and the error message below reports that id.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      ConstraintLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      ConstraintLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.mImage1;
      ImageView mImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mImage1 == null) {
        break missingId;
      }

      id = R.id.mImage2;
      ImageView mImage2 = ViewBindings.findChildViewById(rootView, id);
      if (mImage2 == null) {
        break missingId;
      }

      id = R.id.mImage3;
      ImageView mImage3 = ViewBindings.findChildViewById(rootView, id);
      if (mImage3 == null) {
        break missingId;
      }

      id = R.id.mImage4;
      ImageView mImage4 = ViewBindings.findChildViewById(rootView, id);
      if (mImage4 == null) {
        break missingId;
      }

      id = R.id.mStatus1;
      TextView mStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (mStatus1 == null) {
        break missingId;
      }

      id = R.id.mStatus2;
      TextView mStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (mStatus2 == null) {
        break missingId;
      }

      id = R.id.mStatus3;
      TextView mStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (mStatus3 == null) {
        break missingId;
      }

      id = R.id.mStatus4;
      TextView mStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (mStatus4 == null) {
        break missingId;
      }

      id = R.id.mTitle1;
      TextView mTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (mTitle1 == null) {
        break missingId;
      }

      id = R.id.mTitle2;
      TextView mTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (mTitle2 == null) {
        break missingId;
      }

      id = R.id.mTitle3;
      TextView mTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (mTitle3 == null) {
        break missingId;
      }

      id = R.id.mTitle4;
      TextView mTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (mTitle4 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is null-checked as a plain View first, and only then handed to
      // TitleWhiteBarBinding.bind to wrap the included layout.
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      id = R.id.topll;
      LinearLayout topll = ViewBindings.findChildViewById(rootView, id);
      if (topll == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast assumes the root passed in is the RelativeLayout at the top of
      // act_submit_report_main; any other view type fails here with a ClassCastException.
      return new ActSubmitReportMainBinding((RelativeLayout) rootView, ivBg, ll1, ll2, ll3, ll4,
          mImage1, mImage2, mImage3, mImage4, mStatus1, mStatus2, mStatus3, mStatus4, mTitle1,
          mTitle2, mTitle3, mTitle4, scroll, titleBinding, topll, tvCreateTime, tvReport);
    }
    // getResourceName turns the numeric id into a name of the form package:id/iv_bg when the first
    // lookup fails, so the message points at the layout entry rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
