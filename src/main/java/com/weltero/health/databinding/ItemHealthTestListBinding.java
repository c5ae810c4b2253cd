/*
 * Binds a list row whose root is a FrameLayout, exposing one LinearLayout and five TextViews found
 * by id below that root. inflate builds the tree and always defers to bind. bind resolves the six
 * children in a fixed order before it calls the private constructor, so a caller gets either a
 * holder whose fields are all non-null or an exception. getRoot returns the FrameLayout that the
 * lookups were made against, which is the view to attach or recycle.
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
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemHealthTestListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHealthTestListDetails;

  @NonNull
  public final TextView tvHealthTestListDelete;

  @NonNull
  public final TextView tvHealthTestListDescribe;

  @NonNull
  public final TextView tvHealthTestListDetails;

  @NonNull
  public final TextView tvHealthTestListTime;

  @NonNull
  public final TextView tvHealthTestListTitle;

  private ItemHealthTestListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHealthTestListDetails, @NonNull TextView tvHealthTestListDelete,
      @NonNull TextView tvHealthTestListDescribe, @NonNull TextView tvHealthTestListDetails,
      @NonNull TextView tvHealthTestListTime, @NonNull TextView tvHealthTestListTitle) {
    this.rootView = rootView;
    this.llHealthTestListDetails = llHealthTestListDetails;
    this.tvHealthTestListDelete = tvHealthTestListDelete;
    this.tvHealthTestListDescribe = tvHealthTestListDescribe;
    this.tvHealthTestListDetails = tvHealthTestListDetails;
    this.tvHealthTestListTime = tvHealthTestListTime;
    this.tvHealthTestListTitle = tvHealthTestListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this row's FrameLayout. Passing the
    // parent still lets the root's layout_width and layout_height resolve against it.
    View root = inflater.inflate(R.layout.item_health_test_list, parent, false);
    if (attachToParent) {
      // The row is appended as the parent's last child. The one-argument overload passes a null
      // parent with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTestListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order of lookups decides the error text. If tvHealthTestListTime and
    // tvHealthTestListTitle are both absent, id still holds the tvHealthTestListTime id when the
    // break fires, so only that name is reported.
    missingId: {
      // findViewById searches the whole subtree, so these ids may sit at any depth inside the
      // FrameLayout, including inside llHealthTestListDetails.
      id = R.id.llHealthTestListDetails;
      LinearLayout llHealthTestListDetails = rootView.findViewById(id);
      if (llHealthTestListDetails == null) {
        break missingId;
      }

      id = R.id.tvHealthTestListDelete;
      TextView tvHealthTestListDelete = rootView.findViewById(id);
      if (tvHealthTestListDelete == null) {
        break missingId;
      }

      id = R.id.tvHealthTestListDescribe;
      TextView tvHealthTestListDescribe = rootView.findViewById(id);
      if (tvHealthTestListDescribe == null) {
        break missingId;
      }

      id = R.id.tvHealthTestListDetails;
      TextView tvHealthTestListDetails = rootView.findViewById(id);
      if (tvHealthTestListDetails == null) {
        break missingId;
      }

      id = R.id.tvHealthTestListTime;
      TextView tvHealthTestListTime = rootView.findViewById(id);
      if (tvHealthTestListTime == null) {
        break missingId;
      }

      id = R.id.tvHealthTestListTitle;
      TextView tvHealthTestListTitle = rootView.findViewById(id);
      if (tvHealthTestListTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the field order above. The cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new ItemHealthTestListBinding((FrameLayout) rootView, llHealthTestListDetails,
          tvHealthTestListDelete, tvHealthTestListDescribe, tvHealthTestListDetails,
          tvHealthTestListTime, tvHealthTestListTitle);
    }
    // getResourceName turns the int id into a package:type/name string for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
