/*
 * Maps the activity_server_renew_pay layout to an image view, a nested white title bar binding and
 * a submit text view under a LinearLayout root. The inflate methods pass the inflated root to
 * bind. bind looks up the three IDs in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActivityServerRenewPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvSubmit;

  private ActivityServerRenewPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerRenewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerRenewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind needs;
    // passing parent still lets its LayoutParams be made.
    View root = inflater.inflate(R.layout.activity_server_renew_pay, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerRenewPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The included title bar is exposed only through this nested binding; its root view is not
      // stored separately.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityServerRenewPayBinding((LinearLayout) rootView, ivBg, binding_title,
          tvSubmit);
    }
    // If ivBg is missing, the search stops at once and this names ivBg even when the other views
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
