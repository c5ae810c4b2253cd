/*
 * Binds the act_baby_file_diagnose_submit layout to typed fields: the remark input, the label
 * containers, the picture and label lists, the title bar and several text views. Callers can use
 * these fields instead of looking each view up by id. Both inflate overloads create the view tree
 * and pass it to bind. A caller with an already inflated root can call bind directly. bind
 * resolves every required id in a fixed order and hands the results to the private constructor, so
 * an instance exists only when every view was found. All references are final and are set once, so
 * an instance stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActBabyFileDiagnoseSubmitBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the supplied view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBabyRamark;

  @NonNull
  public final FlexboxLayout flBabyLabel;

  @NonNull
  public final LinearLayout llBianZhenHint;

  @NonNull
  public final RecyclerView rvBabyFilePicturelist;

  @NonNull
  public final RecyclerView rvBabyLabelList;

  /**
   * Holds a nested binding for the included title bar rather than a raw view, so the bar's own
   * children are reached through this object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBabyFileExplainContent;

  @NonNull
  public final TextView tvBabyFileExplainTitle;

  @NonNull
  public final TextView tvBabyRamarkNumber;

  @NonNull
  public final TextView tvBabySubmit;

  @NonNull
  public final TextView tvMaxHint;

  @NonNull
  public final TextView tvUploadDescriptionContent;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * argument.
   */
  private ActBabyFileDiagnoseSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText etBabyRamark, @NonNull FlexboxLayout flBabyLabel, @NonNull LinearLayout llBianZhenHint, @NonNull RecyclerView rvBabyFilePicturelist, @NonNull RecyclerView rvBabyLabelList, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvBabyFileExplainContent, @NonNull TextView tvBabyFileExplainTitle, @NonNull TextView tvBabyRamarkNumber, @NonNull TextView tvBabySubmit, @NonNull TextView tvMaxHint, @NonNull TextView tvUploadDescriptionContent) {
    this.rootView = rootView;
    this.etBabyRamark = etBabyRamark;
    this.flBabyLabel = flBabyLabel;
    this.llBianZhenHint = llBianZhenHint;
    this.rvBabyFilePicturelist = rvBabyFilePicturelist;
    this.rvBabyLabelList = rvBabyLabelList;
    this.title = title;
    this.tvBabyFileExplainContent = tvBabyFileExplainContent;
    this.tvBabyFileExplainTitle = tvBabyFileExplainTitle;
    this.tvBabyRamarkNumber = tvBabyRamarkNumber;
    this.tvBabySubmit = tvBabySubmit;
    this.tvMaxHint = tvMaxHint;
    this.tvUploadDescriptionContent = tvUploadDescriptionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBabyFileDiagnoseSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBabyFileDiagnoseSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout root
    // rather than the parent, while the parent still supplies layout params. When attachToParent
    // is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.act_baby_file_diagnose_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBabyFileDiagnoseSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found.
    // Later views are never searched, which means lookup order decides which name is reported when
    // several are absent.
    missingId: {
      id = R.id.etBabyRamark;
      EditText etBabyRamark = ViewBindings.findChildViewById(rootView, id);
      if (etBabyRamark == null) {
        break missingId;
      }

      id = R.id.flBabyLabel;
      FlexboxLayout flBabyLabel = ViewBindings.findChildViewById(rootView, id);
      if (flBabyLabel == null) {
        break missingId;
      }

      id = R.id.llBianZhenHint;
      LinearLayout llBianZhenHint = ViewBindings.findChildViewById(rootView, id);
      if (llBianZhenHint == null) {
        break missingId;
      }

      id = R.id.rvBabyFilePicturelist;
      RecyclerView rvBabyFilePicturelist = ViewBindings.findChildViewById(rootView, id);
      if (rvBabyFilePicturelist == null) {
        break missingId;
      }

      id = R.id.rvBabyLabelList;
      RecyclerView rvBabyLabelList = ViewBindings.findChildViewById(rootView, id);
      if (rvBabyLabelList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is checked for null first and only then wrapped, so a missing include is
      // reported here with the title id.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvBabyFileExplainContent;
      TextView tvBabyFileExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyFileExplainContent == null) {
        break missingId;
      }

      id = R.id.tvBabyFileExplainTitle;
      TextView tvBabyFileExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyFileExplainTitle == null) {
        break missingId;
      }

      id = R.id.tvBabyRamarkNumber;
      TextView tvBabyRamarkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyRamarkNumber == null) {
        break missingId;
      }

      id = R.id.tvBabySubmit;
      TextView tvBabySubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBabySubmit == null) {
        break missingId;
      }

      id = R.id.tvMaxHint;
      TextView tvMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHint == null) {
        break missingId;
      }

      id = R.id.tvUploadDescriptionContent;
      TextView tvUploadDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDescriptionContent == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActBabyFileDiagnoseSubmitBinding((LinearLayout) rootView, etBabyRamark, flBabyLabel, llBianZhenHint, rvBabyFilePicturelist, rvBabyLabelList, binding_title, tvBabyFileExplainContent, tvBabyFileExplainTitle, tvBabyRamarkNumber, tvBabySubmit, tvMaxHint, tvUploadDescriptionContent);
    }
    // Converts the stored numeric id back to its resource name, of the form package:id/entry. For
    // example, if only tvMaxHint is absent, the message ends in id/tvMaxHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
