/*
 * Binds the act_trajectory_detail layout to typed fields: a FragmentContainerView and the included
 * title bar. inflate creates the tree and passes it to bind, which checks both views by id, wraps
 * the title in TitleWhiteBarBinding and builds the instance. A missing view makes bind throw a
 * NullPointerException naming the id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActTrajectoryDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound only as a container; this binding puts no fragment into it.
   */
  public final FragmentContainerView fragmentContainerView;

  public final TitleWhiteBarBinding title;

  private ActTrajectoryDetailBinding(LinearLayout rootView,
      FragmentContainerView fragmentContainerView, TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTrajectoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTrajectoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_trajectory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTrajectoryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each of the two lookups, so after a break it names whichever view was
    // missing; fragment_container_view is checked first, then title.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      // The cast requires rootView to be the LinearLayout root of act_trajectory_detail.
      return new ActTrajectoryDetailBinding((LinearLayout) rootView, fragmentContainerView,
          titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
