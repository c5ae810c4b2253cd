/*
 * Binds the act_kinship_reg layout, whose LinearLayout root holds a RecyclerView and an included
 * white title bar, into one object with a field for each. inflate builds the tree and passes its
 * root to bind, which returns the filled binding or throws NullPointerException naming the first
 * missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActKinshipRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActKinshipRegBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPerson,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.rvPerson = rvPerson;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActKinshipRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActKinshipRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; attaching is done below so bind gets the
    // root, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.act_kinship_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActKinshipRegBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.rvPerson;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      // The title bar is found as a plain View, then wrapped in TitleWhiteBarBinding so its own
      // children are reached through the title field.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActKinshipRegBinding((LinearLayout) rootView, rvPerson, binding_title);
    }
    // id still holds the lookup that failed, e.g. R.id.title when only rvPerson was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
