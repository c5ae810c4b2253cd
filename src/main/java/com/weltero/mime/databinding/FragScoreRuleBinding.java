/*
 * Binds frag_score_rule, a LinearLayout root holding one CustomWebView. inflate builds the tree,
 * and bind checks that the web view exists before wrapping it, throwing with the id's resource
 * name if it does not.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.act.CustomWebView;
import com.weltero.mime.R;

public final class FragScoreRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView mRule;

  private FragScoreRuleBinding(@NonNull LinearLayout rootView, @NonNull CustomWebView mRule) {
    this.rootView = rootView;
    this.mRule = mRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent receives addView and so must not be null.
   */
  @NonNull
  public static FragScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_score_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScoreRuleBinding bind(@NonNull View rootView) {
    // Assigned before the single lookup, so the code after the block can report which id was
    // missing.
    int id;
    missingId: {
      id = R.id.mRule;
      CustomWebView mRule = ViewBindings.findChildViewById(rootView, id);
      if (mRule == null) {
        break missingId;
      }

      // Returning here skips the throw; only a failed lookup falls out of the block.
      return new FragScoreRuleBinding((LinearLayout) rootView, mRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
