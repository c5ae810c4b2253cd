/*
 * Gives typed access to the five text views of the act_add_data_manage_suc_tizhi layout. The
 * layout can be inflated on its own or bound as the itemTizhi section of
 * ActAddDataManageSucBinding. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves each view by id in a fixed order, then builds the immutable holder through the
 * private constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ActAddDataManageSucTizhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hdlStr;

  @NonNull
  public final TextView ldlStr;

  @NonNull
  public final TextView tcStr;

  @NonNull
  public final TextView tgStr;

  @NonNull
  public final TextView tvTime;

  private ActAddDataManageSucTizhiBinding(@NonNull LinearLayout rootView, @NonNull TextView hdlStr,
      @NonNull TextView ldlStr, @NonNull TextView tcStr, @NonNull TextView tgStr,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.hdlStr = hdlStr;
    this.ldlStr = ldlStr;
    this.tcStr = tcStr;
    this.tgStr = tgStr;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDataManageSucTizhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDataManageSucTizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is left to the check below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_add_data_manage_suc_tizhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDataManageSucTizhiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run hdlStr, ldlStr, tcStr, tgStr, tvTime, and each one sets id first. If ldlStr and
    // tvTime are both missing, id still holds ldlStr at the break, so only that view is named.
    missingId: {
      id = R.id.hdlStr;
      TextView hdlStr = ViewBindings.findChildViewById(rootView, id);
      if (hdlStr == null) {
        break missingId;
      }

      id = R.id.ldlStr;
      TextView ldlStr = ViewBindings.findChildViewById(rootView, id);
      if (ldlStr == null) {
        // The search covers only this root's subtree, so when the section is bound from the outer
        // screen, the views of the sibling sections cannot be picked up here.
        break missingId;
      }

      id = R.id.tcStr;
      TextView tcStr = ViewBindings.findChildViewById(rootView, id);
      if (tcStr == null) {
        break missingId;
      }

      id = R.id.tgStr;
      TextView tgStr = ViewBindings.findChildViewById(rootView, id);
      if (tgStr == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires a LinearLayout root, which
      // the outer screen gives as the view with id itemTizhi.
      return new ActAddDataManageSucTizhiBinding((LinearLayout) rootView, hdlStr, ldlStr, tcStr,
          tgStr, tvTime);
    }
    // Only a break gets here, and the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
