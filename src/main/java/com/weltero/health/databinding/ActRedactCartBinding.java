/*
 * Binds the act_redact_cart layout: a LinearLayout root with two RecyclerViews, a title bar
 * binding and a TextView. The inflate overloads create the tree and pass it to bind. bind finds
 * each child by id and returns the binding only once all four are present. If any view is missing,
 * bind throws a NullPointerException with that view's resource name.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActRedactCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two lists are separate RecyclerView fields, and each needs its own adapter and layout
   * manager from the caller.
   */
  @NonNull
  public final RecyclerView rvMyCardList;

  @NonNull
  public final RecyclerView rvOtherCardList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvChartConfirm;

  private ActRedactCartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMyCardList,
      @NonNull RecyclerView rvOtherCardList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvChartConfirm) {
    this.rootView = rootView;
    this.rvMyCardList = rvMyCardList;
    this.rvOtherCardList = rvOtherCardList;
    this.title = title;
    this.tvChartConfirm = tvChartConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRedactCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRedactCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent provide layout parameters, while attachToParent
    // decides whether the root is added to it.
    View root = inflater.inflate(R.layout.act_redact_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRedactCartBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is rvMyCardList, rvOtherCardList, title, tvChartConfirm. If both lists are
    // missing, only rvMyCardList is named, because the first failed check ends the block.
    missingId: {
      id = R.id.rvMyCardList;
      RecyclerView rvMyCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCardList == null) {
        break missingId;
      }

      id = R.id.rvOtherCardList;
      RecyclerView rvOtherCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherCardList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped into its own binding before tvChartConfirm is searched.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvChartConfirm;
      TextView tvChartConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvChartConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws a ClassCastException here.
      return new ActRedactCartBinding((LinearLayout) rootView, rvMyCardList, rvOtherCardList,
          binding_title, tvChartConfirm);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
