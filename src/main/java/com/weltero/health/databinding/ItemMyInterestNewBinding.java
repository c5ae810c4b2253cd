/*
 * Binds the item_my_interest_new layout under a RelativeLayout root. The root holds a top
 * LinearLayout, a bottom RelativeLayout and seven TextViews. inflate builds the root and hands it
 * to bind, which finds each child by id in order. Finding all of them yields an instance; the
 * first one missing throws a NullPointerException naming that id. rlRoot is not looked up; it is
 * the root itself.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemMyInterestNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, unlike llBottom in ItemMyInterestBinding, so the layout's llBottom
   * element must be a RelativeLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDetailsBtn;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every child is found; rootView and rlRoot receive the same object.
   */
  private ItemMyInterestNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDetailsBtn, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvRecharge, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rlRoot = rlRoot;
    this.tvDetailsBtn = tvDetailsBtn;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInterestNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being added here, so the addView step
    // below stays the only place attachment happens.
    View root = inflater.inflate(R.layout.item_my_interest_new, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent; calling with attachToParent true and a null parent
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterestNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error path with id naming the
    // view that was not found.
    missingId: {
      id = R.id.llBottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The cast makes rlRoot an alias of the root and changes no id, so a root of the wrong type
      // throws ClassCastException, not the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvDetailsBtn;
      TextView tvDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBtn == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView here gives the same object already held in rlRoot.
      return new ItemMyInterestNewBinding((RelativeLayout) rootView, llBottom, llTop, rlRoot,
          tvDetailsBtn, tvIdCard, tvName, tvRecharge, tvStatus, tvTime, tvTitle);
    }
    // Example: if tvRecharge alone is absent, the lookups for llBottom through tvName succeed, id
    // is R.id.tvRecharge, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
