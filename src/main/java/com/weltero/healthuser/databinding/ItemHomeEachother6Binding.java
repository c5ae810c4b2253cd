/*
 * Holds typed references to the sixteen child views of the item_home_eachother_6 layout, so
 * callers can reach them without repeated lookups. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every one is found; the constructor then stores them in final fields. A
 * missing view stops the lookup and raises a NullPointerException naming its id, so an instance
 * never exists with an absent view.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemHomeEachother6Binding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it, and the caller attaches
   * it when attachToParent was false.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is filled only by bind, from the id whose name it mirrors in camel case: btnBd
   * comes from R.id.btn_bd and tvFamilyTittle from R.id.tv_family_tittle. After construction none
   * is null.
   */
  @NonNull
  public final TextView btnBd;

  @NonNull
  public final TextView btnDk;

  @NonNull
  public final TextView btnFamily;

  @NonNull
  public final ImageView icBd;

  @NonNull
  public final ImageView icDk;

  @NonNull
  public final ImageView icFamily;

  @NonNull
  public final TextView mInter;

  @NonNull
  public final LinearLayout mRecyclemInter;

  @NonNull
  public final RelativeLayout mRelInterBD;

  @NonNull
  public final RelativeLayout mRelInterDk;

  @NonNull
  public final RelativeLayout mRelInterFamily;

  @NonNull
  public final TextView tvBdContent;

  @NonNull
  public final TextView tvBdTittle;

  @NonNull
  public final TextView tvDkTittle;

  @NonNull
  public final TextView tvFamilyContent;

  @NonNull
  public final TextView tvFamilyTittle;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private ItemHomeEachother6Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBd,
      @NonNull TextView btnDk, @NonNull TextView btnFamily, @NonNull ImageView icBd,
      @NonNull ImageView icDk, @NonNull ImageView icFamily, @NonNull TextView mInter,
      @NonNull LinearLayout mRecyclemInter, @NonNull RelativeLayout mRelInterBD,
      @NonNull RelativeLayout mRelInterDk, @NonNull RelativeLayout mRelInterFamily,
      @NonNull TextView tvBdContent, @NonNull TextView tvBdTittle, @NonNull TextView tvDkTittle,
      @NonNull TextView tvFamilyContent, @NonNull TextView tvFamilyTittle) {
    this.rootView = rootView;
    this.btnBd = btnBd;
    this.btnDk = btnDk;
    this.btnFamily = btnFamily;
    this.icBd = icBd;
    this.icDk = icDk;
    this.icFamily = icFamily;
    this.mInter = mInter;
    this.mRecyclemInter = mRecyclemInter;
    this.mRelInterBD = mRelInterBD;
    this.mRelInterDk = mRelInterDk;
    this.mRelInterFamily = mRelInterFamily;
    this.tvBdContent = tvBdContent;
    this.tvBdTittle = tvBdTittle;
    this.tvDkTittle = tvDkTittle;
    this.tvFamilyContent = tvFamilyContent;
    this.tvFamilyTittle = tvFamilyTittle;
  }

  /**
   * Returns the root stored at construction rather than doing a new lookup, so repeated calls give
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static ItemHomeEachother6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEachother6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters for the root. attachToRoot stays false so
    // that inflate returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_home_eachother_6, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEachother6Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Every break jumps past the constructor call to the error code below. The block itself can
    // only exit normally through its return.
    missingId: {
      id = R.id.btn_bd;
      // Searches the views under rootView for this id and yields null when none has it. If the
      // view found is not a TextView, the assignment throws ClassCastException.
      TextView btnBd = ViewBindings.findChildViewById(rootView, id);
      if (btnBd == null) {
        break missingId;
      }

      id = R.id.btn_dk;
      TextView btnDk = ViewBindings.findChildViewById(rootView, id);
      if (btnDk == null) {
        break missingId;
      }

      id = R.id.btn_family;
      TextView btnFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnFamily == null) {
        break missingId;
      }

      id = R.id.ic_bd;
      ImageView icBd = ViewBindings.findChildViewById(rootView, id);
      if (icBd == null) {
        break missingId;
      }

      id = R.id.ic_dk;
      ImageView icDk = ViewBindings.findChildViewById(rootView, id);
      if (icDk == null) {
        break missingId;
      }

      id = R.id.ic_family;
      ImageView icFamily = ViewBindings.findChildViewById(rootView, id);
      if (icFamily == null) {
        break missingId;
      }

      id = R.id.mInter;
      TextView mInter = ViewBindings.findChildViewById(rootView, id);
      if (mInter == null) {
        break missingId;
      }

      id = R.id.mRecyclemInter;
      LinearLayout mRecyclemInter = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclemInter == null) {
        break missingId;
      }

      id = R.id.mRelInterBD;
      RelativeLayout mRelInterBD = ViewBindings.findChildViewById(rootView, id);
      if (mRelInterBD == null) {
        break missingId;
      }

      id = R.id.mRelInterDk;
      RelativeLayout mRelInterDk = ViewBindings.findChildViewById(rootView, id);
      if (mRelInterDk == null) {
        break missingId;
      }

      id = R.id.mRelInterFamily;
      RelativeLayout mRelInterFamily = ViewBindings.findChildViewById(rootView, id);
      if (mRelInterFamily == null) {
        break missingId;
      }

      id = R.id.tv_bd_content;
      TextView tvBdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBdContent == null) {
        break missingId;
      }

      id = R.id.tv_bd_tittle;
      TextView tvBdTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvBdTittle == null) {
        break missingId;
      }

      id = R.id.tv_dk_tittle;
      TextView tvDkTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvDkTittle == null) {
        break missingId;
      }

      id = R.id.tv_family_content;
      TextView tvFamilyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyContent == null) {
        break missingId;
      }

      id = R.id.tv_family_tittle;
      TextView tvFamilyTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTittle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all sixteen lookups have succeeded.
      return new ItemHomeEachother6Binding((ConstraintLayout) rootView, btnBd, btnDk, btnFamily,
          icBd, icDk, icFamily, mInter, mRecyclemInter, mRelInterBD, mRelInterDk, mRelInterFamily,
          tvBdContent, tvBdTittle, tvDkTittle, tvFamilyContent, tvFamilyTittle);
    }
    // Example: if btn_bd and btn_dk are found but btn_family is not, id holds R.id.btn_family, and
    // the message ends with that id's resource name in the form package:id/btn_family. The views
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
