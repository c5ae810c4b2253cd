/*
 * Binds the act_risk_assess layout to four typed fields plus its LinearLayout root. inflate
 * creates the view tree, and bind resolves mRecycle, title, tvCreateTime and tvReport in that
 * order. The title child is wrapped in a TitleWhiteBarBinding. If any id is absent, bind throws a
 * NullPointerException naming it, and no instance is built.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Only references are stored; the binding adds no behaviour to the views it holds.
 */
public final class ActRiskAssessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * The nested binding for the bar with id title, not a view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvReport;

  private ActRiskAssessBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvCreateTime,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.title = title;
    this.tvCreateTime = tvCreateTime;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRiskAssessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRiskAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs; the inflater is always told not to attach,
    // so root is the layout itself, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_risk_assess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRiskAssessBinding bind(@NonNull View rootView) {
    // Exits the labelled block with the id of the first missing view.
    int id;
    // With both mRecycle and tvReport missing, the first check breaks out, so the message names
    // mRecycle.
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
      // Built from the found title view; any lookups inside the bar belong to
      // TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must itself be a LinearLayout.
      return new ActRiskAssessBinding((LinearLayout) rootView, mRecycle, binding_title,
          tvCreateTime, tvReport);
    }
    // id still holds the failed lookup here, and getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
