/*
 * Binds the act_oo_remind layout to typed fields: two LinearLayout sections, a SwitchButton, three
 * TextViews and an included dark title bar under a LinearLayout root. inflate produces the tree
 * and passes its root to bind, which finds each id in sequence and builds the instance only when
 * all seven are present. Otherwise bind throws a NullPointerException naming the first id that was
 * missing.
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

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActOoRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBloodOxygenLayout;

  @NonNull
  public final LinearLayout llRemindLayout;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvNum1;

  @NonNull
  public final TextView mTvNum2;

  @NonNull
  public final TextView mTvUpValue;

  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Private and reached only from bind, so each public field is non-null in any instance callers
   * can obtain.
   */
  private ActOoRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBloodOxygenLayout, @NonNull LinearLayout llRemindLayout,
      @NonNull SwitchButton mSwitchBtn, @NonNull TextView mTvNum1, @NonNull TextView mTvNum2,
      @NonNull TextView mTvUpValue, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.llBloodOxygenLayout = llBloodOxygenLayout;
    this.llRemindLayout = llRemindLayout;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvNum1 = mTvNum1;
    this.mTvNum2 = mTvNum2;
    this.mTvUpValue = mTvUpValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOoRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that yields a detached tree; the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOoRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params, since the inflater never attaches. A null parent
    // therefore works only with attachToParent false; with true, addView below is called on it.
    View root = inflater.inflate(R.layout.act_oo_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOoRemindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Ids are checked in the order their fields are declared, so a layout missing both mTvNum2 and
    // title reports mTvNum2.
    missingId: {
      id = R.id.llBloodOxygenLayout;
      LinearLayout llBloodOxygenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBloodOxygenLayout == null) {
        break missingId;
      }

      id = R.id.llRemindLayout;
      LinearLayout llRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRemindLayout == null) {
        break missingId;
      }

      id = R.id.mSwitchBtn;
      // The generic lookup casts to SwitchButton on assignment, so a different view class under
      // mSwitchBtn fails with ClassCastException rather than this block's NullPointerException.
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvNum1;
      TextView mTvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum1 == null) {
        break missingId;
      }

      id = R.id.mTvNum2;
      TextView mTvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum2 == null) {
        break missingId;
      }

      id = R.id.mTvUpValue;
      TextView mTvUpValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpValue == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is the last step before construction, since title is the final id
      // checked in this class.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActOoRemindBinding((LinearLayout) rootView, llBloodOxygenLayout, llRemindLayout,
          mSwitchBtn, mTvNum1, mTvNum2, mTvUpValue, binding_title);
    }
    // Only reached through a break; the package-qualified name from getResourceName identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
