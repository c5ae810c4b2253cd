/*
 * Holds typed references to the views of the file-selector screen layout, so callers avoid
 * repeated lookups. An instance comes from inflate, which inflates the layout and hands its root
 * to bind, or from calling bind directly on an already inflated view. bind looks up each of eleven
 * ids in turn and builds the object only if all are found; otherwise it throws with the resource
 * name of the first missing id. The fields are final and set once in the private constructor.
 */
package com.valtalia.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtalia.file.R;

public final class ActivityFileSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView path;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView selectFolder;

  @NonNull
  public final RelativeLayout selectView;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView totalSize;

  /**
   * Private so that instances come only from bind, after each view has passed its null check.
   */
  private ActivityFileSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView close,
      @NonNull LinearLayout emptyView, @NonNull TextView path, @NonNull RecyclerView rvContent,
      @NonNull TextView selectFolder, @NonNull RelativeLayout selectView, @NonNull TextView send,
      @NonNull TextView title, @NonNull LinearLayout topBar, @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.close = close;
    this.emptyView = emptyView;
    this.path = path;
    this.rvContent = rvContent;
    this.selectFolder = selectFolder;
    this.selectView = selectView;
    this.send = send;
    this.title = title;
    this.topBar = topBar;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's own layout_* parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, because inflating with attach set to
    // true returns the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_file_selector, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // which the code after the block turns into an error message.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.selectFolder;
      TextView selectFolder = rootView.findViewById(id);
      if (selectFolder == null) {
        break missingId;
      }

      id = R.id.selectView;
      RelativeLayout selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalSize;
      TextView totalSize = rootView.findViewById(id);
      if (totalSize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityFileSelectorBinding((RelativeLayout) rootView, bottomLayout, close,
          emptyView, path, rvContent, selectFolder, selectView, send, title, topBar, totalSize);
    }
    // Example: if the send view is absent, the exception message ends with its full resource name
    // in package:id/send form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
