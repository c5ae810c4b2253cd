/*
 * Holds typed references to the views of the act_ill_history layout: a RelativeLayout root with
 * two text views, an edit field, a RecyclerView, a nested RelativeLayout and an included title
 * bar. Callers get an instance only through inflate or bind. inflate builds the view tree and
 * hands its root to bind, which finds each child by ID and either returns a fully populated
 * binding or throws. Every reference is final and set once, so a binding stays tied to the one
 * tree it was made from.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActIllHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final EditText mEditInfo;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RelativeLayout mTrauma;

  @NonNull
  public final TextView save;

  /**
   * The included title bar is exposed as its own binding rather than a raw View, so its children
   * are reached through this field's members.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActIllHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView mConfirm,
      @NonNull EditText mEditInfo, @NonNull RecyclerView mRecycle,
      @NonNull RelativeLayout mTrauma, @NonNull TextView save,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mConfirm = mConfirm;
    this.mEditInfo = mEditInfo;
    this.mRecycle = mRecycle;
    this.mTrauma = mTrauma;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, with parent passed only so the root gets layout
   * params that suit it. When attachToParent is true the root is added afterwards, which needs a
   * non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActIllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_ill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIllHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.mConfirm;
      TextView mConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mEditInfo;
      EditText mEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfo == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTrauma;
      RelativeLayout mTrauma = ViewBindings.findChildViewById(rootView, id);
      if (mTrauma == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast needs the layout's root to be a RelativeLayout; a view of another type that holds
      // these IDs fails here with ClassCastException.
      return new ActIllHistoryBinding((RelativeLayout) rootView, mConfirm, mEditInfo, mRecycle,
          mTrauma, save, binding_title);
    }
    // id still holds the ID whose lookup failed. If mRecycle is absent, the two earlier checks
    // pass, the break skips the rest, and the message ends with the name in package:id/mRecycle
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
