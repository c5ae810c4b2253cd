/*
 * Holds the views of the act_online_make layout: a root LinearLayout, three TextViews, one
 * EditText, four RecyclerViews and the included title bar wrapped as a TitleDarkBarBinding.
 * Callers either inflate the layout or hand an existing root to bind. bind resolves every child by
 * ID before any instance exists, so every public field of a returned binding is non-null. A
 * missing child makes bind throw instead of returning a partial result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActOnlineMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBtn;

  @NonNull
  public final RecyclerView mDayRecycle;

  @NonNull
  public final EditText mEditRemark;

  @NonNull
  public final RecyclerView mEvenRecycle;

  @NonNull
  public final RecyclerView mMorinRecycle;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mPhone;

  @NonNull
  public final RecyclerView mWeekRecycle;

  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * The constructor is private, so instances come only from bind. Each argument is stored once in
   * a final field, and the arguments are positional, so the order in the call inside bind must
   * match this list.
   */
  private ActOnlineMakeBinding(@NonNull LinearLayout rootView, @NonNull TextView mBtn,
      @NonNull RecyclerView mDayRecycle, @NonNull EditText mEditRemark,
      @NonNull RecyclerView mEvenRecycle, @NonNull RecyclerView mMorinRecycle,
      @NonNull TextView mName, @NonNull TextView mPhone, @NonNull RecyclerView mWeekRecycle,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mBtn = mBtn;
    this.mDayRecycle = mDayRecycle;
    this.mEditRemark = mEditRemark;
    this.mEvenRecycle = mEvenRecycle;
    this.mMorinRecycle = mMorinRecycle;
    this.mName = mName;
    this.mPhone = mPhone;
    this.mWeekRecycle = mWeekRecycle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOnlineMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnlineMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout parameters. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_online_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOnlineMakeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the exception below.
    int id;
    missingId: {
      // Checks run in alphabetical field order. When several IDs are absent, the exception names
      // the earliest: if mBtn and mPhone are both missing, the message cites mBtn.
      id = R.id.mBtn;
      TextView mBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBtn == null) {
        break missingId;
      }

      id = R.id.mDayRecycle;
      RecyclerView mDayRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mDayRecycle == null) {
        break missingId;
      }

      id = R.id.mEditRemark;
      EditText mEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (mEditRemark == null) {
        break missingId;
      }

      id = R.id.mEvenRecycle;
      RecyclerView mEvenRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mEvenRecycle == null) {
        break missingId;
      }

      id = R.id.mMorinRecycle;
      RecyclerView mMorinRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mMorinRecycle == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mPhone;
      TextView mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mWeekRecycle;
      RecyclerView mWeekRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mWeekRecycle == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title is fetched as a plain View and wrapped by TitleDarkBarBinding.bind. The
      // title field stores that wrapper, not the view itself.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActOnlineMakeBinding((LinearLayout) rootView, mBtn, mDayRecycle, mEditRemark,
          mEvenRecycle, mMorinRecycle, mName, mPhone, mWeekRecycle, binding_title);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
