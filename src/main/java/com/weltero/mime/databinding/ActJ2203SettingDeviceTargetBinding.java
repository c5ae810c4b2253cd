/*
 * Binds the act_j2203_setting_device_target layout to typed fields: an included title and three
 * TextViews under a LinearLayout root. inflate produces the tree and calls bind. bind resolves the
 * title first and then the three text views, stopping at the first one absent. The private
 * constructor only stores what bind found, so a returned object never has a null field.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

/**
 * final with a private constructor: new instances exist only through bind.
 */
public final class ActJ2203SettingDeviceTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAffirmSetTargetBtn;

  @NonNull
  public final TextView tvSelectStepCountTarget;

  @NonNull
  public final TextView tvStepCountTarget;

  /**
   * Trusts its arguments, because bind has already rejected every null lookup before calling it.
   */
  private ActJ2203SettingDeviceTargetBinding(@NonNull LinearLayout rootView,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAffirmSetTargetBtn,
      @NonNull TextView tvSelectStepCountTarget, @NonNull TextView tvStepCountTarget) {
    this.rootView = rootView;
    this.title = title;
    this.tvAffirmSetTargetBtn = tvAffirmSetTargetBtn;
    this.tvSelectStepCountTarget = tvSelectStepCountTarget;
    this.tvStepCountTarget = tvStepCountTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJ2203SettingDeviceTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJ2203SettingDeviceTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the layout root. The parent, if
    // given, contributes only LayoutParams.
    View root = inflater.inflate(R.layout.act_j2203_setting_device_target, parent, false);
    // If the flag is true, a non-null parent is required; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's LinearLayout root; the four ids are searched among its
   * descendants.
   */
  @NonNull
  public static ActJ2203SettingDeviceTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // title is checked first here, so if it and any text view are both absent, the error names
      // title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the text views are checked, so any exception it throws
      // surfaces ahead of a missing-view error.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAffirmSetTargetBtn;
      TextView tvAffirmSetTargetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirmSetTargetBtn == null) {
        break missingId;
      }

      id = R.id.tvSelectStepCountTarget;
      TextView tvSelectStepCountTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStepCountTarget == null) {
        break missingId;
      }

      id = R.id.tvStepCountTarget;
      TextView tvStepCountTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCountTarget == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActJ2203SettingDeviceTargetBinding((LinearLayout) rootView, binding_title,
          tvAffirmSetTargetBtn, tvSelectStepCountTarget, tvStepCountTarget);
    }
    // id is the value set just before the failing lookup. getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
