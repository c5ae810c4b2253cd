/*
 * Binds the act_sn_binder_device layout, with two EditTexts, three TextViews and a title bar, to
 * typed fields. inflate creates the view tree and hands it to bind. bind checks each child id in
 * field order and wraps the title child in a TitleWhiteBarBinding. The private constructor runs
 * only once every lookup has succeeded, so a returned binding has all six fields set; otherwise
 * bind throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Holds views only; reading input from the EditTexts is up to the caller.
 */
public final class ActSnBinderDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActiveCode;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final TextView mPrivate;

  /**
   * Nested binding for the included bar with id title, rather than the bar view itself.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvScan;

  private ActSnBinderDeviceBinding(@NonNull LinearLayout rootView, @NonNull EditText etActiveCode,
      @NonNull EditText etSn, @NonNull TextView mPrivate, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvConfirm, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.etActiveCode = etActiveCode;
    this.etSn = etSn;
    this.mPrivate = mPrivate;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSnBinderDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSnBinderDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout itself; addView attaches it only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_sn_binder_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSnBinderDeviceBinding bind(@NonNull View rootView) {
    // Exits the labelled block with the id of the first missing view.
    int id;
    // Four of the ids are snake case (et_active_code, et_sn, tv_confirm, tv_scan) while mPrivate
    // and title are not, so the failure message shows the resource name rather than the field
    // name.
    missingId: {
      id = R.id.et_active_code;
      EditText etActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (etActiveCode == null) {
        break missingId;
      }

      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleWhiteBarBinding.bind always gets the found title
      // view.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout; otherwise a
      // ClassCastException occurs here, after all lookups have passed.
      return new ActSnBinderDeviceBinding((LinearLayout) rootView, etActiveCode, etSn, mPrivate,
          binding_title, tvConfirm, tvScan);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
