/*
 * Gives typed access to the act_nsuan_how_open layout, whose only required view is the title bar
 * exposed as a WhiteTitleDarkBarBinding. The inflate overloads build the tree and delegate to
 * bind, which finds the title, wraps it and casts the root to LinearLayout.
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

public final class ActNsuanHowOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WhiteTitleDarkBarBinding title;

  private ActNsuanHowOpenBinding(@NonNull LinearLayout rootView,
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
  public static ActNsuanHowOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNsuanHowOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachment, when
    // requested, happens through the addView call that follows.
    View root = inflater.inflate(R.layout.act_nsuan_how_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNsuanHowOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a missing title is the only way to reach the exception below, whose
    // message then names the title id.
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      WhiteTitleDarkBarBinding titleBinding = WhiteTitleDarkBarBinding.bind(title);

      return new ActNsuanHowOpenBinding((LinearLayout) rootView, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
