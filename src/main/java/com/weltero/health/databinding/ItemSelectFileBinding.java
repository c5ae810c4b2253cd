/*
 * Binds the item_select_file layout, rooted at a LinearLayout, to three text views and one plain
 * view. The inflate overloads create the layout and delegate to bind. bind finds each child by id
 * and builds the binding only when all four exist; otherwise it throws with the missing id's name.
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

import com.weltero.health.R;

public final class ItemSelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFileDelete;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Declared as plain View, so a view of any type under this id satisfies the lookup.
   */
  @NonNull
  public final View vFileLine;

  private ItemSelectFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFileDelete,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull View vFileLine) {
    this.rootView = rootView;
    this.tvFileDelete = tvFileDelete;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.vFileLine = vFileLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the return value is the layout root that bind expects; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_select_file, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out, skipping the constructor and leaving id at that view; for
    // example, if tvFileDelete and tvFileName are found but tvFileSize is missing, the search
    // stops there with id equal to R.id.tvFileSize.
    missingId: {
      id = R.id.tvFileDelete;
      TextView tvFileDelete = rootView.findViewById(id);
      if (tvFileDelete == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.vFileLine;
      View vFileLine = rootView.findViewById(id);
      if (vFileLine == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectFileBinding((LinearLayout) rootView, tvFileDelete, tvFileName,
          tvFileSize, vFileLine);
    }
    // Reports the missing id by its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
