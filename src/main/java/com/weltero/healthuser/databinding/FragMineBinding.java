/*
 * Gives typed, ready-made references to the views of the frag_mine layout, so callers don't have
 * to look each one up themselves. inflate builds the view tree from the layout and passes its root
 * to bind. bind looks up each required child by id, in a fixed order, and wraps the included
 * no-network view in its own binding class. The private constructor runs only after every lookup
 * has found a view. If any view is missing, bind throws a NullPointerException that names that
 * view's resource id instead of returning a partial object.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.databinding.ViewNoNetworkBinding;
import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragMineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the outermost view of the
     * inflated layout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView civUserHead;

    @NonNull
    public final LinearLayout flMyTitleLayout;

    @NonNull
    public final LinearLayout llInviteFriends;

    @NonNull
    public final LinearLayout llMyInterest;

    /**
     * The declared type here is RelativeLayout, not LinearLayout. Assigning the looked-up view to
     * this type makes bind fail with a ClassCastException if the layout puts a different view
     * class under this id.
     */
    @NonNull
    public final RelativeLayout llmPointMall;

    @NonNull
    public final TextView mBadge;

    @NonNull
    public final TextView mFamily;

    @NonNull
    public final CircleImageView mImage;

    /**
     * Declared as a ConstraintLayout, so the layout must use that class for this id or the typed
     * assignment in bind fails.
     */
    @NonNull
    public final ConstraintLayout mInfo;

    @NonNull
    public final TextView mKeeper;

    @NonNull
    public final TextView mMyInterestNum;

    @NonNull
    public final TextView mName;

    /**
     * Holds a nested binding object rather than a view. bind finds the included view by id and
     * hands it to ViewNoNetworkBinding.bind, and that class resolves the children of the included
     * view.
     */
    @NonNull
    public final ViewNoNetworkBinding mNoNetwork;

    @NonNull
    public final TextView mPhone;

    @NonNull
    public final TextView mProg;

    @NonNull
    public final RelativeLayout mRlJoinGood;

    @NonNull
    public final TextView mSign;

    @NonNull
    public final TextView mTvAbout;

    @NonNull
    public final TextView mTvAppoint;

    /**
     * Typed as RelativeLayout even though its neighbours are mostly TextViews. Any code that
     * touches it must treat it as a container, not as text.
     */
    @NonNull
    public final RelativeLayout mTvBind;

    /**
     * Also a RelativeLayout. Its text and counter are held in separate fields such as tvMsg and
     * tvMsgNum.
     */
    @NonNull
    public final RelativeLayout mTvMsg;

    @NonNull
    public final TextView mTvOrder;

    @NonNull
    public final TextView mTvOrgan;

    @NonNull
    public final TextView mTvPointMall;

    @NonNull
    public final TextView mTvSetting;

    @NonNull
    public final TextView mTvSource;

    @NonNull
    public final TextView mTvWearLocation;

    @NonNull
    public final LinearLayout mllFamily;

    @NonNull
    public final LinearLayout mllSource;

    @NonNull
    public final LinearLayout mllmProg;

    @NonNull
    public final TextView mtvAddress;

    /**
     * The NestedScrollView from androidx.core is used here. Only the reference is stored; no
     * scrolling behaviour is set up in this class.
     */
    @NonNull
    public final NestedScrollView nsvScrollView;

    @NonNull
    public final TextView tvCart;

    @NonNull
    public final TextView tvCartJoinGoodNum;

    /**
     * Filled from the resource id tv_expiration_time, whose spelling differs from this field name.
     * Renaming either one means updating the lookup in bind.
     */
    @NonNull
    public final TextView tvExpirationTime;

    @NonNull
    public final TextView tvHealthWatch;

    @NonNull
    public final TextView tvInviteCount;

    @NonNull
    public final TextView tvLnvitationMessage;

    /**
     * Looked up under the id tv_msg, not tvMsg. It is a separate field from mTvMsg, which holds a
     * RelativeLayout.
     */
    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvMsgNum;

    @NonNull
    public final TextView tvMyInterest;

    /**
     * Looked up under the id tv_renew.
     */
    @NonNull
    public final TextView tvRenew;

    @NonNull
    public final TextView tvUserNameTitle;

    @NonNull
    public final TextView tvUserSignIn;

    /**
     * Typed only as View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vMineLine1;

    /**
     * Bound from the resource id literally named view and typed as plain View.
     */
    @NonNull
    public final View view;

    /**
     * Called only from bind, after each argument has been found and type-checked. The argument
     * order must match the order of the call at the end of bind, because many parameters share a
     * type and a swap would still compile.
     */
    private FragMineBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civUserHead,
                            @NonNull LinearLayout flMyTitleLayout, @NonNull LinearLayout llInviteFriends,
                            @NonNull LinearLayout llMyInterest, @NonNull RelativeLayout llmPointMall,
                            @NonNull TextView mBadge, @NonNull TextView mFamily, @NonNull CircleImageView mImage,
                            @NonNull ConstraintLayout mInfo, @NonNull TextView mKeeper,
                            @NonNull TextView mMyInterestNum, @NonNull TextView mName,
                            @NonNull ViewNoNetworkBinding mNoNetwork, @NonNull TextView mPhone,
                            @NonNull TextView mProg, @NonNull RelativeLayout mRlJoinGood, @NonNull TextView mSign,
                            @NonNull TextView mTvAbout, @NonNull TextView mTvAppoint, @NonNull RelativeLayout mTvBind,
                            @NonNull RelativeLayout mTvMsg, @NonNull TextView mTvOrder, @NonNull TextView mTvOrgan,
                            @NonNull TextView mTvPointMall, @NonNull TextView mTvSetting, @NonNull TextView mTvSource,
                            @NonNull TextView mTvWearLocation, @NonNull LinearLayout mllFamily,
                            @NonNull LinearLayout mllSource, @NonNull LinearLayout mllmProg,
                            @NonNull TextView mtvAddress, @NonNull NestedScrollView nsvScrollView,
                            @NonNull TextView tvCart, @NonNull TextView tvCartJoinGoodNum,
                            @NonNull TextView tvExpirationTime, @NonNull TextView tvHealthWatch,
                            @NonNull TextView tvInviteCount, @NonNull TextView tvLnvitationMessage,
                            @NonNull TextView tvMsg, @NonNull TextView tvMsgNum,
                            @NonNull TextView tvMyInterest, @NonNull TextView tvRenew,
                            @NonNull TextView tvUserNameTitle, @NonNull TextView tvUserSignIn,
                            @NonNull View vMineLine1, @NonNull View view) {
        // Each assignment copies one argument into the field of the same name. The order of the
        // assignments has no effect.
        this.rootView = rootView;
        this.civUserHead = civUserHead;
        this.flMyTitleLayout = flMyTitleLayout;
        this.llInviteFriends = llInviteFriends;
        this.llMyInterest = llMyInterest;
        this.llmPointMall = llmPointMall;
        this.mBadge = mBadge;
        this.mFamily = mFamily;
        this.mImage = mImage;
        this.mInfo = mInfo;
        this.mKeeper = mKeeper;
        this.mMyInterestNum = mMyInterestNum;
        this.mName = mName;
        this.mNoNetwork = mNoNetwork;
        this.mPhone = mPhone;
        this.mProg = mProg;
        this.mRlJoinGood = mRlJoinGood;
        this.mSign = mSign;
        this.mTvAbout = mTvAbout;
        this.mTvAppoint = mTvAppoint;
        this.mTvBind = mTvBind;
        this.mTvMsg = mTvMsg;
        this.mTvOrder = mTvOrder;
        this.mTvOrgan = mTvOrgan;
        this.mTvPointMall = mTvPointMall;
        this.mTvSetting = mTvSetting;
        this.mTvSource = mTvSource;
        this.mTvWearLocation = mTvWearLocation;
        this.mllFamily = mllFamily;
        this.mllSource = mllSource;
        this.mllmProg = mllmProg;
        this.mtvAddress = mtvAddress;
        this.nsvScrollView = nsvScrollView;
        this.tvCart = tvCart;
        this.tvCartJoinGoodNum = tvCartJoinGoodNum;
        this.tvExpirationTime = tvExpirationTime;
        this.tvHealthWatch = tvHealthWatch;
        this.tvInviteCount = tvInviteCount;
        this.tvLnvitationMessage = tvLnvitationMessage;
        this.tvMsg = tvMsg;
        this.tvMsgNum = tvMsgNum;
        this.tvMyInterest = tvMyInterest;
        this.tvRenew = tvRenew;
        this.tvUserNameTitle = tvUserNameTitle;
        this.tvUserSignIn = tvUserSignIn;
        this.vMineLine1 = vMineLine1;
        this.view = view;
    }

    /**
     * Implements ViewBinding.getRoot. This is the view a fragment would return from its
     * view-creation callback.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout instance that bind received, cast at construction.
        return rootView;
    }

    /**
     * Inflates without a parent. LayoutInflater then has no parent to build layout params from, so
     * any layout_ attributes on the root element of frag_mine are not applied.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly to add the
     * root view.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Always passes false to LayoutInflater so that the call returns the layout's own root
        // rather than the parent. Passing the parent still lets the inflater create layout params
        // suited to that parent type.
        View root = inflater.inflate(R.layout.frag_mine, parent, false);
        // Attaching by hand after inflation gives the same end state as letting the inflater
        // attach, while keeping root as the frag_mine root for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so the lookups work the same whether or not the view is
        // in a parent.
        return bind(root);
    }

    /**
     * Accepts a view that was already inflated from frag_mine. rootView must be a FrameLayout, or
     * the cast before construction throws a ClassCastException. If any required child is absent,
     * it throws a NullPointerException instead.
     */
    @NonNull
    public static FragMineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block works as a single exit for failure: each break skips the constructor
        // call and falls through to the error code after the block. id always holds the last id
        // tried, which is the one that was missing.
        missingId: {
            // id is assigned before each lookup so that, on a break, it names the view that
            // failed. With several views missing, only the first one in this order is reported.
            id = R.id.civUserHead;
            // The lookup is generic. The assignment to a CircleImageView local checks the runtime
            // class, so a view of another type under this id throws ClassCastException rather than
            // returning null.
            CircleImageView civUserHead = ViewBindings.findChildViewById(rootView, id);
            if (civUserHead == null) {
                break missingId;
            }

            id = R.id.flMyTitleLayout;
            LinearLayout flMyTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (flMyTitleLayout == null) {
                break missingId;
            }

            id = R.id.llInviteFriends;
            LinearLayout llInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (llInviteFriends == null) {
                break missingId;
            }

            id = R.id.llMyInterest;
            LinearLayout llMyInterest = ViewBindings.findChildViewById(rootView, id);
            if (llMyInterest == null) {
                break missingId;
            }

            id = R.id.llmPointMall;
            RelativeLayout llmPointMall = ViewBindings.findChildViewById(rootView, id);
            if (llmPointMall == null) {
                break missingId;
            }

            id = R.id.mBadge;
            TextView mBadge = ViewBindings.findChildViewById(rootView, id);
            if (mBadge == null) {
                break missingId;
            }

            id = R.id.mFamily;
            TextView mFamily = ViewBindings.findChildViewById(rootView, id);
            if (mFamily == null) {
                break missingId;
            }

            id = R.id.mImage;
            CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
            if (mImage == null) {
                break missingId;
            }

            id = R.id.mInfo;
            ConstraintLayout mInfo = ViewBindings.findChildViewById(rootView, id);
            if (mInfo == null) {
                break missingId;
            }

            id = R.id.mKeeper;
            TextView mKeeper = ViewBindings.findChildViewById(rootView, id);
            if (mKeeper == null) {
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
            // Fetched as a plain View, because only the nested binding needs its exact class.
            View mNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (mNoNetwork == null) {
                break missingId;
            }
            // Runs right after the null check, so ViewNoNetworkBinding.bind always receives a
            // non-null view. Any lookups inside the included layout happen in that class, before
            // the remaining views here are searched.
            ViewNoNetworkBinding binding_mNoNetwork = ViewNoNetworkBinding.bind(mNoNetwork);

            id = R.id.mPhone;
            TextView mPhone = ViewBindings.findChildViewById(rootView, id);
            if (mPhone == null) {
                break missingId;
            }

            id = R.id.mProg;
            TextView mProg = ViewBindings.findChildViewById(rootView, id);
            if (mProg == null) {
                break missingId;
            }

            id = R.id.mRlJoinGood;
            RelativeLayout mRlJoinGood = ViewBindings.findChildViewById(rootView, id);
            if (mRlJoinGood == null) {
                break missingId;
            }

            id = R.id.mSign;
            TextView mSign = ViewBindings.findChildViewById(rootView, id);
            if (mSign == null) {
                break missingId;
            }

            id = R.id.mTvAbout;
            TextView mTvAbout = ViewBindings.findChildViewById(rootView, id);
            if (mTvAbout == null) {
                break missingId;
            }

            id = R.id.mTvAppoint;
            TextView mTvAppoint = ViewBindings.findChildViewById(rootView, id);
            if (mTvAppoint == null) {
                break missingId;
            }

            id = R.id.mTvBind;
            RelativeLayout mTvBind = ViewBindings.findChildViewById(rootView, id);
            if (mTvBind == null) {
                break missingId;
            }

            id = R.id.mTvMsg;
            RelativeLayout mTvMsg = ViewBindings.findChildViewById(rootView, id);
            if (mTvMsg == null) {
                break missingId;
            }

            id = R.id.mTvOrder;
            TextView mTvOrder = ViewBindings.findChildViewById(rootView, id);
            if (mTvOrder == null) {
                break missingId;
            }

            id = R.id.mTvOrgan;
            TextView mTvOrgan = ViewBindings.findChildViewById(rootView, id);
            if (mTvOrgan == null) {
                break missingId;
            }

            id = R.id.mTvPointMall;
            TextView mTvPointMall = ViewBindings.findChildViewById(rootView, id);
            if (mTvPointMall == null) {
                break missingId;
            }

            id = R.id.mTvSetting;
            TextView mTvSetting = ViewBindings.findChildViewById(rootView, id);
            if (mTvSetting == null) {
                break missingId;
            }

            id = R.id.mTvSource;
            TextView mTvSource = ViewBindings.findChildViewById(rootView, id);
            if (mTvSource == null) {
                break missingId;
            }

            id = R.id.mTvWearLocation;
            TextView mTvWearLocation = ViewBindings.findChildViewById(rootView, id);
            if (mTvWearLocation == null) {
                break missingId;
            }

            id = R.id.mllFamily;
            LinearLayout mllFamily = ViewBindings.findChildViewById(rootView, id);
            if (mllFamily == null) {
                break missingId;
            }

            id = R.id.mllSource;
            LinearLayout mllSource = ViewBindings.findChildViewById(rootView, id);
            if (mllSource == null) {
                break missingId;
            }

            id = R.id.mllmProg;
            LinearLayout mllmProg = ViewBindings.findChildViewById(rootView, id);
            if (mllmProg == null) {
                break missingId;
            }

            id = R.id.mtvAddress;
            TextView mtvAddress = ViewBindings.findChildViewById(rootView, id);
            if (mtvAddress == null) {
                break missingId;
            }

            id = R.id.nsvScrollView;
            NestedScrollView nsvScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nsvScrollView == null) {
                break missingId;
            }

            id = R.id.tvCart;
            TextView tvCart = ViewBindings.findChildViewById(rootView, id);
            if (tvCart == null) {
                break missingId;
            }

            id = R.id.tvCartJoinGoodNum;
            TextView tvCartJoinGoodNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCartJoinGoodNum == null) {
                break missingId;
            }

            // The resource id uses underscores, unlike the camel-case field it fills. A missing
            // view here would be reported under the name tv_expiration_time.
            id = R.id.tv_expiration_time;
            TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationTime == null) {
                break missingId;
            }

            id = R.id.tvHealthWatch;
            TextView tvHealthWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvHealthWatch == null) {
                break missingId;
            }

            id = R.id.tvInviteCount;
            TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCount == null) {
                break missingId;
            }

            // The id and the field share the spelling tvLnvitationMessage. Changing one without
            // the other breaks the lookup.
            id = R.id.tvLnvitationMessage;
            TextView tvLnvitationMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLnvitationMessage == null) {
                break missingId;
            }

            // If this id is absent, the block exits with id equal to R.id.tv_msg, and the thrown
            // message names tv_msg.
            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvMsgNum;
            TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNum == null) {
                break missingId;
            }

            id = R.id.tvMyInterest;
            TextView tvMyInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvMyInterest == null) {
                break missingId;
            }

            // Another underscore id, tv_renew, feeding the tvRenew field.
            id = R.id.tv_renew;
            TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvRenew == null) {
                break missingId;
            }

            id = R.id.tvUserNameTitle;
            TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameTitle == null) {
                break missingId;
            }

            id = R.id.tvUserSignIn;
            TextView tvUserSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSignIn == null) {
                break missingId;
            }

            id = R.id.vMineLine1;
            View vMineLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vMineLine1 == null) {
                break missingId;
            }

            // The last lookup. If this one succeeds, every required view has been found and
            // control reaches the constructor call.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when no break has run. The root is cast to FrameLayout here, and the
            // nested binding is passed in place of the raw mNoNetwork view.
            return new FragMineBinding((FrameLayout) rootView, civUserHead, flMyTitleLayout,
                    llInviteFriends, llMyInterest, llmPointMall, mBadge, mFamily, mImage, mInfo,
                    mKeeper, mMyInterestNum, mName, binding_mNoNetwork, mPhone, mProg, mRlJoinGood,
                    mSign, mTvAbout, mTvAppoint, mTvBind, mTvMsg, mTvOrder, mTvOrgan, mTvPointMall,
                    mTvSetting, mTvSource, mTvWearLocation, mllFamily, mllSource, mllmProg,
                    mtvAddress, nsvScrollView, tvCart, tvCartJoinGoodNum, tvExpirationTime,
                    tvHealthWatch, tvInviteCount, tvLnvitationMessage, tvMsg, tvMsgNum, tvMyInterest,
                    tvRenew, tvUserNameTitle, tvUserSignIn, vMineLine1, view);
        }
        // getResourceName gives a "package:type/entry" string, for example
        // "com.weltero.healthuser:id/tv_msg" when the tv_msg lookup fails. id always comes from R
        // here, so the name lookup has a known resource to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used so the failure looks like a missing non-null value. The
        // message prefix is joined to the resolved name with concat, giving "Missing required view
        // with ID: " followed by the package, type and entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
