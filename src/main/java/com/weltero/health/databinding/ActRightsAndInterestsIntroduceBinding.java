/*
 * Wraps the act_rights_and_interests_introduce layout so callers reach each child through a typed
 * final field instead of looking it up again. Both inflate overloads end in bind. bind looks up
 * eight child ids in a fixed order, wraps the title child in a TitleWhiteBarBinding, and builds
 * the instance through the private constructor. A missing child stops bind with a
 * NullPointerException that names the first absent resource, so a returned instance has every
 * field set.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Holds view references only; each field is assigned once in the constructor, and no other state
 * is kept.
 */
public final class ActRightsAndInterestsIntroduceBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the passed view to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthInterestsIntroduceImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llImmediatelyPurchaseLayuot;

  @NonNull
  public final ConstraintLayout llSoldOut;

  @NonNull
  public final ImageView seleck;

  /**
   * Not a view but the nested binding built from the child with id title, so the bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHealthInform;

  @NonNull
  public final TextView tvPurchase;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActRightsAndInterestsIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHealthInterestsIntroduceImg, @NonNull ImageView ivImg,
      @NonNull LinearLayout llImmediatelyPurchaseLayuot, @NonNull ConstraintLayout llSoldOut,
      @NonNull ImageView seleck, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvHealthInform, @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.ivHealthInterestsIntroduceImg = ivHealthInterestsIntroduceImg;
    this.ivImg = ivImg;
    this.llImmediatelyPurchaseLayuot = llImmediatelyPurchaseLayuot;
    this.llSoldOut = llSoldOut;
    this.seleck = seleck;
    this.title = title;
    this.tvHealthInform = tvHealthInform;
    this.tvPurchase = tvPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRightsAndInterestsIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRightsAndInterestsIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated layout itself rather than
    // the parent, while a given parent still supplies layout parameters; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_rights_and_interests_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRightsAndInterestsIntroduceBinding bind(@NonNull View rootView) {
    // Exits the labelled block with the id of the first missing view.
    int id;
    // Ids are checked in field order, so when several children are missing the message names the
    // first one listed; ViewBindings.findChildViewById searches only below rootView, so a rootView
    // that is not a ViewGroup already fails at ivHealthInterestsIntroduceImg.
    missingId: {
      id = R.id.ivHealthInterestsIntroduceImg;
      ImageView ivHealthInterestsIntroduceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthInterestsIntroduceImg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llImmediatelyPurchaseLayuot;
      LinearLayout llImmediatelyPurchaseLayuot = ViewBindings.findChildViewById(rootView, id);
      if (llImmediatelyPurchaseLayuot == null) {
        break missingId;
      }

      id = R.id.llSoldOut;
      ConstraintLayout llSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (llSoldOut == null) {
        break missingId;
      }

      id = R.id.seleck;
      ImageView seleck = ViewBindings.findChildViewById(rootView, id);
      if (seleck == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is found as a plain View and handed to TitleWhiteBarBinding.bind, which
      // resolves the bar's own children.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvHealthInform;
      TextView tvHealthInform = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthInform == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      return new ActRightsAndInterestsIntroduceBinding((LinearLayout) rootView,
          ivHealthInterestsIntroduceImg, ivImg, llImmediatelyPurchaseLayuot, llSoldOut, seleck,
          binding_title, tvHealthInform, tvPurchase);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
