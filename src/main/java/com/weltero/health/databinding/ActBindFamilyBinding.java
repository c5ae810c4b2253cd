/*
 * Gives typed access to the act_bind_family layout: a LinearLayout root holding one LinearLayout,
 * four EditText fields and a title bar exposed as a nested binding. inflate runs the layout
 * through bind. bind looks up the six children in order and either returns a holder with all of
 * them set or throws naming the first absent one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBindFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final EditText mCode;

  @NonNull
  public final EditText mNickName;

  @NonNull
  public final EditText mNum;

  @NonNull
  public final EditText mType;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Only bind calls this constructor, and only with every argument already checked non-null.
   */
  private ActBindFamilyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull EditText mCode, @NonNull EditText mNickName, @NonNull EditText mNum,
      @NonNull EditText mType, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.mCode = mCode;
    this.mNickName = mNickName;
    this.mNum = mNum;
    this.mType = mType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller then adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_bind_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_add maps to the llAdd field; the check order here, ll_add first and title last, decides
      // which id the exception reports when several are absent.
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.mCode;
      EditText mCode = ViewBindings.findChildViewById(rootView, id);
      if (mCode == null) {
        break missingId;
      }

      id = R.id.mNickName;
      EditText mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      id = R.id.mNum;
      EditText mNum = ViewBindings.findChildViewById(rootView, id);
      if (mNum == null) {
        break missingId;
      }

      id = R.id.mType;
      EditText mType = ViewBindings.findChildViewById(rootView, id);
      if (mType == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title lookup comes last, so its nested binding is built only after the four EditText
      // lookups have all succeeded.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActBindFamilyBinding((LinearLayout) rootView, llAdd, mCode, mNickName, mNum,
          mType, binding_title);
    }
    // With ll_add and mCode both absent, id is still R.id.ll_add here, because the first break
    // stops all further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
