/*
 * Binds the item_message layout, whose root is an EasySwipeMenuLayout, to sixteen typed child
 * views held in public final fields. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds each child
 * by id and throws if any is absent. The constructor is private and only bind calls it, so every
 * field of a returned binding refers to a view that was found.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds view references only; it keeps no other state and changes none of the views it binds.
 */
public final class ItemMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
   * EasySwipeMenuLayout.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final CheckBox cbChoice;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final ConstraintLayout mChat;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final RelativeLayout mContentView;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final TextView mNickName;

  @NonNull
  public final RelativeLayout mRelMsg;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final CardView msgCard;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final TextView tvRemind;

  /**
   * Stores the arguments as given and checks nothing itself; bind has already rejected every null
   * lookup before calling it.
   */
  private ItemMessageBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull CheckBox cbChoice,
      @NonNull TextView mBadge, @NonNull CardView mCard, @NonNull ConstraintLayout mChat,
      @NonNull TextView mContent, @NonNull RelativeLayout mContentView, @NonNull TextView mDelete,
      @NonNull CircleImageView mImage, @NonNull TextView mNickName,
      @NonNull RelativeLayout mRelMsg, @NonNull TextView mTime, @NonNull TextView mTvContent,
      @NonNull TextView mTvTime, @NonNull CardView msgCard, @NonNull TextView notifyTitle,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.cbChoice = cbChoice;
    this.mBadge = mBadge;
    this.mCard = mCard;
    this.mChat = mChat;
    this.mContent = mContent;
    this.mContentView = mContentView;
    this.mDelete = mDelete;
    this.mImage = mImage;
    this.mNickName = mNickName;
    this.mRelMsg = mRelMsg;
    this.mTime = mTime;
    this.mTvContent = mTvContent;
    this.mTvTime = mTvTime;
    this.msgCard = msgCard;
    this.notifyTitle = notifyTitle;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout parameters are not built for any container
   * and nothing is attached.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters for that
   * container. The inflater never attaches; the view is added by hand when attachToParent is true,
   * so parent must be non-null in that case.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen children in a fixed order with ViewBindings.findChildViewById, keeping
   * the id being sought in id so the failure path can name it.
   */
  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cbChoice through mContent are found but mContentView is not, id still holds
    // R.id.mContentView when the break leaves the block. The exception then names that view,
    // mDelete and the later views are never searched, and only one missing view is reported per
    // call.
    missingId: {
      id = R.id.cbChoice;
      CheckBox cbChoice = ViewBindings.findChildViewById(rootView, id);
      if (cbChoice == null) {
        break missingId;
      }

      id = R.id.mBadge;
      TextView mBadge = ViewBindings.findChildViewById(rootView, id);
      if (mBadge == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mChat;
      ConstraintLayout mChat = ViewBindings.findChildViewById(rootView, id);
      if (mChat == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mContentView;
      RelativeLayout mContentView = ViewBindings.findChildViewById(rootView, id);
      if (mContentView == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mNickName;
      TextView mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      id = R.id.mRelMsg;
      RelativeLayout mRelMsg = ViewBindings.findChildViewById(rootView, id);
      if (mRelMsg == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.msgCard;
      CardView msgCard = ViewBindings.findChildViewById(rootView, id);
      if (msgCard == null) {
        break missingId;
      }

      id = R.id.notifyTitle;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      // The field tvRemind is bound from the id tv_remind, so the field name and the layout id
      // differ in form.
      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of another type fails
      // with ClassCastException rather than with the missing-view exception.
      return new ItemMessageBinding((EasySwipeMenuLayout) rootView, cbChoice, mBadge, mCard, mChat,
          mContent, mContentView, mDelete, mImage, mNickName, mRelMsg, mTime, mTvContent, mTvTime,
          msgCard, notifyTitle, tvRemind);
    }
    // Reached only through a break, so id is always assigned here; getResourceName turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
