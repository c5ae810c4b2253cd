/*
 * Gives typed access to the two text views of the act_add_data_manage_suc_niaosuan layout. The
 * layout can be inflated on its own or bound as the itemNiaosuan section of
 * ActAddDataManageSucBinding. Both inflate overloads end in bind, which looks up tvNiaoSuan and
 * then tvTime and throws with the name of the first one missing.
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

public final class ActAddDataManageSucNiaosuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNiaoSuan;

  @NonNull
  public final TextView tvTime;

  private ActAddDataManageSucNiaosuanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNiaoSuan, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvNiaoSuan = tvNiaoSuan;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDataManageSucNiaosuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDataManageSucNiaosuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.act_add_data_manage_suc_niaosuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDataManageSucNiaosuanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The search is scoped to the root given, so the tvTime id that also appears in the sibling
    // sections resolves to this section's own view.
    missingId: {
      id = R.id.tvNiaoSuan;
      TextView tvNiaoSuan = ViewBindings.findChildViewById(rootView, id);
      if (tvNiaoSuan == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Inside the outer screen, that is
      // the view with id itemNiaosuan.
      return new ActAddDataManageSucNiaosuanBinding((LinearLayout) rootView, tvNiaoSuan, tvTime);
    }
    // Reached only through a break. The message carries the resource name of the id that was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
