/*
 * Binds the act_shopping_fill_in_the_logistics_number layout to typed fields. inflate creates the
 * view tree and calls bind, which resolves nine child ids in turn and wraps the included title
 * view in TitleWhiteBarBinding. It then hands everything to the private constructor, and getRoot
 * returns the LinearLayout root. Any id that cannot be found stops bind with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.shopping.R;

public final class ActShoppingFillInTheLogisticsNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescribe;

  /**
   * Typed as AutoCompleteTextView, so callers can attach a suggestion adapter to it, unlike the
   * plain EditText fields.
   */
  @NonNull
  public final AutoCompleteTextView etLogisticsCompany;

  @NonNull
  public final EditText etTrackingNumber;

  @NonNull
  public final ImageView ivSeeCompany;

  @NonNull
  public final RecyclerView rvPictureList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvDescribeNumber;

  /**
   * Typed as EditText, not TextView, so it is editable like etDescribe and etTrackingNumber, and
   * bind looks it up with that type.
   */
  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvSubmit;

  private ActShoppingFillInTheLogisticsNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescribe, @NonNull AutoCompleteTextView etLogisticsCompany,
      @NonNull EditText etTrackingNumber, @NonNull ImageView ivSeeCompany,
      @NonNull RecyclerView rvPictureList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvDescribeNumber, @NonNull EditText tvPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.etLogisticsCompany = etLogisticsCompany;
    this.etTrackingNumber = etTrackingNumber;
    this.ivSeeCompany = ivSeeCompany;
    this.rvPictureList = rvPictureList;
    this.title = title;
    this.tvDescribeNumber = tvDescribeNumber;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller attaches getRoot.
   */
  @NonNull
  public static ActShoppingFillInTheLogisticsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned view is the layout's own root, which bind casts
   * to LinearLayout. A true attachToParent needs a non-null parent for the manual addView.
   */
  @NonNull
  public static ActShoppingFillInTheLogisticsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_shopping_fill_in_the_logistics_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and reports only the first absent one. For example, if
   * iv_see_company and tvSubmit are both missing, only iv_see_company appears in the message.
   */
  @NonNull
  public static ActShoppingFillInTheLogisticsNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etDescribe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.etLogisticsCompany;
      AutoCompleteTextView etLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (etLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.etTrackingNumber;
      EditText etTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingNumber == null) {
        break missingId;
      }

      id = R.id.iv_see_company;
      ImageView ivSeeCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeCompany == null) {
        break missingId;
      }

      id = R.id.rvPictureList;
      RecyclerView rvPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is created only after its view is found, and anything it throws passes
      // straight out of this method.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvDescribeNumber;
      TextView tvDescribeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ActShoppingFillInTheLogisticsNumberBinding((LinearLayout) rootView, etDescribe,
          etLogisticsCompany, etTrackingNumber, ivSeeCompany, rvPictureList, binding_title,
          tvDescribeNumber, tvPhone, tvSubmit);
    }
    // id still holds the id of the lookup that failed, and getResourceName converts it to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
