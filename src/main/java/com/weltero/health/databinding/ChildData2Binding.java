/*
 * Wraps the child_data_2 layout and resolves eleven child views into final fields: two EditTexts,
 * five TextViews, one RecyclerView and three plain Views. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and passes it to bind. bind looks up each id in order
 * and either constructs the holder or throws on the first view that is absent. The root must be a
 * ConstraintLayout because bind casts it.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ChildData2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Gives callers the input fields; this class reads no text and attaches no listeners.
   */
  @NonNull
  public final EditText mEditDbp;

  @NonNull
  public final EditText mEditSbp;

  @NonNull
  public final TextView mHistoryXy;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTitle2;

  @NonNull
  public final TextView mTvTestTime;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mUpload;

  @NonNull
  public final View v2;

  @NonNull
  public final View viewXy1;

  @NonNull
  public final View viewXy3;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private ChildData2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText mEditDbp,
      @NonNull EditText mEditSbp, @NonNull TextView mHistoryXy, @NonNull RecyclerView mRecycle,
      @NonNull TextView mTitle2, @NonNull TextView mTvTestTime, @NonNull TextView mTvTime,
      @NonNull TextView mUpload, @NonNull View v2, @NonNull View viewXy1, @NonNull View viewXy3) {
    this.rootView = rootView;
    this.mEditDbp = mEditDbp;
    this.mEditSbp = mEditSbp;
    this.mHistoryXy = mHistoryXy;
    this.mRecycle = mRecycle;
    this.mTitle2 = mTitle2;
    this.mTvTestTime = mTvTestTime;
    this.mTvTime = mTvTime;
    this.mUpload = mUpload;
    this.v2 = v2;
    this.viewXy1 = viewXy1;
    this.viewXy3 = viewXy3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root; the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.child_data_2, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildData2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step records its id first, so after a break the code below the block names the failing
    // view, e.g. with mEditSbp and viewXy3 both absent, only mEditSbp appears in the message.
    missingId: {
      id = R.id.mEditDbp;
      EditText mEditDbp = rootView.findViewById(id);
      if (mEditDbp == null) {
        break missingId;
      }

      id = R.id.mEditSbp;
      EditText mEditSbp = rootView.findViewById(id);
      if (mEditSbp == null) {
        break missingId;
      }

      id = R.id.mHistoryXy;
      TextView mHistoryXy = rootView.findViewById(id);
      if (mHistoryXy == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTitle2;
      TextView mTitle2 = rootView.findViewById(id);
      if (mTitle2 == null) {
        break missingId;
      }

      id = R.id.mTvTestTime;
      TextView mTvTestTime = rootView.findViewById(id);
      if (mTvTestTime == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = rootView.findViewById(id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mUpload;
      TextView mUpload = rootView.findViewById(id);
      if (mUpload == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The resource id is view_xy_1 while the field is viewXy1; both names must stay paired when
      // either changes.
      id = R.id.view_xy_1;
      View viewXy1 = rootView.findViewById(id);
      if (viewXy1 == null) {
        break missingId;
      }

      id = R.id.view_xy_3;
      View viewXy3 = rootView.findViewById(id);
      if (viewXy3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ChildData2Binding((ConstraintLayout) rootView, mEditDbp, mEditSbp, mHistoryXy,
          mRecycle, mTitle2, mTvTestTime, mTvTime, mUpload, v2, viewXy1, viewXy3);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
