/*
 * Binds the act_address_take_over layout to typed fields: a RelativeLayout root holding a
 * CardView, a RecyclerView, an included title bar and a TextView. bind looks up the four children
 * in order and wraps the title child in a TitleWhiteBarBinding. If a child is missing, it throws
 * NullPointerException naming the first missing id. Both inflate methods end in bind.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.shopping.R;

public final class ActAddressTakeOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Exposed as a nested binding, so code reaches the title bar's views through title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAddAddress;

  private ActAddressTakeOverBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RecyclerView rvAddress, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.card = card;
    this.rvAddress = rvAddress;
    this.title = title;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddressTakeOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so nothing is attached and the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddressTakeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_address_take_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddressTakeOverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only a null title view triggers this class's missing-id path; the nested bind runs only on
      // a view that was found.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      return new ActAddressTakeOverBinding((RelativeLayout) rootView, card, rvAddress,
          binding_title, tvAddAddress);
    }
    // For example, if card, rv_address and title are found but tv_add_address is not, id equals
    // R.id.tv_add_address and the message ends with id/tv_add_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
