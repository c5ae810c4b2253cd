/*
 * Maps the activity_one_card_pay_suc layout to a LinearLayout root, a nested white title bar
 * binding and three text views. Inflation goes through bind. bind checks each ID in turn and stops
 * with a NullPointerException naming the first ID absent from the layout. A failed lookup leaves
 * no partial object behind.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActivityOneCardPaySucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoOpen;

  @NonNull
  public final TextView tvPassword;

  private ActivityOneCardPaySucBinding(@NonNull LinearLayout rootView,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvCopy, @NonNull TextView tvGoOpen,
      @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.title = title;
    this.tvCopy = tvCopy;
    this.tvGoOpen = tvGoOpen;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneCardPaySucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneCardPaySucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the inflated root; attaching is left to the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_card_pay_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneCardPaySucBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      // title is checked first here, so a layout missing both the include and tv_copy reports
      // title.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The layout uses snake_case IDs that map to camelCase fields, e.g. tv_copy to tvCopy, so
      // renaming an ID in the XML changes the field name.
      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_go_open;
      TextView tvGoOpen = rootView.findViewById(id);
      if (tvGoOpen == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a LinearLayout.
      return new ActivityOneCardPaySucBinding((LinearLayout) rootView, binding_title, tvCopy,
          tvGoOpen, tvPassword);
    }
    // The message carries the full resource name, e.g. ending in :id/tv_password when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
