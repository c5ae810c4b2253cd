/*
 * Wraps the view_type_xwam layout: an RLinearLayout root holding a GifImageView, two TextViews and
 * an RTextView title. inflate builds the tree and passes its root to bind, which looks up the four
 * children by ID in order and either returns the binding or throws naming the first absent ID.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.weltero.health.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewTypeXwamBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Typed as GifImageView, so the view with ID image must be that class or a subclass, or bind
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final GifImageView image;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvTitle;

  private ViewTypeXwamBinding(@NonNull RLinearLayout rootView, @NonNull GifImageView image,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull RTextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeXwamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeXwamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by the branch below.
    View root = inflater.inflate(R.layout.view_type_xwam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeXwamBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.image;
      GifImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: with image and tvContent present but tvName missing, id holds R.id.tvName when
      // the block is left, and tvTitle is never looked up.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewTypeXwamBinding((RLinearLayout) rootView, image, tvContent, tvName, tvTitle);
    }
    // The message is built from the resource name of id, so it names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
