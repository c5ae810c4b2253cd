/*
 * Binds the act_dev_connect layout's views into one object: a RecyclerView, a SwitchButton, a
 * TyperTextView and an included white title bar. inflate creates the tree and calls bind. bind
 * resolves each child in declaration order and builds the instance only when all are present;
 * otherwise it throws NullPointerException naming the first missing ID.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.TyperTextView;
import com.weltero.healthuser.R;

public final class ActDevConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mBtn;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvBlueMethod;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TyperTextView tvSearch;

  private ActDevConnectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mBtn,
      @NonNull RecyclerView mRecycle, @NonNull SwitchButton mSwitchBtn,
      @NonNull TextView mTvBlueMethod, @NonNull TitleWhiteBarBinding title,
      @NonNull TyperTextView tvSearch) {
    this.rootView = rootView;
    this.mBtn = mBtn;
    this.mRecycle = mRecycle;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvBlueMethod = mTvBlueMethod;
    this.title = title;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDevConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDevConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent provides only layout params. The addView
    // below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_dev_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDevConnectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mBtn;
      RelativeLayout mBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBtn == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvBlueMethod;
      TextView mTvBlueMethod = ViewBindings.findChildViewById(rootView, id);
      if (mTvBlueMethod == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before tv_search is looked up, so any failure it raises comes before
      // a missing tv_search could be reported.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The layout ID tv_search maps to the field tvSearch; the ID, not the field name, appears in
      // an error message.
      id = R.id.tv_search;
      TyperTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a different root type
      // would throw ClassCastException.
      return new ActDevConnectBinding((LinearLayout) rootView, mBtn, mRecycle, mSwitchBtn,
          mTvBlueMethod, binding_title, tvSearch);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
