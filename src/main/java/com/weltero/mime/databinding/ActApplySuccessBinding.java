/*
 * Binds the act_apply_success layout: a LinearLayout root with a title bar, which is held through
 * its own binding class, and a tv_return text view. The inflate overloads feed the root to bind,
 * which finds both children, wraps the title, and reports the first id it cannot find.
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

public final class ActApplySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the title view rather than the view, so the title bar's own children are
   * reached through this object.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvReturn;

  private ActApplySuccessBinding(@NonNull LinearLayout rootView, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.title = title;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; inflate
   * itself never attaches, so bind receives the layout root.
   */
  @NonNull
  public static ActApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.title;
      // Fetched as a plain View because its children are resolved by the binding class of the
      // layout placed there.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is wrapped before tv_return is checked, so when tv_return is missing this
      // wrapper is built and then discarded before the exception is thrown.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new ActApplySuccessBinding((LinearLayout) rootView, binding_title, tvReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
