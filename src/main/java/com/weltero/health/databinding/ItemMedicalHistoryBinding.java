/*
 * Binds one item_medical_history row whose root is an EasySwipeMenuLayout, exposing a
 * RelativeLayout content area, a delete text view, a nested RecyclerView and a time text view.
 * inflate creates the tree from the layout, and bind looks up the four children in that order.
 * bind returns the holder or throws a NullPointerException that names the first id it could not
 * find. getRoot returns the root typed as EasySwipeMenuLayout, so callers get that type without a
 * cast.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.weltero.health.R;

public final class ItemMedicalHistoryBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout mContent;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTime;

  private ItemMedicalHistoryBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull RelativeLayout mContent, @NonNull TextView mDelete, @NonNull RecyclerView mRecycle,
      @NonNull TextView mTime) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mTime = mTime;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always receives the swipe
    // layout itself, never the parent.
    View root = inflater.inflate(R.layout.item_medical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.mContent;
      RelativeLayout mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      // The nested RecyclerView is only located here; this class sets neither its adapter nor its
      // layout manager.
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an EasySwipeMenuLayout; a different root
      // type throws ClassCastException here even after all four children were found.
      return new ItemMedicalHistoryBinding((EasySwipeMenuLayout) rootView, mContent, mDelete,
          mRecycle, mTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
