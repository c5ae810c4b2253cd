/*
 * Binds the act_add_integral layout. Its fields come in four numbered sets, one to four, each with
 * a LinearLayout container, a name TextView, an EditText value and a divider View. Cancel and
 * confirm texts, tvTime and a title bar complete the layout. bind resolves all twenty children in
 * alphabetical order of their ids and stops at the first one that is missing. The surviving views
 * then go to the private constructor, so a returned binding never has an unset field.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActAddIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFourValue;

  @NonNull
  public final EditText etOneValue;

  @NonNull
  public final EditText etThreeValue;

  @NonNull
  public final EditText etTwoValue;

  /**
   * The dividers are held as plain Views, so bind does not require any widget class for them.
   */
  @NonNull
  public final View fourLine;

  /**
   * The four row containers are LinearLayouts. bind fails if a view with one of these ids has a
   * different class.
   */
  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final View oneLine;

  @NonNull
  public final View threeLine;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvFourName;

  @NonNull
  public final TextView tvOneName;

  @NonNull
  public final TextView tvThreeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwoName;

  @NonNull
  public final View twoLine;

  /**
   * Arguments are assigned by position. Many share the types View, TextView or EditText, so if two
   * same-typed arguments were swapped in bind it would still compile but the fields would refer to
   * the wrong views.
   */
  private ActAddIntegralBinding(@NonNull LinearLayout rootView, @NonNull EditText etFourValue,
      @NonNull EditText etOneValue, @NonNull EditText etThreeValue, @NonNull EditText etTwoValue,
      @NonNull View fourLine, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull TextView mTvCancel,
      @NonNull TextView mTvConfirm, @NonNull View oneLine, @NonNull View threeLine,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvFourName,
      @NonNull TextView tvOneName, @NonNull TextView tvThreeName, @NonNull TextView tvTime,
      @NonNull TextView tvTwoName, @NonNull View twoLine) {
    this.rootView = rootView;
    this.etFourValue = etFourValue;
    this.etOneValue = etOneValue;
    this.etThreeValue = etThreeValue;
    this.etTwoValue = etTwoValue;
    this.fourLine = fourLine;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.oneLine = oneLine;
    this.threeLine = threeLine;
    this.title = title;
    this.tvFourName = tvFourName;
    this.tvOneName = tvOneName;
    this.tvThreeName = tvThreeName;
    this.tvTime = tvTime;
    this.tvTwoName = tvTwoName;
    this.twoLine = twoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was given to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActAddIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below, which throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.act_add_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups each leave id set to the id being tried, so a break exits with the id of the
    // first missing view. For example, if only llTwo is missing, every lookup before it succeeds
    // and the error names llTwo.
    missingId: {
      // The lookups run alphabetically by id rather than by row, so etFourValue is checked before
      // etOneValue.
      id = R.id.etFourValue;
      EditText etFourValue = ViewBindings.findChildViewById(rootView, id);
      if (etFourValue == null) {
        break missingId;
      }

      id = R.id.etOneValue;
      EditText etOneValue = ViewBindings.findChildViewById(rootView, id);
      if (etOneValue == null) {
        break missingId;
      }

      id = R.id.etThreeValue;
      EditText etThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (etThreeValue == null) {
        break missingId;
      }

      id = R.id.etTwoValue;
      EditText etTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (etTwoValue == null) {
        break missingId;
      }

      id = R.id.fourLine;
      View fourLine = ViewBindings.findChildViewById(rootView, id);
      if (fourLine == null) {
        break missingId;
      }

      id = R.id.llFour;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llThree;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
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

      id = R.id.oneLine;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.threeLine;
      View threeLine = ViewBindings.findChildViewById(rootView, id);
      if (threeLine == null) {
        break missingId;
      }

      // The title bar is checked between threeLine and tvFourName because of the alphabetical
      // order, not its position in the layout.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included bar is wrapped in its own binding, and its children are reached through the
      // title field.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvFourName;
      TextView tvFourName = ViewBindings.findChildViewById(rootView, id);
      if (tvFourName == null) {
        break missingId;
      }

      id = R.id.tvOneName;
      TextView tvOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneName == null) {
        break missingId;
      }

      id = R.id.tvThreeName;
      TextView tvThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTwoName;
      TextView tvTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoName == null) {
        break missingId;
      }

      id = R.id.twoLine;
      View twoLine = ViewBindings.findChildViewById(rootView, id);
      if (twoLine == null) {
        break missingId;
      }

      // This argument order must match the constructor's parameter list exactly.
      return new ActAddIntegralBinding((LinearLayout) rootView, etFourValue, etOneValue,
          etThreeValue, etTwoValue, fourLine, llFour, llOne, llThree, llTwo, mTvCancel, mTvConfirm,
          oneLine, threeLine, binding_title, tvFourName, tvOneName, tvThreeName, tvTime, tvTwoName,
          twoLine);
    }
    // Translates the failed numeric id into its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
