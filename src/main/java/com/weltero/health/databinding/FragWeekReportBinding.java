/*
 * Binds the views of the frag_week_report layout to typed public fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required id under the root in a fixed order and wraps two included sub-layouts in their
 * own binding classes. It builds the instance only when every lookup succeeds. If any id is absent
 * it throws a NullPointerException naming that id, and no instance is produced. getRoot hands back
 * the root RelativeLayout, which also backs the mScroll field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ruffian.library.widget.RConstraintLayout;
import com.weltero.health.R;
import com.weltero.health.weight.DayHealthView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every reference is final and fixed at construction, and nothing is looked up again after bind. A
 * field therefore keeps pointing at the view object found at bind time, even if that view is later
 * removed from the tree or replaced.
 */
public final class FragWeekReportBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value returned by getRoot; the same object is also exposed
     * publicly as mScroll.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of eight text views, analysisTv1 to analysisTv8, bound from ids analysis_tv1 to
     * analysis_tv8; these are the first eight lookups bind makes.
     */
    @NonNull
    public final TextView analysisTv1;

    @NonNull
    public final TextView analysisTv2;

    @NonNull
    public final TextView analysisTv3;

    @NonNull
    public final TextView analysisTv4;

    @NonNull
    public final TextView analysisTv5;

    @NonNull
    public final TextView analysisTv6;

    @NonNull
    public final TextView analysisTv7;

    @NonNull
    public final TextView analysisTv8;

    /**
     * Holds a binding for an included layout rather than a view: bind finds the view with id child
     * and passes it to ChildReportBinding.bind, so that layout's inner views are reached through
     * this object.
     */
    @NonNull
    public final ChildReportBinding child;

    @NonNull
    public final RConstraintLayout clStatistics;

    @NonNull
    public final ImageView icMale;

    @NonNull
    public final LinearLayout llDemoTime;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final TextView m1;

    @NonNull
    public final TextView m2;

    @NonNull
    public final TextView mAge;

    /**
     * Chart view from the MPAndroidChart library; bind only locates it, so any data or styling is
     * applied outside this class.
     */
    @NonNull
    public final BarChart mBar;

    @NonNull
    public final LinearLayout mChildView;

    @NonNull
    public final DayHealthView mDayStatus;

    @NonNull
    public final TextView mHeight;

    @NonNull
    public final CircleImageView mImage;

    @NonNull
    public final LinearLayout mLinAllInfo;

    @NonNull
    public final LinearLayout mLinTime;

    @NonNull
    public final TextView mName;

    /**
     * One of three RecyclerViews, with mRecycle1 and mRecycleInfo; bind only locates them, and any
     * adapter or layout manager is set up outside this class.
     */
    @NonNull
    public final RecyclerView mRecycle;

    @NonNull
    public final RecyclerView mRecycle1;

    @NonNull
    public final RecyclerView mRecycleInfo;

    /**
     * Not looked up by id: bind assigns it the root view cast to RelativeLayout, so it is the same
     * object as rootView and as the result of getRoot().
     */
    @NonNull
    public final RelativeLayout mScroll;

    @NonNull
    public final ConstraintLayout mShow;

    @NonNull
    public final TextView mSleep;

    @NonNull
    public final TextView mTime;

    @NonNull
    public final TextView mTv;

    @NonNull
    public final TextView mTv1;

    @NonNull
    public final TextView mTvDis;

    @NonNull
    public final TextView mTvb;

    @NonNull
    public final View mView;

    @NonNull
    public final TextView mWeight;

    /**
     * First of five containers, num0 to num4, bound from ids num_0 to num_4; the text views numTv0
     * to numTv4 and status0 to status4 use the same 0 to 4 numbering and are looked up in that
     * order.
     */
    @NonNull
    public final LinearLayout num0;

    @NonNull
    public final LinearLayout num1;

    @NonNull
    public final LinearLayout num2;

    @NonNull
    public final LinearLayout num3;

    @NonNull
    public final LinearLayout num4;

    @NonNull
    public final TextView numTv0;

    @NonNull
    public final TextView numTv1;

    @NonNull
    public final TextView numTv2;

    @NonNull
    public final TextView numTv3;

    @NonNull
    public final TextView numTv4;

    /**
     * Binding for a second included layout, built by passing the view with id sleepMeasure to
     * LayoutSleepMeasureBinding.bind.
     */
    @NonNull
    public final LayoutSleepMeasureBinding sleepMeasure;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView status0;

    @NonNull
    public final TextView status1;

    @NonNull
    public final TextView status2;

    @NonNull
    public final TextView status3;

    @NonNull
    public final TextView status4;

    @NonNull
    public final TextView tipsIcon;

    @NonNull
    public final TextView tvCicleTitle;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvStart;

    /**
     * Private, so instances come only from bind after each lookup has succeeded; it stores the
     * arguments as given and checks nothing itself. Parameters follow the field order, which is
     * the character order of the field names. bind must pass them in exactly that order, because
     * many neighbouring parameters share a type and a swap would still compile.
     */
    private FragWeekReportBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView analysisTv1, @NonNull TextView analysisTv2,
            @NonNull TextView analysisTv3, @NonNull TextView analysisTv4,
            @NonNull TextView analysisTv5, @NonNull TextView analysisTv6,
            @NonNull TextView analysisTv7, @NonNull TextView analysisTv8,
            @NonNull ChildReportBinding child, @NonNull RConstraintLayout clStatistics,
            @NonNull ImageView icMale, @NonNull LinearLayout llDemoTime,
            @NonNull LinearLayout llNum, @NonNull TextView m1, @NonNull TextView m2,
            @NonNull TextView mAge, @NonNull BarChart mBar,
            @NonNull LinearLayout mChildView, @NonNull DayHealthView mDayStatus,
            @NonNull TextView mHeight, @NonNull CircleImageView mImage,
            @NonNull LinearLayout mLinAllInfo, @NonNull LinearLayout mLinTime,
            @NonNull TextView mName, @NonNull RecyclerView mRecycle,
            @NonNull RecyclerView mRecycle1, @NonNull RecyclerView mRecycleInfo,
            @NonNull RelativeLayout mScroll, @NonNull ConstraintLayout mShow,
            @NonNull TextView mSleep, @NonNull TextView mTime, @NonNull TextView mTv,
            @NonNull TextView mTv1, @NonNull TextView mTvDis, @NonNull TextView mTvb,
            @NonNull View mView, @NonNull TextView mWeight, @NonNull LinearLayout num0,
            @NonNull LinearLayout num1, @NonNull LinearLayout num2,
            @NonNull LinearLayout num3, @NonNull LinearLayout num4,
            @NonNull TextView numTv0, @NonNull TextView numTv1,
            @NonNull TextView numTv2, @NonNull TextView numTv3,
            @NonNull TextView numTv4, @NonNull LayoutSleepMeasureBinding sleepMeasure,
            @NonNull TextView state, @NonNull TextView status0,
            @NonNull TextView status1, @NonNull TextView status2,
            @NonNull TextView status3, @NonNull TextView status4,
            @NonNull TextView tipsIcon, @NonNull TextView tvCicleTitle,
            @NonNull TextView tvEnd, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.analysisTv1 = analysisTv1;
        this.analysisTv2 = analysisTv2;
        this.analysisTv3 = analysisTv3;
        this.analysisTv4 = analysisTv4;
        this.analysisTv5 = analysisTv5;
        this.analysisTv6 = analysisTv6;
        this.analysisTv7 = analysisTv7;
        this.analysisTv8 = analysisTv8;
        this.child = child;
        this.clStatistics = clStatistics;
        this.icMale = icMale;
        this.llDemoTime = llDemoTime;
        this.llNum = llNum;
        this.m1 = m1;
        this.m2 = m2;
        this.mAge = mAge;
        this.mBar = mBar;
        this.mChildView = mChildView;
        this.mDayStatus = mDayStatus;
        this.mHeight = mHeight;
        this.mImage = mImage;
        this.mLinAllInfo = mLinAllInfo;
        this.mLinTime = mLinTime;
        this.mName = mName;
        this.mRecycle = mRecycle;
        this.mRecycle1 = mRecycle1;
        this.mRecycleInfo = mRecycleInfo;
        this.mScroll = mScroll;
        this.mShow = mShow;
        this.mSleep = mSleep;
        this.mTime = mTime;
        this.mTv = mTv;
        this.mTv1 = mTv1;
        this.mTvDis = mTvDis;
        this.mTvb = mTvb;
        this.mView = mView;
        this.mWeight = mWeight;
        this.num0 = num0;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.numTv0 = numTv0;
        this.numTv1 = numTv1;
        this.numTv2 = numTv2;
        this.numTv3 = numTv3;
        this.numTv4 = numTv4;
        this.sleepMeasure = sleepMeasure;
        this.state = state;
        this.status0 = status0;
        this.status1 = status1;
        this.status2 = status2;
        this.status3 = status3;
        this.status4 = status4;
        this.tipsIcon = tipsIcon;
        this.tvCicleTitle = tvCicleTitle;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
    }

    /**
     * Returns the root captured by bind; it is the same object as the public mScroll field, so a
     * change made through either reference affects the same view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * parent to build layout params from; equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static FragWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWeekReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root. With true it would
        // return parent, and bind would then search under the wrong view and cast the parent to
        // RelativeLayout. A non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.frag_week_report, parent, false);
        // Attaching is done here by hand instead; parent must be non-null whenever attachToParent
        // is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true the root is already in the parent at this point, so if bind
        // throws, the caller is left with an attached view but no binding.
        return bind(root);
    }

    @NonNull
    public static FragWeekReportBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup jumps out of the block
        // it still names the view that was missing.
        int id;
        // Labelled block: each failed lookup leaves it with break and goes straight to the error
        // after it, and the only normal exit is the return at its end. The label shares its name
        // with the String declared after the block, which Java allows because labels and local
        // variables are separate namespaces.
        missingId: {
            id = R.id.analysis_tv1;
            // findChildViewById searches the descendants of rootView but not rootView itself. Its
            // generic result is checked against the declared type on assignment, so a view with
            // this id but an unrelated class fails with ClassCastException rather than yielding
            // null.
            TextView analysisTv1 = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first miss, so only the first absent id in this order is
            // reported even when several are missing, and views already found are discarded.
            if (analysisTv1 == null) {
                break missingId;
            }

            id = R.id.analysis_tv2;
            TextView analysisTv2 = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv2 == null) {
                break missingId;
            }

            id = R.id.analysis_tv3;
            TextView analysisTv3 = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv3 == null) {
                break missingId;
            }

            id = R.id.analysis_tv4;
            TextView analysisTv4 = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv4 == null) {
                break missingId;
            }

            id = R.id.analysis_tv5;
            TextView analysisTv5 = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv5 == null) {
                break missingId;
            }

            id = R.id.analysis_tv6;
            TextView analysisTv6 = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv6 == null) {
                break missingId;
            }

            id = R.id.analysis_tv7;
            TextView analysisTv7 = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv7 == null) {
                break missingId;
            }

            id = R.id.analysis_tv8;
            TextView analysisTv8 = ViewBindings.findChildViewById(rootView, id);
            if (analysisTv8 == null) {
                break missingId;
            }

            id = R.id.child;
            // Found as a plain View because it is the root of an included layout; its own child
            // views are resolved by ChildReportBinding.bind on the next step.
            View child = ViewBindings.findChildViewById(rootView, id);
            if (child == null) {
                break missingId;
            }
            // Built right after its null check, so the nested binding is created before any of the
            // lookups that follow; whatever that call does with a mismatched child tree happens
            // before the later ids are checked.
            ChildReportBinding childBinding = ChildReportBinding.bind(child);

            id = R.id.clStatistics;
            RConstraintLayout clStatistics = ViewBindings.findChildViewById(rootView, id);
            if (clStatistics == null) {
                break missingId;
            }

            id = R.id.ic_male;
            ImageView icMale = ViewBindings.findChildViewById(rootView, id);
            if (icMale == null) {
                break missingId;
            }

            id = R.id.ll_demo_time;
            LinearLayout llDemoTime = ViewBindings.findChildViewById(rootView, id);
            if (llDemoTime == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.m1;
            TextView m1 = ViewBindings.findChildViewById(rootView, id);
            if (m1 == null) {
                break missingId;
            }

            id = R.id.m2;
            TextView m2 = ViewBindings.findChildViewById(rootView, id);
            if (m2 == null) {
                break missingId;
            }

            id = R.id.mAge;
            TextView mAge = ViewBindings.findChildViewById(rootView, id);
            if (mAge == null) {
                break missingId;
            }

            id = R.id.mBar;
            BarChart mBar = ViewBindings.findChildViewById(rootView, id);
            if (mBar == null) {
                break missingId;
            }

            id = R.id.mChildView;
            LinearLayout mChildView = ViewBindings.findChildViewById(rootView, id);
            if (mChildView == null) {
                break missingId;
            }

            id = R.id.mDayStatus;
            // The same type check applies to the app's own view classes: the view with id
            // mDayStatus must be a DayHealthView or a subclass.
            DayHealthView mDayStatus = ViewBindings.findChildViewById(rootView, id);
            if (mDayStatus == null) {
                break missingId;
            }

            id = R.id.mHeight;
            TextView mHeight = ViewBindings.findChildViewById(rootView, id);
            if (mHeight == null) {
                break missingId;
            }

            id = R.id.mImage;
            CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
            if (mImage == null) {
                break missingId;
            }

            id = R.id.mLinAllInfo;
            LinearLayout mLinAllInfo = ViewBindings.findChildViewById(rootView, id);
            if (mLinAllInfo == null) {
                break missingId;
            }

            id = R.id.mLinTime;
            LinearLayout mLinTime = ViewBindings.findChildViewById(rootView, id);
            if (mLinTime == null) {
                break missingId;
            }

            id = R.id.mName;
            TextView mName = ViewBindings.findChildViewById(rootView, id);
            if (mName == null) {
                break missingId;
            }

            id = R.id.mRecycle;
            RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
            if (mRecycle == null) {
                break missingId;
            }

            id = R.id.mRecycle1;
            RecyclerView mRecycle1 = ViewBindings.findChildViewById(rootView, id);
            if (mRecycle1 == null) {
                break missingId;
            }

            id = R.id.mRecycleInfo;
            RecyclerView mRecycleInfo = ViewBindings.findChildViewById(rootView, id);
            if (mRecycleInfo == null) {
                break missingId;
            }

            // Taken without a lookup because findChildViewById never returns the root itself. If
            // the layout root is not a RelativeLayout, this cast throws ClassCastException rather
            // than the NullPointerException below.
            RelativeLayout mScroll = (RelativeLayout) rootView;

            id = R.id.mShow;
            ConstraintLayout mShow = ViewBindings.findChildViewById(rootView, id);
            if (mShow == null) {
                break missingId;
            }

            id = R.id.mSleep;
            TextView mSleep = ViewBindings.findChildViewById(rootView, id);
            if (mSleep == null) {
                break missingId;
            }

            id = R.id.mTime;
            TextView mTime = ViewBindings.findChildViewById(rootView, id);
            if (mTime == null) {
                break missingId;
            }

            id = R.id.mTv;
            TextView mTv = ViewBindings.findChildViewById(rootView, id);
            if (mTv == null) {
                break missingId;
            }

            id = R.id.mTv1;
            TextView mTv1 = ViewBindings.findChildViewById(rootView, id);
            if (mTv1 == null) {
                break missingId;
            }

            id = R.id.mTvDis;
            TextView mTvDis = ViewBindings.findChildViewById(rootView, id);
            if (mTvDis == null) {
                break missingId;
            }

            id = R.id.mTvb;
            TextView mTvb = ViewBindings.findChildViewById(rootView, id);
            if (mTvb == null) {
                break missingId;
            }

            id = R.id.mView;
            // Declared as plain View, so any view class with id mView passes the type check; only
            // its absence fails.
            View mView = ViewBindings.findChildViewById(rootView, id);
            if (mView == null) {
                break missingId;
            }

            id = R.id.mWeight;
            TextView mWeight = ViewBindings.findChildViewById(rootView, id);
            if (mWeight == null) {
                break missingId;
            }

            id = R.id.num_0;
            LinearLayout num0 = ViewBindings.findChildViewById(rootView, id);
            if (num0 == null) {
                break missingId;
            }

            id = R.id.num_1;
            LinearLayout num1 = ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            id = R.id.num_2;
            LinearLayout num2 = ViewBindings.findChildViewById(rootView, id);
            if (num2 == null) {
                break missingId;
            }

            id = R.id.num_3;
            LinearLayout num3 = ViewBindings.findChildViewById(rootView, id);
            if (num3 == null) {
                break missingId;
            }

            id = R.id.num_4;
            LinearLayout num4 = ViewBindings.findChildViewById(rootView, id);
            if (num4 == null) {
                break missingId;
            }

            id = R.id.num_tv_0;
            TextView numTv0 = ViewBindings.findChildViewById(rootView, id);
            if (numTv0 == null) {
                break missingId;
            }

            id = R.id.num_tv_1;
            TextView numTv1 = ViewBindings.findChildViewById(rootView, id);
            if (numTv1 == null) {
                break missingId;
            }

            id = R.id.num_tv_2;
            TextView numTv2 = ViewBindings.findChildViewById(rootView, id);
            if (numTv2 == null) {
                break missingId;
            }

            id = R.id.num_tv_3;
            TextView numTv3 = ViewBindings.findChildViewById(rootView, id);
            if (numTv3 == null) {
                break missingId;
            }

            id = R.id.num_tv_4;
            TextView numTv4 = ViewBindings.findChildViewById(rootView, id);
            if (numTv4 == null) {
                break missingId;
            }

            id = R.id.sleepMeasure;
            // Second included layout, handled like child: found as a plain View, then wrapped by
            // its own binding class.
            View sleepMeasure = ViewBindings.findChildViewById(rootView, id);
            if (sleepMeasure == null) {
                break missingId;
            }
            LayoutSleepMeasureBinding sleepMeasureBinding = LayoutSleepMeasureBinding.bind(sleepMeasure);

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.status_0;
            TextView status0 = ViewBindings.findChildViewById(rootView, id);
            if (status0 == null) {
                break missingId;
            }

            id = R.id.status_1;
            TextView status1 = ViewBindings.findChildViewById(rootView, id);
            if (status1 == null) {
                break missingId;
            }

            id = R.id.status_2;
            TextView status2 = ViewBindings.findChildViewById(rootView, id);
            if (status2 == null) {
                break missingId;
            }

            id = R.id.status_3;
            TextView status3 = ViewBindings.findChildViewById(rootView, id);
            if (status3 == null) {
                break missingId;
            }

            id = R.id.status_4;
            TextView status4 = ViewBindings.findChildViewById(rootView, id);
            if (status4 == null) {
                break missingId;
            }

            id = R.id.tips_icon;
            TextView tipsIcon = ViewBindings.findChildViewById(rootView, id);
            if (tipsIcon == null) {
                break missingId;
            }

            id = R.id.tvCicleTitle;
            TextView tvCicleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCicleTitle == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, so every argument is non-null and matches
            // the @NonNull fields. rootView is cast again here; it is the same object already
            // passed as mScroll.
            return new FragWeekReportBinding((RelativeLayout) rootView, analysisTv1, analysisTv2,
                    analysisTv3, analysisTv4, analysisTv5, analysisTv6, analysisTv7, analysisTv8,
                    childBinding, clStatistics, icMale, llDemoTime, llNum, m1, m2, mAge, mBar,
                    mChildView, mDayStatus, mHeight, mImage, mLinAllInfo, mLinTime, mName, mRecycle,
                    mRecycle1, mRecycleInfo, mScroll, mShow, mSleep, mTime, mTv, mTv1, mTvDis, mTvb,
                    mView, mWeight, num0, num1, num2, num3, num4, numTv0, numTv1, numTv2, numTv3,
                    numTv4, sleepMeasureBinding, state, status0, status1, status2, status3, status4,
                    tipsIcon, tvCicleTitle, tvEnd, tvStart);
        }
        // Converts the failing integer id into its full resource name, such as
        // com.weltero.health:id/mBar, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the inflated tree does not match this binding; the exception goes to the
        // caller of bind or inflate instead of returning a binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
