/*
 * Binds the item_questionnaire_health_self_test_list layout, a LinearLayout root with a score area
 * and several text views, to typed fields. inflate creates the tree and passes its root to bind.
 * Unlike the other children, llQuestionnaireDetails is not looked up: it is the root itself, so it
 * and getRoot return the same object. bind resolves the remaining six children in order and either
 * returns a full binding or throws, naming the first missing one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemQuestionnaireHealthSelfTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionnaireDetails;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvHealthTestListTime;

  @NonNull
  public final TextView tvQuestionnaireListDelete;

  @NonNull
  public final TextView tvQuestionnaireListDescribe;

  @NonNull
  public final TextView tvQuestionnaireListDetails;

  @NonNull
  public final TextView tvQuestionnaireListTitle;

  private ItemQuestionnaireHealthSelfTestListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionnaireDetails, @NonNull LinearLayout llScore,
      @NonNull TextView tvHealthTestListTime, @NonNull TextView tvQuestionnaireListDelete,
      @NonNull TextView tvQuestionnaireListDescribe, @NonNull TextView tvQuestionnaireListDetails,
      @NonNull TextView tvQuestionnaireListTitle) {
    this.rootView = rootView;
    this.llQuestionnaireDetails = llQuestionnaireDetails;
    this.llScore = llScore;
    this.tvHealthTestListTime = tvHealthTestListTime;
    this.tvQuestionnaireListDelete = tvQuestionnaireListDelete;
    this.tvQuestionnaireListDescribe = tvQuestionnaireListDescribe;
    this.tvQuestionnaireListDetails = tvQuestionnaireListDetails;
    this.tvQuestionnaireListTitle = tvQuestionnaireListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireHealthSelfTestListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionnaireHealthSelfTestListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs. addView then attaches
    // it when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_questionnaire_health_self_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireHealthSelfTestListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its ID.
    int id;
    // id starts unassigned, but its first assignment comes before the first break, so it always
    // holds a real ID when the block is left.
    missingId: {
      // The root is used as this view directly, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout llQuestionnaireDetails = (LinearLayout) rootView;

      // ll_score is the first lookup. If it is missing, id holds R.id.ll_score and the exception
      // names it without any text view being checked.
      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tvHealthTestListTime;
      TextView tvHealthTestListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTestListTime == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaireListDelete;
      TextView tvQuestionnaireListDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireListDelete == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaireListDescribe;
      TextView tvQuestionnaireListDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireListDescribe == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaireListDetails;
      TextView tvQuestionnaireListDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireListDetails == null) {
        break missingId;
      }

      id = R.id.tvQuestionnaireListTitle;
      TextView tvQuestionnaireListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireListTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llQuestionnaireDetails, and both are cast to
      // LinearLayout.
      return new ItemQuestionnaireHealthSelfTestListBinding((LinearLayout) rootView,
          llQuestionnaireDetails, llScore, tvHealthTestListTime, tvQuestionnaireListDelete,
          tvQuestionnaireListDescribe, tvQuestionnaireListDetails, tvQuestionnaireListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
