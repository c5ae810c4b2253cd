/*
 * Binds the act_my_interest_detail layout, a LinearLayout root, to typed fields for its eight
 * required children. Two of those children are included layouts, held as nested bindings, the
 * title bar and an ItemMyInterestNewTwoBinding. inflate delegates to bind, which resolves the ids
 * in field order. bind either returns a complete binding or throws a NullPointerException naming
 * the first id that was not found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActMyInterestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInterestBg1;

  @NonNull
  public final ImageView ivInterestBg2;

  @NonNull
  public final ImageView ivMiniProm;

  @NonNull
  public final LinearLayout llInterestOne;

  @NonNull
  public final LinearLayout llInterestTwo;

  /**
   * Despite its ll prefix this field is a nested ItemMyInterestNewTwoBinding, not a LinearLayout.
   * The included item's own views are reached through it.
   */
  @NonNull
  public final ItemMyInterestNewTwoBinding llItem;

  @NonNull
  public final LinearLayout llWxProm;

  /**
   * Nested binding for the white title bar included in this layout.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Private constructor; bind calls it only after every view and both nested bindings exist.
   */
  private ActMyInterestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInterestBg1, @NonNull ImageView ivInterestBg2,
      @NonNull ImageView ivMiniProm, @NonNull LinearLayout llInterestOne,
      @NonNull LinearLayout llInterestTwo, @NonNull ItemMyInterestNewTwoBinding llItem,
      @NonNull LinearLayout llWxProm, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.ivInterestBg1 = ivInterestBg1;
    this.ivInterestBg2 = ivInterestBg2;
    this.ivMiniProm = ivMiniProm;
    this.llInterestOne = llInterestOne;
    this.llInterestTwo = llInterestTwo;
    this.llItem = llItem;
    this.llWxProm = llWxProm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyInterestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyInterestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root is returned, then attaches only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.act_my_interest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyInterestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first absent id, so a layout missing several views reports only the
    // earliest in this order.
    missingId: {
      id = R.id.ivInterestBg1;
      ImageView ivInterestBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestBg1 == null) {
        break missingId;
      }

      id = R.id.ivInterestBg2;
      ImageView ivInterestBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestBg2 == null) {
        break missingId;
      }

      id = R.id.ivMiniProm;
      ImageView ivMiniProm = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniProm == null) {
        break missingId;
      }

      id = R.id.llInterestOne;
      LinearLayout llInterestOne = ViewBindings.findChildViewById(rootView, id);
      if (llInterestOne == null) {
        break missingId;
      }

      id = R.id.llInterestTwo;
      LinearLayout llInterestTwo = ViewBindings.findChildViewById(rootView, id);
      if (llInterestTwo == null) {
        break missingId;
      }

      id = R.id.llItem;
      // Looked up as a plain View because only its id is checked here;
      // ItemMyInterestNewTwoBinding.bind resolves the included item's children.
      View llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }
      // Binding the included item happens before llWxProm is checked, so its inner lookups run
      // even if a later required view turns out to be missing.
      ItemMyInterestNewTwoBinding binding_llItem = ItemMyInterestNewTwoBinding.bind(llItem);

      id = R.id.llWxProm;
      LinearLayout llWxProm = ViewBindings.findChildViewById(rootView, id);
      if (llWxProm == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Requires the layout root to be a LinearLayout; another root type raises ClassCastException
      // at this cast.
      return new ActMyInterestDetailBinding((LinearLayout) rootView, ivInterestBg1, ivInterestBg2,
          ivMiniProm, llInterestOne, llInterestTwo, binding_llItem, llWxProm, binding_title);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
