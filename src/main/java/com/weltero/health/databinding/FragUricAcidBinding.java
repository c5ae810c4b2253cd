/*
 * Binds the views of the frag_uric_acid layout to typed fields: a RelativeLayout root holding
 * tabs, radio buttons, bar and line charts from MPAndroidChart, and many text views. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up each required
 * view by ID in a fixed order and builds nested bindings for the mOrganView and view_none_data
 * subtrees as soon as each is found. It then hands all results to the private constructor, which
 * assigns final references once. A single missing view makes bind throw, so no partly filled
 * binding is returned.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

/**
 * Every public field is non-null in any instance, since the constructor is private and reached
 * only after bind's checks; several field names differ from their layout IDs.
 */
public final class FragUricAcidBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonTabLayout commonTabLayout;

    @NonNull
    public final TextView compareTv;

    @NonNull
    public final ImageView ivPosition;

    @NonNull
    public final LinearLayout llValue;

    /**
     * Chart views from the MPAndroidChart library, found by ID like the plain widgets; this class
     * sets no data or styling on them.
     */
    @NonNull
    public final BarChart mBarChart;

    @NonNull
    public final ConstraintLayout mConst;

    @NonNull
    public final RadioButton mDay;

    @NonNull
    public final TextView mDesc;

    @NonNull
    public final RadioGroup mGroup;

    @NonNull
    public final LineChart mLineChart;

    @NonNull
    public final RadioButton mMonth;

    /**
     * Holds a nested binding, not the View found under R.id.mOrganView; bind builds it from that
     * view before continuing with later lookups.
     */
    @NonNull
    public final UricAcidViewBinding mOrganView;

    @NonNull
    public final TextView mTip;

    @NonNull
    public final TextView mTvTime;

    @NonNull
    public final TextView mTvUricCalibration;

    @NonNull
    public final RadioButton mWeek;

    @NonNull
    public final RadioButton mYear;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvHideDate;

    @NonNull
    public final TextView tvModelingExplain;

    @NonNull
    public final TextView tvNsValue;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvRenew;

    @NonNull
    public final TextView tvShowDate;

    @NonNull
    public final TextView tvTestTime;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUricAcidInfo;

    /**
     * Nested binding built from the view under R.id.view_none_data; the Java name drops the
     * underscores of the layout ID.
     */
    @NonNull
    public final ViewStatementNoneDataBinding viewNoneData;

    @NonNull
    public final ImageView zhexianTv;

    @NonNull
    public final ImageView zhuzhuanTv;
    /**
     * The last three fields are looked up after zhuzhuanTv and sit at the end of the constructor's
     * parameter list, apart from the alphabetical run above.
     */
    @NonNull
    public final TextView tvNsOverdueValue;
    @NonNull
    public final TextView tvServiceIntroduction;
    @NonNull
    public final FrameLayout flChartLayout;




    /**
     * Parameter order must match the call at the end of bind. Many neighbouring parameters share
     * the type TextView, so swapping two of them would still compile and quietly bind the wrong
     * views.
     */
    private FragUricAcidBinding(@NonNull RelativeLayout rootView, @NonNull CommonTabLayout commonTabLayout,
                                @NonNull TextView compareTv, @NonNull ImageView ivPosition,
                                @NonNull LinearLayout llValue, @NonNull BarChart mBarChart,
                                @NonNull ConstraintLayout mConst, @NonNull RadioButton mDay,
                                @NonNull TextView mDesc, @NonNull RadioGroup mGroup, @NonNull LineChart mLineChart,
                                @NonNull RadioButton mMonth, @NonNull UricAcidViewBinding mOrganView,
                                @NonNull TextView mTip, @NonNull TextView mTvTime,
                                @NonNull TextView mTvUricCalibration, @NonNull RadioButton mWeek,
                                @NonNull RadioButton mYear, @NonNull TextView tvEndTime,
                                @NonNull TextView tvHideDate, @NonNull TextView tvModelingExplain,
                                @NonNull TextView tvNsValue, @NonNull TextView tvOpen, @NonNull TextView tvRenew,
                                @NonNull TextView tvShowDate, @NonNull TextView tvTestTime, @NonNull TextView tvUnit,
                                @NonNull TextView tvUricAcidInfo, @NonNull ViewStatementNoneDataBinding viewNoneData,
                                @NonNull ImageView zhexianTv, @NonNull ImageView zhuzhuanTv, @NonNull TextView tvNsOverdueValue, @NonNull TextView tvServiceIntroduction, @NonNull FrameLayout flChartLayout) {
        // Assignments run in a different order from the parameters; each final field is still set
        // exactly once, which is all the order has to guarantee.
        this.rootView = rootView;
        this.flChartLayout = flChartLayout;
        this.tvServiceIntroduction = tvServiceIntroduction;
        this.tvNsOverdueValue = tvNsOverdueValue;
        this.commonTabLayout = commonTabLayout;
        this.compareTv = compareTv;
        this.ivPosition = ivPosition;
        this.llValue = llValue;
        this.mBarChart = mBarChart;
        this.mConst = mConst;
        this.mDay = mDay;
        this.mDesc = mDesc;
        this.mGroup = mGroup;
        this.mLineChart = mLineChart;
        this.mMonth = mMonth;
        this.mOrganView = mOrganView;
        this.mTip = mTip;
        this.mTvTime = mTvTime;
        this.mTvUricCalibration = mTvUricCalibration;
        this.mWeek = mWeek;
        this.mYear = mYear;
        this.tvEndTime = tvEndTime;
        this.tvHideDate = tvHideDate;
        this.tvModelingExplain = tvModelingExplain;
        this.tvNsValue = tvNsValue;
        this.tvOpen = tvOpen;
        this.tvRenew = tvRenew;
        this.tvShowDate = tvShowDate;
        this.tvTestTime = tvTestTime;
        this.tvUnit = tvUnit;
        this.tvUricAcidInfo = tvUricAcidInfo;
        this.viewNoneData = viewNoneData;
        this.zhexianTv = zhexianTv;
        this.zhuzhuanTv = zhuzhuanTv;
    }

    /**
     * Covariant return: callers get the root as a RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUricAcidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and with no parent, so the caller must add the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUricAcidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the inflater only borrows parent for LayoutParams and returns the
        // layout root itself, which bind expects; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.frag_uric_acid, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUricAcidBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID kept in id.
        int id;
        // The order of the steps below decides which ID is reported: the first null ends the
        // search, so if both mTip and tvUnit were missing, only mTip would be named.
        missingId: {
            id = R.id.commonTabLayout;
            CommonTabLayout commonTabLayout = rootView.findViewById(id);
            if (commonTabLayout == null) {
                break missingId;
            }

            // The layout ID is compare_tv while the field is compareTv; several IDs below use
            // underscores the same way, so search the layout by the R.id name, not the field name.
            id = R.id.compare_tv;
            TextView compareTv = rootView.findViewById(id);
            if (compareTv == null) {
                break missingId;
            }

            id = R.id.ivPosition;
            ImageView ivPosition = rootView.findViewById(id);
            if (ivPosition == null) {
                break missingId;
            }

            id = R.id.ll_value;
            LinearLayout llValue = rootView.findViewById(id);
            if (llValue == null) {
                break missingId;
            }

            id = R.id.mBarChart;
            BarChart mBarChart = rootView.findViewById(id);
            if (mBarChart == null) {
                break missingId;
            }

            id = R.id.mConst;
            ConstraintLayout mConst = rootView.findViewById(id);
            if (mConst == null) {
                break missingId;
            }

            id = R.id.mDay;
            RadioButton mDay = rootView.findViewById(id);
            if (mDay == null) {
                break missingId;
            }

            id = R.id.mDesc;
            TextView mDesc = rootView.findViewById(id);
            if (mDesc == null) {
                break missingId;
            }

            id = R.id.mGroup;
            RadioGroup mGroup = rootView.findViewById(id);
            if (mGroup == null) {
                break missingId;
            }

            id = R.id.mLineChart;
            LineChart mLineChart = rootView.findViewById(id);
            if (mLineChart == null) {
                break missingId;
            }

            id = R.id.mMonth;
            RadioButton mMonth = rootView.findViewById(id);
            if (mMonth == null) {
                break missingId;
            }

            id = R.id.mOrganView;
            // Looked up as a plain View because only the nested binding's bind needs it; the raw
            // view is not kept.
            View mOrganView = rootView.findViewById(id);
            if (mOrganView == null) {
                break missingId;
            }
            // Built straight after the null check, before mTip is looked up; an exception from
            // this nested bind leaves the method before any later ID is checked.
            UricAcidViewBinding binding_mOrganView = UricAcidViewBinding.bind(mOrganView);

            id = R.id.mTip;
            TextView mTip = rootView.findViewById(id);
            if (mTip == null) {
                break missingId;
            }

            id = R.id.mTvTime;
            TextView mTvTime = rootView.findViewById(id);
            if (mTvTime == null) {
                break missingId;
            }

            id = R.id.mTvUricCalibration;
            TextView mTvUricCalibration = rootView.findViewById(id);
            if (mTvUricCalibration == null) {
                break missingId;
            }

            id = R.id.mWeek;
            RadioButton mWeek = rootView.findViewById(id);
            if (mWeek == null) {
                break missingId;
            }

            id = R.id.mYear;
            RadioButton mYear = rootView.findViewById(id);
            if (mYear == null) {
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

            id = R.id.tvModelingExplain;
            TextView tvModelingExplain = rootView.findViewById(id);
            if (tvModelingExplain == null) {
                break missingId;
            }

            id = R.id.tv_ns_value;
            TextView tvNsValue = rootView.findViewById(id);
            if (tvNsValue == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvRenew;
            TextView tvRenew = rootView.findViewById(id);
            if (tvRenew == null) {
                break missingId;
            }

            id = R.id.tvShowDate;
            TextView tvShowDate = rootView.findViewById(id);
            if (tvShowDate == null) {
                break missingId;
            }

            id = R.id.tvTestTime;
            TextView tvTestTime = rootView.findViewById(id);
            if (tvTestTime == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_uric_acid_info;
            TextView tvUricAcidInfo = rootView.findViewById(id);
            if (tvUricAcidInfo == null) {
                break missingId;
            }

            id = R.id.view_none_data;
            // Same pattern as mOrganView: a plain View checked for null, then wrapped; if the
            // wrapper's bind throws, the lookups from zhexian_tv onward never run.
            View viewNoneData = rootView.findViewById(id);
            if (viewNoneData == null) {
                break missingId;
            }
            ViewStatementNoneDataBinding binding_viewNoneData = ViewStatementNoneDataBinding.bind(viewNoneData);

            id = R.id.zhexian_tv;
            ImageView zhexianTv = rootView.findViewById(id);
            if (zhexianTv == null) {
                break missingId;
            }

            id = R.id.zhuzhuan_tv;
            ImageView zhuzhuanTv = rootView.findViewById(id);
            if (zhuzhuanTv == null) {
                break missingId;
            }

            // These three checks run last, so a layout missing one of them is only reported once
            // every earlier view has been found.
            id = R.id.tv_ns_overdue_value;
            TextView tvNsOverdueValue = rootView.findViewById(id);
            if (tvNsOverdueValue == null) {
                break missingId;
            }

            id = R.id.tvServiceIntroduction;
            TextView tvServiceIntroduction = rootView.findViewById(id);
            if (tvServiceIntroduction == null) {
                break missingId;
            }

            id = R.id.flChartLayout;
            FrameLayout flChartLayout = rootView.findViewById(id);
            if (flChartLayout == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly, with the nested bindings
            // passed in place of their raw views; the cast needs the layout root to be a
            // RelativeLayout or it throws ClassCastException.
            return new FragUricAcidBinding((RelativeLayout) rootView, commonTabLayout, compareTv, ivPosition, llValue,
                    mBarChart, mConst, mDay, mDesc, mGroup, mLineChart, mMonth, binding_mOrganView, mTip, mTvTime,
                    mTvUricCalibration, mWeek, mYear, tvEndTime, tvHideDate, tvModelingExplain, tvNsValue, tvOpen,
                    tvRenew, tvShowDate, tvTestTime, tvUnit, tvUricAcidInfo, binding_viewNoneData, zhexianTv,
                    zhuzhuanTv, tvNsOverdueValue, tvServiceIntroduction, flChartLayout);
        }
        // Reached only by a break. For example, if every view through tvRenew is found but
        // tvShowDate is not, id holds R.id.tvShowDate and the exception message ends with its full
        // name, of the form package:id/tvShowDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
