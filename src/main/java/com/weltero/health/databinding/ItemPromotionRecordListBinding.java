/*
 * Binds the item_promotion_record_list layout to public final fields: a LinearLayout root holding
 * three plain Views, two nested LinearLayouts and twelve TextViews. inflate creates the tree and
 * passes its root to bind. bind resolves all seventeen children by id and hands them to the
 * private constructor. The instance keeps only these references, taken once at bind time, and has
 * no other state. If any child is missing, bind throws rather than returning a binding with gaps.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemPromotionRecordListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, like lineName and lineSex, so callers get no widget-specific methods. bind
   * accepts whatever view class the layout declares under these ids.
   */
  @NonNull
  public final View lineAge;

  @NonNull
  public final View lineName;

  @NonNull
  public final View lineSex;

  /**
   * Field name and layout id are identical for this and every other field here, so llOneLanyout is
   * found in the layout under exactly that spelling.
   */
  @NonNull
  public final LinearLayout llOneLanyout;

  @NonNull
  public final LinearLayout llTwoLanyout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvItemActivateTime;

  @NonNull
  public final TextView tvItemAddTime;

  @NonNull
  public final TextView tvItemBreedingNumber;

  @NonNull
  public final TextView tvItemBreedingReward;

  @NonNull
  public final TextView tvItemDirectReward;

  @NonNull
  public final TextView tvItemIndirectReward;

  @NonNull
  public final TextView tvItemPromotionNumber;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvItemUserName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Argument order must match the call in bind exactly. With twelve TextView parameters of the
   * same type, swapping two in either place still compiles but wires the wrong views to the
   * fields.
   */
  private ItemPromotionRecordListBinding(@NonNull LinearLayout rootView, @NonNull View lineAge,
      @NonNull View lineName, @NonNull View lineSex, @NonNull LinearLayout llOneLanyout,
      @NonNull LinearLayout llTwoLanyout, @NonNull TextView tvAge,
      @NonNull TextView tvItemActivateTime, @NonNull TextView tvItemAddTime,
      @NonNull TextView tvItemBreedingNumber, @NonNull TextView tvItemBreedingReward,
      @NonNull TextView tvItemDirectReward, @NonNull TextView tvItemIndirectReward,
      @NonNull TextView tvItemPromotionNumber, @NonNull TextView tvItemType,
      @NonNull TextView tvItemUserName, @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.lineAge = lineAge;
    this.lineName = lineName;
    this.lineSex = lineSex;
    this.llOneLanyout = llOneLanyout;
    this.llTwoLanyout = llTwoLanyout;
    this.tvAge = tvAge;
    this.tvItemActivateTime = tvItemActivateTime;
    this.tvItemAddTime = tvItemAddTime;
    this.tvItemBreedingNumber = tvItemBreedingNumber;
    this.tvItemBreedingReward = tvItemBreedingReward;
    this.tvItemDirectReward = tvItemDirectReward;
    this.tvItemIndirectReward = tvItemIndirectReward;
    this.tvItemPromotionNumber = tvItemPromotionNumber;
    this.tvItemType = tvItemType;
    this.tvItemUserName = tvItemUserName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static ItemPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false so the root receives that parent's layout
   * parameters without being added. It is added by hand only when attachToParent is true, which
   * needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ItemPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seventeen lookups in declaration order, from lineAge to tvSex. If the first sixteen
   * succeed and tvSex is missing, the final break leaves id at R.id.tvSex and the exception names
   * it. If lineAge is missing, nothing after it is searched.
   */
  @NonNull
  public static ItemPromotionRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lineAge;
      View lineAge = ViewBindings.findChildViewById(rootView, id);
      if (lineAge == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.lineSex;
      View lineSex = ViewBindings.findChildViewById(rootView, id);
      if (lineSex == null) {
        break missingId;
      }

      id = R.id.llOneLanyout;
      LinearLayout llOneLanyout = ViewBindings.findChildViewById(rootView, id);
      if (llOneLanyout == null) {
        break missingId;
      }

      id = R.id.llTwoLanyout;
      LinearLayout llTwoLanyout = ViewBindings.findChildViewById(rootView, id);
      if (llTwoLanyout == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvItemActivateTime;
      TextView tvItemActivateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemActivateTime == null) {
        break missingId;
      }

      id = R.id.tvItemAddTime;
      TextView tvItemAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddTime == null) {
        break missingId;
      }

      id = R.id.tvItemBreedingNumber;
      TextView tvItemBreedingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBreedingNumber == null) {
        break missingId;
      }

      id = R.id.tvItemBreedingReward;
      TextView tvItemBreedingReward = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBreedingReward == null) {
        break missingId;
      }

      id = R.id.tvItemDirectReward;
      TextView tvItemDirectReward = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDirectReward == null) {
        break missingId;
      }

      id = R.id.tvItemIndirectReward;
      TextView tvItemIndirectReward = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIndirectReward == null) {
        break missingId;
      }

      id = R.id.tvItemPromotionNumber;
      TextView tvItemPromotionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPromotionNumber == null) {
        break missingId;
      }

      id = R.id.tvItemType;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tvItemUserName;
      TextView tvItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast fails with
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemPromotionRecordListBinding((LinearLayout) rootView, lineAge, lineName, lineSex,
          llOneLanyout, llTwoLanyout, tvAge, tvItemActivateTime, tvItemAddTime,
          tvItemBreedingNumber, tvItemBreedingReward, tvItemDirectReward, tvItemIndirectReward,
          tvItemPromotionNumber, tvItemType, tvItemUserName, tvPhone, tvSex);
    }
    // Only reached through a break, so id is the first id whose lookup returned null, and
    // getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
