/*
 * Builds a typed view holder for the act_friend_watch layout, whose root is a LinearLayout. The
 * holder carries one EditText, several TextViews, an ImageView, a LinearLayout, a RelativeLayout
 * and an included dark title bar wrapped in TitleDarkBarBinding. The inflate overloads produce the
 * view tree and pass it to bind. bind resolves twelve children in a fixed order and constructs the
 * immutable binding only if every one is found. Otherwise a NullPointerException names the first
 * id that is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActFriendWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBelong;

  /**
   * Declared as TextView, while etBelong is an EditText. The type in bind must match the layout's
   * view at et_nick_name, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView etNickName;

  @NonNull
  public final LinearLayout llWatchInfo;

  @NonNull
  public final TextView mDevidCode;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mInfo;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvFamilyInfo;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order must match the argument order in bind. Many neighbours are TextViews, so a
   * swap would compile and silently bind the wrong view.
   */
  private ActFriendWatchBinding(@NonNull LinearLayout rootView, @NonNull EditText etBelong,
      @NonNull TextView etNickName, @NonNull LinearLayout llWatchInfo, @NonNull TextView mDevidCode,
      @NonNull ImageView mImage, @NonNull TextView mInfo, @NonNull TextView mStatus,
      @NonNull TextView mTime, @NonNull RelativeLayout rlStatus, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvFamilyInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etBelong = etBelong;
    this.etNickName = etNickName;
    this.llWatchInfo = llWatchInfo;
    this.mDevidCode = mDevidCode;
    this.mImage = mImage;
    this.mInfo = mInfo;
    this.mStatus = mStatus;
    this.mTime = mTime;
    this.rlStatus = rlStatus;
    this.title = title;
    this.tvFamilyInfo = tvFamilyInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFriendWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFriendWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_friend_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFriendWatchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is named in the exception.
    int id;
    // The twelve lookups run top to bottom, and the first null breaks to the throw. For example,
    // if mInfo is absent, the views from mStatus to tvName are never searched.
    missingId: {
      id = R.id.etBelong;
      EditText etBelong = ViewBindings.findChildViewById(rootView, id);
      if (etBelong == null) {
        break missingId;
      }

      // The resource id is et_nick_name, in a different form from the field name, and the lookup
      // depends on the id only.
      id = R.id.et_nick_name;
      TextView etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.llWatchInfo;
      LinearLayout llWatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWatchInfo == null) {
        break missingId;
      }

      id = R.id.mDevidCode;
      TextView mDevidCode = ViewBindings.findChildViewById(rootView, id);
      if (mDevidCode == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mInfo;
      TextView mInfo = ViewBindings.findChildViewById(rootView, id);
      if (mInfo == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = ViewBindings.findChildViewById(rootView, id);
      if (mStatus == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.title;
      // This layout includes the dark title bar, so the view is wrapped with
      // TitleDarkBarBinding.bind rather than the white variant used elsewhere.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvFamilyInfo;
      TextView tvFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. The argument order mirrors
      // the constructor, where mInfo, mStatus and mTime are all TextViews that could be swapped
      // unnoticed.
      return new ActFriendWatchBinding((LinearLayout) rootView, etBelong, etNickName, llWatchInfo,
          mDevidCode, mImage, mInfo, mStatus, mTime, rlStatus, binding_title, tvFamilyInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
