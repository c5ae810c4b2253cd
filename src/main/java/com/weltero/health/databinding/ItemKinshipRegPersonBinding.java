/*
 * Holds the eight named child views of one item_kinship_reg_person layout beside its
 * RelativeLayout root, so code filling a row can set them without repeated lookups. The inflate
 * overloads create the view tree from that layout and pass it to bind. bind resolves each id in
 * turn and either returns the populated holder or throws, naming the first id it could not find.
 * Instances only come from bind, because the constructor is private.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKinshipRegPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btStatus;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final TextView mEdit;

  @NonNull
  
  public final FrameLayout mImage;

  @NonNull
  public final TextView mNickName;

  @NonNull
  public final TextView tvKinship;

  @NonNull
  public final TextView tvPhone;

  private ItemKinshipRegPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btStatus, @NonNull CircleImageView ivImage, @NonNull TextView mDelete,
      @NonNull TextView mEdit, @NonNull FrameLayout mImage, @NonNull TextView mNickName,
      @NonNull TextView tvKinship, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btStatus = btStatus;
    this.ivImage = ivImage;
    this.mDelete = mDelete;
    this.mEdit = mEdit;
    this.mImage = mImage;
    this.mNickName = mNickName;
    this.tvKinship = tvKinship;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKinshipRegPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKinshipRegPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, then adds the root
    // itself; bind therefore always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_kinship_reg_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKinshipRegPersonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btStatus;
      // Lookups run in this order, so when several ids are missing the exception names the
      // earliest one here, starting with btStatus.
      TextView btStatus = ViewBindings.findChildViewById(rootView, id);
      if (btStatus == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mEdit;
      TextView mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mImage;
      
      FrameLayout mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mNickName;
      TextView mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      id = R.id.tvKinship;
      TextView tvKinship = ViewBindings.findChildViewById(rootView, id);
      if (tvKinship == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemKinshipRegPersonBinding((RelativeLayout) rootView, btStatus, ivImage, mDelete,
          mEdit, mImage, mNickName, tvKinship, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by the package-qualified resource name of
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
