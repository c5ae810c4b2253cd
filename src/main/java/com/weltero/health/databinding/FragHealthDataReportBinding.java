/*
 * Binds the frag_health_data_report layout. inflate produces the view tree, and bind resolves a
 * ConstraintLayout, an ImageView, a CircleImageView, eight TextViews and three RecyclerViews by id
 * before calling the private constructor. The root itself is also exposed as mScroll, so two
 * fields refer to the same LinearLayout. bind either returns a fully populated object or throws a
 * NullPointerException naming the first id it could not find, in the order the lookups appear.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragHealthDataReportBinding implements ViewBinding {
  /**
   * Same object as mScroll: getRoot and the mScroll field return one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserMessageTitle;

  /**
   * The field is icMale while the resource id is ic_male; the underscore id maps to camel case.
   */
  @NonNull
  public final ImageView icMale;

  @NonNull
  public final TextView mAge;

  @NonNull
  public final TextView mHeight;

  /**
   * A CircleImageView, so bind's lookup is assigned to that type. A plain ImageView under this id
   * would throw ClassCastException.
   */
  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final TextView mName;

  /**
   * Not a child view: it holds the root, and getRoot returns the same instance.
   */
  @NonNull
  public final LinearLayout mScroll;

  @NonNull
  public final TextView mTv;

  @NonNull
  public final TextView mTvDis;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvb;

  @NonNull
  public final TextView mWeight;

  @NonNull
  public final RecyclerView rvStatisticAnalysisList;

  @NonNull
  public final RecyclerView rvSynthesizeAnalysisGridding;

  @NonNull
  public final RecyclerView rvSynthesizeAnalysisList;

  /**
   * Private and called only from bind. rootView and mScroll receive the same object. Several
   * parameters share the TextView or RecyclerView type, so an order mistake in the call would
   * still compile.
   */
  private FragHealthDataReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserMessageTitle, @NonNull ImageView icMale,
      @NonNull TextView mAge, @NonNull TextView mHeight, @NonNull CircleImageView mImage,
      @NonNull TextView mName, @NonNull LinearLayout mScroll, @NonNull TextView mTv,
      @NonNull TextView mTvDis, @NonNull TextView mTvTime, @NonNull TextView mTvb,
      @NonNull TextView mWeight, @NonNull RecyclerView rvStatisticAnalysisList,
      @NonNull RecyclerView rvSynthesizeAnalysisGridding,
      @NonNull RecyclerView rvSynthesizeAnalysisList) {
    this.rootView = rootView;
    this.clUserMessageTitle = clUserMessageTitle;
    this.icMale = icMale;
    this.mAge = mAge;
    this.mHeight = mHeight;
    this.mImage = mImage;
    this.mName = mName;
    this.mScroll = mScroll;
    this.mTv = mTv;
    this.mTvDis = mTvDis;
    this.mTvTime = mTvTime;
    this.mTvb = mTvb;
    this.mWeight = mWeight;
    this.rvStatisticAnalysisList = rvStatisticAnalysisList;
    this.rvSynthesizeAnalysisGridding = rvSynthesizeAnalysisGridding;
    this.rvSynthesizeAnalysisList = rvSynthesizeAnalysisList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHealthDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHealthDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root rather than parent; here parent
    // only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_health_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHealthDataReportBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves the missing one in id for the message
    // after the block.
    missingId: {
      id = R.id.clUserMessageTitle;
      ConstraintLayout clUserMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (clUserMessageTitle == null) {
        break missingId;
      }

      id = R.id.ic_male;
      ImageView icMale = ViewBindings.findChildViewById(rootView, id);
      if (icMale == null) {
        break missingId;
      }

      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mHeight;
      TextView mHeight = ViewBindings.findChildViewById(rootView, id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      // mScroll is taken as the root itself, with no lookup and no null check, so id is not
      // updated here. If the root is not a LinearLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      LinearLayout mScroll = (LinearLayout) rootView;

      id = R.id.mTv;
      TextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      id = R.id.mTvDis;
      TextView mTvDis = ViewBindings.findChildViewById(rootView, id);
      if (mTvDis == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvb;
      TextView mTvb = ViewBindings.findChildViewById(rootView, id);
      if (mTvb == null) {
        break missingId;
      }

      id = R.id.mWeight;
      TextView mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.rvStatisticAnalysisList;
      RecyclerView rvStatisticAnalysisList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticAnalysisList == null) {
        break missingId;
      }

      id = R.id.rvSynthesizeAnalysisGridding;
      RecyclerView rvSynthesizeAnalysisGridding = ViewBindings.findChildViewById(rootView, id);
      if (rvSynthesizeAnalysisGridding == null) {
        break missingId;
      }

      id = R.id.rvSynthesizeAnalysisList;
      RecyclerView rvSynthesizeAnalysisList = ViewBindings.findChildViewById(rootView, id);
      if (rvSynthesizeAnalysisList == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as mScroll, both as the same
      // LinearLayout.
      return new FragHealthDataReportBinding((LinearLayout) rootView, clUserMessageTitle, icMale,
          mAge, mHeight, mImage, mName, mScroll, mTv, mTvDis, mTvTime, mTvb, mWeight,
          rvStatisticAnalysisList, rvSynthesizeAnalysisGridding, rvSynthesizeAnalysisList);
    }
    // Runs only after a break. For example, if rvStatisticAnalysisList was not found, id holds its
    // resource id and the message ends with package:id/rvStatisticAnalysisList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
