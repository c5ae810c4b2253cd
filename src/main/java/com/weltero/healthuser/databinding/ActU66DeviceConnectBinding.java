/*
 * Gives typed, non-null access to the act_u66_device_connect layout: a LinearLayout root holding
 * five views and a nested TitleWhiteBarBinding. inflate creates the layout and defers to bind,
 * which looks up each child by id and throws an exception naming the first missing one. The title
 * child is passed through TitleWhiteBarBinding.bind so its own views are checked and exposed.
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

public final class ActU66DeviceConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mBtn;

  /**
   * Only the view is held; it shows no items until an adapter and a layout manager have been set
   * on it.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvBlueMethod;

  /**
   * A nested binding, not a view, built by TitleWhiteBarBinding.bind from the child with id title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TyperTextView tvSearch;

  private ActU66DeviceConnectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mBtn,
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
  public static ActU66DeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActU66DeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root even when a parent is given; with attachToParent true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.act_u66_device_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActU66DeviceConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks here to the error path, with id left on the id that failed.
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
      // Runs before the tv_search lookup, so a failure inside the title bar is raised by that
      // nested bind before tv_search is ever checked.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_search;
      TyperTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type fails this cast.
      return new ActU66DeviceConnectBinding((LinearLayout) rootView, mBtn, mRecycle, mSwitchBtn,
          mTvBlueMethod, binding_title, tvSearch);
    }
    // Example: if tv_search is missing, id is R.id.tv_search and its full resource name is placed
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
