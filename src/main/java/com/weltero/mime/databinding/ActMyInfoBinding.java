/*
 * Holds typed references to the views of the act_my_info layout, whose root is a RelativeLayout.
 * inflate builds the view tree and passes it to bind. bind finds each required child by ID in a
 * fixed order, wraps the title view in its own TitleDarkBarBinding, and then builds the object. If
 * any ID is absent, bind throws a NullPointerException naming the first missing ID's resource.
 * Every field is public final and is set once, by the private constructor.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final EditText mEditInfo;

  @NonNull
  public final TextView mHeight;

  @NonNull
  public final TextView mHistoryMedic;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final RelativeLayout mRelName;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mWeight;

  /**
   * Nested binding for the title bar's own views, rather than a single view.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActMyInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView mConfirm,
      @NonNull EditText mEditInfo, @NonNull TextView mHeight, @NonNull TextView mHistoryMedic,
      @NonNull CircleImageView mImage, @NonNull RelativeLayout mRelName,
      @NonNull TextView mTvName, @NonNull TextView mWeight, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mConfirm = mConfirm;
    this.mEditInfo = mEditInfo;
    this.mHeight = mHeight;
    this.mHistoryMedic = mHistoryMedic;
    this.mImage = mImage;
    this.mRelName = mRelName;
    this.mTvName = mTvName;
    this.mWeight = mWeight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent rather than this layout's root. Attaching is done by the addView call below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.act_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so the failure path after the block can report
    // which one was not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception below.
    missingId: {
      id = R.id.mConfirm;
      TextView mConfirm = (TextView) rootView.findViewById(id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mEditInfo;
      EditText mEditInfo = (EditText) rootView.findViewById(id);
      if (mEditInfo == null) {
        break missingId;
      }

      id = R.id.mHeight;
      TextView mHeight = (TextView) rootView.findViewById(id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mHistoryMedic;
      TextView mHistoryMedic = (TextView) rootView.findViewById(id);
      if (mHistoryMedic == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = (CircleImageView) rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mRelName;
      RelativeLayout mRelName = (RelativeLayout) rootView.findViewById(id);
      if (mRelName == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = (TextView) rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mWeight;
      TextView mWeight = (TextView) rootView.findViewById(id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of the title bar's layout, which
      // TitleDarkBarBinding.bind then resolves.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast requires the root view passed to bind to be a RelativeLayout.
      return new ActMyInfoBinding((RelativeLayout) rootView, mConfirm, mEditInfo, mHeight,
          mHistoryMedic, mImage, mRelName, mTvName, mWeight, binding_title);
    }
    // Turns the numeric ID into its resource name. For example, if only mHeight is absent, the
    // message names the mHeight resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
