/*
 * Binds the act_message_detail layout, a LinearLayout root holding the mMsg text view and an
 * included dark title bar. bind looks up mMsg first and the title second, so when both are absent
 * the exception names mMsg.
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

public final class ActMessageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field is private, so callers reach the root only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMsg;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView mMsg,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mMsg = mMsg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params, and
    // attachToParent false keeps this overload from touching any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mMsg;
      TextView mMsg = ViewBindings.findChildViewById(rootView, id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping the title lets callers reach the bar through a typed binding rather than a raw
      // View.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActMessageDetailBinding((LinearLayout) rootView, mMsg, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
