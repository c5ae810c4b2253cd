/*
 * Holds typed references to the views of the dialog_xd layout so callers don't have to look them
 * up again. A caller either inflates the layout through one of the inflate overloads, which then
 * call bind, or passes an already inflated view straight to bind. bind looks up the thirteen child
 * views by ID in a fixed order and builds an instance only after every lookup succeeds. The first
 * missing ID stops the lookups and throws an exception that names it. Every reference is a final
 * field set once by the private constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class DialogXdBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to RelativeLayout there. The cast runs only after
   * all child lookups succeed, so a root of another type throws ClassCastException only when every
   * ID was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView m11;

  @NonNull
  public final TextView m2;

  @NonNull
  public final TextView m22;

  @NonNull
  public final TextView m3;

  @NonNull
  public final TextView m33;

  @NonNull
  public final TextView m4;

  @NonNull
  public final TextView m5;

  /**
   * mGesture is the one child bound as a ConstraintLayout rather than a TextView. A view with this
   * ID of another type throws ClassCastException at the implicit cast in bind.
   */
  @NonNull
  public final ConstraintLayout mGesture;

  @NonNull
  public final TextView mLeft;

  @NonNull
  public final TextView mRight;

  @NonNull
  public final TextView mStart;

  @NonNull
  public final TextView mTitle;

  /**
   * Private, so bind is the only way to create an instance. Most parameters share the TextView
   * type, so swapping two arguments in the call at the end of bind would still compile; that call
   * must follow this order exactly.
   */
  private DialogXdBinding(@NonNull RelativeLayout rootView, @NonNull TextView m1,
      @NonNull TextView m11, @NonNull TextView m2, @NonNull TextView m22, @NonNull TextView m3,
      @NonNull TextView m33, @NonNull TextView m4, @NonNull TextView m5,
      @NonNull ConstraintLayout mGesture, @NonNull TextView mLeft, @NonNull TextView mRight,
      @NonNull TextView mStart, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.m1 = m1;
    this.m11 = m11;
    this.m2 = m2;
    this.m22 = m22;
    this.m3 = m3;
    this.m33 = m33;
    this.m4 = m4;
    this.m5 = m5;
    this.mGesture = mGesture;
    this.mLeft = mLeft;
    this.mRight = mRight;
    this.mStart = mStart;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the XML root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root and not
    // parent. parent is still passed so the root gets layout params generated by it, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXdBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Each break leaves this labeled block early and falls through to the exception below.
    // Reaching the return means all thirteen lookups found a view.
    missingId: {
      id = R.id.m1;
      TextView m1 = rootView.findViewById(id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m11;
      TextView m11 = rootView.findViewById(id);
      if (m11 == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView m2 = rootView.findViewById(id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m22;
      TextView m22 = rootView.findViewById(id);
      if (m22 == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView m3 = rootView.findViewById(id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.m33;
      TextView m33 = rootView.findViewById(id);
      if (m33 == null) {
        break missingId;
      }

      id = R.id.m4;
      TextView m4 = rootView.findViewById(id);
      if (m4 == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView m5 = rootView.findViewById(id);
      if (m5 == null) {
        break missingId;
      }

      id = R.id.mGesture;
      ConstraintLayout mGesture = rootView.findViewById(id);
      if (mGesture == null) {
        break missingId;
      }

      id = R.id.mLeft;
      TextView mLeft = rootView.findViewById(id);
      if (mLeft == null) {
        break missingId;
      }

      id = R.id.mRight;
      TextView mRight = rootView.findViewById(id);
      if (mRight == null) {
        break missingId;
      }

      id = R.id.mStart;
      TextView mStart = rootView.findViewById(id);
      if (mStart == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      return new DialogXdBinding((RelativeLayout) rootView, m1, m11, m2, m22, m3, m33, m4, m5,
          mGesture, mLeft, mRight, mStart, mTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; if m4
    // is absent, the message carries the entry for R.id.m4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
