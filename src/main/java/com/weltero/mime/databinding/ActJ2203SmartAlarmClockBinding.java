/*
 * Binds the act_j2203_smart_alarm_clock layout, which holds a RecyclerView, an included title and
 * four TextViews under a LinearLayout root. inflate builds the views and forwards the root to
 * bind. bind checks each id in order and either constructs the immutable holder or throws a
 * NullPointerException naming the first id it could not find. Callers keep the returned object and
 * work with its public fields, starting from getRoot for the top view.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

/**
 * Only bind creates instances, because the constructor is private, so all six public fields are
 * non-null once an object exists.
 */
public final class ActJ2203SmartAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlarmClockList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAddAnAlarmClock;

  @NonNull
  public final TextView tvAddAnAlarmClockLittle;

  @NonNull
  public final TextView tvCancelEditingTheAlarmClock;

  @NonNull
  public final TextView tvEditTheAlarmClock;

  /**
   * Assigns the already-validated references; no lookup or null check happens here.
   */
  private ActJ2203SmartAlarmClockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlarmClockList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAddAnAlarmClock, @NonNull TextView tvAddAnAlarmClockLittle,
      @NonNull TextView tvCancelEditingTheAlarmClock, @NonNull TextView tvEditTheAlarmClock) {
    this.rootView = rootView;
    this.rvAlarmClockList = rvAlarmClockList;
    this.title = title;
    this.tvAddAnAlarmClock = tvAddAnAlarmClock;
    this.tvAddAnAlarmClockLittle = tvAddAnAlarmClockLittle;
    this.tvCancelEditingTheAlarmClock = tvCancelEditingTheAlarmClock;
    this.tvEditTheAlarmClock = tvEditTheAlarmClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJ2203SmartAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where getRoot
    // goes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActJ2203SmartAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.act_j2203_smart_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; six ids are resolved among its
   * descendants in a fixed order.
   */
  @NonNull
  public static ActJ2203SmartAlarmClockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the list and a TextView reports rvAlarmClockList.
      id = R.id.rvAlarmClockList;
      RecyclerView rvAlarmClockList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmClockList == null) {
        break missingId;
      }

      // The included title is fetched as a generic View and wrapped only after it is known to be
      // present.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAddAnAlarmClock;
      TextView tvAddAnAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnAlarmClock == null) {
        break missingId;
      }

      id = R.id.tvAddAnAlarmClockLittle;
      TextView tvAddAnAlarmClockLittle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnAlarmClockLittle == null) {
        break missingId;
      }

      id = R.id.tvCancelEditingTheAlarmClock;
      TextView tvCancelEditingTheAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEditingTheAlarmClock == null) {
        break missingId;
      }

      id = R.id.tvEditTheAlarmClock;
      TextView tvEditTheAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTheAlarmClock == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException rather
      // than reaching the error path.
      return new ActJ2203SmartAlarmClockBinding((LinearLayout) rootView, rvAlarmClockList,
          binding_title, tvAddAnAlarmClock, tvAddAnAlarmClockLittle, tvCancelEditingTheAlarmClock,
          tvEditTheAlarmClock);
    }
    // Reached only through a break. The message carries the resource name of the missing view, for
    // example one ending in id/tvEditTheAlarmClock if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
