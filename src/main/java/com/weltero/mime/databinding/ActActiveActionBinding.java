/*
 * Binds the views of the act_active_action layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, which then delegates to bind, or pass an
 * already inflated root to bind directly. bind looks up each required child by ID, wraps the three
 * included layouts in their own binding classes, and builds the instance through the private
 * constructor. The root must be a RelativeLayout, since bind casts it.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.common.weight.ProcessView;
import com.weltero.mime.R;

public final class ActActiveActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of an included layout rather than a plain view, so its own children are reachable
   * through it; child3 and title work the same way.
   */
  @NonNull
  public final ChildAction2Binding child2;

  @NonNull
  public final ChildAction3Binding child3;

  @NonNull
  public final LinearLayout mFir;

  @NonNull
  public final ProcessView mProcess;

  @NonNull
  public final LinearLayout mSec;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActActiveActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ChildAction2Binding child2, @NonNull ChildAction3Binding child3,
      @NonNull LinearLayout mFir, @NonNull ProcessView mProcess, @NonNull LinearLayout mSec,
      @NonNull TextView mSubmit, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.child2 = child2;
    this.child3 = child3;
    this.mFir = mFir;
    this.mProcess = mProcess;
    this.mSec = mSec;
    this.mSubmit = mSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActActiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActActiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so root stays the
    // layout's own root rather than the parent; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_active_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActActiveActionBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was absent.
    int id;
    // Any missing view breaks out to the error path below; only a complete match reaches the
    // return.
    missingId: {
      id = R.id.child_2;
      View child2 = rootView.findViewById(id);
      if (child2 == null) {
        break missingId;
      }
      // Binding the included layout checks its children as well, so a missing nested view fails
      // here too.
      ChildAction2Binding binding_child2 = ChildAction2Binding.bind(child2);

      id = R.id.child_3;
      View child3 = rootView.findViewById(id);
      if (child3 == null) {
        break missingId;
      }
      ChildAction3Binding binding_child3 = ChildAction3Binding.bind(child3);

      id = R.id.mFir;
      LinearLayout mFir = rootView.findViewById(id);
      if (mFir == null) {
        break missingId;
      }

      id = R.id.mProcess;
      ProcessView mProcess = rootView.findViewById(id);
      if (mProcess == null) {
        break missingId;
      }

      id = R.id.mSec;
      LinearLayout mSec = rootView.findViewById(id);
      if (mSec == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // This cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActActiveActionBinding((RelativeLayout) rootView, binding_child2, binding_child3,
          mFir, mProcess, mSec, mSubmit, binding_title);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
