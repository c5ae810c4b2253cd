/*
 * Binds the act_programme layout: either inflate overload inflates it and passes the root to bind,
 * which finds the message text view and the title bar block, wraps the latter in
 * TitleDarkBarBinding, and hands both to the private constructor. A missing view makes bind throw
 * a NullPointerException naming its id, and the root must be a LinearLayout.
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

public final class ActProgrammeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMsg;

  /**
   * Unlike the white-bar layouts in this package, this one uses the dark title bar binding, so the
   * bar's parts come from TitleDarkBarBinding.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActProgrammeBinding(@NonNull LinearLayout rootView, @NonNull TextView mMsg,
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
  public static ActProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProgrammeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mMsg;
      TextView mMsg = ViewBindings.findChildViewById(rootView, id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.title;
      // If mMsg is missing the block is left before this lookup, so the title view is never
      // searched and the error names mMsg.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActProgrammeBinding((LinearLayout) rootView, mMsg, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
