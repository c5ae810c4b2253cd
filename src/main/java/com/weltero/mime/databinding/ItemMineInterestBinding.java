/*
 * Binds the item_mine_interest layout, a ConstraintLayout root holding a circular icon and three
 * text views, to typed fields. Both inflate overloads end in bind, which finds each child by id
 * and throws NullPointerException naming the first one absent.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMineInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final TextView tvGoSee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, and only bind calls it, passing the one root object both as rootView and as mParent.
   */
  private ItemMineInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull ConstraintLayout mParent,
      @NonNull TextView tvGoSee, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mParent = mParent;
    this.tvGoSee = tvGoSee;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only. The view is added by hand when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ItemMineInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineInterestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // mParent is the root itself, so it is taken by a cast rather than searched for among the
      // children. Because the cast runs after the ivIcon lookup, a root of another type throws
      // ClassCastException before tvGoSee is checked.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = R.id.tvGoSee;
      TextView tvGoSee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSee == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemMineInterestBinding((ConstraintLayout) rootView, ivIcon, mParent, tvGoSee,
          tvName, tvNum);
    }
    // Reached only through a break. For example, a missing tvName leaves id at R.id.tvName, tvNum
    // is never looked up, and the message carries that one resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
