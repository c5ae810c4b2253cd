/*
 * Gives typed access to the act_quest_detail layout, whose root is a ConstraintLayout holding a
 * RecyclerView and an included white title bar. inflate builds it and passes the root to bind.
 * bind returns a binding only when both children are found and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActQuestDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActQuestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater, so the parent only supplies layout params. addView
    // attaches afterwards when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.act_quest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuestDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // mRecycle is looked up first, so when both children are missing, mRecycle's ID is the one
    // reported.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title's own children are checked by TitleWhiteBarBinding.bind, not here.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new ActQuestDetailBinding((ConstraintLayout) rootView, mRecycle, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
