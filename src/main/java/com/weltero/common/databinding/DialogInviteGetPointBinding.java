/*
 * Wraps the dialog_invite_get_point layout: a CardView root holding three TextViews and a
 * RecyclerView. inflate builds the tree, optionally adds it to a parent, then calls bind, which
 * resolves the four children in a fixed order and throws for the first absent one, so every field
 * of a returned binding is set.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

public final class DialogInviteGetPointBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root to fill both.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mTvKnow;

  @NonNull
  public final TextView mTvSeePoint;

  /**
   * Only the RecyclerView is bound here; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvTitle;

  private DialogInviteGetPointBinding(@NonNull CardView rootView, @NonNull CardView mCardView,
      @NonNull TextView mTvKnow, @NonNull TextView mTvSeePoint, @NonNull RecyclerView rvUser,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.mTvKnow = mTvKnow;
    this.mTvSeePoint = mTvSeePoint;
    this.rvUser = rvUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteGetPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteGetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards lets a caller get a
    // parent's layout params without attaching; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_invite_get_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteGetPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order mTvKnow, mTvSeePoint, rvUser, tvTitle; if mTvSeePoint and tvTitle
    // are both missing, id still holds mTvSeePoint when the break happens, so only that one is
    // reported.
    missingId: {
      CardView mCardView = (CardView) rootView;

      id = R.id.mTvKnow;
      TextView mTvKnow = ViewBindings.findChildViewById(rootView, id);
      if (mTvKnow == null) {
        break missingId;
      }

      id = R.id.mTvSeePoint;
      TextView mTvSeePoint = ViewBindings.findChildViewById(rootView, id);
      if (mTvSeePoint == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInviteGetPointBinding((CardView) rootView, mCardView, mTvKnow, mTvSeePoint,
          rvUser, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
