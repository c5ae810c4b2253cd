/*
 * Binds the act_my_integral_rule layout to typed view references. Either inflate method builds the
 * view tree and passes its root to bind, which looks up fourteen child views by id and hands them
 * to the private constructor. An instance exists only after every lookup has succeeded, so none of
 * its public fields is null. The first id that cannot be found ends the lookup with an exception
 * naming that id. The title entry is an included layout and is exposed through its own binding
 * class rather than as a raw view.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.base.databinding.TitleLucencyBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.mime.R;
import com.weltero.healthuser.weight.HIndicator;

public final class ActMyIntegralRuleBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind fills it by casting the view it is
   * given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final HIndicator hiHealthDiagnoseIndicator;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout mRule;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RecyclerView rvDaySign;

  /**
   * A nested binding for the included title bar; that bar's child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final TitleLucencyBarBinding title;

  @NonNull
  public final TextView tvDaySign;

  /**
   * Filled from the view whose id is tv_exchange; the field takes the camel-case form of that id.
   */
  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvInAllIntegral;

  @NonNull
  public final TextView tvIntegralDetail;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after each
   * lookup has returned a view.
   */
  private ActMyIntegralRuleBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull HIndicator hiHealthDiagnoseIndicator,
      @NonNull ImageView ivBg, @NonNull LinearLayout mRule, @NonNull ViewPager2 mViewPager,
      @NonNull RelativeLayout rlSign, @NonNull RecyclerView rvDaySign,
      @NonNull TitleLucencyBarBinding title, @NonNull TextView tvDaySign,
      @NonNull TextView tvExchange, @NonNull TextView tvInAllIntegral,
      @NonNull TextView tvIntegralDetail, @NonNull TextView tvRule, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.hiHealthDiagnoseIndicator = hiHealthDiagnoseIndicator;
    this.ivBg = ivBg;
    this.mRule = mRule;
    this.mViewPager = mViewPager;
    this.rlSign = rlSign;
    this.rvDaySign = rvDaySign;
    this.title = title;
    this.tvDaySign = tvDaySign;
    this.tvExchange = tvExchange;
    this.tvInAllIntegral = tvInAllIntegral;
    this.tvIntegralDetail = tvIntegralDetail;
    this.tvRule = tvRule;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. Attaching is done separately below so that bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.act_my_integral_rule, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyIntegralRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      // Lookups run in the order of the fields. If both ivBg and tvSign were absent, the exception
      // would name ivBg's id, because the block is left at the first null.
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.hiHealthDiagnoseIndicator;
      HIndicator hiHealthDiagnoseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hiHealthDiagnoseIndicator == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.mRule;
      LinearLayout mRule = ViewBindings.findChildViewById(rootView, id);
      if (mRule == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rlSign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rvDaySign;
      RecyclerView rvDaySign = ViewBindings.findChildViewById(rootView, id);
      if (rvDaySign == null) {
        break missingId;
      }

      id = R.id.title;
      // The included layout is fetched as a plain View and then passed to its binding class, which
      // resolves its children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLucencyBarBinding binding_title = TitleLucencyBarBinding.bind(title);

      id = R.id.tvDaySign;
      TextView tvDaySign = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySign == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvInAllIntegral;
      TextView tvInAllIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvInAllIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralDetail;
      TextView tvIntegralDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDetail == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActMyIntegralRuleBinding((FrameLayout) rootView, commonTabLayout,
          hiHealthDiagnoseIndicator, ivBg, mRule, mViewPager, rlSign, rvDaySign, binding_title,
          tvDaySign, tvExchange, tvInAllIntegral, tvIntegralDetail, tvRule, tvSign);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into package:type/name form for the message. The label and this local can both be called
    // missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
