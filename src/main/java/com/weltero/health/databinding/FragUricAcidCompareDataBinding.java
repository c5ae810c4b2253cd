/*
 * Binds the views of the frag_uric_acid_compare_data layout to typed fields: a LinearLayout root
 * with tabs, an MPAndroidChart bar chart, a RecyclerView, a NestedScrollView and text views. The
 * inflate overloads inflate the layout and pass its root to bind, which checks each required ID in
 * a fixed order and builds the instance through the private constructor. One field,
 * homeCoordinatorLayout, is not looked up at all but is the root itself. Any missing view makes
 * bind throw instead of returning.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragUricAcidCompareDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTabLayout commonTabLayout;

    @NonNull
    public final TextView comprehensiveContent;

    @NonNull
    public final TextView hideTitle;

    /**
     * Refers to the same object as rootView: bind assigns the root directly instead of searching
     * by ID, so getRoot and this field are interchangeable.
     */
    @NonNull
    public final LinearLayout homeCoordinatorLayout;

    @NonNull
    public final BarChart mBarChart;

    @NonNull
    public final RecyclerView mRecycle;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView showTitle;

    @NonNull
    public final TextView tvHideDate;

    @NonNull
    public final TextView tvShowDate;

    /**
     * Private and reached only from bind, whose checks guarantee non-null arguments;
     * homeCoordinatorLayout and rootView arrive as the same object.
     */
    private FragUricAcidCompareDataBinding(@NonNull LinearLayout rootView,
                                           @NonNull CommonTabLayout commonTabLayout,
                                           @NonNull TextView comprehensiveContent, @NonNull TextView hideTitle,
                                           @NonNull LinearLayout homeCoordinatorLayout, @NonNull BarChart mBarChart,
                                           @NonNull RecyclerView mRecycle, @NonNull NestedScrollView nestedScrollView,
                                           @NonNull TextView showTitle, @NonNull TextView tvHideDate,
                                           @NonNull TextView tvShowDate) {
        this.rootView = rootView;
        this.commonTabLayout = commonTabLayout;
        this.comprehensiveContent = comprehensiveContent;
        this.hideTitle = hideTitle;
        this.homeCoordinatorLayout = homeCoordinatorLayout;
        this.mBarChart = mBarChart;
        this.mRecycle = mRecycle;
        this.nestedScrollView = nestedScrollView;
        this.showTitle = showTitle;
        this.tvHideDate = tvHideDate;
        this.tvShowDate = tvShowDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUricAcidCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUricAcidCompareDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater uses parent only for LayoutParams and returns the layout
        // root; with attachToParent true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.frag_uric_acid_compare_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUricAcidCompareDataBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID kept in id.
        int id;
        // The first null in the order below ends the search; the homeCoordinatorLayout step has no
        // check and can never be the ID reported.
        missingId: {
            id = R.id.commonTabLayout;
            CommonTabLayout commonTabLayout = rootView.findViewById(id);
            if (commonTabLayout == null) {
                break missingId;
            }

            id = R.id.comprehensiveContent;
            TextView comprehensiveContent = rootView.findViewById(id);
            if (comprehensiveContent == null) {
                break missingId;
            }

            id = R.id.hide_title;
            TextView hideTitle = rootView.findViewById(id);
            if (hideTitle == null) {
                break missingId;
            }

            // No lookup here: the root itself fills this field, and the cast throws
            // ClassCastException if the root is not a LinearLayout, before the bar chart is
            // searched for.
            LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

            id = R.id.mBarChart;
            BarChart mBarChart = rootView.findViewById(id);
            if (mBarChart == null) {
                break missingId;
            }

            id = R.id.mRecycle;
            RecyclerView mRecycle = rootView.findViewById(id);
            if (mRecycle == null) {
                break missingId;
            }

            // Layout ID nested_scroll_view maps to the field nestedScrollView; hide_title and
            // show_title follow the same snake-to-camel pattern.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.show_title;
            TextView showTitle = rootView.findViewById(id);
            if (showTitle == null) {
                break missingId;
            }

            id = R.id.tvHideDate;
            TextView tvHideDate = rootView.findViewById(id);
            if (tvHideDate == null) {
                break missingId;
            }

            id = R.id.tvShowDate;
            TextView tvShowDate = rootView.findViewById(id);
            if (tvShowDate == null) {
                break missingId;
            }

            // The root is cast again for rootView; this succeeds whenever the earlier cast did.
            return new FragUricAcidCompareDataBinding((LinearLayout) rootView, commonTabLayout, comprehensiveContent,
                    hideTitle, homeCoordinatorLayout, mBarChart, mRecycle, nestedScrollView, showTitle, tvHideDate,
                    tvShowDate);
        }
        // Reached only by a break. For example, if everything through show_title is found but
        // tvHideDate is not, id still holds R.id.tvHideDate and the message ends with that
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
