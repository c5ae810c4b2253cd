/*
 * Binds the item_risk_assess layout, whose root is a ConstraintLayout, to one image view and two
 * text views. Inflation goes through bind, which looks up all three ids and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemRiskAssessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final TextView mTitle;

  private ItemRiskAssessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mImage,
      @NonNull TextView mStatus, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mImage = mImage;
    this.mStatus = mStatus;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiskAssessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent, while the parent
    // still supplies layout params; the optional attach happens below.
    View root = inflater.inflate(R.layout.item_risk_assess, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskAssessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order mImage, mStatus, mTitle, and id tracks the current one so the code
    // after the block knows which was missing.
    missingId: {
      id = R.id.mImage;
      ImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = rootView.findViewById(id);
      if (mStatus == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemRiskAssessBinding((ConstraintLayout) rootView, mImage, mStatus, mTitle);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name, not just the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
