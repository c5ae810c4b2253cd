/*
 * Binds the act_health_interest_pay_success layout: a white title bar and an RTextView under a
 * LinearLayout root. inflate builds the tree from the layout and hands the root to bind. bind
 * looks up the title child, wraps it in a TitleWhiteBarBinding, then looks up the RTextView, and
 * throws naming the first id it cannot find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthInterestPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Typed as RTextView, so the view under this id must be of that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RTextView tvExamineInterest;

  private ActHealthInterestPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TitleWhiteBarBinding title, @NonNull RTextView tvExamineInterest) {
    this.rootView = rootView;
    this.title = title;
    this.tvExamineInterest = tvExamineInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthInterestPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthInterestPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_health_interest_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthInterestPaySuccessBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The title is looked up first, so a layout missing both views reports the title id.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvExamineInterest;
      RTextView tvExamineInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineInterest == null) {
        break missingId;
      }

      return new ActHealthInterestPaySuccessBinding((LinearLayout) rootView, binding_title,
          tvExamineInterest);
    }
    // Only a break reaches here, and id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
