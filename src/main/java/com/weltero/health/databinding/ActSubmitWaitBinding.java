/*
 * Binds the act_submit_wait layout to a typed binding; its only required view is the included
 * title bar. inflate creates the tree and passes it to bind, which finds the title view, wraps it
 * in TitleWhiteBarBinding and builds the instance. If the title is absent, bind throws a
 * NullPointerException naming its id. getRoot returns the LinearLayout at the top of the tree.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActSubmitWaitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TitleWhiteBarBinding title;

  private ActSubmitWaitBinding(LinearLayout rootView, TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubmitWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubmitWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_submit_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubmitWaitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before the lookup, so after a break it still names the title id for the error
    // below.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      // The cast requires rootView to be the LinearLayout root of act_submit_wait.
      return new ActSubmitWaitBinding((LinearLayout) rootView, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
