/*
 * Binds the item_quest_tongue layout, a ConstraintLayout root holding a title text and a
 * RecyclerView, to typed fields. inflate creates the view tree and passes its root to bind. bind
 * looks up both children and either returns a binding or throws, naming the first one that is
 * missing.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemQuestTongueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nQuestName;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemQuestTongueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nQuestName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nQuestName = nQuestName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestTongueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestTongueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching happens afterwards through addView,
    // so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_quest_tongue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestTongueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its ID.
    int id;
    // Lookups run in the order nQuestName, then recyclerView. If only recyclerView is absent, id
    // holds R.id.recyclerView when the block is left, and the thrown message names it.
    missingId: {
      id = R.id.nQuestName;
      TextView nQuestName = ViewBindings.findChildViewById(rootView, id);
      if (nQuestName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // bind expects a ConstraintLayout root; any other root type fails this cast.
      return new ItemQuestTongueBinding((ConstraintLayout) rootView, nQuestName, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
