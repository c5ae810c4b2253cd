/*
 * Wraps the act_invite_friends layout, which has three included sub-layouts and no plain views of
 * its own. Each include is looked up by id in bind and passed to its own binding class. The outer
 * object just holds those three nested bindings plus the root LinearLayout.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutInviteOneStyleBinding styleOne;

  @NonNull
  public final LayoutInviteTwoStyleBinding styleTwo;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutInviteOneStyleBinding styleOne,
      @NonNull LayoutInviteTwoStyleBinding styleTwo, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.styleOne = styleOne;
    this.styleTwo = styleTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids use underscores (style_one, style_two) while the fields are named styleOne
      // and styleTwo. The lookup must use the resource id, not the field name.
      id = R.id.style_one;
      View styleOne = ViewBindings.findChildViewById(rootView, id);
      if (styleOne == null) {
        break missingId;
      }
      // The nested bind runs right after its null check and before style_two is looked up. If the
      // first include's inner views are incomplete, that bind can throw before the outer checks
      // finish.
      LayoutInviteOneStyleBinding binding_styleOne = LayoutInviteOneStyleBinding.bind(styleOne);

      id = R.id.style_two;
      View styleTwo = ViewBindings.findChildViewById(rootView, id);
      if (styleTwo == null) {
        break missingId;
      }
      LayoutInviteTwoStyleBinding binding_styleTwo = LayoutInviteTwoStyleBinding.bind(styleTwo);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast requires a LinearLayout root. The three arguments are nested bindings, not raw
      // views.
      return new ActInviteFriendsBinding((LinearLayout) rootView, binding_styleOne,
          binding_styleTwo, binding_title);
    }
    // The message names the include whose id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
