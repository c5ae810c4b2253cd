/*
 * Wraps the act_one_key_call layout in an object holding its root LinearLayout, the included title
 * bar as a TitleWhiteBarBinding, and the tvOneKeyCall text view. Both inflate methods build the
 * view tree and pass it to bind. bind looks up each child by ID in a fixed order and returns a new
 * instance only when all are found; otherwise it throws, naming the first missing ID.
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

public final class ActOneKeyCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvOneKeyCall;

  private ActOneKeyCallBinding(@NonNull LinearLayout rootView, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvOneKeyCall) {
    this.rootView = rootView;
    this.title = title;
    this.tvOneKeyCall = tvOneKeyCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOneKeyCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOneKeyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching. Attaching is done by hand just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_one_key_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOneKeyCallBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the exception below.
    int id;
    missingId: {
      // Lookups follow field order. If title and tvOneKeyCall are both absent, the message names
      // title, because its check runs first.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvOneKeyCall;
      TextView tvOneKeyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyCall == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ActOneKeyCallBinding((LinearLayout) rootView, binding_title, tvOneKeyCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
