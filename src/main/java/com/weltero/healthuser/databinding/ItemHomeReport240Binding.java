/*
 * Binds the ten child views of the item_home_report24_0 layout, including a SimpleMarqueeView from
 * the com.weltero.common.marqueen package, to final fields. The inflate overloads create the
 * layout root and pass it to bind. bind looks each child up by id in a fixed order and calls the
 * private constructor only when all ten are found. A missing child ends the lookup with a
 * NullPointerException naming its id. The class name drops the underscore of the layout name
 * item_home_report24_0.
 */
package com.weltero.healthuser.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.weltero.common.marqueen.SimpleMarqueeView;
import com.weltero.healthuser.R;

public final class ItemHomeReport240Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object the layout inflated, not a copy of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBtnBind;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mDescInfo;

  @NonNull
  public final TextView mDescName;

  @NonNull
  public final ImageView mHealthStatus;

  @NonNull
  public final LinearLayout mLayoutResult;

  @NonNull
  public final TextView mWearInfo;

  /**
   * Its type comes from another package, so the view behind R.id.simpleMarqueeView must be of
   * exactly that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleMarqueeView simpleMarqueeView;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvProfession;

  /**
   * Private so instances come only from bind, after each of the ten views has passed its null
   * check.
   */
  private ItemHomeReport240Binding(@NonNull ConstraintLayout rootView, @NonNull TextView mBtnBind,
      @NonNull TextView mDesc, @NonNull TextView mDescInfo, @NonNull TextView mDescName,
      @NonNull ImageView mHealthStatus, @NonNull LinearLayout mLayoutResult,
      @NonNull TextView mWearInfo, @NonNull SimpleMarqueeView simpleMarqueeView,
      @NonNull TextView tvCheckMore, @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.mBtnBind = mBtnBind;
    this.mDesc = mDesc;
    this.mDescInfo = mDescInfo;
    this.mDescName = mDescName;
    this.mHealthStatus = mHealthStatus;
    this.mLayoutResult = mLayoutResult;
    this.mWearInfo = mWearInfo;
    this.simpleMarqueeView = simpleMarqueeView;
    this.tvCheckMore = tvCheckMore;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeReport240Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeReport240Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_home_report24_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeReport240Binding bind(@NonNull View rootView) {
    // Assigned before every lookup; after a break it identifies the first view that was not found.
    int id;
    // Any break skips the constructor and falls through to the throw. Lookups after the failing
    // one are never run.
    missingId: {
      id = R.id.mBtnBind;
      TextView mBtnBind = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBind == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mDescInfo;
      TextView mDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (mDescInfo == null) {
        break missingId;
      }

      id = R.id.mDescName;
      TextView mDescName = ViewBindings.findChildViewById(rootView, id);
      if (mDescName == null) {
        break missingId;
      }

      id = R.id.mHealthStatus;
      ImageView mHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (mHealthStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutResult;
      LinearLayout mLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutResult == null) {
        break missingId;
      }

      id = R.id.mWearInfo;
      TextView mWearInfo = ViewBindings.findChildViewById(rootView, id);
      if (mWearInfo == null) {
        break missingId;
      }

      id = R.id.simpleMarqueeView;
      // Unlike the TextView lookups, this one depends on the external view class being present in
      // the layout under this id.
      SimpleMarqueeView simpleMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarqueeView == null) {
        break missingId;
      }

      id = R.id.tvCheckMore;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // The cast requires the root of item_home_report24_0 to be a ConstraintLayout; otherwise it
      // throws ClassCastException here.
      return new ItemHomeReport240Binding((ConstraintLayout) rootView, mBtnBind, mDesc, mDescInfo,
          mDescName, mHealthStatus, mLayoutResult, mWearInfo, simpleMarqueeView, tvCheckMore,
          tvProfession);
    }
    // Example: if the first seven views are found but simpleMarqueeView is not, id holds
    // R.id.simpleMarqueeView, and the message ends with its resource name in the form
    // package:id/simpleMarqueeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
