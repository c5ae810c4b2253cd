/*
 * Wraps the item_invite_user_list layout, a LinearLayout root with a CircleImageView and three
 * TextViews. bind checks the children by id in order and stops at the first missing one with a
 * NullPointerException naming it; the inflate overloads only create the view tree before calling
 * bind. The root is exposed twice, as rootView through getRoot and as the public llRoot field.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInviteUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CircleImageView; a view with this id of another class would fail the
   * cast in bind.
   */
  @NonNull
  public final CircleImageView ivRegisterUserHeader;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvRegisterUserName;

  @NonNull
  public final TextView tvUserType;

  private ItemInviteUserListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivRegisterUserHeader, @NonNull LinearLayout llRoot,
      @NonNull TextView tvGetPoint, @NonNull TextView tvRegisterUserName,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.ivRegisterUserHeader = ivRegisterUserHeader;
    this.llRoot = llRoot;
    this.tvGetPoint = tvGetPoint;
    this.tvRegisterUserName = tvRegisterUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_invite_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivRegisterUserHeader;
      CircleImageView ivRegisterUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterUserHeader == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so id is left unchanged here and llRoot can
      // never be reported missing; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvRegisterUserName;
      TextView tvRegisterUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      return new ItemInviteUserListBinding((LinearLayout) rootView, ivRegisterUserHeader, llRoot,
          tvGetPoint, tvRegisterUserName, tvUserType);
    }
    // id holds the last attempted lookup; with tvGetPoint absent it is R.id.tvGetPoint, and the
    // two later TextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
