/*
 * Maps the act_pay_success layout onto final references to an RTextView, the included white title
 * bar binding and a text view. inflate builds the tree, and bind resolves the three IDs, throwing
 * NullPointerException with the name of the first missing ID.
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

import com.ruffian.library.widget.RTextView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RTextView, so the view with ID mNext must be that class or a subclass, or the cast in
   * bind fails.
   */
  @NonNull
  public final RTextView mNext;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvGetPoint;

  private ActPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull RTextView mNext,
                               @NonNull TitleWhiteBarBinding title, @NonNull TextView tvGetPoint) {
    this.rootView = rootView;
    this.mNext = mNext;
    this.title = title;
    this.tvGetPoint = tvGetPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.act_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // On a null result the break skips to the throw with id holding the ID just searched, so if
    // mNext is present but title is not, the message names R.id.title.
    missingId: {
      id = R.id.mNext;
      RTextView mNext = ViewBindings.findChildViewById(rootView, id);
      if (mNext == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActPaySuccessBinding((LinearLayout) rootView, mNext, binding_title, tvGetPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
