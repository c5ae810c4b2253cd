/*
 * Binds the frag_online_equity layout, a LinearLayout root with a single RecyclerView. inflate
 * creates the tree, and bind checks that the RecyclerView exists before wrapping both in the
 * holder.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class FragOnlineEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  private FragOnlineEquityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnlineEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets inflation use its layout params, while the false flag keeps attachment
   * under this method's own control.
   */
  @NonNull
  public static FragOnlineEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_online_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnlineEquityBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; a failed lookup throws directly and
    // names this id.
    int id = R.id.mRecycle;
    RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
    if (mRecycle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must itself be a LinearLayout, or this cast throws ClassCastException after the
    // child check has passed.
    return new FragOnlineEquityBinding((LinearLayout) rootView, mRecycle);
  }
}
