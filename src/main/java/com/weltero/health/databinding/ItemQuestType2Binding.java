/*
 * Binds the item_quest_type_2 layout, a RelativeLayout with a number label, a RadioGroup and a
 * question title, to typed fields. inflate builds the tree and passes its root to bind, and bind
 * can also take a root inflated elsewhere. Either way, the result holds all three children or the
 * call throws.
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

public final class ItemQuestType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mNum;

  @NonNull
  public final RadioGroup mRadio;

  @NonNull
  public final TextView nQuestName;

  private ItemQuestType2Binding(@NonNull RelativeLayout rootView, @NonNull TextView mNum,
      @NonNull RadioGroup mRadio, @NonNull TextView nQuestName) {
    this.rootView = rootView;
    this.mNum = mNum;
    this.mRadio = mRadio;
    this.nQuestName = nQuestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quest_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestType2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its ID.
    int id;
    // Each failed lookup leaves id set to that view's ID, and getResourceName turns it into a
    // readable name for the exception. With mNum present and mRadio absent, the message names
    // mRadio.
    missingId: {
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

      id = R.id.nQuestName;
      TextView nQuestName = ViewBindings.findChildViewById(rootView, id);
      if (nQuestName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemQuestType2Binding((RelativeLayout) rootView, mNum, mRadio, nQuestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
