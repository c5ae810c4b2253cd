/*
 * Maps the act_questionnaire_health_self_test_list layout onto typed fields: a LinearLayout root,
 * a RecyclerView, a SmartRefreshLayout and a title bar binding. The inflate overloads build the
 * view tree and hand it to bind. bind searches for each child by id and constructs the binding
 * only after all three are found; a missing child instead raises a NullPointerException carrying
 * its resource name.
 */
package com.weltero.health.databinding;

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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActQuestionnaireHealthSelfTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * The SmartRefreshLayout is found by id like the platform views, so the view with this id in the
   * layout must be of that type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActQuestionnaireHealthSelfTestListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleWhiteBarBinding title) {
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
  public static ActQuestionnaireHealthSelfTestListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuestionnaireHealthSelfTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is added to parent
    // explicitly, and otherwise the caller is responsible for placing it.
    View root = inflater.inflate(R.layout.act_questionnaire_health_self_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuestionnaireHealthSelfTestListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go mRecycle, mRefresh, title. The first null ends the block, so when several views
    // are missing, only the earliest one in this order is reported.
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
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActQuestionnaireHealthSelfTestListBinding((LinearLayout) rootView, mRecycle,
          mRefresh, binding_title);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // exception replaces any attempt to return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
