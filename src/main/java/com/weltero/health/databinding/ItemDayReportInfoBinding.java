/*
 * Binds the item_day_report_info layout, whose root is a ConstraintLayout, and exposes thirteen
 * child views as final fields. These are two plain View references, two LinearLayouts, one
 * ImageView and eight TextViews. Each binding is built by bind, reached directly or through
 * inflate, and bind requires all thirteen children to exist.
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
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemDayReportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available here without a cast. The same holds
   * for rightL.
   */
  @NonNull
  public final View bottomL;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView mAllInfo;

  @NonNull
  public final TextView mAvg;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mMax;

  @NonNull
  public final TextView mMin;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final View rightL;

  @NonNull
  public final TextView tvAvgDeep;

  @NonNull
  public final TextView tvAvgLight;

  private ItemDayReportInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomL,
      @NonNull LinearLayout ll, @NonNull LinearLayout llBottom, @NonNull TextView mAllInfo,
      @NonNull TextView mAvg, @NonNull ImageView mImage, @NonNull TextView mMax,
      @NonNull TextView mMin, @NonNull TextView mTime, @NonNull TextView mTitle,
      @NonNull View rightL, @NonNull TextView tvAvgDeep, @NonNull TextView tvAvgLight) {
    this.rootView = rootView;
    this.bottomL = bottomL;
    this.ll = ll;
    this.llBottom = llBottom;
    this.mAllInfo = mAllInfo;
    this.mAvg = mAvg;
    this.mImage = mImage;
    this.mMax = mMax;
    this.mMin = mMin;
    this.mTime = mTime;
    this.mTitle = mTitle;
    this.rightL = rightL;
    this.tvAvgDeep = tvAvgDeep;
    this.tvAvgLight = tvAvgLight;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use its API without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when requested, so bind always receives the
    // layout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_day_report_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayReportInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null makes the break skip the remaining lookups
    // and construction, leaving id set to that child's id. For example, if mMax is missing, the
    // six children before it were found, id equals R.id.mMax, and mMin onward are never searched.
    missingId: {
      // The resource ids bottom_l and right_l use underscores while their fields are camelCase, so
      // renaming either id in the layout must be matched here.
      id = R.id.bottom_l;
      View bottomL = rootView.findViewById(id);
      if (bottomL == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mAllInfo;
      TextView mAllInfo = rootView.findViewById(id);
      if (mAllInfo == null) {
        break missingId;
      }

      id = R.id.mAvg;
      TextView mAvg = rootView.findViewById(id);
      if (mAvg == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mMax;
      TextView mMax = rootView.findViewById(id);
      if (mMax == null) {
        break missingId;
      }

      id = R.id.mMin;
      TextView mMin = rootView.findViewById(id);
      if (mMin == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.right_l;
      View rightL = rootView.findViewById(id);
      if (rightL == null) {
        break missingId;
      }

      id = R.id.tvAvgDeep;
      TextView tvAvgDeep = rootView.findViewById(id);
      if (tvAvgDeep == null) {
        break missingId;
      }

      id = R.id.tvAvgLight;
      TextView tvAvgLight = rootView.findViewById(id);
      if (tvAvgLight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ConstraintLayout, even if
      // every child lookup succeeded.
      return new ItemDayReportInfoBinding((ConstraintLayout) rootView, bottomL, ll, llBottom,
          mAllInfo, mAvg, mImage, mMax, mMin, mTime, mTitle, rightL, tvAvgDeep, tvAvgLight);
    }
    // Reached only through a break, so id is always the failed lookup's id, and the exception
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
