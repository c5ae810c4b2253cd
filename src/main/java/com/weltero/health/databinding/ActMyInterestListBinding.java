/*
 * Wraps the act_my_interest_list layout in a typed holder. inflate builds the view tree and hands
 * it to bind, which looks up seven required views by id under the root and passes them to the
 * private constructor. The title view is an included layout, so bind wraps it in its own
 * TitleWhiteBarBinding instead of storing the raw view. All fields are final and set once, so a
 * holder always refers to the views found at bind time.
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
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMyInterestListBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mPhone;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * A nested holder for the included title bar, not a plain view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvVip;

  private ActMyInterestListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull CircleImageView mImage,
      @NonNull TextView mName, @NonNull TextView mPhone, @NonNull ViewPager2 mViewPager,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.mImage = mImage;
    this.mName = mName;
    this.mPhone = mPhone;
    this.mViewPager = mViewPager;
    this.title = title;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyInterestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyInterestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the returned view is the layout's own root rather than the parent. When attachToParent is
    // true, parent must be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.act_my_interest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyInterestListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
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

      id = R.id.mPhone;
      TextView mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is handed to the title bar's own holder, and that holder, not the raw view,
      // is what the field stores.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActMyInterestListBinding((LinearLayout) rootView, commonTabLayout, mImage, mName,
          mPhone, mViewPager, binding_title, tvVip);
    }
    // Example: if commonTabLayout and mImage are found but mName is not, id still holds
    // R.id.mName, so the message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
