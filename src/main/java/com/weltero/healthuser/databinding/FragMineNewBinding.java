/*
 * Binds the views of the frag_mine_new layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and hand its new root to bind. bind
 * looks up each required child by id in a fixed order and builds an instance only when every one
 * is present. A missing view ends the lookup and raises a NullPointerException naming that view's
 * resource. The root must be a FrameLayout, and one child is wrapped in its own
 * ViewNoNetworkBinding rather than kept as a bare view; all fields are final and set once in the
 * constructor.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.databinding.ViewNoNetworkBinding;
import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的界面
 */
public final class FragMineNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot, which returns it
     * typed as a FrameLayout rather than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView ivButlerHead;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final LinearLayout llMyInterest;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final LinearLayout llVipInterest;

    @NonNull
    public final LinearLayout llVipPoint;

    /**
     * Held as a plain View, so only View methods are available on it without a cast; bind checks
     * that it exists but not its subtype.
     */
    @NonNull
    public final View mBadge;

    @NonNull
    public final CircleImageView mImage;

    @NonNull
    public final RelativeLayout mInfo;

    @NonNull
    public final TextView mMyInterestNum;

    @NonNull
    public final TextView mName;

    /**
     * Not a view but the binding for the nested layout whose root has id mNoNetwork; that
     * binding's own fields give access to the nested layout's children.
     */
    @NonNull
    public final ViewNoNetworkBinding mNoNetwork;

    @NonNull
    public final TextView mPhone;

    @NonNull
    public final TextView mPosition;

    @NonNull
    public final TextView mTvMsg;

    @NonNull
    public final TextView mTvSource;

    @NonNull
    public final TextView mVipMyInterestNum;

    @NonNull
    public final NestedScrollView nsvScrollView;

    @NonNull
    public final RelativeLayout rlButler;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final RelativeLayout rlVipGrade;

    /**
     * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView toolsRecy;

    @NonNull
    public final TextView tvButlerName;

    @NonNull
    public final TextView tvChatToButler;

    @NonNull
    public final TextView tvQueryPlan;

    @NonNull
    public final TextView tvUserSignIn;

    @NonNull
    public final TextView tvVipContent;

    @NonNull
    public final TextView tvVipName;

    @NonNull
    public final TextView tvVipPoint;

    private FragMineNewBinding(
        @NonNull FrameLayout rootView,
        @NonNull CircleImageView ivButlerHead,
        @NonNull ImageView ivLevel,
        @NonNull LinearLayout llCount,
        @NonNull LinearLayout llMyInterest,
        @NonNull LinearLayout llPoint,
        @NonNull LinearLayout llVipInterest,
        @NonNull LinearLayout llVipPoint,
        @NonNull View mBadge,
        @NonNull CircleImageView mImage,
        @NonNull RelativeLayout mInfo,
        @NonNull TextView mMyInterestNum,
        @NonNull TextView mName,
        @NonNull ViewNoNetworkBinding mNoNetwork,
        @NonNull TextView mPhone,
        @NonNull TextView mPosition,
        @NonNull TextView mTvMsg,
        @NonNull TextView mTvSource,
        @NonNull TextView mVipMyInterestNum,
        @NonNull NestedScrollView nsvScrollView,
        @NonNull RelativeLayout rlButler,
        @NonNull RelativeLayout rlUserInfo,
        @NonNull RelativeLayout rlVipGrade,
        @NonNull RecyclerView toolsRecy,
        @NonNull TextView tvButlerName,
        @NonNull TextView tvChatToButler,
        @NonNull TextView tvQueryPlan,
        @NonNull TextView tvUserSignIn,
        @NonNull TextView tvVipContent,
        @NonNull TextView tvVipName,
        @NonNull TextView tvVipPoint) {
        this.rootView = rootView;
        this.ivButlerHead = ivButlerHead;
        this.ivLevel = ivLevel;
        this.llCount = llCount;
        this.llMyInterest = llMyInterest;
        this.llPoint = llPoint;
        this.llVipInterest = llVipInterest;
        this.llVipPoint = llVipPoint;
        this.mBadge = mBadge;
        this.mImage = mImage;
        this.mInfo = mInfo;
        this.mMyInterestNum = mMyInterestNum;
        this.mName = mName;
        this.mNoNetwork = mNoNetwork;
        this.mPhone = mPhone;
        this.mPosition = mPosition;
        this.mTvMsg = mTvMsg;
        this.mTvSource = mTvSource;
        this.mVipMyInterestNum = mVipMyInterestNum;
        this.nsvScrollView = nsvScrollView;
        this.rlButler = rlButler;
        this.rlUserInfo = rlUserInfo;
        this.rlVipGrade = rlVipGrade;
        this.toolsRecy = toolsRecy;
        this.tvButlerName = tvButlerName;
        this.tvChatToButler = tvChatToButler;
        this.tvQueryPlan = tvQueryPlan;
        this.tvUserSignIn = tvUserSignIn;
        this.tvVipContent = tvVipContent;
        this.tvVipName = tvVipName;
        this.tvVipPoint = tvVipPoint;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMineNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes from XML are not applied and the caller supplies params when adding
        // the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMineNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, because LayoutInflater
        // would otherwise return the parent rather than the layout's own root, and bind needs that
        // root to cast it. Passing parent still lets the inflater build LayoutParams that fit it.
        View root = inflater.inflate(R.layout.frag_mine_new, parent, false);
        if (attachToParent) {
            // Adding the root after inflation attaches it just as inflating attached would, while
            // keeping root, not parent, in hand for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree already inflated from frag_mine_new, searching the views under
     * rootView. rootView must be a FrameLayout, or the cast in the final constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static FragMineNewBinding bind(@NonNull View rootView) {
        // Leaves the labeled block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in field order, and id is set before each one, so a failed lookup breaks
            // out with that view's id. For example, if ivButlerHead is found but ivLevel is not,
            // id still holds R.id.ivLevel at the break and the message names that resource.
            id = R.id.ivButlerHead;
            CircleImageView ivButlerHead = ViewBindings.findChildViewById(rootView, id);
            if (ivButlerHead == null) {
                break missingId;
            }

            id = R.id.ivLevel;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.llCount;
            LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.llMyInterest;
            LinearLayout llMyInterest = ViewBindings.findChildViewById(rootView, id);
            if (llMyInterest == null) {
                break missingId;
            }

            id = R.id.llPoint;
            LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.llVipInterest;
            LinearLayout llVipInterest = ViewBindings.findChildViewById(rootView, id);
            if (llVipInterest == null) {
                break missingId;
            }

            id = R.id.llVipPoint;
            LinearLayout llVipPoint = ViewBindings.findChildViewById(rootView, id);
            if (llVipPoint == null) {
                break missingId;
            }

            id = R.id.mBadge;
            View mBadge = ViewBindings.findChildViewById(rootView, id);
            if (mBadge == null) {
                break missingId;
            }

            id = R.id.mImage;
            CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
            if (mImage == null) {
                break missingId;
            }

            id = R.id.mInfo;
            RelativeLayout mInfo = ViewBindings.findChildViewById(rootView, id);
            if (mInfo == null) {
                break missingId;
            }

            id = R.id.mMyInterestNum;
            TextView mMyInterestNum = ViewBindings.findChildViewById(rootView, id);
            if (mMyInterestNum == null) {
                break missingId;
            }

            id = R.id.mName;
            TextView mName = ViewBindings.findChildViewById(rootView, id);
            if (mName == null) {
                break missingId;
            }

            id = R.id.mNoNetwork;
            // Found first as a plain View so that a missing include is reported the same way as
            // any other missing view.
            View mNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (mNoNetwork == null) {
                break missingId;
            }
            // Wrapped only after the null check, and before the later lookups, so
            // ViewNoNetworkBinding.bind always receives a non-null view.
            ViewNoNetworkBinding binding_mNoNetwork = ViewNoNetworkBinding.bind(mNoNetwork);

            id = R.id.mPhone;
            TextView mPhone = ViewBindings.findChildViewById(rootView, id);
            if (mPhone == null) {
                break missingId;
            }

            id = R.id.mPosition;
            TextView mPosition = ViewBindings.findChildViewById(rootView, id);
            if (mPosition == null) {
                break missingId;
            }

            id = R.id.mTvMsg;
            TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
            if (mTvMsg == null) {
                break missingId;
            }

            id = R.id.mTvSource;
            TextView mTvSource = ViewBindings.findChildViewById(rootView, id);
            if (mTvSource == null) {
                break missingId;
            }

            id = R.id.mVipMyInterestNum;
            TextView mVipMyInterestNum = ViewBindings.findChildViewById(rootView, id);
            if (mVipMyInterestNum == null) {
                break missingId;
            }

            id = R.id.nsvScrollView;
            NestedScrollView nsvScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nsvScrollView == null) {
                break missingId;
            }

            id = R.id.rlButler;
            RelativeLayout rlButler = ViewBindings.findChildViewById(rootView, id);
            if (rlButler == null) {
                break missingId;
            }

            id = R.id.rlUserInfo;
            RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.rlVipGrade;
            RelativeLayout rlVipGrade = ViewBindings.findChildViewById(rootView, id);
            if (rlVipGrade == null) {
                break missingId;
            }

            id = R.id.toolsRecy;
            RecyclerView toolsRecy = ViewBindings.findChildViewById(rootView, id);
            if (toolsRecy == null) {
                break missingId;
            }

            id = R.id.tvButlerName;
            TextView tvButlerName = ViewBindings.findChildViewById(rootView, id);
            if (tvButlerName == null) {
                break missingId;
            }

            id = R.id.tvChatToButler;
            TextView tvChatToButler = ViewBindings.findChildViewById(rootView, id);
            if (tvChatToButler == null) {
                break missingId;
            }

            id = R.id.tvQueryPlan;
            TextView tvQueryPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvQueryPlan == null) {
                break missingId;
            }

            id = R.id.tvUserSignIn;
            TextView tvUserSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSignIn == null) {
                break missingId;
            }

            id = R.id.tvVipContent;
            TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVipContent == null) {
                break missingId;
            }

            id = R.id.tvVipName;
            TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
            if (tvVipName == null) {
                break missingId;
            }

            id = R.id.tvVipPoint;
            TextView tvVipPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPoint == null) {
                break missingId;
            }

            // Reached only when all lookups have succeeded; the cast assumes the layout's root is
            // a FrameLayout.
            return new FragMineNewBinding((FrameLayout) rootView, ivButlerHead, ivLevel, llCount,
                llMyInterest, llPoint, llVipInterest, llVipPoint, mBadge, mImage, mInfo,
                mMyInterestNum, mName, binding_mNoNetwork, mPhone, mPosition, mTvMsg, mTvSource,
                mVipMyInterestNum, nsvScrollView, rlButler, rlUserInfo, rlVipGrade, toolsRecy,
                tvButlerName, tvChatToButler, tvQueryPlan, tvUserSignIn, tvVipContent, tvVipName,
                tvVipPoint);
        }
        // Runs only after a break, never after the return; getResourceName turns the int id into
        // its full resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers need no try block, and a layout
        // missing a view fails at bind time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
