/*
 * Binds the item_status_0 layout, a ConstraintLayout root with ten required children: two
 * LinearLayouts, one ImageView and seven TextViews. inflate builds the view tree and hands its
 * root to bind, and bind can also wrap a view inflated elsewhere. Each child is found by ID in a
 * fixed sequence, and the first one missing aborts construction with an exception naming its
 * resource.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemStatus0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mDescName;

  @NonNull
  public final ImageView mHealthStatus;

  @NonNull
  public final LinearLayout mLayoutResult;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvTime1;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProfession;

  /**
   * Only bind calls this, after all ten lookups succeed, so every field is non-null for the
   * binding's whole life.
   */
  private ItemStatus0Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llStatus,
      @NonNull TextView mDesc, @NonNull TextView mDescName, @NonNull ImageView mHealthStatus,
      @NonNull LinearLayout mLayoutResult, @NonNull TextView mTvStatus, @NonNull TextView mTvTime,
      @NonNull TextView mTvTime1, @NonNull TextView tvHint, @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.mDesc = mDesc;
    this.mDescName = mDescName;
    this.mHealthStatus = mHealthStatus;
    this.mLayoutResult = mLayoutResult;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mTvTime1 = mTvTime1;
    this.tvHint = tvHint;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatus0Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; adding the returned root to a hierarchy is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatus0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root itself; passing true would make
    // inflate return parent, and bind would then search the wrong view. Attaching happens through
    // addView instead, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_status_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatus0Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // message names the first absent child even when later ones are missing too.
    missingId: {
      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mDescName;
      TextView mDescName = ViewBindings.findChildViewById(rootView, id);
      if (mDescName == null) {
        break missingId;
      }

      id = R.id.mHealthStatus;
      // mHealthStatus is the only ImageView; a view of another class under this ID would fail at
      // this typed assignment with ClassCastException.
      ImageView mHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (mHealthStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutResult;
      LinearLayout mLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutResult == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvTime1;
      TextView mTvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime1 == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new ItemStatus0Binding((ConstraintLayout) rootView, llStatus, mDesc, mDescName,
          mHealthStatus, mLayoutResult, mTvStatus, mTvTime, mTvTime1, tvHint, tvProfession);
    }
    // getResourceName returns the package:type/entry form, e.g. ending in id/tvHint when tvHint is
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
