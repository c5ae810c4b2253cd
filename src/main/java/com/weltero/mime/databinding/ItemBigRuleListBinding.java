/*
 * Binds the item_big_rule_list layout, a LinearLayout root holding two LinearLayout groups, four
 * RecyclerViews and five TextViews. inflate builds the tree from the layout and passes its root to
 * bind, which looks up all eleven children by id in alphabetical order of their field names. Only
 * when every lookup succeeds does bind build an instance that keeps them, with the root, in final
 * fields. The first lookup that returns null stops the sequence and throws instead.
 */
package com.weltero.mime.databinding;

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

import com.weltero.mime.R;

public final class ItemBigRuleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final RecyclerView rvAllDayList;

  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final RecyclerView rvOneDayList;

  @NonNull
  public final RecyclerView rvOneList;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvOneDesc;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemBigRuleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llOne, @NonNull RecyclerView rvAllDayList,
      @NonNull RecyclerView rvAllList, @NonNull RecyclerView rvOneDayList,
      @NonNull RecyclerView rvOneList, @NonNull TextView tvAllTitle, @NonNull TextView tvGetPoint,
      @NonNull TextView tvOneDesc, @NonNull TextView tvOneTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llOne = llOne;
    this.rvAllDayList = rvAllDayList;
    this.rvAllList = rvAllList;
    this.rvOneDayList = rvOneDayList;
    this.rvOneList = rvOneList;
    this.tvAllTitle = tvAllTitle;
    this.tvGetPoint = tvGetPoint;
    this.tvOneDesc = tvOneDesc;
    this.tvOneTitle = tvOneTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand below. attachToParent set to true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_big_rule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigRuleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // The return at the end of the block is the only path that skips the throw.
    missingId: {
      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.rvAllDayList;
      RecyclerView rvAllDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllDayList == null) {
        break missingId;
      }

      id = R.id.rvAllList;
      RecyclerView rvAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllList == null) {
        break missingId;
      }

      id = R.id.rvOneDayList;
      RecyclerView rvOneDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvOneDayList == null) {
        break missingId;
      }

      id = R.id.rvOneList;
      RecyclerView rvOneList = ViewBindings.findChildViewById(rootView, id);
      if (rvOneList == null) {
        break missingId;
      }

      id = R.id.tvAllTitle;
      TextView tvAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTitle == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvOneDesc;
      TextView tvOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDesc == null) {
        break missingId;
      }

      id = R.id.tvOneTitle;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, and it throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ItemBigRuleListBinding((LinearLayout) rootView, llAll, llOne, rvAllDayList,
          rvAllList, rvOneDayList, rvOneList, tvAllTitle, tvGetPoint, tvOneDesc, tvOneTitle,
          tvStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If rvOneList
    // were the first missing view, the message would end with id/rvOneList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
