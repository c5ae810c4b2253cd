/*
 * Binds the item_recommend_integral_good layout: a LinearLayout root with a card, an image, a
 * product name, several point and price texts and a progress bar. The single-argument inflate
 * delegates with no parent, so the root gets no layout params from a container; the three-argument
 * form is the one for inflating rows into a parent. bind resolves all ten child views in a fixed
 * order and either returns a binding with every field set or throws.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ItemRecommendIntegralGoodBinding implements ViewBinding {
  /**
   * rootView stays private and is exposed only through getRoot, typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView integralNum;

  @NonNull
  public final TextView integralPrice;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvGoodPoint;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvRemainingPoint;

  @NonNull
  public final TextView tvTotalPoint;

  private ItemRecommendIntegralGoodBinding(@NonNull LinearLayout rootView, @NonNull TextView integralNum, @NonNull TextView integralPrice, @NonNull CardView mCard, @NonNull ImageView mImage, @NonNull ProgressBar mProgress, @NonNull TextView tvGetPoint, @NonNull TextView tvGoodPoint, @NonNull TextView tvProName, @NonNull TextView tvRemainingPoint, @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.integralNum = integralNum;
    this.integralPrice = integralPrice;
    this.mCard = mCard;
    this.mImage = mImage;
    this.mProgress = mProgress;
    this.tvGetPoint = tvGetPoint;
    this.tvGoodPoint = tvGoodPoint;
    this.tvProName = tvProName;
    this.tvRemainingPoint = tvRemainingPoint;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendIntegralGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag is fixed to false here, so this overload never touches a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendIntegralGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. With attach true the inflater would return
    // the parent rather than the inflated root, so the root is added by hand below and bind always
    // receives the root itself; a true flag with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend_integral_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendIntegralGoodBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first absent view. If
    // mProgress is missing, the search stops after integralNum, integralPrice, mCard and mImage
    // were found, and tvGetPoint onwards are never looked up.
    missingId: {
      id = R.id.integralNum;
      TextView integralNum = ViewBindings.findChildViewById(rootView, id);
      if (integralNum == null) {
        break missingId;
      }

      id = R.id.integralPrice;
      TextView integralPrice = ViewBindings.findChildViewById(rootView, id);
      if (integralPrice == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvGoodPoint;
      TextView tvGoodPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPoint == null) {
        break missingId;
      }

      id = R.id.tvProName;
      TextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tvRemainingPoint;
      TextView tvRemainingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPoint == null) {
        break missingId;
      }

      id = R.id.tvTotalPoint;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // All ten lookups passed; the cast to LinearLayout throws ClassCastException for a layout
      // with a different root type.
      return new ItemRecommendIntegralGoodBinding((LinearLayout) rootView, integralNum, integralPrice, mCard, mImage, mProgress, tvGetPoint, tvGoodPoint, tvProName, tvRemainingPoint, tvTotalPoint);
    }
    // The message carries the resource name of the missing id, which points to the layout entry
    // that must exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
