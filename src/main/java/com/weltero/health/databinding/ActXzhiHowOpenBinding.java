/*
 * Binds the act_xzhi_how_open layout, whose LinearLayout root must contain a view with ID title;
 * that view is wrapped in a WhiteTitleDarkBarBinding and is the only child this class exposes.
 * inflate creates the layout and passes it to bind, while calling bind on an existing view skips
 * the inflation.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.WhiteTitleDarkBarBinding;
import com.weltero.health.R;

public final class ActXzhiHowOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WhiteTitleDarkBarBinding title;

  private ActXzhiHowOpenBinding(@NonNull LinearLayout rootView,
      @NonNull WhiteTitleDarkBarBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXzhiHowOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXzhiHowOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is bound; addView attaches it afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_xzhi_how_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXzhiHowOpenBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      WhiteTitleDarkBarBinding binding_title = WhiteTitleDarkBarBinding.bind(title);

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActXzhiHowOpenBinding((LinearLayout) rootView, binding_title);
    }
    // Reached only when title is absent, so the message always names the title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
