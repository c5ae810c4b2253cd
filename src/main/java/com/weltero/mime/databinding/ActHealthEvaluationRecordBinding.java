/*
 * Binds the act_health_evaluation_record layout to a RecyclerView, a SmartRefreshLayout and an
 * included dark title bar. Both inflate overloads end in bind, which resolves each child by id
 * beneath the given root and builds the holder only once all three are found. The first missing id
 * aborts binding with a NullPointerException that names it.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActHealthEvaluationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * Holds a TitleDarkBarBinding rather than a raw view, so the title's children come from that
   * nested binding.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActHealthEvaluationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthEvaluationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_health_evaluation_record, parent, false);
    // attachToParent assumes a non-null parent; the inflater itself never attaches, so the view is
    // added here exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthEvaluationRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Each step first stores the target id, so a break carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActHealthEvaluationRecordBinding((LinearLayout) rootView, mRecycle, mRefresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id's resource name ends the message, for example id/mRefresh when only the refresh
    // layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
