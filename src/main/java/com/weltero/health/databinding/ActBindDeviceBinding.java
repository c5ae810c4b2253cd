/*
 * Binds the act_bind_device layout, whose root is a LinearLayout, into a holder that exposes the
 * title bar as a nested binding plus five TextViews and one EditText. The inflate overloads
 * inflate the layout and delegate to bind. bind reuses the root itself as homeCoordinatorLayout,
 * then finds the remaining children one by one. It constructs the holder only if none of them is
 * absent, and otherwise throws with the absent view's resource name.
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

public final class ActBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvHintOne;

  @NonNull
  public final TextView tvHintTwo;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSnName;

  @NonNull
  public final EditText tvSnNum;

  private ActBindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvBindDevice, @NonNull TextView tvHintOne, @NonNull TextView tvHintTwo,
      @NonNull TextView tvScan, @NonNull TextView tvSnName, @NonNull EditText tvSnNum) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.title = title;
    this.tvBindDevice = tvBindDevice;
    this.tvHintOne = tvHintOne;
    this.tvHintTwo = tvHintTwo;
    this.tvScan = tvScan;
    this.tvSnName = tvSnName;
    this.tvSnNum = tvSnNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams from a container, and
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root by cast, with no lookup; this cast runs before any child
      // lookup, so a root that is not a LinearLayout fails with ClassCastException before any
      // missing-view check.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only once the title view is known to exist, so bind on the nested binding never
      // receives null.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvBindDevice;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tvHintOne;
      TextView tvHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHintOne == null) {
        break missingId;
      }

      id = R.id.tvHintTwo;
      TextView tvHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTwo == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvSnName;
      TextView tvSnName = ViewBindings.findChildViewById(rootView, id);
      if (tvSnName == null) {
        break missingId;
      }

      id = R.id.tvSnNum;
      EditText tvSnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSnNum == null) {
        break missingId;
      }

      return new ActBindDeviceBinding((LinearLayout) rootView, homeCoordinatorLayout,
          binding_title, tvBindDevice, tvHintOne, tvHintTwo, tvScan, tvSnName, tvSnNum);
    }
    // Only reached by a break; id is the last id assigned, e.g. R.id.tvScan if the first four
    // lookups succeeded, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
