/*
 * Holds typed references to the views of the act_quest_list layout: a RelativeLayout root with a
 * StepView, two TextViews, a RecyclerView and a nested title bar binding. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each required view by id and builds an instance only when
 * every lookup succeeds. Every field is final and set once in the private constructor, so a
 * binding always reflects the view tree it was built from.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.StepView;
import com.weltero.health.R;

public final class ActQuestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StepView Step;

  @NonNull
  public final TextView mNext;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTvStep;

  /**
   * The title bar is stored as its own binding rather than as a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActQuestListBinding(@NonNull RelativeLayout rootView, @NonNull StepView Step,
      @NonNull TextView mNext, @NonNull RecyclerView mRecycle, @NonNull TextView mTvStep,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.Step = Step;
    this.mNext = mNext;
    this.mRecycle = mRecycle;
    this.mTvStep = mTvStep;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so a given parent only supplies
    // layout parameters; attaching happens explicitly just below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_quest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuestListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for before the lookup, so when a lookup
    // returns null and control leaves the block, id names the view that failed. For example, if
    // Step is absent, the message reports R.id.Step and no later lookups run.
    missingId: {
      id = R.id.Step;
      StepView Step = ViewBindings.findChildViewById(rootView, id);
      if (Step == null) {
        break missingId;
      }

      id = R.id.mNext;
      TextView mNext = ViewBindings.findChildViewById(rootView, id);
      if (mNext == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTvStep;
      TextView mTvStep = ViewBindings.findChildViewById(rootView, id);
      if (mTvStep == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast assumes the inflated root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActQuestListBinding((RelativeLayout) rootView, Step, mNext, mRecycle, mTvStep,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
