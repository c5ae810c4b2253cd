/*
 * Binds the frag_server layout to typed references so callers reach its views without repeated
 * lookups. A caller either calls inflate, which creates the layout and hands the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up every required id beneath the
 * root in a fixed order and wraps the included no-network layout in its own binding. Only then
 * does it call the private constructor, so a returned instance has every field set. If any id is
 * absent, no instance is made and a NullPointerException names the first id that was not found.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.common.databinding.ViewNoNetworkBinding;
import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragServerBinding implements ViewBinding {
  /**
   * Root of the layout, taken from the view passed to bind and cast to LinearLayout, so the
   * layout's top element must be a LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ConstraintLayout clGj;

  @NonNull
  public final LinearLayout llCoupeClassifyLayout;

  @NonNull
  public final LinearLayout llHealthGuangjia;

  @NonNull
  public final LinearLayout llHealthPopularization;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llgj;

  @NonNull
  public final TextView mDocName;

  @NonNull
  public final ImageView mImageSex;

  /**
   * Holds a binding for an included layout rather than a plain view, so the included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final ViewNoNetworkBinding mNoNetwork;

  @NonNull
  public final CircleImageView mPhoto;

  @NonNull
  public final TextView mPosition;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRecycleNews;

  @NonNull
  public final RecyclerView mRecycleprofession;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * Typed only as View, so bind accepts a widget of any class at this id.
   */
  @NonNull
  public final View mStatusBar;

  @NonNull
  public final TextView mTitleGj;

  @NonNull
  public final TextView mTvLoc;

  @NonNull
  public final TextView mTvOnLine;

  @NonNull
  public final NestedScrollView nsvScrollLayout;

  @NonNull
  public final RecyclerView rvCoupeTabList;

  @NonNull
  public final RecyclerView rvCoupeTabList1;

  @NonNull
  public final TextView tvCoupeAllOptions;

  @NonNull
  public final TextView tvCoupeAllOptions1;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvProfession;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * constructor itself only stores the references it is given.
   */
  private FragServerBinding(@NonNull LinearLayout rootView, @NonNull CardView card1,
      @NonNull ConstraintLayout clGj, @NonNull LinearLayout llCoupeClassifyLayout,
      @NonNull LinearLayout llHealthGuangjia, @NonNull LinearLayout llHealthPopularization,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llgj, @NonNull TextView mDocName,
      @NonNull ImageView mImageSex, @NonNull ViewNoNetworkBinding mNoNetwork,
      @NonNull CircleImageView mPhoto, @NonNull TextView mPosition, @NonNull RecyclerView mRecycle,
      @NonNull RecyclerView mRecycleNews, @NonNull RecyclerView mRecycleprofession,
      @NonNull SmartRefreshLayout mRefresh, @NonNull View mStatusBar, @NonNull TextView mTitleGj,
      @NonNull TextView mTvLoc, @NonNull TextView mTvOnLine,
      @NonNull NestedScrollView nsvScrollLayout, @NonNull RecyclerView rvCoupeTabList,
      @NonNull RecyclerView rvCoupeTabList1, @NonNull TextView tvCoupeAllOptions,
      @NonNull TextView tvCoupeAllOptions1, @NonNull TextView tvHealth,
      @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.card1 = card1;
    this.clGj = clGj;
    this.llCoupeClassifyLayout = llCoupeClassifyLayout;
    this.llHealthGuangjia = llHealthGuangjia;
    this.llHealthPopularization = llHealthPopularization;
    this.llNext = llNext;
    this.llgj = llgj;
    this.mDocName = mDocName;
    this.mImageSex = mImageSex;
    this.mNoNetwork = mNoNetwork;
    this.mPhoto = mPhoto;
    this.mPosition = mPosition;
    this.mRecycle = mRecycle;
    this.mRecycleNews = mRecycleNews;
    this.mRecycleprofession = mRecycleprofession;
    this.mRefresh = mRefresh;
    this.mStatusBar = mStatusBar;
    this.mTitleGj = mTitleGj;
    this.mTvLoc = mTvLoc;
    this.mTvOnLine = mTvOnLine;
    this.nsvScrollLayout = nsvScrollLayout;
    this.rvCoupeTabList = rvCoupeTabList;
    this.rvCoupeTabList1 = rvCoupeTabList1;
    this.tvCoupeAllOptions = tvCoupeAllOptions;
    this.tvCoupeAllOptions1 = tvCoupeAllOptions1;
    this.tvHealth = tvHealth;
    this.tvProfession = tvProfession;
  }

  /**
   * Returns the same view object that bind received, not a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * parent and its layout_ attributes have nothing to apply to.
   */
  @NonNull
  public static FragServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params.
   * When attachToParent is true, the root is added afterwards with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static FragServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the exception is thrown when the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, and a null result breaks out of the
   * labeled block. The code after the block therefore sees the id of the first view that was not
   * found.
   */
  @NonNull
  public static FragServerBinding bind(@NonNull View rootView) {
    int id;
    // The block ends only through the return at its bottom or through a break; every break lands
    // on the exception code after the block.
    missingId: {
      id = R.id.card1;
      // ViewBindings.findChildViewById looks among the root's children. The result type comes from
      // the assignment target, so a view of another class at this id fails with ClassCastException
      // instead of returning null.
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.clGj;
      ConstraintLayout clGj = ViewBindings.findChildViewById(rootView, id);
      if (clGj == null) {
        break missingId;
      }

      id = R.id.llCoupeClassifyLayout;
      LinearLayout llCoupeClassifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCoupeClassifyLayout == null) {
        break missingId;
      }

      // The field llHealthGuangjia is found through the snake_case id ll_health_guangjia; renaming
      // the id in the layout changes which constant this line must use.
      id = R.id.ll_health_guangjia;
      LinearLayout llHealthGuangjia = ViewBindings.findChildViewById(rootView, id);
      if (llHealthGuangjia == null) {
        break missingId;
      }

      id = R.id.llHealthPopularization;
      LinearLayout llHealthPopularization = ViewBindings.findChildViewById(rootView, id);
      if (llHealthPopularization == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llgj;
      LinearLayout llgj = ViewBindings.findChildViewById(rootView, id);
      if (llgj == null) {
        break missingId;
      }

      id = R.id.mDocName;
      TextView mDocName = ViewBindings.findChildViewById(rootView, id);
      if (mDocName == null) {
        break missingId;
      }

      id = R.id.mImageSex;
      ImageView mImageSex = ViewBindings.findChildViewById(rootView, id);
      if (mImageSex == null) {
        break missingId;
      }

      id = R.id.mNoNetwork;
      // Found as a plain View first, so the null check runs before the view is wrapped in its
      // nested binding.
      View mNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (mNoNetwork == null) {
        break missingId;
      }
      // Wraps the found included view in its own binding type, and that binding, not the raw view,
      // is what the constructor stores in mNoNetwork.
      ViewNoNetworkBinding binding_mNoNetwork = ViewNoNetworkBinding.bind(mNoNetwork);

      id = R.id.mPhoto;
      CircleImageView mPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mPhoto == null) {
        break missingId;
      }

      id = R.id.mPosition;
      TextView mPosition = ViewBindings.findChildViewById(rootView, id);
      if (mPosition == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRecycleNews;
      RecyclerView mRecycleNews = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleNews == null) {
        break missingId;
      }

      id = R.id.mRecycleprofession;
      RecyclerView mRecycleprofession = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleprofession == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mStatusBar;
      View mStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBar == null) {
        break missingId;
      }

      id = R.id.mTitleGj;
      TextView mTitleGj = ViewBindings.findChildViewById(rootView, id);
      if (mTitleGj == null) {
        break missingId;
      }

      id = R.id.mTvLoc;
      TextView mTvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoc == null) {
        break missingId;
      }

      id = R.id.mTvOnLine;
      TextView mTvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnLine == null) {
        break missingId;
      }

      id = R.id.nsvScrollLayout;
      NestedScrollView nsvScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollLayout == null) {
        break missingId;
      }

      id = R.id.rvCoupeTabList;
      RecyclerView rvCoupeTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupeTabList == null) {
        break missingId;
      }

      id = R.id.rvCoupeTabList1;
      RecyclerView rvCoupeTabList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupeTabList1 == null) {
        break missingId;
      }

      id = R.id.tvCoupeAllOptions;
      TextView tvCoupeAllOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupeAllOptions == null) {
        break missingId;
      }

      id = R.id.tvCoupeAllOptions1;
      TextView tvCoupeAllOptions1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupeAllOptions1 == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root passed in to be a
      // LinearLayout, so a root of another type throws ClassCastException here even with every id
      // present.
      return new FragServerBinding((LinearLayout) rootView, card1, clGj, llCoupeClassifyLayout,
          llHealthGuangjia, llHealthPopularization, llNext, llgj, mDocName, mImageSex,
          binding_mNoNetwork, mPhoto, mPosition, mRecycle, mRecycleNews, mRecycleprofession,
          mRefresh, mStatusBar, mTitleGj, mTvLoc, mTvOnLine, nsvScrollLayout, rvCoupeTabList,
          rvCoupeTabList1, tvCoupeAllOptions, tvCoupeAllOptions1, tvHealth, tvProfession);
    }
    // Example: if card1 and clGj were found but llCoupeClassifyLayout was not, id still holds
    // R.id.llCoupeClassifyLayout, and getResourceName turns it into a name of the form
    // package:id/llCoupeClassifyLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails here at bind time, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
