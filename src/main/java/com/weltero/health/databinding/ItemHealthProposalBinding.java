/*
 * Provides typed access to the item_health_proposal layout, a LinearLayout root with three text
 * views and a RecyclerView. The inflate overloads inflate the layout without attaching, optionally
 * add it to a parent, and hand the root to bind. bind finds mContent, mGuid, mRecycle and mTitle
 * in that order and stops at the first absent id, reporting it in a NullPointerException. Every
 * field of a returned instance is therefore non-null.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemHealthProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mGuid;

  /**
   * Only referenced here: no adapter or layout manager is set, so callers must supply both before
   * it shows items.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTitle;

  private ItemHealthProposalBinding(@NonNull LinearLayout rootView, @NonNull TextView mContent,
      @NonNull TextView mGuid, @NonNull RecyclerView mRecycle, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mGuid = mGuid;
    this.mRecycle = mRecycle;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Receives the item's own root because the layout was inflated with attachToRoot false. A null
    // parent with attachToParent true fails earlier, at addView.
    return bind(root);
  }

  @NonNull
  public static ItemHealthProposalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mGuid;
      TextView mGuid = ViewBindings.findChildViewById(rootView, id);
      if (mGuid == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemHealthProposalBinding((LinearLayout) rootView, mContent, mGuid, mRecycle,
          mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
