/*
 * Maps the act_wear_manager layout to 31 public final fields plus a private LinearLayout root:
 * LinearLayouts, plain Views, TextViews, one SwitchButton and a nested TitleWhiteBarBinding.
 * Either inflate overload builds the tree and passes its root to bind. bind searches for each id
 * in turn and constructs the object only when all are present. The first absent id stops the
 * search and becomes a resource name in a NullPointerException. The fields are final, so callers
 * read children directly but cannot replace them.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActWearManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineScreenBrightness and lineScreenShutdown are typed only as View, so callers get no subclass
   * methods from them without a cast.
   */
  @NonNull
  public final View lineScreenBrightness;

  @NonNull
  public final View lineScreenShutdown;

  /**
   * Found under the ll_screen_brightness and ll_screen_shutdown ids. If the layout placed another
   * view type under those ids, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llScreenBrightness;

  @NonNull
  public final LinearLayout llScreenShutdown;

  /**
   * The eight mLayout fields are LinearLayouts, each looked up under the id with its own field
   * name, e.g. R.id.mLayoutDonotRemind.
   */
  @NonNull
  public final LinearLayout mLayoutDonotRemind;

  @NonNull
  public final LinearLayout mLayoutHeart;

  @NonNull
  public final LinearLayout mLayoutMedicine;

  @NonNull
  public final LinearLayout mLayoutOo;

  @NonNull
  public final LinearLayout mLayoutSit;

  @NonNull
  public final LinearLayout mLayoutSport;

  @NonNull
  public final LinearLayout mLayoutTemp;

  @NonNull
  public final LinearLayout mLayoutWater;

  /**
   * mPowerEven, mPowerHighlight and mPowerSave are separate TextViews. Nothing in this class links
   * them or records which one is chosen.
   */
  @NonNull
  public final TextView mPowerEven;

  @NonNull
  public final TextView mPowerHighlight;

  @NonNull
  public final TextView mPowerSave;

  /**
   * Fields follow the string order of their ids, which puts mScreen5s after mScreen30s. bind and
   * the constructor keep that same order.
   */
  @NonNull
  public final TextView mScreen10s;

  @NonNull
  public final TextView mScreen15s;

  @NonNull
  public final TextView mScreen30s;

  @NonNull
  public final TextView mScreen5s;

  @NonNull
  public final SwitchButton mSmsSwitchBtn;

  @NonNull
  public final TextView mTvDevice;

  @NonNull
  public final TextView mTvDontRemind;

  @NonNull
  public final TextView mTvHeart;

  @NonNull
  public final TextView mTvMedicine;

  @NonNull
  public final TextView mTvOo;

  @NonNull
  public final TextView mTvSit;

  @NonNull
  public final TextView mTvSport;

  @NonNull
  public final TextView mTvTemp;

  @NonNull
  public final TextView mTvWater;

  /**
   * Nested binding for the included title bar, built in bind from the view under R.id.title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * vTempLine is the last lookup in bind, so it is checked only after the title binding already
   * exists.
   */
  @NonNull
  public final View vTempLine;

  /**
   * Only stores its arguments. bind is the sole caller and passes them only after each one has
   * been found non-null.
   */
  private ActWearManagerBinding(@NonNull LinearLayout rootView,
      @NonNull View lineScreenBrightness, @NonNull View lineScreenShutdown,
      @NonNull LinearLayout llScreenBrightness, @NonNull LinearLayout llScreenShutdown,
      @NonNull LinearLayout mLayoutDonotRemind, @NonNull LinearLayout mLayoutHeart,
      @NonNull LinearLayout mLayoutMedicine, @NonNull LinearLayout mLayoutOo,
      @NonNull LinearLayout mLayoutSit, @NonNull LinearLayout mLayoutSport,
      @NonNull LinearLayout mLayoutTemp, @NonNull LinearLayout mLayoutWater,
      @NonNull TextView mPowerEven, @NonNull TextView mPowerHighlight, @NonNull TextView mPowerSave,
      @NonNull TextView mScreen10s, @NonNull TextView mScreen15s, @NonNull TextView mScreen30s,
      @NonNull TextView mScreen5s, @NonNull SwitchButton mSmsSwitchBtn, @NonNull TextView mTvDevice,
      @NonNull TextView mTvDontRemind, @NonNull TextView mTvHeart, @NonNull TextView mTvMedicine,
      @NonNull TextView mTvOo, @NonNull TextView mTvSit, @NonNull TextView mTvSport,
      @NonNull TextView mTvTemp, @NonNull TextView mTvWater, @NonNull TitleWhiteBarBinding title,
      @NonNull View vTempLine) {
    this.rootView = rootView;
    this.lineScreenBrightness = lineScreenBrightness;
    this.lineScreenShutdown = lineScreenShutdown;
    this.llScreenBrightness = llScreenBrightness;
    this.llScreenShutdown = llScreenShutdown;
    this.mLayoutDonotRemind = mLayoutDonotRemind;
    this.mLayoutHeart = mLayoutHeart;
    this.mLayoutMedicine = mLayoutMedicine;
    this.mLayoutOo = mLayoutOo;
    this.mLayoutSit = mLayoutSit;
    this.mLayoutSport = mLayoutSport;
    this.mLayoutTemp = mLayoutTemp;
    this.mLayoutWater = mLayoutWater;
    this.mPowerEven = mPowerEven;
    this.mPowerHighlight = mPowerHighlight;
    this.mPowerSave = mPowerSave;
    this.mScreen10s = mScreen10s;
    this.mScreen15s = mScreen15s;
    this.mScreen30s = mScreen30s;
    this.mScreen5s = mScreen5s;
    this.mSmsSwitchBtn = mSmsSwitchBtn;
    this.mTvDevice = mTvDevice;
    this.mTvDontRemind = mTvDontRemind;
    this.mTvHeart = mTvHeart;
    this.mTvMedicine = mTvMedicine;
    this.mTvOo = mTvOo;
    this.mTvSit = mTvSit;
    this.mTvSport = mTvSport;
    this.mTvTemp = mTvTemp;
    this.mTvWater = mTvWater;
    this.title = title;
    this.vTempLine = vTempLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, typed narrower than the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActWearManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWearManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent. Attaching is left to the addView below, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.act_wear_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWearManagerBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last assigned value survives the break
    // and names the missing view.
    int id;
    missingId: {
      // Lookups run one per field in field order; each sets id first, then searches, then breaks
      // on null.
      id = R.id.line_screen_brightness;
      View lineScreenBrightness = ViewBindings.findChildViewById(rootView, id);
      if (lineScreenBrightness == null) {
        break missingId;
      }

      id = R.id.line_screen_shutdown;
      View lineScreenShutdown = ViewBindings.findChildViewById(rootView, id);
      if (lineScreenShutdown == null) {
        break missingId;
      }

      id = R.id.ll_screen_brightness;
      LinearLayout llScreenBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llScreenBrightness == null) {
        break missingId;
      }

      id = R.id.ll_screen_shutdown;
      LinearLayout llScreenShutdown = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShutdown == null) {
        break missingId;
      }

      id = R.id.mLayoutDonotRemind;
      LinearLayout mLayoutDonotRemind = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutDonotRemind == null) {
        break missingId;
      }

      id = R.id.mLayoutHeart;
      LinearLayout mLayoutHeart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutHeart == null) {
        break missingId;
      }

      id = R.id.mLayoutMedicine;
      LinearLayout mLayoutMedicine = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMedicine == null) {
        break missingId;
      }

      id = R.id.mLayoutOo;
      LinearLayout mLayoutOo = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutOo == null) {
        break missingId;
      }

      id = R.id.mLayoutSit;
      LinearLayout mLayoutSit = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSit == null) {
        break missingId;
      }

      id = R.id.mLayoutSport;
      LinearLayout mLayoutSport = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSport == null) {
        break missingId;
      }

      id = R.id.mLayoutTemp;
      LinearLayout mLayoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTemp == null) {
        break missingId;
      }

      id = R.id.mLayoutWater;
      LinearLayout mLayoutWater = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutWater == null) {
        break missingId;
      }

      id = R.id.mPowerEven;
      TextView mPowerEven = ViewBindings.findChildViewById(rootView, id);
      if (mPowerEven == null) {
        break missingId;
      }

      id = R.id.mPowerHighlight;
      TextView mPowerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (mPowerHighlight == null) {
        break missingId;
      }

      id = R.id.mPowerSave;
      TextView mPowerSave = ViewBindings.findChildViewById(rootView, id);
      if (mPowerSave == null) {
        break missingId;
      }

      id = R.id.mScreen10s;
      TextView mScreen10s = ViewBindings.findChildViewById(rootView, id);
      if (mScreen10s == null) {
        break missingId;
      }

      id = R.id.mScreen15s;
      TextView mScreen15s = ViewBindings.findChildViewById(rootView, id);
      if (mScreen15s == null) {
        break missingId;
      }

      id = R.id.mScreen30s;
      TextView mScreen30s = ViewBindings.findChildViewById(rootView, id);
      if (mScreen30s == null) {
        break missingId;
      }

      id = R.id.mScreen5s;
      TextView mScreen5s = ViewBindings.findChildViewById(rootView, id);
      if (mScreen5s == null) {
        break missingId;
      }

      // The local's declared type fixes the expected class. A view of another class under
      // R.id.mSmsSwitchBtn fails with ClassCastException, not with the missing-view exception.
      id = R.id.mSmsSwitchBtn;
      SwitchButton mSmsSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSmsSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvDevice;
      TextView mTvDevice = ViewBindings.findChildViewById(rootView, id);
      if (mTvDevice == null) {
        break missingId;
      }

      id = R.id.mTvDontRemind;
      TextView mTvDontRemind = ViewBindings.findChildViewById(rootView, id);
      if (mTvDontRemind == null) {
        break missingId;
      }

      id = R.id.mTvHeart;
      TextView mTvHeart = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeart == null) {
        break missingId;
      }

      id = R.id.mTvMedicine;
      TextView mTvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (mTvMedicine == null) {
        break missingId;
      }

      id = R.id.mTvOo;
      TextView mTvOo = ViewBindings.findChildViewById(rootView, id);
      if (mTvOo == null) {
        break missingId;
      }

      id = R.id.mTvSit;
      TextView mTvSit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSit == null) {
        break missingId;
      }

      id = R.id.mTvSport;
      TextView mTvSport = ViewBindings.findChildViewById(rootView, id);
      if (mTvSport == null) {
        break missingId;
      }

      id = R.id.mTvTemp;
      TextView mTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (mTvTemp == null) {
        break missingId;
      }

      id = R.id.mTvWater;
      TextView mTvWater = ViewBindings.findChildViewById(rootView, id);
      if (mTvWater == null) {
        break missingId;
      }

      // title is fetched as a plain View, and only TitleWhiteBarBinding.bind turns it into the
      // nested binding stored in the field.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // If vTempLine is missing after this line, the title binding just built is dropped along
      // with every view found so far, and the exception names vTempLine.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.vTempLine;
      View vTempLine = ViewBindings.findChildViewById(rootView, id);
      if (vTempLine == null) {
        break missingId;
      }

      // The cast requires the act_wear_manager root to be a LinearLayout. Another root type throws
      // ClassCastException only here, after all 31 lookups pass.
      return new ActWearManagerBinding((LinearLayout) rootView, lineScreenBrightness,
          lineScreenShutdown, llScreenBrightness, llScreenShutdown, mLayoutDonotRemind,
          mLayoutHeart, mLayoutMedicine, mLayoutOo, mLayoutSit, mLayoutSport, mLayoutTemp,
          mLayoutWater, mPowerEven, mPowerHighlight, mPowerSave, mScreen10s, mScreen15s, mScreen30s,
          mScreen5s, mSmsSwitchBtn, mTvDevice, mTvDontRemind, mTvHeart, mTvMedicine, mTvOo, mTvSit,
          mTvSport, mTvTemp, mTvWater, binding_title, vTempLine);
    }
    // Example: with mScreen15s absent, id holds R.id.mScreen15s at the break and getResourceName
    // gives its full name. Later ids such as mTvWater are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
