/*
 * Holds typed references to the views of the activity_third_class_one_card_pay layout, so callers
 * do not look ids up again. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called on its own for a tree inflated elsewhere. It finds a background
 * image, the included title bar and two text views, then calls the private constructor. Every
 * field is final and set once, so a binding always points at the tree it was built from.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActivityThirdClassOneCardPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * A nested binding for the included title bar rather than a View; that layout's own views are
   * reached through it.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHaveCardExchange;

  @NonNull
  public final TextView tvNoCardBuy;

  private ActivityThirdClassOneCardPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBg, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvHaveCardExchange, @NonNull TextView tvNoCardBuy) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.title = title;
    this.tvHaveCardExchange = tvHaveCardExchange;
    this.tvNoCardBuy = tvNoCardBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdClassOneCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdClassOneCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent here only supplies layout params and the
    // add happens by hand below. A true attachToParent with a null parent makes parent.addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_third_class_one_card_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdClassOneCardPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_have_card_exchange;
      TextView tvHaveCardExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCardExchange == null) {
        break missingId;
      }

      id = R.id.tv_no_card_buy;
      TextView tvNoCardBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardBuy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException, and it does so only after every lookup has succeeded.
      return new ActivityThirdClassOneCardPayBinding((LinearLayout) rootView, ivBg, binding_title,
          tvHaveCardExchange, tvNoCardBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
