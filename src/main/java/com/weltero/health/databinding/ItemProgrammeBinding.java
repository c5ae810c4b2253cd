/*
 * Binds the item_programme layout, whose root is a ConstraintLayout, to four TextViews and one
 * ImageView held in public final fields. inflate creates the tree from R.layout.item_programme and
 * passes the root to bind. bind resolves each child by id and calls the private constructor. If
 * any child is missing, bind throws and no binding is produced.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemProgrammeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. bind casts the given root to this type, so binding a view with a
   * different root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView programeName;

  /**
   * Private, so every instance comes from bind with all five child references already checked
   * against null.
   */
  private ItemProgrammeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agencyName,
      @NonNull TextView content, @NonNull ImageView logo, @NonNull TextView mTime,
      @NonNull TextView programeName) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.content = content;
    this.logo = logo;
    this.mTime = mTime;
    this.programeName = programeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters. The root is then
   * added by hand if attachToParent is true, and parent must not be null in that case.
   */
  @NonNull
  public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks agencyName, content, logo, mTime and programeName in that order. If content and logo
   * are both missing, the break after content leaves id at R.id.content, so only that name appears
   * in the exception.
   */
  @NonNull
  public static ItemProgrammeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agencyName;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.programeName;
      TextView programeName = ViewBindings.findChildViewById(rootView, id);
      if (programeName == null) {
        break missingId;
      }

      return new ItemProgrammeBinding((ConstraintLayout) rootView, agencyName, content, logo, mTime,
          programeName);
    }
    // id still holds the first unresolved id here, and getResourceName gives its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
