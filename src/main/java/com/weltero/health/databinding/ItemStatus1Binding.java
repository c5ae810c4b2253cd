/*
 * Binds the item_status_1 layout: a ConstraintLayout root with fifteen required children, twelve
 * of them VisceraView instances plus one LinearLayout, one ImageView and one TextView.
 * Construction goes through bind, reached directly or from either inflate overload, and bind
 * resolves every child by ID before creating the binding. If any lookup returns null, bind throws
 * a NullPointerException naming the first missing ID instead of returning a partly filled object.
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

import com.weltero.common.weight.VisceraView;
import com.weltero.health.R;

public final class ItemStatus1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHint;

  /**
   * VisceraView, from com.weltero.common.weight, is the type of twelve of these fields; bind's
   * typed lookup requires the view with each such ID to be of that class.
   */
  @NonNull
  public final VisceraView mBladder;

  @NonNull
  public final ImageView mBody;

  @NonNull
  public final VisceraView mGallbladder;

  @NonNull
  public final VisceraView mHeart;

  @NonNull
  public final VisceraView mKidney;

  @NonNull
  public final VisceraView mLarge;

  @NonNull
  public final VisceraView mLiver;

  @NonNull
  public final VisceraView mLung;

  @NonNull
  public final VisceraView mLymph;

  @NonNull
  public final VisceraView mPericardium;

  @NonNull
  public final VisceraView mSmall;

  @NonNull
  public final VisceraView mSpleen;

  @NonNull
  public final VisceraView mStomach;

  @NonNull
  public final TextView tvProfession;

  /**
   * Takes the root plus fifteen children in field order; only bind invokes it, and only once all
   * lookups have succeeded.
   */
  private ItemStatus1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llHint,
      @NonNull VisceraView mBladder, @NonNull ImageView mBody, @NonNull VisceraView mGallbladder,
      @NonNull VisceraView mHeart, @NonNull VisceraView mKidney, @NonNull VisceraView mLarge,
      @NonNull VisceraView mLiver, @NonNull VisceraView mLung, @NonNull VisceraView mLymph,
      @NonNull VisceraView mPericardium, @NonNull VisceraView mSmall, @NonNull VisceraView mSpleen,
      @NonNull VisceraView mStomach, @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.llHint = llHint;
    this.mBladder = mBladder;
    this.mBody = mBody;
    this.mGallbladder = mGallbladder;
    this.mHeart = mHeart;
    this.mKidney = mKidney;
    this.mLarge = mLarge;
    this.mLiver = mLiver;
    this.mLung = mLung;
    this.mLymph = mLymph;
    this.mPericardium = mPericardium;
    this.mSmall = mSmall;
    this.mSpleen = mSpleen;
    this.mStomach = mStomach;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatus1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root's XML layout params are
    // not applied until the caller adds the view with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; when attachToParent is true, addView
    // relies on parent being non-null.
    View root = inflater.inflate(R.layout.item_status_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatus1Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Fifteen checks run top to bottom; e.g. if mLung is the only absent view, eight lookups
    // succeed, the ninth breaks here, and id remains R.id.mLung for the message.
    missingId: {
      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.mBladder;
      VisceraView mBladder = ViewBindings.findChildViewById(rootView, id);
      if (mBladder == null) {
        break missingId;
      }

      id = R.id.mBody;
      // mBody is the one plain ImageView among the children; the declared type of this lookup
      // fixes which class the layout must use for this ID.
      ImageView mBody = ViewBindings.findChildViewById(rootView, id);
      if (mBody == null) {
        break missingId;
      }

      id = R.id.mGallbladder;
      VisceraView mGallbladder = ViewBindings.findChildViewById(rootView, id);
      if (mGallbladder == null) {
        break missingId;
      }

      id = R.id.mHeart;
      VisceraView mHeart = ViewBindings.findChildViewById(rootView, id);
      if (mHeart == null) {
        break missingId;
      }

      id = R.id.mKidney;
      VisceraView mKidney = ViewBindings.findChildViewById(rootView, id);
      if (mKidney == null) {
        break missingId;
      }

      id = R.id.mLarge;
      VisceraView mLarge = ViewBindings.findChildViewById(rootView, id);
      if (mLarge == null) {
        break missingId;
      }

      id = R.id.mLiver;
      VisceraView mLiver = ViewBindings.findChildViewById(rootView, id);
      if (mLiver == null) {
        break missingId;
      }

      id = R.id.mLung;
      VisceraView mLung = ViewBindings.findChildViewById(rootView, id);
      if (mLung == null) {
        break missingId;
      }

      id = R.id.mLymph;
      VisceraView mLymph = ViewBindings.findChildViewById(rootView, id);
      if (mLymph == null) {
        break missingId;
      }

      id = R.id.mPericardium;
      VisceraView mPericardium = ViewBindings.findChildViewById(rootView, id);
      if (mPericardium == null) {
        break missingId;
      }

      id = R.id.mSmall;
      VisceraView mSmall = ViewBindings.findChildViewById(rootView, id);
      if (mSmall == null) {
        break missingId;
      }

      id = R.id.mSpleen;
      VisceraView mSpleen = ViewBindings.findChildViewById(rootView, id);
      if (mSpleen == null) {
        break missingId;
      }

      id = R.id.mStomach;
      VisceraView mStomach = ViewBindings.findChildViewById(rootView, id);
      if (mStomach == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemStatus1Binding((ConstraintLayout) rootView, llHint, mBladder, mBody,
          mGallbladder, mHeart, mKidney, mLarge, mLiver, mLung, mLymph, mPericardium, mSmall,
          mSpleen, mStomach, tvProfession);
    }
    // getResourceName turns the saved int back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
