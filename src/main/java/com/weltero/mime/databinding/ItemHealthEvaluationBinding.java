/*
 * Binds the item_health_evaluation layout, whose LinearLayout root doubles as the llItem field,
 * plus four TextViews found by id. inflate creates the tree and passes it to bind, which casts the
 * root, looks up each TextView and then calls the private constructor. bind either returns a
 * binding with every field set or throws naming the first missing id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemHealthEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns both from the one root view, so no separate child
   * carries this id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAssessmentName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * rootView and llItem arrive as the same reference; private, so only bind creates instances.
   */
  private ItemHealthEvaluationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvAssessmentName, @NonNull TextView tvStatus, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvAssessmentName = tvAssessmentName;
    this.tvStatus = tvStatus;
    this.tvUpdate = tvUpdate;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_health_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthEvaluationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // Taken from the root itself instead of a lookup, so a root that is not a LinearLayout
      // throws ClassCastException here, before any child is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      // Child lookups start here; findChildViewById searches only below the root.
      id = R.id.tvAssessmentName;
      TextView tvAssessmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // By now every TextView was found and the cast has already succeeded above, so construction
      // cannot fail.
      return new ItemHealthEvaluationBinding((LinearLayout) rootView, llItem, tvAssessmentName,
          tvStatus, tvUpdate, tvUpdateTime);
    }
    // Reached only from a break, with id set to the TextView that was not found; llItem can never
    // be the reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
