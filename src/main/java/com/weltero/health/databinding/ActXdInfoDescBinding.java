/*
 * Binds the act_xd_info_desc layout: a message text view and an included dark title bar under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind, which throws naming
 * the first id it cannot find.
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

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActXdInfoDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMsg;

  /**
   * Binding of the included dark title layout, not its bare root view.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActXdInfoDescBinding(@NonNull LinearLayout rootView, @NonNull TextView mMsg,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mMsg = mMsg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXdInfoDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXdInfoDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_xd_info_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXdInfoDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mMsg is checked first, so if it is absent id stays R.id.mMsg and title is never searched.
    missingId: {
      id = R.id.mMsg;
      TextView mMsg = rootView.findViewById(id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActXdInfoDescBinding((LinearLayout) rootView, mMsg, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
