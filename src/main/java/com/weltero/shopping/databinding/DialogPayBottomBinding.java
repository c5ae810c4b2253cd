/*
 * Binds the bottom pay dialog layout. inflate builds R.layout.dialog_pay_bottom, and bind finds
 * seven child views by id, in order, before calling the private constructor. The first id not
 * found stops the lookups and is named in a NullPointerException, so a returned binding has all
 * seven fields set. Two of the fields, etOrderNum and tvChannelName, are EditText views.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

/**
 * A view binding class for the layout R.layout.dialog_pay_bottom
 */
public final class DialogPayBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText etOrderNum;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final RecyclerView rvPayList;

  /**
   * Typed as EditText rather than TextView, so getText on it returns an Editable.
   */
  @NonNull
  public final EditText tvChannelName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvZhifu;

  private DialogPayBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull EditText etOrderNum, @NonNull TextView payTitle, @NonNull RecyclerView rvPayList,
      @NonNull EditText tvChannelName, @NonNull TextView tvPrice, @NonNull TextView tvZhifu) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.etOrderNum = etOrderNum;
    this.payTitle = payTitle;
    this.rvPayList = rvPayList;
    this.tvChannelName = tvChannelName;
    this.tvPrice = tvPrice;
    this.tvZhifu = tvZhifu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout parameters, with attachment fixed to false.
   * addView does the attaching and throws if asked to attach to a null parent.
   */
  @NonNull
  public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id left holding the id that failed. For example, if close_button is found but
    // et_order_num is not, the message names et_order_num.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.et_order_num;
      EditText etOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNum == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.rvPayList;
      RecyclerView rvPayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      EditText tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvZhifu;
      TextView tvZhifu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhifu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed. A root of
      // another type throws a ClassCastException at this point.
      return new DialogPayBottomBinding((LinearLayout) rootView, closeButton, etOrderNum,
          payTitle, rvPayList, tvChannelName, tvPrice, tvZhifu);
    }
    // Resolves the numeric id to its resource name so the error names the missing XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
