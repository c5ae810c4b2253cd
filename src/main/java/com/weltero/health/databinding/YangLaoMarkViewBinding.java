/*
 * Wraps the mark-view layout, whose root is a RelativeLayout, and exposes four child views: a
 * LinearLayout and three TextViews. inflate inflates without attaching, optionally adds the root
 * to the parent, and then calls bind. bind looks up each child by id in field order and either
 * returns a complete binding or throws, naming the first missing id.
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

public final class YangLaoMarkViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llValueHighLow;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvValueAvg;

  @NonNull
  public final TextView mTvValueHighLow;

  private YangLaoMarkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llValueHighLow, @NonNull TextView mTvTime,
      @NonNull TextView mTvValueAvg, @NonNull TextView mTvValueHighLow) {
    this.rootView = rootView;
    this.llValueHighLow = llValueHighLow;
    this.mTvTime = mTvTime;
    this.mTvValueAvg = mTvValueAvg;
    this.mTvValueHighLow = mTvValueHighLow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YangLaoMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YangLaoMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parent supply layout
    // params while attaching stays optional. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yang_lao_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YangLaoMarkViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the constructor is skipped.
    missingId: {
      id = R.id.llValueHighLow;
      LinearLayout llValueHighLow = ViewBindings.findChildViewById(rootView, id);
      if (llValueHighLow == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvValueAvg;
      TextView mTvValueAvg = ViewBindings.findChildViewById(rootView, id);
      if (mTvValueAvg == null) {
        break missingId;
      }

      id = R.id.mTvValueHighLow;
      TextView mTvValueHighLow = ViewBindings.findChildViewById(rootView, id);
      if (mTvValueHighLow == null) {
        break missingId;
      }

      return new YangLaoMarkViewBinding((RelativeLayout) rootView, llValueHighLow, mTvTime,
          mTvValueAvg, mTvValueHighLow);
    }
    // Only reached through a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
