/*
 * Holds typed references to the views of the act_blood_lipid_adjust layout, whose bound root must
 * be a RelativeLayout, with the title bar wrapped in TitleWhiteBarBinding. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks seven required ids in order and only
 * then calls the private constructor, so a returned binding has every field set. It has the same
 * views as ActBloodCalilbrationBinding except that it has no mRefresh field.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBloodLipidAdjustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView jiaozhijilu;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout mAdd;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActBloodLipidAdjustBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull TextView jiaozhijilu, @NonNull LinearLayout ll,
      @NonNull LinearLayout mAdd, @NonNull TextView mSubmit, @NonNull TextView mTip,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.jiaozhijilu = jiaozhijilu;
    this.ll = ll;
    this.mAdd = mAdd;
    this.mSubmit = mSubmit;
    this.mTip = mTip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBloodLipidAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBloodLipidAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the inflated root itself; parent only shapes its
    // layout params, and attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.act_blood_lipid_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBloodLipidAdjustBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childLayout;
      LinearLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.jiaozhijilu;
      TextView jiaozhijilu = rootView.findViewById(id);
      if (jiaozhijilu == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mAdd;
      LinearLayout mAdd = rootView.findViewById(id);
      if (mAdd == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = rootView.findViewById(id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.title;
      // The title bar is looked up as a plain View and then bound through
      // TitleWhiteBarBinding.bind, so the stored field is the nested binding.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActBloodLipidAdjustBinding((RelativeLayout) rootView, childLayout, jiaozhijilu, ll,
          mAdd, mSubmit, mTip, binding_title);
    }
    // Reached only after a failed lookup; the resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
