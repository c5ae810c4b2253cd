/*
 * Binds the item_detail_1 layout, whose root is a LinearLayout holding a RecyclerView, three text
 * views and an InputView. Both inflate overloads end in bind. bind resolves the five children by
 * id in a fixed order, then either returns a binding with every field set or throws naming the
 * first id it could not find.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.weight.InputView;
import com.weltero.mime.R;

public final class ItemDetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTime1;

  @NonNull
  public final TextView mTime2;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final InputView mV1;

  private ItemDetail1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull TextView mTime1, @NonNull TextView mTime2, @NonNull TextView mTitle,
      @NonNull InputView mV1) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mTime1 = mTime1;
    this.mTime2 = mTime2;
    this.mTitle = mTitle;
    this.mV1 = mV1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the manual addView below does the
    // attaching. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_detail_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetail1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Reaching the end of this labeled block means every lookup succeeded. Any break skips the
    // return and lands on the throw.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTime1;
      TextView mTime1 = rootView.findViewById(id);
      if (mTime1 == null) {
        break missingId;
      }

      id = R.id.mTime2;
      TextView mTime2 = rootView.findViewById(id);
      if (mTime2 == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mV1;
      // The result type comes from this variable, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      InputView mV1 = rootView.findViewById(id);
      if (mV1 == null) {
        break missingId;
      }

      // The root itself is cast, so bind accepts only a LinearLayout root.
      return new ItemDetail1Binding((LinearLayout) rootView, mRecycle, mTime1, mTime2, mTitle, mV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see it as an unmet non-null requirement.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
