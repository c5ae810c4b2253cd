/*
 * Binds the act_add_family layout. inflate creates the tree, and bind looks up six required
 * children, one of them the title bar, which it wraps in a TitleWhiteBarBinding before the private
 * constructor stores everything in final fields. A missing id stops the lookups and is thrown as a
 * NullPointerException naming it.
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

public final class ActAddFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mNickName;

  @NonNull
  public final EditText mPhone;

  @NonNull
  public final TextView mRelation;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScan;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null.
   */
  private ActAddFamilyBinding(@NonNull LinearLayout rootView, @NonNull EditText mNickName,
      @NonNull EditText mPhone, @NonNull TextView mRelation, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvSave, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.mNickName = mNickName;
    this.mPhone = mPhone;
    this.mRelation = mRelation;
    this.title = title;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddFamilyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // On the first null lookup the break skips the rest of the block, leaving id set to that
    // view's id. For example, if mPhone is absent, mRelation through tvScan are never searched and
    // the message names mPhone.
    missingId: {
      id = R.id.mNickName;
      EditText mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      id = R.id.mPhone;
      EditText mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mRelation;
      TextView mRelation = ViewBindings.findChildViewById(rootView, id);
      if (mRelation == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, before tvSave and tvScan are
      // looked up.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here even though all children are present.
      return new ActAddFamilyBinding((LinearLayout) rootView, mNickName, mPhone, mRelation,
          binding_title, tvSave, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
