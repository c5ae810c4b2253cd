/*
 * Wraps the view_type_eat layout: an RLinearLayout root with an RImageView, a TextView for content
 * and an RTextView for the title. inflate builds the view tree and passes the root to bind, which
 * finds the three children by ID and returns the binding, or throws naming the first absent ID.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.weltero.health.R;

public final class ViewTypeEatBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView image;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvTitle;

  private ViewTypeEatBinding(@NonNull RLinearLayout rootView, @NonNull RImageView image,
      @NonNull TextView tvContent, @NonNull RTextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeEatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_type_eat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeEatBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // Lookups run image, tvContent, tvTitle; with tvContent and tvTitle both missing, id equals
      // R.id.tvContent at the break, so only that ID is named.
      id = R.id.image;
      RImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found.
      return new ViewTypeEatBinding((RLinearLayout) rootView, image, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
