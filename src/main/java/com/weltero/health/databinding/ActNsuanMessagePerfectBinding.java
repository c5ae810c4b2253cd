/*
 * Binds the views of the act_nsuan_message_perfect layout into one object. inflate builds the view
 * tree and passes its root to bind, which finds each required child by ID and keeps it in a public
 * final field. The nested title view is wrapped in its own WhiteTitleDarkBarBinding. If any
 * required view is missing from the tree, bind throws rather than returning a partly filled
 * binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.WhiteTitleDarkBarBinding;
import com.weltero.health.R;

public final class ActNsuanMessagePerfectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEtHeight;

  @NonNull
  public final EditText mEtWeight;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final RecyclerView rvDrinkList;

  @NonNull
  public final RecyclerView rvFumareList;

  @NonNull
  public final WhiteTitleDarkBarBinding title;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private ActNsuanMessagePerfectBinding(@NonNull LinearLayout rootView, @NonNull EditText mEtHeight,
      @NonNull EditText mEtWeight, @NonNull TextView mSubmit, @NonNull RecyclerView rvDrinkList,
      @NonNull RecyclerView rvFumareList, @NonNull WhiteTitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mEtHeight = mEtHeight;
    this.mEtWeight = mEtWeight;
    this.mSubmit = mSubmit;
    this.rvDrinkList = rvDrinkList;
    this.rvFumareList = rvFumareList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNsuanMessagePerfectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNsuanMessagePerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, while parent
    // still supplies the layout parameters. Attaching by hand afterwards keeps that root for bind.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.act_nsuan_message_perfect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNsuanMessagePerfectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break out of this labelled block
    // therefore leaves id naming the first view that was not found, for use in the message below.
    missingId: {
      id = R.id.mEtHeight;
      EditText mEtHeight = rootView.findViewById(id);
      if (mEtHeight == null) {
        break missingId;
      }

      id = R.id.mEtWeight;
      EditText mEtWeight = rootView.findViewById(id);
      if (mEtWeight == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.rvDrinkList;
      RecyclerView rvDrinkList = rootView.findViewById(id);
      if (rvDrinkList == null) {
        break missingId;
      }

      id = R.id.rvFumareList;
      RecyclerView rvFumareList = rootView.findViewById(id);
      if (rvFumareList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      WhiteTitleDarkBarBinding binding_title = WhiteTitleDarkBarBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActNsuanMessagePerfectBinding((LinearLayout) rootView, mEtHeight, mEtWeight,
          mSubmit, rvDrinkList, rvFumareList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
