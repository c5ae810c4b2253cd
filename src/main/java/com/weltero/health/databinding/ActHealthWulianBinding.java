/*
 * Holds typed references to the views of the act_health_wulian layout, so callers can reach them
 * without looking each one up again. Either inflate overload builds the view tree and hands it to
 * bind, which finds every required child by id, wraps the included title bar in its own binding,
 * and passes them all to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The root must be a LinearLayout, and it is stored twice: as the private root
 * returned by getRoot and as homeCoordinatorLayout. Every field is final, so the references stay
 * tied to the one tree given to bind.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthWulianBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts whatever view it receives to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child. A change made through either field affects the one view.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llBodyFat;

  @NonNull
  public final LinearLayout llDynamicXueTang;

  @NonNull
  public final LinearLayout llFourInOne;

  @NonNull
  public final LinearLayout llInfradre;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final LinearLayout llXueTang;

  @NonNull
  public final LinearLayout llXueya;

  @NonNull
  public final LinearLayout llYangLao;

  /**
   * Binding for the included title bar, made from the view with id title. The bar's own views are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBodyFatNum;

  @NonNull
  public final TextView tvDynamicXuetangNum;

  @NonNull
  public final TextView tvFourInOneNum;

  @NonNull
  public final TextView tvInfradreNum;

  @NonNull
  public final TextView tvWatchBind;

  @NonNull
  public final TextView tvXuetangNum;

  @NonNull
  public final TextView tvXueyaNum;

  @NonNull
  public final TextView tvYangLaoNum;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private ActHealthWulianBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llBodyFat,
      @NonNull LinearLayout llDynamicXueTang, @NonNull LinearLayout llFourInOne,
      @NonNull LinearLayout llInfradre, @NonNull LinearLayout llWatch,
      @NonNull LinearLayout llXueTang, @NonNull LinearLayout llXueya,
      @NonNull LinearLayout llYangLao, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvBodyFatNum, @NonNull TextView tvDynamicXuetangNum,
      @NonNull TextView tvFourInOneNum, @NonNull TextView tvInfradreNum,
      @NonNull TextView tvWatchBind, @NonNull TextView tvXuetangNum, @NonNull TextView tvXueyaNum,
      @NonNull TextView tvYangLaoNum) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llBodyFat = llBodyFat;
    this.llDynamicXueTang = llDynamicXueTang;
    this.llFourInOne = llFourInOne;
    this.llInfradre = llInfradre;
    this.llWatch = llWatch;
    this.llXueTang = llXueTang;
    this.llXueya = llXueya;
    this.llYangLao = llYangLao;
    this.title = title;
    this.tvBodyFatNum = tvBodyFatNum;
    this.tvDynamicXuetangNum = tvDynamicXuetangNum;
    this.tvFourInOneNum = tvFourInOneNum;
    this.tvInfradreNum = tvInfradreNum;
    this.tvWatchBind = tvWatchBind;
    this.tvXuetangNum = tvXuetangNum;
    this.tvXueyaNum = tvXueyaNum;
    this.tvYangLaoNum = tvYangLaoNum;
  }

  /**
   * Implements ViewBinding with the narrower LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthWulianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthWulianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that the root's layout params are built for it.
    // Attaching is always done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_health_wulian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same tree whether or not it was added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActHealthWulianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup. For example, if llBodyFat is present but llDynamicXueTang is
    // not, id holds R.id.llDynamicXueTang when the block is left, and that is the name reported.
    missingId: {
      // The root itself rather than a looked-up child, so it needs no id and no null check.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.llBodyFat;
      // Lookups run in this fixed order and stop at the first miss. Only one missing id is
      // reported, even when several views are absent.
      LinearLayout llBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (llBodyFat == null) {
        break missingId;
      }

      id = R.id.llDynamicXueTang;
      LinearLayout llDynamicXueTang = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicXueTang == null) {
        break missingId;
      }

      id = R.id.llFourInOne;
      LinearLayout llFourInOne = ViewBindings.findChildViewById(rootView, id);
      if (llFourInOne == null) {
        break missingId;
      }

      id = R.id.llInfradre;
      LinearLayout llInfradre = ViewBindings.findChildViewById(rootView, id);
      if (llInfradre == null) {
        break missingId;
      }

      id = R.id.llWatch;
      LinearLayout llWatch = ViewBindings.findChildViewById(rootView, id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.llXueTang;
      LinearLayout llXueTang = ViewBindings.findChildViewById(rootView, id);
      if (llXueTang == null) {
        break missingId;
      }

      id = R.id.llXueya;
      LinearLayout llXueya = ViewBindings.findChildViewById(rootView, id);
      if (llXueya == null) {
        break missingId;
      }

      id = R.id.llYangLao;
      LinearLayout llYangLao = ViewBindings.findChildViewById(rootView, id);
      if (llYangLao == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because its children belong to the included layout.
      // TitleWhiteBarBinding.bind then resolves the bar's own views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvBodyFatNum;
      TextView tvBodyFatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatNum == null) {
        break missingId;
      }

      id = R.id.tvDynamicXuetangNum;
      TextView tvDynamicXuetangNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicXuetangNum == null) {
        break missingId;
      }

      id = R.id.tvFourInOneNum;
      TextView tvFourInOneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFourInOneNum == null) {
        break missingId;
      }

      id = R.id.tvInfradreNum;
      TextView tvInfradreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfradreNum == null) {
        break missingId;
      }

      id = R.id.tvWatchBind;
      TextView tvWatchBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchBind == null) {
        break missingId;
      }

      id = R.id.tvXuetangNum;
      TextView tvXuetangNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXuetangNum == null) {
        break missingId;
      }

      id = R.id.tvXueyaNum;
      TextView tvXueyaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXueyaNum == null) {
        break missingId;
      }

      id = R.id.tvYangLaoNum;
      TextView tvYangLaoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYangLaoNum == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again here and passed both as the
      // root and as homeCoordinatorLayout.
      return new ActHealthWulianBinding((LinearLayout) rootView, homeCoordinatorLayout, llBodyFat,
          llDynamicXueTang, llFourInOne, llInfradre, llWatch, llXueTang, llXueya, llYangLao,
          binding_title, tvBodyFatNum, tvDynamicXuetangNum, tvFourInOneNum, tvInfradreNum,
          tvWatchBind, tvXuetangNum, tvXueyaNum, tvYangLaoNum);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of later
    // when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
