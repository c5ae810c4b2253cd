/*
 * Binds the seven views of the item_home_iot_5 layout: three LinearLayouts, one CardView and three
 * TextViews. The inflate overloads create the root and pass it to bind. bind looks up the children
 * by id in order and builds the instance only when all are present, so every public field is
 * non-null for the life of the binding. If any child is absent, bind throws a NullPointerException
 * naming the first one not found.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemHomeIot5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match their ids exactly in this layout, for example llXuetang comes from
   * R.id.llXuetang.
   */
  @NonNull
  public final LinearLayout llXuetang;

  @NonNull
  public final LinearLayout llXueya;

  @NonNull
  public final LinearLayout mLinThingNet;

  @NonNull
  public final CardView mThingNetCard;

  @NonNull
  public final TextView mTvThingNet;

  @NonNull
  public final TextView tvXuetangNum;

  @NonNull
  public final TextView tvXueyaNum;

  /**
   * Private and called only by bind, which guarantees that none of the arguments is null.
   */
  private ItemHomeIot5Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llXuetang,
      @NonNull LinearLayout llXueya, @NonNull LinearLayout mLinThingNet,
      @NonNull CardView mThingNetCard, @NonNull TextView mTvThingNet,
      @NonNull TextView tvXuetangNum, @NonNull TextView tvXueyaNum) {
    this.rootView = rootView;
    this.llXuetang = llXuetang;
    this.llXueya = llXueya;
    this.mLinThingNet = mLinThingNet;
    this.mThingNetCard = mThingNetCard;
    this.mTvThingNet = mTvThingNet;
    this.tvXuetangNum = tvXuetangNum;
    this.tvXueyaNum = tvXueyaNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIot5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIot5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root is returned for bind. Attaching
    // is done afterwards by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_iot_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIot5Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, getResourceName below reports the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.llXuetang;
      LinearLayout llXuetang = ViewBindings.findChildViewById(rootView, id);
      if (llXuetang == null) {
        break missingId;
      }

      id = R.id.llXueya;
      LinearLayout llXueya = ViewBindings.findChildViewById(rootView, id);
      if (llXueya == null) {
        break missingId;
      }

      id = R.id.mLinThingNet;
      LinearLayout mLinThingNet = ViewBindings.findChildViewById(rootView, id);
      if (mLinThingNet == null) {
        break missingId;
      }

      id = R.id.mThingNetCard;
      // A view with this id that is not a CardView makes the assignment throw ClassCastException
      // rather than hitting the null check.
      CardView mThingNetCard = ViewBindings.findChildViewById(rootView, id);
      if (mThingNetCard == null) {
        break missingId;
      }

      id = R.id.mTvThingNet;
      TextView mTvThingNet = ViewBindings.findChildViewById(rootView, id);
      if (mTvThingNet == null) {
        break missingId;
      }

      id = R.id.tvXuetangNum;
      TextView tvXuetangNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXuetangNum == null) {
        break missingId;
      }

      id = R.id.tvXueyaNum;
      TextView tvXueyaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXueyaNum == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout, even though
      // every child was found.
      return new ItemHomeIot5Binding((ConstraintLayout) rootView, llXuetang, llXueya, mLinThingNet,
          mThingNetCard, mTvThingNet, tvXuetangNum, tvXueyaNum);
    }
    // Example: if llXuetang is found but llXueya is not, id still holds R.id.llXueya, and the
    // exception message ends with that id's resource name in the form package:id/llXueya.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
