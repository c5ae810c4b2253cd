/*
 * Wraps the act_health_plan_detail layout so callers get typed references to its fragment
 * container and its white title bar instead of looking them up by ID. Both inflate overloads build
 * the view tree and then pass it to bind. bind finds each required child and either returns a
 * fully populated instance or throws NullPointerException naming the first child it could not
 * find. getRoot hands back the outer LinearLayout for use as the content view.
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

public final class ActHealthPlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHealthPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull TitleWhiteBarBinding title) {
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
  public static ActHealthPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; attaching is
    // done separately below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_health_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthPlanDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it can still be read after a break, where it
    // becomes the error message.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and breaks out, id still names
      // that view; fragment_container_view is checked before title, so it is reported if both are
      // absent.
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
      // The title view is an included layout, so it is wrapped in its own binding rather than kept
      // as a plain View.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActHealthPlanDetailBinding((LinearLayout) rootView, fragmentContainerView,
          binding_title);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
