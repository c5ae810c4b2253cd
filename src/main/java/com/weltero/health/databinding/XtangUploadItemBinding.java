/*
 * Inflates or wraps the upload-item layout and exposes its nine named child views as final fields,
 * so callers reach them without repeated id lookups. Both inflate overloads end in bind, which
 * resolves every child by resource id and then builds the instance through the private
 * constructor. getRoot hands back the outer LinearLayout. A binding only exists when all nine
 * views were found; otherwise bind throws before any object is made.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class XtangUploadItemBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the passed view to LinearLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llXueTangLyout;

  @NonNull
  public final CardView mCardView1;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final EditText mTvNum;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView tvXueTangLastTime;

  @NonNull
  public final TextView tvXueTangLastValue;

  @NonNull
  public final View vXueTangLine;

  private XtangUploadItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llXueTangLyout, @NonNull CardView mCardView1,
      @NonNull RecyclerView mRecycle, @NonNull TextView mTitle, @NonNull EditText mTvNum,
      @NonNull TextView mTvTime, @NonNull TextView tvXueTangLastTime,
      @NonNull TextView tvXueTangLastValue, @NonNull View vXueTangLine) {
    this.rootView = rootView;
    this.llXueTangLyout = llXueTangLyout;
    this.mCardView1 = mCardView1;
    this.mRecycle = mRecycle;
    this.mTitle = mTitle;
    this.mTvNum = mTvNum;
    this.mTvTime = mTvTime;
    this.tvXueTangLastTime = tvXueTangLastTime;
    this.tvXueTangLastValue = tvXueTangLastValue;
    this.vXueTangLine = vXueTangLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtangUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XtangUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it, and attaching is
    // done by the next step. With attachToParent true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.xtang_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtangUploadItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the labeled block is left early, it still holds
    // the id that was not found.
    int id;
    missingId: {
      id = R.id.llXueTangLyout;
      LinearLayout llXueTangLyout = ViewBindings.findChildViewById(rootView, id);
      if (llXueTangLyout == null) {
        break missingId;
      }

      id = R.id.mCardView1;
      CardView mCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (mCardView1 == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      EditText mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.tvXueTangLastTime;
      TextView tvXueTangLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangLastTime == null) {
        break missingId;
      }

      id = R.id.tvXueTangLastValue;
      TextView tvXueTangLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangLastValue == null) {
        break missingId;
      }

      id = R.id.vXueTangLine;
      View vXueTangLine = ViewBindings.findChildViewById(rootView, id);
      if (vXueTangLine == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other view type fails
      // here with ClassCastException.
      return new XtangUploadItemBinding((LinearLayout) rootView, llXueTangLyout, mCardView1,
          mRecycle, mTitle, mTvNum, mTvTime, tvXueTangLastTime, tvXueTangLastValue, vXueTangLine);
    }
    // Reached only through a break. The failing id is turned into its resource name so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
