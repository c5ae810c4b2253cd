/*
 * Holds typed references to the views of the act_duihuanma layout, so callers reach each child
 * without repeating lookups. Both inflate overloads build the view tree from that layout, add it
 * to a parent only when asked, and pass the root to bind. bind looks up each required child by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * header under R.id.title is wrapped in its own TitleWhiteBarBinding, so its inner views are
 * reached through that object.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActDuihuanmaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final TextView mPrivate;

  /**
   * A nested binding rather than a raw view: it is built by TitleWhiteBarBinding.bind from the
   * view found under R.id.title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActDuihuanmaBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout llScan, @NonNull TextView mConfirm, @NonNull TextView mPrivate,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llScan = llScan;
    this.mConfirm = mConfirm;
    this.mPrivate = mPrivate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDuihuanmaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDuihuanmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent; that root is what bind needs, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_duihuanma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDuihuanmaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves this labeled block with id
    // naming the absent child; the return inside is reached only when all five children are found.
    missingId: {
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = rootView.findViewById(id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = rootView.findViewById(id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast throws ClassCastException if the given view is not a LinearLayout, so bind
      // expects the root of act_duihuanma.
      return new ActDuihuanmaBinding((LinearLayout) rootView, etCode, llScan, mConfirm, mPrivate,
          binding_title);
    }
    // getResourceName yields the "package:type/entry" form, so the message names the missing entry
    // and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
