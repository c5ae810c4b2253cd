/*
 * Holds typed references to the views of the act_person_info layout so callers can use them
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, which looks
 * up each required child by id, stops at the first one absent, and throws a NullPointerException
 * naming it. When all are found, bind casts the root to RelativeLayout and passes it with the
 * views to the private constructor, so every public field is set once and never changes. The title
 * field is a nested binding built from the view found under the title id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActPersonInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ill;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView mAge;

  @NonNull
  public final TextView mArea;

  @NonNull
  public final TextView mHeight;

  @NonNull
  public final TextView mHistoryMedic;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mOtherName;

  @NonNull
  public final TextView mOtherPhone;

  @NonNull
  public final RelativeLayout mRelName;

  @NonNull
  public final TextView mRela;

  @NonNull
  public final TextView mWeight;

  /**
   * A binding for the title bar block, not a view: bind finds the block's root under the title id
   * and hands it to TitleWhiteBarBinding.bind, so the bar's parts are reached through this field.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvsex;

  /**
   * Private so that an instance exists only after bind has found every view; nothing here checks
   * for null, and the annotations alone carry that promise.
   */
  private ActPersonInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView ill,
      @NonNull TextView m1, @NonNull TextView mAge, @NonNull TextView mArea,
      @NonNull TextView mHeight, @NonNull TextView mHistoryMedic, @NonNull CircleImageView mImage,
      @NonNull TextView mName, @NonNull TextView mOtherName, @NonNull TextView mOtherPhone,
      @NonNull RelativeLayout mRelName, @NonNull TextView mRela, @NonNull TextView mWeight,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAddress, @NonNull TextView tvBelong,
      @NonNull TextView tvContact, @NonNull TextView tvsex) {
    this.rootView = rootView;
    this.ill = ill;
    this.m1 = m1;
    this.mAge = mAge;
    this.mArea = mArea;
    this.mHeight = mHeight;
    this.mHistoryMedic = mHistoryMedic;
    this.mImage = mImage;
    this.mName = mName;
    this.mOtherName = mOtherName;
    this.mOtherPhone = mOtherPhone;
    this.mRelName = mRelName;
    this.mRela = mRela;
    this.mWeight = mWeight;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvBelong = tvBelong;
    this.tvContact = tvContact;
    this.tvsex = tvsex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container;
    // use the three-argument form when the root's eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type without adding the view, and makes it return the layout's own root rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.act_person_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPersonInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and control breaks out of
    // this block, id still names the missing view; lookups run in the order below, so only the
    // first absent view is reported, e.g. if mAge and tvsex are both absent the message names
    // mAge.
    missingId: {
      id = R.id.ill;
      TextView ill = ViewBindings.findChildViewById(rootView, id);
      if (ill == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mArea;
      TextView mArea = ViewBindings.findChildViewById(rootView, id);
      if (mArea == null) {
        break missingId;
      }

      id = R.id.mHeight;
      TextView mHeight = ViewBindings.findChildViewById(rootView, id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mHistoryMedic;
      TextView mHistoryMedic = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryMedic == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mOtherName;
      TextView mOtherName = ViewBindings.findChildViewById(rootView, id);
      if (mOtherName == null) {
        break missingId;
      }

      id = R.id.mOtherPhone;
      TextView mOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (mOtherPhone == null) {
        break missingId;
      }

      id = R.id.mRelName;
      RelativeLayout mRelName = ViewBindings.findChildViewById(rootView, id);
      if (mRelName == null) {
        break missingId;
      }

      id = R.id.mRela;
      TextView mRela = ViewBindings.findChildViewById(rootView, id);
      if (mRela == null) {
        break missingId;
      }

      id = R.id.mWeight;
      TextView mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBelong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvsex;
      TextView tvsex = ViewBindings.findChildViewById(rootView, id);
      if (tvsex == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here, even after every lookup succeeded.
      return new ActPersonInfoBinding((RelativeLayout) rootView, ill, m1, mAge, mArea, mHeight,
          mHistoryMedic, mImage, mName, mOtherName, mOtherPhone, mRelName, mRela, mWeight,
          binding_title, tvAddress, tvBelong, tvContact, tvsex);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, e.g. ending in id/mName when mName is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
