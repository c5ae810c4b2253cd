/*
 * Binds the act_yang_lao_device_details layout to forty-six typed final fields, including a nested
 * TitleWhiteBarBinding. The inflate overloads inflate the layout without attaching, add it to the
 * parent if asked, and pass the root to bind. bind looks up every required child in ascending
 * order of ID name and stops at the first missing one with a NullPointerException naming it. Only
 * when every lookup succeeds does the private constructor store the references. Every section's
 * views are required: findViewById ignores visibility, so views inside hidden containers must
 * still exist in the layout.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Fields are final and set once, so a binding always refers to the views of the tree it was built
 * from.
 */
public final class ActYangLaoDeviceDetailsBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single ImageView child; it is checked first because its ID name sorts first.
   */
  @NonNull
  public final ImageView ivDetailsImg;

  /**
   * The ten ll fields are LinearLayout containers. bind checks each of them exactly like a text
   * view, so a missing container fails the whole bind even if its children exist.
   */
  @NonNull
  public final LinearLayout llFireLayout;

  /**
   * llFunction1, llFunction2 and llFunctionLayout are three separate required IDs; removing any
   * one from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llFunction1;

  @NonNull
  public final LinearLayout llFunction2;

  @NonNull
  public final LinearLayout llFunctionLayout;

  @NonNull
  public final LinearLayout llGasLayout;

  @NonNull
  public final LinearLayout llGateMagnetismLayout;

  @NonNull
  public final LinearLayout llLifeMonitorLayout;

  @NonNull
  public final LinearLayout llRadarLayout;

  @NonNull
  public final LinearLayout llShuiLayout;

  @NonNull
  public final LinearLayout llSosLayout;

  /**
   * A nested binding, not a View. bind wraps the view found under ID title, and the bar's own
   * children are reached through this object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * The TextView fields, thirty-four in all, follow in ascending order of ID name, the same order
   * bind looks them up, so the first missing name in this order is the one reported.
   */
  @NonNull
  public final TextView tvDetailsName;

  /**
   * The Fire, Gas, GateMagnetism and Shui groups each carry the same four suffixes: Alarm, ICCID,
   * IMEI and Staus. Field names are spelled exactly as the layout IDs, including Staus, so
   * renaming a field means changing the ID and every use together.
   */
  @NonNull
  public final TextView tvFireAlarm;

  @NonNull
  public final TextView tvFireICCID;

  @NonNull
  public final TextView tvFireIMEI;

  @NonNull
  public final TextView tvFireStaus;

  @NonNull
  public final TextView tvGasAlarm;

  @NonNull
  public final TextView tvGasICCID;

  @NonNull
  public final TextView tvGasIMEI;

  @NonNull
  public final TextView tvGasStaus;

  @NonNull
  public final TextView tvGateMagnetismAlarm;

  @NonNull
  public final TextView tvGateMagnetismICCID;

  @NonNull
  public final TextView tvGateMagnetismIMEI;

  @NonNull
  public final TextView tvGateMagnetismStaus;

  /**
   * The LifeMonitor group has five fields, with MAC in place of ICCID and IMEI, plus RealTime and
   * SleepReport.
   */
  @NonNull
  public final TextView tvLifeMonitorAlarm;

  @NonNull
  public final TextView tvLifeMonitorMAC;

  @NonNull
  public final TextView tvLifeMonitorRealTime;

  @NonNull
  public final TextView tvLifeMonitorSleepReport;

  @NonNull
  public final TextView tvLifeMonitorStaus;

  /**
   * tvOffLineTime and, further down, tvUpTime sit outside the sensor groups; each is checked at
   * the position its name sorts to.
   */
  @NonNull
  public final TextView tvOffLineTime;

  /**
   * The Radar group has three fields: Alarm, MAC and Staus.
   */
  @NonNull
  public final TextView tvRadarAlarm;

  @NonNull
  public final TextView tvRadarMAC;

  @NonNull
  public final TextView tvRadarStaus;

  @NonNull
  public final TextView tvShuiAlarm;

  @NonNull
  public final TextView tvShuiICCID;

  @NonNull
  public final TextView tvShuiIMEI;

  @NonNull
  public final TextView tvShuiStaus;

  /**
   * The Sos group has six fields, the most of any group: Alarm, ICCID, IMEI, MAC, Parameter and
   * Staus.
   */
  @NonNull
  public final TextView tvSosAlarm;

  @NonNull
  public final TextView tvSosICCID;

  @NonNull
  public final TextView tvSosIMEI;

  @NonNull
  public final TextView tvSosMAC;

  @NonNull
  public final TextView tvSosParameter;

  @NonNull
  public final TextView tvSosStaus;

  @NonNull
  public final TextView tvUpTime;

  /**
   * The last field by name, and so the last lookup in bind.
   */
  @NonNull
  public final TextView tvViewDeviceLog;

  /**
   * Takes the root plus all forty-six checked views. Nearly all of them are TextViews, so a
   * misordered argument at the call in bind would still compile and would silently swap two
   * fields; the argument order there must match this list.
   */
  private ActYangLaoDeviceDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetailsImg, @NonNull LinearLayout llFireLayout, @NonNull LinearLayout llFunction1, @NonNull LinearLayout llFunction2, @NonNull LinearLayout llFunctionLayout, @NonNull LinearLayout llGasLayout, @NonNull LinearLayout llGateMagnetismLayout, @NonNull LinearLayout llLifeMonitorLayout, @NonNull LinearLayout llRadarLayout, @NonNull LinearLayout llShuiLayout, @NonNull LinearLayout llSosLayout, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvDetailsName, @NonNull TextView tvFireAlarm, @NonNull TextView tvFireICCID, @NonNull TextView tvFireIMEI, @NonNull TextView tvFireStaus, @NonNull TextView tvGasAlarm, @NonNull TextView tvGasICCID, @NonNull TextView tvGasIMEI, @NonNull TextView tvGasStaus, @NonNull TextView tvGateMagnetismAlarm, @NonNull TextView tvGateMagnetismICCID, @NonNull TextView tvGateMagnetismIMEI, @NonNull TextView tvGateMagnetismStaus, @NonNull TextView tvLifeMonitorAlarm, @NonNull TextView tvLifeMonitorMAC, @NonNull TextView tvLifeMonitorRealTime, @NonNull TextView tvLifeMonitorSleepReport, @NonNull TextView tvLifeMonitorStaus, @NonNull TextView tvOffLineTime, @NonNull TextView tvRadarAlarm, @NonNull TextView tvRadarMAC, @NonNull TextView tvRadarStaus, @NonNull TextView tvShuiAlarm, @NonNull TextView tvShuiICCID, @NonNull TextView tvShuiIMEI, @NonNull TextView tvShuiStaus, @NonNull TextView tvSosAlarm, @NonNull TextView tvSosICCID, @NonNull TextView tvSosIMEI, @NonNull TextView tvSosMAC, @NonNull TextView tvSosParameter, @NonNull TextView tvSosStaus, @NonNull TextView tvUpTime, @NonNull TextView tvViewDeviceLog) {
    this.rootView = rootView;
    this.ivDetailsImg = ivDetailsImg;
    this.llFireLayout = llFireLayout;
    this.llFunction1 = llFunction1;
    this.llFunction2 = llFunction2;
    this.llFunctionLayout = llFunctionLayout;
    this.llGasLayout = llGasLayout;
    this.llGateMagnetismLayout = llGateMagnetismLayout;
    this.llLifeMonitorLayout = llLifeMonitorLayout;
    this.llRadarLayout = llRadarLayout;
    this.llShuiLayout = llShuiLayout;
    this.llSosLayout = llSosLayout;
    this.title = title;
    this.tvDetailsName = tvDetailsName;
    this.tvFireAlarm = tvFireAlarm;
    this.tvFireICCID = tvFireICCID;
    this.tvFireIMEI = tvFireIMEI;
    this.tvFireStaus = tvFireStaus;
    this.tvGasAlarm = tvGasAlarm;
    this.tvGasICCID = tvGasICCID;
    this.tvGasIMEI = tvGasIMEI;
    this.tvGasStaus = tvGasStaus;
    this.tvGateMagnetismAlarm = tvGateMagnetismAlarm;
    this.tvGateMagnetismICCID = tvGateMagnetismICCID;
    this.tvGateMagnetismIMEI = tvGateMagnetismIMEI;
    this.tvGateMagnetismStaus = tvGateMagnetismStaus;
    this.tvLifeMonitorAlarm = tvLifeMonitorAlarm;
    this.tvLifeMonitorMAC = tvLifeMonitorMAC;
    this.tvLifeMonitorRealTime = tvLifeMonitorRealTime;
    this.tvLifeMonitorSleepReport = tvLifeMonitorSleepReport;
    this.tvLifeMonitorStaus = tvLifeMonitorStaus;
    this.tvOffLineTime = tvOffLineTime;
    this.tvRadarAlarm = tvRadarAlarm;
    this.tvRadarMAC = tvRadarMAC;
    this.tvRadarStaus = tvRadarStaus;
    this.tvShuiAlarm = tvShuiAlarm;
    this.tvShuiICCID = tvShuiICCID;
    this.tvShuiIMEI = tvShuiIMEI;
    this.tvShuiStaus = tvShuiStaus;
    this.tvSosAlarm = tvSosAlarm;
    this.tvSosICCID = tvSosICCID;
    this.tvSosIMEI = tvSosIMEI;
    this.tvSosMAC = tvSosMAC;
    this.tvSosParameter = tvSosParameter;
    this.tvSosStaus = tvSosStaus;
    this.tvUpTime = tvUpTime;
    this.tvViewDeviceLog = tvViewDeviceLog;
  }

  /**
   * Returns the root as LinearLayout rather than the View that ViewBinding declares, so no cast is
   * needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from the XML until it is added to some
   * parent.
   */
  @NonNull
  public static ActYangLaoDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYangLaoDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent, not the layout's
    // root that bind needs.
    View root = inflater.inflate(R.layout.act_yang_lao_device_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The tree is attached before bind runs, so a missing ID is reported after the view
    // is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root holding all forty-six required IDs. It can also bind a tree inflated
   * elsewhere.
   */
  @NonNull
  public static ActYangLaoDeviceDetailsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that it still holds the failed lookup's ID after a
    // break.
    int id;
    // Any null lookup breaks out of this block, skipping the rest and the return and landing on
    // the throw. For example, if tvGasIMEI and tvSosMAC are both missing, the break happens at
    // tvGasIMEI, and tvSosMAC is never looked up.
    missingId: {
      id = R.id.ivDetailsImg;
      ImageView ivDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsImg == null) {
        break missingId;
      }

      id = R.id.llFireLayout;
      LinearLayout llFireLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFireLayout == null) {
        break missingId;
      }

      id = R.id.llFunction1;
      LinearLayout llFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (llFunction1 == null) {
        break missingId;
      }

      id = R.id.llFunction2;
      LinearLayout llFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (llFunction2 == null) {
        break missingId;
      }

      id = R.id.llFunctionLayout;
      LinearLayout llFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionLayout == null) {
        break missingId;
      }

      id = R.id.llGasLayout;
      LinearLayout llGasLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGasLayout == null) {
        break missingId;
      }

      id = R.id.llGateMagnetismLayout;
      LinearLayout llGateMagnetismLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGateMagnetismLayout == null) {
        break missingId;
      }

      id = R.id.llLifeMonitorLayout;
      LinearLayout llLifeMonitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLifeMonitorLayout == null) {
        break missingId;
      }

      id = R.id.llRadarLayout;
      LinearLayout llRadarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRadarLayout == null) {
        break missingId;
      }

      id = R.id.llShuiLayout;
      LinearLayout llShuiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShuiLayout == null) {
        break missingId;
      }

      id = R.id.llSosLayout;
      LinearLayout llSosLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSosLayout == null) {
        break missingId;
      }

      // The title bar's root is found by ID like any other child.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Checks the bar's inner views through that binding's own bind. A failure there surfaces as
      // that call's exception, before the thirty-four text-view lookups here run.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // From here to the return, every lookup is a TextView in name order.
      id = R.id.tvDetailsName;
      TextView tvDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsName == null) {
        break missingId;
      }

      id = R.id.tvFireAlarm;
      TextView tvFireAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvFireAlarm == null) {
        break missingId;
      }

      id = R.id.tvFireICCID;
      TextView tvFireICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvFireICCID == null) {
        break missingId;
      }

      id = R.id.tvFireIMEI;
      TextView tvFireIMEI = ViewBindings.findChildViewById(rootView, id);
      if (tvFireIMEI == null) {
        break missingId;
      }

      id = R.id.tvFireStaus;
      TextView tvFireStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvFireStaus == null) {
        break missingId;
      }

      id = R.id.tvGasAlarm;
      TextView tvGasAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvGasAlarm == null) {
        break missingId;
      }

      id = R.id.tvGasICCID;
      TextView tvGasICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvGasICCID == null) {
        break missingId;
      }

      id = R.id.tvGasIMEI;
      TextView tvGasIMEI = ViewBindings.findChildViewById(rootView, id);
      if (tvGasIMEI == null) {
        break missingId;
      }

      id = R.id.tvGasStaus;
      TextView tvGasStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvGasStaus == null) {
        break missingId;
      }

      id = R.id.tvGateMagnetismAlarm;
      TextView tvGateMagnetismAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvGateMagnetismAlarm == null) {
        break missingId;
      }

      id = R.id.tvGateMagnetismICCID;
      TextView tvGateMagnetismICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvGateMagnetismICCID == null) {
        break missingId;
      }

      id = R.id.tvGateMagnetismIMEI;
      TextView tvGateMagnetismIMEI = ViewBindings.findChildViewById(rootView, id);
      if (tvGateMagnetismIMEI == null) {
        break missingId;
      }

      id = R.id.tvGateMagnetismStaus;
      TextView tvGateMagnetismStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvGateMagnetismStaus == null) {
        break missingId;
      }

      id = R.id.tvLifeMonitorAlarm;
      TextView tvLifeMonitorAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeMonitorAlarm == null) {
        break missingId;
      }

      id = R.id.tvLifeMonitorMAC;
      TextView tvLifeMonitorMAC = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeMonitorMAC == null) {
        break missingId;
      }

      id = R.id.tvLifeMonitorRealTime;
      TextView tvLifeMonitorRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeMonitorRealTime == null) {
        break missingId;
      }

      id = R.id.tvLifeMonitorSleepReport;
      TextView tvLifeMonitorSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeMonitorSleepReport == null) {
        break missingId;
      }

      id = R.id.tvLifeMonitorStaus;
      TextView tvLifeMonitorStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeMonitorStaus == null) {
        break missingId;
      }

      id = R.id.tvOffLineTime;
      TextView tvOffLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLineTime == null) {
        break missingId;
      }

      id = R.id.tvRadarAlarm;
      TextView tvRadarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarAlarm == null) {
        break missingId;
      }

      id = R.id.tvRadarMAC;
      TextView tvRadarMAC = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarMAC == null) {
        break missingId;
      }

      id = R.id.tvRadarStaus;
      TextView tvRadarStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarStaus == null) {
        break missingId;
      }

      id = R.id.tvShuiAlarm;
      TextView tvShuiAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvShuiAlarm == null) {
        break missingId;
      }

      id = R.id.tvShuiICCID;
      TextView tvShuiICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvShuiICCID == null) {
        break missingId;
      }

      id = R.id.tvShuiIMEI;
      TextView tvShuiIMEI = ViewBindings.findChildViewById(rootView, id);
      if (tvShuiIMEI == null) {
        break missingId;
      }

      id = R.id.tvShuiStaus;
      TextView tvShuiStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvShuiStaus == null) {
        break missingId;
      }

      // The six Sos lookups run consecutively because their names share a prefix.
      id = R.id.tvSosAlarm;
      TextView tvSosAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSosAlarm == null) {
        break missingId;
      }

      id = R.id.tvSosICCID;
      TextView tvSosICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvSosICCID == null) {
        break missingId;
      }

      id = R.id.tvSosIMEI;
      TextView tvSosIMEI = ViewBindings.findChildViewById(rootView, id);
      if (tvSosIMEI == null) {
        break missingId;
      }

      id = R.id.tvSosMAC;
      TextView tvSosMAC = ViewBindings.findChildViewById(rootView, id);
      if (tvSosMAC == null) {
        break missingId;
      }

      id = R.id.tvSosParameter;
      TextView tvSosParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvSosParameter == null) {
        break missingId;
      }

      id = R.id.tvSosStaus;
      TextView tvSosStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvSosStaus == null) {
        break missingId;
      }

      id = R.id.tvUpTime;
      TextView tvUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTime == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means every required view was found.
      id = R.id.tvViewDeviceLog;
      TextView tvViewDeviceLog = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDeviceLog == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here even after every child was found.
      return new ActYangLaoDeviceDetailsBinding((LinearLayout) rootView, ivDetailsImg, llFireLayout, llFunction1, llFunction2, llFunctionLayout, llGasLayout, llGateMagnetismLayout, llLifeMonitorLayout, llRadarLayout, llShuiLayout, llSosLayout, binding_title, tvDetailsName, tvFireAlarm, tvFireICCID, tvFireIMEI, tvFireStaus, tvGasAlarm, tvGasICCID, tvGasIMEI, tvGasStaus, tvGateMagnetismAlarm, tvGateMagnetismICCID, tvGateMagnetismIMEI, tvGateMagnetismStaus, tvLifeMonitorAlarm, tvLifeMonitorMAC, tvLifeMonitorRealTime, tvLifeMonitorSleepReport, tvLifeMonitorStaus, tvOffLineTime, tvRadarAlarm, tvRadarMAC, tvRadarStaus, tvShuiAlarm, tvShuiICCID, tvShuiIMEI, tvShuiStaus, tvSosAlarm, tvSosICCID, tvSosIMEI, tvSosMAC, tvSosParameter, tvSosStaus, tvUpTime, tvViewDeviceLog);
    }
    // getResourceName maps the failed int ID back to its package:type/entry name, such as one
    // ending in id/tvSosMAC.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and its message names the ID the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
