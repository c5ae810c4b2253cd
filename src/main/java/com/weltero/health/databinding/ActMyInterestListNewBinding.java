/*
 * Typed holder for act_my_interest_list_new with a RelativeLayout root. inflate builds the tree
 * and passes it to bind, which resolves seventeen required child views by id in a fixed order and
 * hands them all to the private constructor. Unlike ActMyInterestListBinding, title here is a
 * plain TextView and there is no nested holder, so every field is a direct view reference. Fields
 * are final and public, set once, and the root is exposed only through getRoot. Any missing view
 * makes bind throw, so a built holder never holds null.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMyInterestListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivMiniProm;

  @NonNull
  public final LinearLayout llTabVp;

  /**
   * Typed as RelativeLayout, so the layout element with this id must be one, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final LinearLayout llWxProm;

  @NonNull
  public final TextView mBuyOne;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mPhone;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RelativeLayout rlBuyOne;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A TextView here, not an included title bar, so it is bound directly.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBuyNameOne;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Argument order must match the call in bind, since many parameters share the type TextView or
   * RelativeLayout and a swap would still compile.
   */
  private ActMyInterestListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivMiniProm,
      @NonNull LinearLayout llTabVp, @NonNull RelativeLayout llUserInfo,
      @NonNull LinearLayout llWxProm, @NonNull TextView mBuyOne, @NonNull CircleImageView mImage,
      @NonNull ImageView mIvBack, @NonNull TextView mName, @NonNull TextView mPhone,
      @NonNull ViewPager2 mViewPager, @NonNull RelativeLayout rlBuyOne,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvBuyNameOne,
      @NonNull TextView tvVip, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.ivMiniProm = ivMiniProm;
    this.llTabVp = llTabVp;
    this.llUserInfo = llUserInfo;
    this.llWxProm = llWxProm;
    this.mBuyOne = mBuyOne;
    this.mImage = mImage;
    this.mIvBack = mIvBack;
    this.mName = mName;
    this.mPhone = mPhone;
    this.mViewPager = mViewPager;
    this.rlBuyOne = rlBuyOne;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvBuyNameOne = tvBuyNameOne;
    this.tvVip = tvVip;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyInterestListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyInterestListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // return value stays the inflated root, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.act_my_interest_list_new, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyInterestListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, alphabetical by id name; only the first
      // missing id is reported, so adding it back may expose the next one.
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.ivMiniProm;
      ImageView ivMiniProm = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniProm == null) {
        break missingId;
      }

      id = R.id.llTabVp;
      LinearLayout llTabVp = ViewBindings.findChildViewById(rootView, id);
      if (llTabVp == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.llWxProm;
      LinearLayout llWxProm = ViewBindings.findChildViewById(rootView, id);
      if (llWxProm == null) {
        break missingId;
      }

      id = R.id.mBuyOne;
      TextView mBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (mBuyOne == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mPhone;
      TextView mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rlBuyOne;
      RelativeLayout rlBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyOne == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBuyNameOne;
      TextView tvBuyNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNameOne == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipHint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root in act_my_interest_list_new; the constructor
      // receives the views in the same order they were looked up.
      return new ActMyInterestListNewBinding((RelativeLayout) rootView, commonTabLayout,
          ivMiniProm, llTabVp, llUserInfo, llWxProm, mBuyOne, mImage, mIvBack, mName, mPhone,
          mViewPager, rlBuyOne, rlTitle, title, tvBuyNameOne, tvVip, tvVipHint);
    }
    // Example: with every view present up to rlTitle but no title, id holds R.id.title when the
    // block is left, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
