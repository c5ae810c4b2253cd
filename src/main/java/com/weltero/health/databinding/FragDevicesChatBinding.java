/*
 * Binds the frag_devices_chat layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up every required child by id, wraps the three
 * included no-data views in their own ViewNoneDataBinding objects and passes everything to the
 * private constructor. Because only bind reaches the constructor, every instance holds only views
 * that were found. A missing id ends binding with a NullPointerException naming that id, so no
 * partly filled object is returned. All fields are final and set once, so the binding stays tied
 * to the one view tree it was built from.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.health.R;

public final class FragDevicesChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is the same object
   * bind received, cast to LinearLayout, so the layout's top element must be a LinearLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final LinearLayout llBmiLayout;

  @NonNull
  public final LinearLayout llNewestDataLayout;

  @NonNull
  public final LinearLayout llPbfLayout;

  @NonNull
  public final LinearLayout llTiZhongLayout;

  /**
   * Typed as FrameLayout, not LinearLayout as the ll prefix might suggest. bind assigns the found
   * view to this type, so if the layout element under this id is another class, the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llXueTangLayout;

  @NonNull
  public final LineChart mBMILineChartList;

  @NonNull
  public final LineChart mBodyFatLineChartList;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvNewestDataMore;

  @NonNull
  public final TextView tvNewestDataTitle;

  @NonNull
  public final TextView tvNewestDataUnit;

  @NonNull
  public final TextView tvNewestTiZhiReport;

  @NonNull
  public final TextView tvTiZhiDeviceTime;

  @NonNull
  public final TextView tvTiZhiDeviceValue;

  @NonNull
  public final TextView tvTiZhongDeviceTime;

  @NonNull
  public final TextView tvTiZhongDeviceValue;

  @NonNull
  public final TextView tvXueTangDeviceTime;

  @NonNull
  public final TextView tvXueTangDeviceValue;

  /**
   * Held as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View vNewestLine;

  /**
   * The three no-data entries are nested bindings rather than Views. Each included layout's own
   * root is reached through getRoot() on the binding, for example to toggle its visibility.
   */
  @NonNull
  public final ViewNoneDataBinding viewNoneData1;

  @NonNull
  public final ViewNoneDataBinding viewNoneData2;

  @NonNull
  public final ViewNoneDataBinding viewNoneData3;

  /**
   * Private and called only from bind after every lookup succeeded, so each argument is non-null.
   * The argument order in bind must match these parameters exactly: many parameters share a type,
   * so a swap would compile without error.
   */
  private FragDevicesChatBinding(@NonNull LinearLayout rootView, @NonNull TextView lineName,
      @NonNull LinearLayout llBmiLayout, @NonNull LinearLayout llNewestDataLayout,
      @NonNull LinearLayout llPbfLayout, @NonNull LinearLayout llTiZhongLayout,
      @NonNull FrameLayout llXueTangLayout, @NonNull LineChart mBMILineChartList,
      @NonNull LineChart mBodyFatLineChartList, @NonNull LineChart mLineChartList,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvNewestDataMore,
      @NonNull TextView tvNewestDataTitle, @NonNull TextView tvNewestDataUnit,
      @NonNull TextView tvNewestTiZhiReport, @NonNull TextView tvTiZhiDeviceTime,
      @NonNull TextView tvTiZhiDeviceValue, @NonNull TextView tvTiZhongDeviceTime,
      @NonNull TextView tvTiZhongDeviceValue, @NonNull TextView tvXueTangDeviceTime,
      @NonNull TextView tvXueTangDeviceValue, @NonNull View vNewestLine,
      @NonNull ViewNoneDataBinding viewNoneData1, @NonNull ViewNoneDataBinding viewNoneData2,
      @NonNull ViewNoneDataBinding viewNoneData3) {
    this.rootView = rootView;
    this.lineName = lineName;
    this.llBmiLayout = llBmiLayout;
    this.llNewestDataLayout = llNewestDataLayout;
    this.llPbfLayout = llPbfLayout;
    this.llTiZhongLayout = llTiZhongLayout;
    this.llXueTangLayout = llXueTangLayout;
    this.mBMILineChartList = mBMILineChartList;
    this.mBodyFatLineChartList = mBodyFatLineChartList;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.tvDataContrastList = tvDataContrastList;
    this.tvNewestDataMore = tvNewestDataMore;
    this.tvNewestDataTitle = tvNewestDataTitle;
    this.tvNewestDataUnit = tvNewestDataUnit;
    this.tvNewestTiZhiReport = tvNewestTiZhiReport;
    this.tvTiZhiDeviceTime = tvTiZhiDeviceTime;
    this.tvTiZhiDeviceValue = tvTiZhiDeviceValue;
    this.tvTiZhongDeviceTime = tvTiZhongDeviceTime;
    this.tvTiZhongDeviceValue = tvTiZhongDeviceValue;
    this.tvXueTangDeviceTime = tvXueTangDeviceTime;
    this.tvXueTangDeviceValue = tvXueTangDeviceValue;
    this.vNewestLine = vNewestLine;
    this.viewNoneData1 = viewNoneData1;
    this.viewNoneData2 = viewNoneData2;
    this.viewNoneData3 = viewNoneData3;
  }

  /**
   * Returns the LinearLayout root through a covariant return type, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes produce no layout params from any
   * container. This suits callers that attach the view themselves later.
   */
  @NonNull
  public static FragDevicesChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDevicesChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the call returns the layout's own root
    // instead of parent. parent is still passed so the root's layout attributes yield layout
    // params of the parent's type.
    View root = inflater.inflate(R.layout.frag_devices_chat, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragDevicesChatBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup returns null and the labeled block
    // is left, it still holds the id that was missing. The first missing id in the order below is
    // the one reported.
    int id;
    // Leaving this block with break skips the constructor call and falls through to the exception
    // below; the only normal exit is the return at its end.
    missingId: {
      id = R.id.lineName;
      // findChildViewById searches beneath rootView, not rootView itself. Its result is assigned
      // to the declared type, so a view of another class under this id throws ClassCastException
      // instead of being treated as missing.
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.llBmiLayout;
      LinearLayout llBmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBmiLayout == null) {
        break missingId;
      }

      id = R.id.llNewestDataLayout;
      LinearLayout llNewestDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewestDataLayout == null) {
        break missingId;
      }

      id = R.id.llPbfLayout;
      LinearLayout llPbfLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPbfLayout == null) {
        break missingId;
      }

      id = R.id.llTiZhongLayout;
      LinearLayout llTiZhongLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTiZhongLayout == null) {
        break missingId;
      }

      id = R.id.llXueTangLayout;
      FrameLayout llXueTangLayout = ViewBindings.findChildViewById(rootView, id);
      if (llXueTangLayout == null) {
        break missingId;
      }

      id = R.id.mBMILineChartList;
      LineChart mBMILineChartList = ViewBindings.findChildViewById(rootView, id);
      if (mBMILineChartList == null) {
        break missingId;
      }

      id = R.id.mBodyFatLineChartList;
      LineChart mBodyFatLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (mBodyFatLineChartList == null) {
        break missingId;
      }

      id = R.id.mLineChartList;
      LineChart mLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartList == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tvDataContrastList;
      TextView tvDataContrastList = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContrastList == null) {
        break missingId;
      }

      id = R.id.tvNewestDataMore;
      TextView tvNewestDataMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestDataMore == null) {
        break missingId;
      }

      id = R.id.tvNewestDataTitle;
      TextView tvNewestDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestDataTitle == null) {
        break missingId;
      }

      id = R.id.tvNewestDataUnit;
      TextView tvNewestDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestDataUnit == null) {
        break missingId;
      }

      id = R.id.tvNewestTiZhiReport;
      TextView tvNewestTiZhiReport = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestTiZhiReport == null) {
        break missingId;
      }

      id = R.id.tvTiZhiDeviceTime;
      TextView tvTiZhiDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTiZhiDeviceTime == null) {
        break missingId;
      }

      id = R.id.tvTiZhiDeviceValue;
      TextView tvTiZhiDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTiZhiDeviceValue == null) {
        break missingId;
      }

      id = R.id.tvTiZhongDeviceTime;
      TextView tvTiZhongDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTiZhongDeviceTime == null) {
        break missingId;
      }

      id = R.id.tvTiZhongDeviceValue;
      TextView tvTiZhongDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTiZhongDeviceValue == null) {
        break missingId;
      }

      id = R.id.tvXueTangDeviceTime;
      TextView tvXueTangDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangDeviceTime == null) {
        break missingId;
      }

      id = R.id.tvXueTangDeviceValue;
      TextView tvXueTangDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangDeviceValue == null) {
        break missingId;
      }

      id = R.id.vNewestLine;
      View vNewestLine = ViewBindings.findChildViewById(rootView, id);
      if (vNewestLine == null) {
        break missingId;
      }

      id = R.id.view_none_data1;
      View viewNoneData1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData1 == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to ViewNoneDataBinding.bind,
      // so the field stores a nested binding rather than the View. The resource id uses
      // underscores (view_none_data1) while the field uses camel case.
      ViewNoneDataBinding binding_viewNoneData1 = ViewNoneDataBinding.bind(viewNoneData1);

      id = R.id.view_none_data2;
      View viewNoneData2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData2 == null) {
        break missingId;
      }
      ViewNoneDataBinding binding_viewNoneData2 = ViewNoneDataBinding.bind(viewNoneData2);

      id = R.id.view_none_data3;
      View viewNoneData3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData3 == null) {
        break missingId;
      }
      ViewNoneDataBinding binding_viewNoneData3 = ViewNoneDataBinding.bind(viewNoneData3);

      // The cast assumes the root passed in is a LinearLayout; a different root class fails here
      // with ClassCastException after all children were found. Arguments follow the constructor's
      // parameter order one for one.
      return new FragDevicesChatBinding((LinearLayout) rootView, lineName, llBmiLayout,
          llNewestDataLayout, llPbfLayout, llTiZhongLayout, llXueTangLayout, mBMILineChartList,
          mBodyFatLineChartList, mLineChartList, mRecycle, mRefresh, tvDataContrastList,
          tvNewestDataMore, tvNewestDataTitle, tvNewestDataUnit, tvNewestTiZhiReport,
          tvTiZhiDeviceTime, tvTiZhiDeviceValue, tvTiZhongDeviceTime, tvTiZhongDeviceValue,
          tvXueTangDeviceTime, tvXueTangDeviceValue, vNewestLine, binding_viewNoneData1,
          binding_viewNoneData2, binding_viewNoneData3);
    }
    // Reached only by a break. getResourceName turns the integer id into a name of the form
    // package:type/entry. For example, a null from the mRecycle lookup gives a message ending in
    // package:id/mRecycle, naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
