/*
 * Wraps one inflated act_add_data_management view tree and exposes each named child as a typed
 * public field, so callers reach views without their own findViewById calls. Both inflate
 * overloads build the tree with LayoutInflater and hand its root to bind. bind looks up every
 * required child by resource id beneath that root, wraps the title child in its own
 * TitleWhiteBarBinding, and passes all results to the private constructor. Fields are final and
 * set once, so a binding reflects only the tree it was built from; a new inflation needs a new
 * bind. Lookups stop at the first missing view, which is reported as a NullPointerException naming
 * that id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Instances come only from bind, because the constructor is private. bind refuses to construct one
 * when any lookup returns null, so every public field is non-null once an instance exists.
 */
public final class ActAddDataManagementBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it is given to LinearLayout, so the
   * layout's top element has to be a LinearLayout, or construction fails with a ClassCastException
   * after all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLow;

  @NonNull
  public final LinearLayout etLowLayout;

  @NonNull
  public final TextView etLowUnit;

  @NonNull
  public final EditText etPulse;

  @NonNull
  public final LinearLayout etPulseLayout;

  @NonNull
  public final EditText etRemark;

  /**
   * Bound from the resource id et_tag_remark, which is spelled differently from this field name;
   * search for that id when renaming the view in the layout.
   */
  @NonNull
  public final EditText etTagRemark;

  @NonNull
  public final EditText etTc;

  @NonNull
  public final LinearLayout etTcLayout;

  @NonNull
  public final TextView etTcUnit;

  @NonNull
  public final EditText ethddp;

  @NonNull
  public final LinearLayout ethddpLayout;

  @NonNull
  public final TextView ethddpUnit;

  @NonNull
  public final FlexboxLayout flRemark;

  @NonNull
  public final TextView hddp;

  @NonNull
  public final TextView hddpUnit;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSelectItem;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mcontent;

  @NonNull
  public final TextView pulse;

  @NonNull
  public final TextView pulseUnit;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RecyclerView rvRemarkList;

  /**
   * Not a raw view: bind finds the title child as a plain View and wraps it with
   * TitleWhiteBarBinding.bind, so the title bar's own children are reached through this nested
   * binding.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvLabelNumber;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowUnit;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  /**
   * Stores the arguments in order without checks. Argument order must match bind's call exactly,
   * since many neighbouring parameters share a type, such as the runs of TextView and View, and a
   * swap would still compile.
   */
  private ActAddDataManagementBinding(@NonNull LinearLayout rootView, @NonNull EditText etLow,
      @NonNull LinearLayout etLowLayout, @NonNull TextView etLowUnit, @NonNull EditText etPulse,
      @NonNull LinearLayout etPulseLayout, @NonNull EditText etRemark,
      @NonNull EditText etTagRemark, @NonNull EditText etTc, @NonNull LinearLayout etTcLayout,
      @NonNull TextView etTcUnit, @NonNull EditText ethddp, @NonNull LinearLayout ethddpLayout,
      @NonNull TextView ethddpUnit, @NonNull FlexboxLayout flRemark, @NonNull TextView hddp,
      @NonNull TextView hddpUnit, @NonNull ImageView ivTimeIcon, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSelectItem, @NonNull TextView mTvCancel,
      @NonNull TextView mTvConfirm, @NonNull TextView mcontent, @NonNull TextView pulse,
      @NonNull TextView pulseUnit, @NonNull RelativeLayout rlRemark,
      @NonNull RecyclerView rvRemarkList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvLabelNumber, @NonNull TextView tvLow, @NonNull TextView tvLowUnit,
      @NonNull TextView tvTc, @NonNull TextView tvTime, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6) {
    this.rootView = rootView;
    this.etLow = etLow;
    this.etLowLayout = etLowLayout;
    this.etLowUnit = etLowUnit;
    this.etPulse = etPulse;
    this.etPulseLayout = etPulseLayout;
    this.etRemark = etRemark;
    this.etTagRemark = etTagRemark;
    this.etTc = etTc;
    this.etTcLayout = etTcLayout;
    this.etTcUnit = etTcUnit;
    this.ethddp = ethddp;
    this.ethddpLayout = ethddpLayout;
    this.ethddpUnit = ethddpUnit;
    this.flRemark = flRemark;
    this.hddp = hddp;
    this.hddpUnit = hddpUnit;
    this.ivTimeIcon = ivTimeIcon;
    this.llRemark = llRemark;
    this.llSelectItem = llSelectItem;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mcontent = mcontent;
    this.pulse = pulse;
    this.pulseUnit = pulseUnit;
    this.rlRemark = rlRemark;
    this.rvRemarkList = rvRemarkList;
    this.title = title;
    this.tvLabelNumber = tvLabelNumber;
    this.tvLow = tvLow;
    this.tvLowUnit = tvLowUnit;
    this.tvTc = tvTc;
    this.tvTime = tvTime;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
  }

  /**
   * Returns the same LinearLayout that bind received, the view a host attaches or shows as
   * content; it is non-null because bind casts and passes it in before any instance exists.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater resolves the root
   * element's layout_ attributes against no container, so the caller decides how the root is laid
   * out.
   */
  @NonNull
  public static ActAddDataManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root from that parent even
   * when attachToParent is false. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActAddDataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which keeps root pointing at the view that bind
    // expects.
    View root = inflater.inflate(R.layout.act_add_data_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree containing the required ids, not only one from the inflate methods here.
   * It runs a fresh set of lookups on each call and keeps no state between calls.
   */
  @NonNull
  public static ActAddDataManagementBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // The labeled block replaces a chain of nested ifs: the success path returns from inside the
    // block, so code after it runs only on a failed lookup. Example: if etLow and etLowLayout are
    // found but etLowUnit is not, id is R.id.etLowUnit at the break. None of the later lookups
    // run, and the exception names etLowUnit even if other views are also absent.
    missingId: {
      id = R.id.etLow;
      EditText etLow = ViewBindings.findChildViewById(rootView, id);
      if (etLow == null) {
        break missingId;
      }

      id = R.id.etLowLayout;
      LinearLayout etLowLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLowLayout == null) {
        break missingId;
      }

      id = R.id.etLowUnit;
      TextView etLowUnit = ViewBindings.findChildViewById(rootView, id);
      if (etLowUnit == null) {
        break missingId;
      }

      id = R.id.etPulse;
      EditText etPulse = ViewBindings.findChildViewById(rootView, id);
      if (etPulse == null) {
        break missingId;
      }

      id = R.id.etPulseLayout;
      LinearLayout etPulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPulseLayout == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_tag_remark;
      EditText etTagRemark = ViewBindings.findChildViewById(rootView, id);
      if (etTagRemark == null) {
        break missingId;
      }

      id = R.id.etTc;
      EditText etTc = ViewBindings.findChildViewById(rootView, id);
      if (etTc == null) {
        break missingId;
      }

      id = R.id.etTcLayout;
      LinearLayout etTcLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTcLayout == null) {
        break missingId;
      }

      id = R.id.etTcUnit;
      TextView etTcUnit = ViewBindings.findChildViewById(rootView, id);
      if (etTcUnit == null) {
        break missingId;
      }

      id = R.id.ethddp;
      EditText ethddp = ViewBindings.findChildViewById(rootView, id);
      if (ethddp == null) {
        break missingId;
      }

      id = R.id.ethddpLayout;
      LinearLayout ethddpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ethddpLayout == null) {
        break missingId;
      }

      id = R.id.ethddpUnit;
      TextView ethddpUnit = ViewBindings.findChildViewById(rootView, id);
      if (ethddpUnit == null) {
        break missingId;
      }

      id = R.id.flRemark;
      FlexboxLayout flRemark = ViewBindings.findChildViewById(rootView, id);
      if (flRemark == null) {
        break missingId;
      }

      id = R.id.hddp;
      TextView hddp = ViewBindings.findChildViewById(rootView, id);
      if (hddp == null) {
        break missingId;
      }

      id = R.id.hddpUnit;
      TextView hddpUnit = ViewBindings.findChildViewById(rootView, id);
      if (hddpUnit == null) {
        break missingId;
      }

      id = R.id.ivTimeIcon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llSelectItem;
      LinearLayout llSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (llSelectItem == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mcontent;
      TextView mcontent = ViewBindings.findChildViewById(rootView, id);
      if (mcontent == null) {
        break missingId;
      }

      id = R.id.pulse;
      TextView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.pulseUnit;
      TextView pulseUnit = ViewBindings.findChildViewById(rootView, id);
      if (pulseUnit == null) {
        break missingId;
      }

      id = R.id.rlRemark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rvRemarkList;
      RecyclerView rvRemarkList = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkList == null) {
        break missingId;
      }

      // Wrapping happens only after the null check, so TitleWhiteBarBinding.bind is never given
      // null. It runs at this point, before the remaining children below are searched.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvLabelNumber;
      TextView tvLabelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNumber == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvLowUnit;
      TextView tvLowUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLowUnit == null) {
        break missingId;
      }

      id = R.id.tvTc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vLine5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView to be a LinearLayout,
      // and binding_title rather than the raw title view is passed in.
      return new ActAddDataManagementBinding((LinearLayout) rootView, etLow, etLowLayout, etLowUnit,
          etPulse, etPulseLayout, etRemark, etTagRemark, etTc, etTcLayout, etTcUnit, ethddp,
          ethddpLayout, ethddpUnit, flRemark, hddp, hddpUnit, ivTimeIcon, llRemark, llSelectItem,
          mTvCancel, mTvConfirm, mcontent, pulse, pulseUnit, rlRemark, rvRemarkList, binding_title,
          tvLabelNumber, tvLow, tvLowUnit, tvTc, tvTime, vLine1, vLine2, vLine3, vLine4, vLine5,
          vLine6);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, ending in id/ plus the view's id name, so the crash message
    // shows a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the non-null contract the fields declare. The message is the
    // fixed prefix followed by that name, for example ending in id/etLowUnit for the case traced
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
