/*
 * Holds typed references to the act_rich_text views: three text views and a nested title bar
 * binding. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * required child once in a fixed order and then creates the holder. bind also works on a tree
 * inflated elsewhere. A missing child stops binding with an exception that names its id.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class ActRichTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mAgree;

  @NonNull
  public final TextView mOther;

  @NonNull
  public final TextView mRich;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActRichTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView mAgree,
      @NonNull TextView mOther, @NonNull TextView mRich, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mAgree = mAgree;
    this.mOther = mOther;
    this.mRich = mRich;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for that parent
    // without attaching the view; attaching happens next, and only when requested.
    View root = inflater.inflate(R.layout.act_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRichTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run mAgree, mOther, mRich, title. If mRich is missing, id still holds R.id.mRich at
    // the break, so the message names mRich.
    missingId: {
      id = R.id.mAgree;
      TextView mAgree = ViewBindings.findChildViewById(rootView, id);
      if (mAgree == null) {
        break missingId;
      }

      id = R.id.mOther;
      TextView mOther = ViewBindings.findChildViewById(rootView, id);
      if (mOther == null) {
        break missingId;
      }

      id = R.id.mRich;
      TextView mRich = ViewBindings.findChildViewById(rootView, id);
      if (mRich == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // A root that is not a RelativeLayout fails here with ClassCastException rather than with
      // the missing-view message.
      return new ActRichTextBinding((RelativeLayout) rootView, mAgree, mOther, mRich,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
