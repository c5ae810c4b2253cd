/*
 * Binds the frag_boold_fat layout to final references for its views, including bindings for
 * included sub-layouts. Inflation goes through inflate, which delegates to bind, and bind can also
 * be called directly on an existing root. bind walks twenty-seven IDs in a fixed order. For twelve
 * of them it passes the found view to the bind method of ItemBloodFatBinding, BloodFatChartBinding
 * or BloodFatViewBinding before moving on. The first missing ID stops the walk and throws an
 * exception naming it; only when all are found is the root cast to RelativeLayout and an instance
 * built.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragBooldFatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of four fields typed as ItemBloodFatBinding. Each holds the result of
   * ItemBloodFatBinding.bind on the view found under its cl_cur ID, so callers reach that included
   * layout's children through it rather than through a plain View.
   */
  @NonNull
  public final ItemBloodFatBinding clCurHdl;

  @NonNull
  public final ItemBloodFatBinding clCurLdl;

  @NonNull
  public final ItemBloodFatBinding clCurTc;

  @NonNull
  public final ItemBloodFatBinding clCurTg;

  /**
   * CommonTabLayout comes from the com.weltero.common.weight.tablayout package, not from the
   * Android framework. bind assigns the found view to this type, which casts it.
   */
  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView compareTv;

  /**
   * Four fields share BloodFatChartBinding: hdlLayout, ldlLayout, tcLayout and tgLayout. Each is
   * bound from the view whose ID has the same name.
   */
  @NonNull
  public final BloodFatChartBinding hdlLayout;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final BloodFatChartBinding ldlLayout;

  /**
   * llRenew and llValue are the two LinearLayout fields, looked up in bind under ll_renew and
   * ll_value.
   */
  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final ConstraintLayout mConst;

  @NonNull
  public final BloodFatChartBinding tcLayout;

  @NonNull
  public final BloodFatChartBinding tgLayout;

  @NonNull
  public final TextView tvBloodLipidAdjust;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvTitle;
  /**
   * The four mOrganView fields are bound through BloodFatViewBinding. mOrganViewTG keeps its
   * upper-case TG in both the field and R.id.mOrganViewTG, unlike the other three.
   */
  @NonNull
  public final BloodFatViewBinding mOrganViewTc;
  @NonNull
  public final BloodFatViewBinding mOrganViewTG;
  @NonNull
  public final BloodFatViewBinding mOrganViewHdl;
  @NonNull
  public final BloodFatViewBinding mOrganViewLdl;
  @NonNull
  public final TextView tvServiceIntroduction;
  @NonNull
  public final TextView tvBloodFatUnit;







  /**
   * Private constructor, reached only from bind. Parameters are positional and many share a type:
   * ten TextViews and four of each binding type. The argument list in bind must therefore follow
   * this order exactly. The order of the assignments below does not matter, because each final
   * field is set once.
   */
  private FragBooldFatBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemBloodFatBinding clCurHdl, @NonNull ItemBloodFatBinding clCurLdl,
      @NonNull ItemBloodFatBinding clCurTc, @NonNull ItemBloodFatBinding clCurTg,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView compareTv,
      @NonNull BloodFatChartBinding hdlLayout, @NonNull ImageView ivPosition,
      @NonNull BloodFatChartBinding ldlLayout, @NonNull LinearLayout llRenew,
      @NonNull LinearLayout llValue, @NonNull ConstraintLayout mConst,
      @NonNull BloodFatChartBinding tcLayout, @NonNull BloodFatChartBinding tgLayout,
      @NonNull TextView tvBloodLipidAdjust, @NonNull TextView tvEndTime,
      @NonNull TextView tvHideDate, @NonNull TextView tvOpen, @NonNull TextView tvRenew,
      @NonNull TextView tvShowDate, @NonNull TextView tvTitle, @NonNull BloodFatViewBinding mOrganViewTc, @NonNull BloodFatViewBinding mOrganViewTG, @NonNull BloodFatViewBinding mOrganViewHdl, @NonNull BloodFatViewBinding mOrganViewLdl, @NonNull TextView tvServiceIntroduction, @NonNull TextView tvBloodFatUnit) {
    this.rootView = rootView;
    this.tvBloodFatUnit = tvBloodFatUnit;
    this.tvServiceIntroduction = tvServiceIntroduction;
    this.mOrganViewLdl = mOrganViewLdl;
    this.mOrganViewHdl = mOrganViewHdl;
    this.mOrganViewTG = mOrganViewTG;
    this.mOrganViewTc = mOrganViewTc;
    this.clCurHdl = clCurHdl;
    this.clCurLdl = clCurLdl;
    this.clCurTc = clCurTc;
    this.clCurTg = clCurTg;
    this.commonTabLayout = commonTabLayout;
    this.compareTv = compareTv;
    this.hdlLayout = hdlLayout;
    this.ivPosition = ivPosition;
    this.ldlLayout = ldlLayout;
    this.llRenew = llRenew;
    this.llValue = llValue;
    this.mConst = mConst;
    this.tcLayout = tcLayout;
    this.tgLayout = tgLayout;
    this.tvBloodLipidAdjust = tvBloodLipidAdjust;
    this.tvEndTime = tvEndTime;
    this.tvHideDate = tvHideDate;
    this.tvOpen = tvOpen;
    this.tvRenew = tvRenew;
    this.tvShowDate = tvShowDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBooldFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBooldFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root and not parent. When
    // attachToParent is true, the view is added afterwards, before bind runs.
    View root = inflater.inflate(R.layout.frag_boold_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBooldFatBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break leaves the labeled block it still
    // names the missing view. If cl_cur_tc is absent, the walk stops there and the message names
    // cl_cur_tc even if later IDs are missing too.
    int id;
    missingId: {
      // Included layouts are first found as a plain View. The null check runs before the nested
      // bind, so that call only ever receives a view that was found.
      id = R.id.cl_cur_hdl;
      View clCurHdl = rootView.findViewById(id);
      if (clCurHdl == null) {
        break missingId;
      }
      ItemBloodFatBinding binding_clCurHdl = ItemBloodFatBinding.bind(clCurHdl);

      id = R.id.cl_cur_ldl;
      View clCurLdl = rootView.findViewById(id);
      if (clCurLdl == null) {
        break missingId;
      }
      ItemBloodFatBinding binding_clCurLdl = ItemBloodFatBinding.bind(clCurLdl);

      id = R.id.cl_cur_tc;
      View clCurTc = rootView.findViewById(id);
      if (clCurTc == null) {
        break missingId;
      }
      ItemBloodFatBinding binding_clCurTc = ItemBloodFatBinding.bind(clCurTc);

      id = R.id.cl_cur_tg;
      View clCurTg = rootView.findViewById(id);
      if (clCurTg == null) {
        break missingId;
      }
      ItemBloodFatBinding binding_clCurTg = ItemBloodFatBinding.bind(clCurTg);

      // A view found under this ID that is not a CommonTabLayout throws ClassCastException at this
      // assignment rather than the missing-ID exception.
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.compare_tv;
      TextView compareTv = rootView.findViewById(id);
      if (compareTv == null) {
        break missingId;
      }

      // hdlLayout and the other chart views follow the same find-then-bind pattern as the cl_cur
      // views, but pass the view to BloodFatChartBinding.bind.
      id = R.id.hdlLayout;
      View hdlLayout = rootView.findViewById(id);
      if (hdlLayout == null) {
        break missingId;
      }
      BloodFatChartBinding binding_hdlLayout = BloodFatChartBinding.bind(hdlLayout);

      id = R.id.ivPosition;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.ldlLayout;
      View ldlLayout = rootView.findViewById(id);
      if (ldlLayout == null) {
        break missingId;
      }
      BloodFatChartBinding binding_ldlLayout = BloodFatChartBinding.bind(ldlLayout);

      id = R.id.ll_renew;
      LinearLayout llRenew = rootView.findViewById(id);
      if (llRenew == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.mConst;
      ConstraintLayout mConst = rootView.findViewById(id);
      if (mConst == null) {
        break missingId;
      }

      id = R.id.tcLayout;
      View tcLayout = rootView.findViewById(id);
      if (tcLayout == null) {
        break missingId;
      }
      BloodFatChartBinding binding_tcLayout = BloodFatChartBinding.bind(tcLayout);

      id = R.id.tgLayout;
      View tgLayout = rootView.findViewById(id);
      if (tgLayout == null) {
        break missingId;
      }
      BloodFatChartBinding binding_tgLayout = BloodFatChartBinding.bind(tgLayout);

      id = R.id.tv_blood_lipid_adjust;
      TextView tvBloodLipidAdjust = rootView.findViewById(id);
      if (tvBloodLipidAdjust == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = rootView.findViewById(id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = rootView.findViewById(id);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The mOrganView lookups come after every other nested binding. A layout lacking all four
      // still stops at mOrganViewTc first, and only after every earlier lookup has succeeded.
      id = R.id.mOrganViewTc;
      View mOrganViewTc = rootView.findViewById(id);
      if (mOrganViewTc == null) {
        break missingId;
      }
      BloodFatViewBinding binding_mOrganViewTc = BloodFatViewBinding.bind(mOrganViewTc);

      id = R.id.mOrganViewTG;
      View mOrganViewTG = rootView.findViewById(id);
      if (mOrganViewTG == null) {
        break missingId;
      }
      BloodFatViewBinding binding_mOrganViewTG = BloodFatViewBinding.bind(mOrganViewTG);

      id = R.id.mOrganViewHdl;
      View mOrganViewHdl = rootView.findViewById(id);
      if (mOrganViewHdl == null) {
        break missingId;
      }
      BloodFatViewBinding binding_mOrganViewHdl = BloodFatViewBinding.bind(mOrganViewHdl);

      id = R.id.mOrganViewLdl;
      View mOrganViewLdl = rootView.findViewById(id);
      if (mOrganViewLdl == null) {
        break missingId;
      }
      BloodFatViewBinding binding_mOrganViewLdl = BloodFatViewBinding.bind(mOrganViewLdl);

      // The last two lookups are plain TextViews placed after all nested binds. If either is
      // missing, the nested binding objects already created are discarded along with the rest.
      id = R.id.tvServiceIntroduction;
      TextView tvServiceIntroduction = rootView.findViewById(id);
      if (tvServiceIntroduction == null) {
        break missingId;
      }

      id = R.id.tvBloodFatUnit;
      TextView tvBloodFatUnit = rootView.findViewById(id);
      if (tvBloodFatUnit == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The cast to RelativeLayout happens
      // here, after them, so a root of another type shows up as ClassCastException only for a
      // layout that has every ID.
      return new FragBooldFatBinding((RelativeLayout) rootView, binding_clCurHdl, binding_clCurLdl,
          binding_clCurTc, binding_clCurTg, commonTabLayout, compareTv, binding_hdlLayout,
          ivPosition, binding_ldlLayout, llRenew, llValue, mConst, binding_tcLayout,
          binding_tgLayout, tvBloodLipidAdjust, tvEndTime, tvHideDate, tvOpen, tvRenew, tvShowDate,
          tvTitle, binding_mOrganViewTc, binding_mOrganViewTG, binding_mOrganViewHdl, binding_mOrganViewLdl, tvServiceIntroduction, tvBloodFatUnit);
    }
    // Uses the root's Resources to turn the saved numeric ID into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
