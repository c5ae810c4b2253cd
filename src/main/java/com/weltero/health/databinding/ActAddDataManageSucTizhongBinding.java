/*
 * Gives typed access to the four text views of the act_add_data_manage_suc_tizhong layout. The
 * layout can be inflated on its own or bound as the itemTizhong section of
 * ActAddDataManageSucBinding. Both inflate overloads end in bind, which checks tvShenGao, tvTime,
 * tvTizhong and tvYaoWei in that order. bind throws on the first one missing and otherwise returns
 * a holder whose fields never change.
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

public final class ActAddDataManageSucTizhongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShenGao;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTizhong;

  @NonNull
  public final TextView tvYaoWei;

  private ActAddDataManageSucTizhongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShenGao, @NonNull TextView tvTime, @NonNull TextView tvTizhong,
      @NonNull TextView tvYaoWei) {
    this.rootView = rootView;
    this.tvShenGao = tvShenGao;
    this.tvTime = tvTime;
    this.tvTizhong = tvTizhong;
    this.tvYaoWei = tvYaoWei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDataManageSucTizhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDataManageSucTizhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, and false leaves attaching to the
    // code below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_add_data_manage_suc_tizhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDataManageSucTizhongBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each search, so it still names the missing view at a break. For example,
    // with tvTime absent, tvTizhong and tvYaoWei are never looked up.
    missingId: {
      id = R.id.tvShenGao;
      TextView tvShenGao = ViewBindings.findChildViewById(rootView, id);
      if (tvShenGao == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Searched within this section's root only, so views from the other sections of the outer
      // screen are not found here.
      id = R.id.tvTizhong;
      TextView tvTizhong = ViewBindings.findChildViewById(rootView, id);
      if (tvTizhong == null) {
        break missingId;
      }

      id = R.id.tvYaoWei;
      TextView tvYaoWei = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoWei == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the bound root to be a
      // LinearLayout.
      return new ActAddDataManageSucTizhongBinding((LinearLayout) rootView, tvShenGao, tvTime,
          tvTizhong, tvYaoWei);
    }
    // Only a labeled break reaches this code, and the exception message carries the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
