/*
 * Binds the child_xya_layout layout, a ConstraintLayout root, to seven typed fields. Five of those
 * fields are plain Views, alongside a RecyclerView and a title TextView. inflate creates the tree
 * and passes its root to bind. bind looks up each child by ID in declaration order and builds the
 * binding only if all are present. Otherwise it throws a NullPointerException that names the first
 * missing ID.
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

public final class ChildXyaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * left, leftView, right, top and topView are typed as View. Their lookups therefore succeed for
   * a view of any class that carries those IDs, and callers get no subclass-specific methods
   * without a cast.
   */
  @NonNull
  public final View left;

  @NonNull
  public final View leftView;

  /**
   * Stored as found; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final View right;

  @NonNull
  public final View top;

  @NonNull
  public final View topView;

  /**
   * Private and called only from bind after every lookup returned a non-null view.
   */
  private ChildXyaLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View left,
      @NonNull View leftView, @NonNull RecyclerView mRecycle, @NonNull TextView mTitle,
      @NonNull View right, @NonNull View top, @NonNull View topView) {
    this.rootView = rootView;
    this.left = left;
    this.leftView = leftView;
    this.mRecycle = mRecycle;
    this.mTitle = mTitle;
    this.right = right;
    this.top = top;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildXyaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned unattached and its layout params are not derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildXyaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the new root that bind expects. A true
    // attachToParent then adds it through parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.child_xya_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildXyaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id still holds
    // the ID that was being searched for at that moment.
    missingId: {
      // Lookups run in declaration order, left first and topView last. That order decides which ID
      // appears in the error when more than one is absent.
      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ChildXyaLayoutBinding((ConstraintLayout) rootView, left, leftView, mRecycle,
          mTitle, right, top, topView);
    }
    // The integer id is resolved to its resource name so the message identifies the view, for
    // example by ending in id/topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
