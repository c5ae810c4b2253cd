/*
 * Binds the act_warring_content layout, a LinearLayout root holding a TextView and an included
 * dark title bar, to typed fields. inflate loads the layout and passes its root to bind. bind
 * looks up both children in order and throws a NullPointerException naming the first one missing.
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

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActWarringContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActWarringContentBinding(@NonNull LinearLayout rootView, @NonNull TextView mContent,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActWarringContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWarringContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through inflate, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.act_warring_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWarringContentBinding bind(@NonNull View rootView) {
    int id;
    // Only two checks: the TextView first, then the title include. If both are missing, the
    // TextView's id is the one reported.
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is found as a plain View and wrapped by TitleDarkBarBinding.bind before the
      // object is built.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Needs the layout root to be a LinearLayout for the cast to succeed.
      return new ActWarringContentBinding((LinearLayout) rootView, mContent, binding_title);
    }
    // Reached only via a break; id still holds whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
