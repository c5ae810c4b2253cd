/*
 * Binds the views of the item_quest_detail layout to typed fields so callers can reach them
 * without repeated lookups. Callers either call inflate, which calls bind on the new root, or pass
 * an already inflated root straight to bind. bind checks each required child in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first one that is absent. The
 * fields are final and set only in the private constructor, so a binding always holds the views
 * found at bind time.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemQuestDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mA;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mNum;

  @NonNull
  public final RadioGroup mRadio;

  @NonNull
  public final RelativeLayout mRel;

  @NonNull
  public final TextView mText;

  @NonNull
  public final TextView nQuestName;

  @NonNull
  public final View view;

  private ItemQuestDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView mA,
      @NonNull TextView mContent, @NonNull TextView mNum, @NonNull RadioGroup mRadio,
      @NonNull RelativeLayout mRel, @NonNull TextView mText, @NonNull TextView nQuestName,
      @NonNull View view) {
    this.rootView = rootView;
    this.mA = mA;
    this.mContent = mContent;
    this.mNum = mNum;
    this.mRadio = mRadio;
    this.mRel = mRel;
    this.mText = mText;
    this.nQuestName = nQuestName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root itself. When
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_quest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its ID.
    int id;
    // id records which lookup is in progress and is read after the block only when a break leaves
    // it early. For example, if mA and mContent are found but mNum is not, id still holds
    // R.id.mNum and the message names that resource.
    missingId: {
      id = R.id.mA;
      TextView mA = ViewBindings.findChildViewById(rootView, id);
      if (mA == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mNum;
      TextView mNum = ViewBindings.findChildViewById(rootView, id);
      if (mNum == null) {
        break missingId;
      }

      id = R.id.mRadio;
      RadioGroup mRadio = ViewBindings.findChildViewById(rootView, id);
      if (mRadio == null) {
        break missingId;
      }

      id = R.id.mRel;
      RelativeLayout mRel = ViewBindings.findChildViewById(rootView, id);
      if (mRel == null) {
        break missingId;
      }

      id = R.id.mText;
      TextView mText = ViewBindings.findChildViewById(rootView, id);
      if (mText == null) {
        break missingId;
      }

      id = R.id.nQuestName;
      TextView nQuestName = ViewBindings.findChildViewById(rootView, id);
      if (nQuestName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with
      // ClassCastException.
      return new ItemQuestDetailBinding((RelativeLayout) rootView, mA, mContent, mNum, mRadio,
          mRel, mText, nQuestName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
