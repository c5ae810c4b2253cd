/*
 * Binds the frag_new_prog layout, whose LinearLayout root holds an included empty-state layout and
 * six TextViews. bind looks up each child by id, stopping at the first one that is absent and
 * throwing with that id's resource name. The included view is not stored as a raw view. It is
 * passed to ViewNoneDataBinding.bind, and the resulting nested binding becomes the empty field, so
 * callers reach its views through empty. The inflate overloads only create the tree and delegate
 * to bind.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.mime.R;

public final class FragNewProgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout, not a View; use empty.getRoot() to get the included
   * root view.
   */
  @NonNull
  public final ViewNoneDataBinding empty;

  @NonNull
  public final TextView mMsg;

  @NonNull
  public final TextView mTvHistory;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvProgrammeName;

  @NonNull
  public final TextView tvTime;

  private FragNewProgBinding(@NonNull LinearLayout rootView, @NonNull ViewNoneDataBinding empty,
      @NonNull TextView mMsg, @NonNull TextView mTvHistory, @NonNull TextView tvAgency,
      @NonNull TextView tvProfession, @NonNull TextView tvProgrammeName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.empty = empty;
    this.mMsg = mMsg;
    this.mTvHistory = mTvHistory;
    this.tvAgency = tvAgency;
    this.tvProfession = tvProfession;
    this.tvProgrammeName = tvProgrammeName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNewProgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNewProgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_new_prog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNewProgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so whatever the nested bind does with an
      // incomplete included layout happens before any of the TextViews are checked.
      ViewNoneDataBinding binding_empty = ViewNoneDataBinding.bind(empty);

      id = R.id.mMsg;
      TextView mMsg = ViewBindings.findChildViewById(rootView, id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.mTvHistory;
      TextView mTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTvHistory == null) {
        break missingId;
      }

      id = R.id.tvAgency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvProgrammeName;
      TextView tvProgrammeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeName == null) {
        break missingId;
      }

      // The last lookup. If only tvTime is absent, id still equals R.id.tvTime when the block is
      // left, and the exception names it.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragNewProgBinding((LinearLayout) rootView, binding_empty, mMsg, mTvHistory,
          tvAgency, tvProfession, tvProgrammeName, tvTime);
    }
    // The message is built from the failing id through the root's Resources, so it shows the full
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
