/*
 * Binds the item_quest_type_4 layout to typed fields: a RelativeLayout root holding two EditTexts,
 * two LinearLayouts, two TextViews and a plain View. inflate produces the tree and hands its root
 * to bind, which resolves seven children in a fixed order. A binding exists only when all seven
 * are found. Otherwise bind throws a NullPointerException naming the first absent ID, so callers
 * never see partly filled fields.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemQuestType4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText mHeight;

  @NonNull
  public final LinearLayout mLin1;

  @NonNull
  public final LinearLayout mLin2;

  @NonNull
  public final TextView mNum;

  @NonNull
  public final TextView mQuestName;

  @NonNull
  public final EditText mWeight;

  @NonNull
  public final View view;

  private ItemQuestType4Binding(@NonNull RelativeLayout rootView, @NonNull EditText mHeight,
      @NonNull LinearLayout mLin1, @NonNull LinearLayout mLin2, @NonNull TextView mNum,
      @NonNull TextView mQuestName, @NonNull EditText mWeight, @NonNull View view) {
    this.rootView = rootView;
    this.mHeight = mHeight;
    this.mLin1 = mLin1;
    this.mLin2 = mLin2;
    this.mNum = mNum;
    this.mQuestName = mQuestName;
    this.mWeight = mWeight;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root, so bind runs on it. The parent,
    // when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_quest_type_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestType4Binding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its ID.
    int id;
    // The checks stop at the first null. If mHeight through mQuestName resolve but mWeight does
    // not, id is R.id.mWeight, and later views such as view are never looked up.
    missingId: {
      id = R.id.mHeight;
      EditText mHeight = ViewBindings.findChildViewById(rootView, id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mLin1;
      LinearLayout mLin1 = ViewBindings.findChildViewById(rootView, id);
      if (mLin1 == null) {
        break missingId;
      }

      id = R.id.mLin2;
      LinearLayout mLin2 = ViewBindings.findChildViewById(rootView, id);
      if (mLin2 == null) {
        break missingId;
      }

      id = R.id.mNum;
      TextView mNum = ViewBindings.findChildViewById(rootView, id);
      if (mNum == null) {
        break missingId;
      }

      id = R.id.mQuestName;
      TextView mQuestName = ViewBindings.findChildViewById(rootView, id);
      if (mQuestName == null) {
        break missingId;
      }

      id = R.id.mWeight;
      EditText mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties bind to roots of that type.
      return new ItemQuestType4Binding((RelativeLayout) rootView, mHeight, mLin1, mLin2, mNum,
          mQuestName, mWeight, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
