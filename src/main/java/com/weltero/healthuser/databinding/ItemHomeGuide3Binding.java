/*
 * Binds the seven views of the item_home_guide_3 layout, five of them CardViews, to final fields.
 * inflate produces the root and passes it to bind. bind finds each child by id and builds the
 * instance only if all seven are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemHomeGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mGuidCard;

  /**
   * Taken from R.id.mGuide_1, and mGuide4 from R.id.mGuide_4, while mGuide2 comes from
   * R.id.mGuide2 with no underscore.
   */
  @NonNull
  public final CardView mGuide1;

  @NonNull
  public final CardView mGuide2;

  @NonNull
  public final CardView mGuide4;

  @NonNull
  public final LinearLayout mRecycle;

  @NonNull
  public final CardView mReport;

  @NonNull
  public final TextView mTvGuid;

  /**
   * Reached only from bind, after every view has been checked for null.
   */
  private ItemHomeGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull CardView mGuidCard,
      @NonNull CardView mGuide1, @NonNull CardView mGuide2, @NonNull CardView mGuide4,
      @NonNull LinearLayout mRecycle, @NonNull CardView mReport, @NonNull TextView mTvGuid) {
    this.rootView = rootView;
    this.mGuidCard = mGuidCard;
    this.mGuide1 = mGuide1;
    this.mGuide2 = mGuide2;
    this.mGuide4 = mGuide4;
    this.mRecycle = mRecycle;
    this.mReport = mReport;
    this.mTvGuid = mTvGuid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root itself. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_home_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGuide3Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id pointing at the missing view and skips the return, falling through to the
    // throw below.
    missingId: {
      id = R.id.mGuidCard;
      CardView mGuidCard = ViewBindings.findChildViewById(rootView, id);
      if (mGuidCard == null) {
        break missingId;
      }

      id = R.id.mGuide_1;
      CardView mGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (mGuide1 == null) {
        break missingId;
      }

      id = R.id.mGuide2;
      CardView mGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (mGuide2 == null) {
        break missingId;
      }

      id = R.id.mGuide_4;
      CardView mGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (mGuide4 == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      LinearLayout mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mReport;
      CardView mReport = ViewBindings.findChildViewById(rootView, id);
      if (mReport == null) {
        break missingId;
      }

      id = R.id.mTvGuid;
      TextView mTvGuid = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuid == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeGuide3Binding((ConstraintLayout) rootView, mGuidCard, mGuide1, mGuide2,
          mGuide4, mRecycle, mReport, mTvGuid);
    }
    // Example: if mGuidCard is found but mGuide_1 is not, the message names mGuide_1, and mGuide2
    // through mTvGuid are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
