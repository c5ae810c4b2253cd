/*
 * Wraps the dialog_get_point layout, whose root is a CardView, and exposes three TextViews
 * alongside it. The inflate overloads create the view tree and hand it to bind, which resolves
 * each TextView by id and throws on the first one that is missing.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

public final class DialogGetPointBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvCongratsHint;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  private DialogGetPointBinding(@NonNull CardView rootView, @NonNull CardView mCardView,
      @NonNull TextView tvCongratsHint, @NonNull TextView tvPoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.tvCongratsHint = tvCongratsHint;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_get_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is no lookup for this field, so it can never be the reported missing id; a root that
      // is not a CardView fails with ClassCastException instead.
      CardView mCardView = (CardView) rootView;

      id = R.id.tvCongratsHint;
      TextView tvCongratsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratsHint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGetPointBinding((CardView) rootView, mCardView, tvCongratsHint, tvPoint,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
