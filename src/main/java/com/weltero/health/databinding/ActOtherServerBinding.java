/*
 * Maps the act_other_server layout onto final references to its white title bar binding and four
 * text views. inflate builds the view tree and passes the root to bind, which looks up each view
 * by ID in turn and throws NullPointerException naming the first one absent.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActOtherServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAccountSet;

  @NonNull
  public final TextView tvContactTheCustomerService;

  @NonNull
  public final TextView tvKinshipRegjstration;

  @NonNull
  public final TextView tvMyTeam;

  private ActOtherServerBinding(@NonNull LinearLayout rootView,
                                @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAccountSet,
                                @NonNull TextView tvContactTheCustomerService,
                                @NonNull TextView tvKinshipRegjstration, @NonNull TextView tvMyTeam) {
    this.rootView = rootView;
    this.title = title;
    this.tvAccountSet = tvAccountSet;
    this.tvContactTheCustomerService = tvContactTheCustomerService;
    this.tvKinshipRegjstration = tvKinshipRegjstration;
    this.tvMyTeam = tvMyTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOtherServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOtherServerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_other_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOtherServerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed null check breaks out with id left at the view it was looking for; e.g. with
    // tvAccountSet present and tvContactTheCustomerService absent, the message names
    // R.id.tvContactTheCustomerService.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding, so its children come through title
      // rather than through direct lookups here.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAccountSet;
      TextView tvAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSet == null) {
        break missingId;
      }

      id = R.id.tvContactTheCustomerService;
      TextView tvContactTheCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTheCustomerService == null) {
        break missingId;
      }

      id = R.id.tvKinshipRegjstration;
      TextView tvKinshipRegjstration = ViewBindings.findChildViewById(rootView, id);
      if (tvKinshipRegjstration == null) {
        break missingId;
      }

      id = R.id.tvMyTeam;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException; the four TextView
      // arguments share one type, so their order must match the constructor's.
      return new ActOtherServerBinding((LinearLayout) rootView, binding_title, tvAccountSet,
          tvContactTheCustomerService, tvKinshipRegjstration, tvMyTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
