/*
 * Binds the act_none layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up three TextViews and the included title bar by id and passes them to the
 * private constructor. Because bind is the only caller of that constructor, every field of a
 * returned instance holds a view that was actually found. If any id is absent, bind throws a
 * NullPointerException naming it instead of returning a partly filled object.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvHistory;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActNoneBinding(@NonNull LinearLayout rootView, @NonNull TextView mContent,
      @NonNull TextView mTitle, @NonNull TextView mTvHistory,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mTitle = mTitle;
    this.mTvHistory = mTvHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return at the end of the block, and only a null
    // result breaks out to the error path below. So the first missing view in this order is the
    // one reported: with both mTitle and title absent, the message names mTitle.
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvHistory;
      TextView mTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTvHistory == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActNoneBinding((LinearLayout) rootView, mContent, mTitle, mTvHistory,
          binding_title);
    }
    // Reached only by a break, so id still holds the failing lookup; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
