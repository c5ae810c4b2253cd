/*
 * Builds the user's personal page: profile, sign-in state, point balance, VIP grade, unused
 * service counts, the assigned keeper and a four-column grid of tool shortcuts that route to other
 * screens. onResume fires the view-model requests, and the LiveData callbacks registered in
 * observer() write the results into views and fields. The settings response is pushed into
 * Const.mainLiveData, and that observer then sets user, which the click handlers serialize into
 * the shared bundle. Watch location runs in a chain: the location-switch response triggers a
 * permission check, then the permission request, then either a route to the location screen or the
 * authorization dialog.
 */
package com.weltero.healthuser.fragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.Const
import com.weltero.common.getImageUrl
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.marqueen.util.Util
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.GetPointDialog
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.adapter.MineToolsAdapter
import com.weltero.healthuser.databinding.FragMineNewBinding
import com.weltero.healthuser.model.ToolsBean
import com.weltero.mime.vm.SettingVm
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.SettingBean
import com.weltero.network.model.UserEquipmentInformationizationBean
import com.weltero.network.model.VipGradeInfoBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineNewFrag : BaseVmFrag<SettingVm>() {
    /**
     * Stays null until Const.mainLiveData delivers a SettingBean. The unbind, sign and
     * last-integral observers read it with !!, so they rely on that value having arrived first.
     */
    var user: SettingBean.User? = null

    /**
     * Inflated lazily on first access, which happens when setLayout returns the root view.
     */
    private val binding by lazy { FragMineNewBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { MineToolsAdapter() }

    //用户Id
    private val userId: String by lazy {
        // A stored id of 0 becomes an empty string, which turns off the user-scoped requests in
        // initView and onResume. For example, 12345 becomes "12345" and 0 becomes "". The value is
        // lazy, so it is read once for each fragment instance.
        if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
    }
    /**
     * Read once. A value of 1 adds the AI tool (type 8) to the grid, and later changes to the
     * stored value are not picked up by this instance.
     */
    private val aiButler: Int by lazy { MMkvHelper.getInt("aiButler") }
    /**
     * Set through setMsgCount, but only onResume applies it to the badge.
     */
    private var msgCount = 0
    /**
     * Read when the fragment is constructed and read again whenever refresh receives a
     * MyInfoEvent.
     */
    private var watchDeviceType = MMkvHelper.getInt("Watch_Type")
    private var binStatus = 0


    /**
     * Indexed by sex minus one and clamped at 0, so sex 1 picks the man icon and sex 2 the women
     * icon.
     */
    private val defaultIcon by lazy {
        arrayOf(
            R.mipmap.ic_default_man,
            R.mipmap.ic_default_women
        )
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): SettingVm {
        return SettingVm()
    }

    /**
     * Filled by the location-switch observer. A null bean or an empty actTime sends the user
     * straight to the location screen once permission is granted.
     */
    private var findLocationSwitchBean: FindLocationSwitchBean? = null

    private val dialogBind by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定") {
            RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
        }
    }

    /**
     * Shown when the location permission is not yet held. Confirming it starts the runtime
     * permission request.
     */
    private val hintDialogBind by lazy {
        DialogTip(activity!!, "是否允许申请定位权限，用于查看手表位置场景", "允许") {
            // 请求定位权限
            requestLocationPermissions()
        }
    }

    /**
     * Shown when permission is granted but isLocation is not 1. Confirming it opens the
     * authorization screen with the shared bundle.
     */
    private val watchAuthDialog by lazy {
        FactorySettingDialog(activity!!, getString(R.string.dialog_watch_auth)) {
            RouteManager.goAct(
                "/mine/com/weltero/health/act/WatchLocationAuthAct",
                bundle
            )
        }
    }

    /**
     * RxPermissions emits a single Boolean for both location permissions, and it is true only when
     * all of them are granted. That result then selects a route, the auth dialog or a denial
     * toast.
     */
    internal fun requestLocationPermissions() {
        try {
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe { aBoolean: Boolean ->
                if (aBoolean) {
                    //true 有定位权限
                    if (findLocationSwitchBean?.actTime.isNullOrEmpty()) {
                        // No activation time is recorded, so the location screen opens without
                        // checking the isLocation flag.
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                    } else {
                        // 已确认用户有定位权限，直接跳转查看位置
                        if (findLocationSwitchBean?.isLocation == 1) {
                            // isLocation == 1 means viewing is authorized. Any other value,
                            // including a null bean, falls to the auth dialog.
                            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                        } else {
                            // 已确认用户有定位权限，但未被授权查看位置，触发授权确认弹窗
                            watchAuthDialog.show()
                        }
                    }
                } else {
                    // false 定位权限被拒绝
                    CommonToastUtils.showToast("定位权限被拒绝")
                }
            }
        } catch (e: Exception) {
            // Any exception from building or starting the request is only logged, so the user sees
            // nothing.
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        // The selected state is forced on so the retry button uses its selected styling.
        binding.mNoNetwork.mRefreshBtn.isSelected = true
        setOnclick()
        // These requests need a logged-in user id. onResume repeats most of them along with
        // others.
        if (userId.isNotEmpty()) {
            mViewModel.getNesProg("")
            mViewModel.getAllPlanTotal(userId)
            mViewModel.userInterestList()
            mViewModel.getUserLevelInfo()
        }

        binding.toolsRecy.adapter = mAdapter
        // Four columns, so the seven to nine tools fill two or three rows. The divider is 20dp
        // converted to pixels for this device.
        binding.toolsRecy.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.toolsRecy.addItemDecoration(
            GridDividerItemDecoration(
                Util.dp2Px(
                    requireContext(),
                    20f
                ), 4
            )
        )

        // The shared bundle is cleared first so extras from an earlier click do not reach the next
        // screen. bean.type matches the ids assigned in initToolsData.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            bundle.clear()
            val bean = adapter.data[position] as ToolsBean
            when (bean.type) {
                0 -> {
                    bundle.putString(
                        "id",
                        if (TextUtils.isEmpty(user?.id)) "" else user?.id
                    )
                    RouteManager.goAct("/health/com/weltero/health/act/MyOrderPageAct", bundle)
                }

                1 -> RouteManager.goAct("/server/com/weltero/server/act/MyAppointmentAct")
                2 -> RouteManager.goAct("/health/com/weltero/health/act/HealthWuLianNewAct", bundle)
                3 -> RouteManager.goAct("/shopping/com/weltero/shopping/act/AddressListAct", bundle)
                4 -> {
                    bundle.putSerializable("user", user)
                    RouteManager.goAct("/mine/com/weltero/health/act/InviteFriendsAct", bundle)
                }

                5 -> RouteManager.goAct("/mine/com/weltero/health/act/MyOrganAct", bundle)
                6 -> {
                    bundle.putSerializable("user", user)
                    // Casts the host to MainNewActivity. This throws if the fragment is attached
                    // to any other activity.
                    bundle.putBoolean(
                        "isDemonstrate",
                        (requireActivity() as MainNewActivity).isDemonstrate
                    )
                    RouteManager.goAct("/mine/com/weltero/health/act/SettingAct", bundle)
                }

                7 -> RouteManager.goAct("/mine/com/weltero/health/act/HealthEvaluationRecordAct")
                8 -> RouteManager.goAct("/mine/com/weltero/health/act/AiKeFuChatAct")
            }
        }
    }

    /**
     * Rebuilt on every onResume so a change to the stored assess flag shows up. Seven entries are
     * always added, plus type 7 when assess is 1 and type 8 when aiButler is 1. With both flags
     * set there are nine items, which take three grid rows.
     */
    fun initToolsData() {
        val list = ArrayList<ToolsBean>()
        list.add(ToolsBean(0, "我的订单", R.mipmap.ic_mine_dingdan))
        list.add(ToolsBean(1, "预约", R.mipmap.ic_mine_yuyue))
        list.add(ToolsBean(2, "健康物联", R.mipmap.ic_mine_wulian))
        list.add(ToolsBean(3, "我的地址", R.mipmap.ic_mine_dizhi))
        list.add(ToolsBean(4, "邀请好友", R.mipmap.ic_mine_yaoqing))
        list.add(ToolsBean(5, "所属机构", R.mipmap.ic_mine_jigou))
        list.add(ToolsBean(6, "设置", R.mipmap.ic_mine_set))
        if (MMkvHelper.getInt("assess") == 1) {
            list.add(ToolsBean(7, "评估报告", R.mipmap.ic_health_ceping))
        }
        if (aiButler == 1) list.add(ToolsBean(8, "AI健管家", R.mipmap.ic_ai_kefu))
        mAdapter.setList(list)
    }

    private fun setOnclick() {
        //点击连接服务器
        binding.mNoNetwork.mRefreshBtn.setOnClickListener {
            // A successful response reaches the settingLive observer, and that observer hides the
            // no-network view.
            mViewModel.getMySetting()
        }

        // The plain points row and the VIP points row both open the same rule screen with the
        // current user.
        binding.llPoint.setOnClickListener {
            bundle.clear()
            bundle.putSerializable("user", user)
            RouteManager.goAct("/mine/com/weltero/health/act/MyIntegralRuleAct", bundle)
        }

        binding.llVipPoint.setOnClickListener {
            bundle.clear()
            bundle.putSerializable("user", user)
            RouteManager.goAct("/mine/com/weltero/health/act/MyIntegralRuleAct", bundle)
        }

        //消息列表
        binding.mTvMsg.setOnClickListener {
            RouteManager.goAct("/com/weltero/health/act/MessageConversationAct")
        }

        //聊天管家
        binding.tvChatToButler.setOnClickListener {
            // The chat opens only if local user info exists and a keeper id was stored in the name
            // tag by the keeper observer. Before the keeper loads, the tag is null and the tap
            // does nothing.
            bundle.clear()
            if (CommonUtils.getMyUserInfo() != null) {
                val name = binding.tvButlerName.text?.toString()
                val keeperId = binding.tvButlerName.tag?.toString()

                val myUserId = id.toString()
                val headUrl = binding.ivButlerHead.tag?.toString()

                // 判断 keeperId、myUserId 是否为空
                if (!keeperId.isNullOrEmpty() && !myUserId.isNullOrEmpty()) {
                    // This local bundle shadows the shared bundle, so the chat extras stay
                    // separate from the one cleared above. The chat id is "man_" followed by the
                    // keeper id.
                    val bundle = Bundle().apply {
                        putInt("chatType", 1)
                        putString("chatId", "man_$keeperId")
                    }
                    TUICore.startActivity("TUIC2CChatActivity", bundle)
                }
            }
        }

        //用户签到
        binding.tvUserSignIn.setOnClickListener {
            // Only an unsigned user (sign == 0) triggers the request. The signLive observer then
            // flips the label and the flag.
            if (user?.sign == 0) {
                mViewModel.sign()
            }
        }

        //用户信息
        binding.rlUserInfo.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
        }

        //权益详情
        binding.rlVipGrade.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/EquityStatementAct")
        }

        //我的服务码
        binding.llMyInterest.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", if (TextUtils.isEmpty(user?.id)) "" else user?.id)
            RouteManager.goAct("/mine/com/weltero/health/act/BigMyInterestAct", bundle)
        }

        //我的服务码
        binding.mVipMyInterestNum.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", if (TextUtils.isEmpty(user?.id)) "" else user?.id)
            RouteManager.goAct("/mine/com/weltero/health/act/BigMyInterestAct", bundle)
        }

        binding.rlButler.setOnClickListener {
            // Does nothing when no current user id is available.
            val myUserId = CommonUtils.getMyUserId()
            if (myUserId != null) {
                bundle.clear()
                bundle.putString("fromUserId", myUserId)
                RouteManager.goAct("/mine/com/weltero/health/act/MyKeeperAct", bundle)
            }
        }

        binding.tvQueryPlan.setOnClickListener {
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/HealthPlanAct", bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // When offline, the no-network view is shown and every server request in the else branch
        // is skipped. The equipment and unread-count requests below still run.
        if (!checkNetworkAvailable(requireContext())) {
            binding.mNoNetwork.root.visibility = View.VISIBLE
        } else {
            mViewModel.getMySetting()
            mViewModel.getScore(1)
            mViewModel.daySign()
            mViewModel.getMyFamilyList()
            mViewModel.getKeeper()
            mViewModel.getUserLevelInfo()
            if (userId.isNotEmpty()) {
                mViewModel.shopCartProdCount(userId)
                mViewModel.getAllPlanTotal(userId)
                mViewModel.userInterestList()
            }
            // Kotlin string concatenation turns a null id into the text "null".
            mViewModel.getInviteCountRequest("" + CommonUtils.getMyUserId())
            // Const.isHavePoint is a one-shot flag, reset right after the last-integral request is
            // issued.
            if (Const.isHavePoint) {
                mViewModel.findLastIntegralTrans()
                Const.isHavePoint = false
            }
        }
        mViewModel.getUserEquipmentInformationizationRequest(userId)
        mViewModel.getNotReadCount()

        //消息
        binding.mBadge.run {
            // Reflects msgCount as it stands now, so a count set after this call shows only on the
            // next resume.
            if (msgCount <= 0) visibility = View.GONE else visibility = View.VISIBLE
        }

        initToolsData()
        isGoneItem()
    }

    private var point = 0
    override fun observer() {
        mViewModel.scoreLive.observe(this) {

        }

        // The same balance is written to both the plain point view and the VIP point view, because
        // only one of their panels is visible depending on the VIP data.
        mViewModel.daySignLiveData.observe(this) {
            binding.mTvSource.text = it.data.balance.toString()
            binding.tvVipPoint.text = it.data.balance.toString()
        }

        // If permission is already held, requestLocationPermissions resolves at once and goes on
        // to routing. Otherwise the hint dialog asks first.
        mViewModel.findLocationSwitchBeanData.observe(this) {
            findLocationSwitchBean = it.data as FindLocationSwitchBean?

            val checkLocationPermission = checkLocationPermission(requireActivity())

            if (checkLocationPermission) {
                requestLocationPermissions()
            } else {
                hintDialogBind.show()
            }
        }

        Const.mainLiveData.observe(this) {
            // A null value is ignored. A non-null value with a null user clears the field but
            // leaves the views unchanged.
            if (it == null) return@observe
            user = it.user
            if (user != null) {
                binding.mName.text = it.user.name
                binding.mPhone.text = it.user.phone.toString()


                if (it.user.avatarUrl.isNullOrEmpty()) {
                    // For example, sex 0 gives -1, which is clamped to 0 (man icon), and sex 2
                    // gives 1 (women icon).
                    var index = it.user.sex - 1
                    if (index < 0)
                        index = 0
                    binding.mImage.setImageResource(defaultIcon[index])
                } else {
                    binding.mImage.setImageUser(requireContext(), it.user.avatarUrl,
                        it.user.sex.toString()
                    )
                    // The chat avatar is updated only when the user has an avatar URL, so an
                    // earlier value stays when there is none.
                    Const.CHAT_IMAGE = it.user.avatarUrl
                }

                if (it.user.sign == 0) {
                    binding.tvUserSignIn.text = "签到"
                    binding.tvUserSignIn.text = "签到"
                } else {
                    binding.tvUserSignIn.text = "已签到"
                    binding.tvUserSignIn.text = "已签到"
                }
            }
        }

        mViewModel.unbindLive.observe(this) {
            // Clears the stored bluetooth binding, drops the connection and its timer, then posts
            // MyInfoEvent, the event type that refresh handles.
            user!!.bluetooth = ""
            YCBBlueConnectHelper.disconnect()
            YCBBlueConnectHelper.cancelTimer()
            EventBus.getDefault().post(MyInfoEvent())
        }

        mViewModel.signLive.observe(this) {
            CommonToastUtils.showSucceedToast("签到成功")
            binding.tvUserSignIn.text = "已签到"
            // Updates the local flag so a second tap does nothing. It then refetches the balance,
            // the level and the last integral; the last-integral observer sees sign == 1 and shows
            // the check-in points dialog.
            user!!.sign = 1
            mViewModel.daySign()
            mViewModel.getUserLevelInfo()
            mViewModel.findLastIntegralTrans()
        }

        mViewModel.countLive.observe(this) {
        }

        mViewModel.settingLive.observe(this) {
            if (it.data == null) return@observe
            val bean: SettingBean = it.data as SettingBean
            // The demonstrate flag is persisted before the bean is published. Publishing triggers
            // the mainLiveData observer above, which sets user and refreshes the profile views.
            MMkvHelper.put("demonstrate", bean.demonstrate)
            Const.mainLiveData.value = bean
            binding.mNoNetwork.root.visibility = View.GONE
        }

        mViewModel.getUserEquipmentInformationization.observe(this) {
            val data = it.data as UserEquipmentInformationizationBean
            // Only bindStatus is kept from the response.
            binStatus = data.bindStatus
        }

        mViewModel.lastIntegralTransLiveData.observe(this) {
            // Only a positive num shows a dialog. After sign-in it is the check-in points dialog;
            // otherwise the amount is passed to showPointDialog.
            if (it.data != null && (it.data as LastIntegralBean).num > 0) {
                if (user!!.sign == 1) {
                    point = (it.data as LastIntegralBean).num
                    GetPointDialog(requireActivity(), true, "签到成功", point){

                    }.show()
                } else {
                    showPointDialog((it.data as LastIntegralBean).num)
                }

            }
        }

        mViewModel.interestCodeListLive.observe(this) {
            var aaa = 0
            // Adds up unUse across both product lists. For example, service items with 2 and 3
            // unused and one other item with 1 unused show "6" in both count views.
            for (item in (it.data as InterestServiceListBean).serviceProd) {
                aaa += item.unUse
            }
            for (item in (it.data as InterestServiceListBean).otherProd) {
                aaa += item.unUse
            }
            binding.mMyInterestNum.text = "$aaa"
            binding.mVipMyInterestNum.text = "$aaa"
        }

        mViewModel.keeperLive.observe(this) {
            binding.mNoNetwork.root.visibility = View.GONE
            if (!it.data.isNullOrEmpty()) {
                // Only the first keeper is shown. Its id goes into the name tag, where the chat
                // click handler reads it.
                val keeperBean = it.data[0]
                binding.tvButlerName.text = keeperBean.realname
                binding.tvButlerName.tag = keeperBean.id
                if (TextUtils.isEmpty(keeperBean.positionName)) {
                    binding.mPosition.visibility = View.GONE
                } else {
                    binding.mPosition.visibility = View.VISIBLE
                    binding.mPosition.text = "您的${keeperBean.positionName}"
                }

                // The tag holds the resolved avatar URL, or "" when there is no avatar.
                binding.ivButlerHead.tag = if (keeperBean.avatar.isNullOrEmpty()) "" else getImageUrl(
                    keeperBean.avatar
                )
                binding.ivButlerHead.setImageUser(requireContext(), getImageUrl(keeperBean.avatar),
                    (keeperBean.getGenderValue() + 1).toString()
                )
                binding.rlButler.visibility = View.VISIBLE
            } else {
                binding.rlButler.visibility = View.GONE
            }
        }

        mViewModel.vipGradeLive.observe(this) {
            if (it.data != null) {
                // Grade data replaces the plain count row with the VIP panel. Levels outside 1 to
                // 8 leave the previous level image in place.
                binding.rlVipGrade.visibility = View.VISIBLE
                binding.llCount.visibility = View.GONE
                val bean: VipGradeInfoBean = it.data as VipGradeInfoBean

                binding.tvVipName.text = bean.levelName

                binding.tvVipContent.text = bean.nextText

                when (bean.level) {
                    1 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv1)
                    2 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv2)
                    3 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv3)
                    4 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv4)
                    5 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv5)
                    6 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv6)
                    7 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv7)
                    8 -> binding.ivLevel.setImageResource(R.mipmap.ic_mine_lv8)
                }
            } else {
                binding.rlVipGrade.visibility = View.GONE
                binding.llCount.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Runs on the main thread and only re-reads the stored watch type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        watchDeviceType = MMkvHelper.getInt("Watch_Type")
    }

    /**
     * Stores the count only. The badge is updated in onResume.
     */
    fun setMsgCount(num: Int) {
        msgCount = num
    }

    private fun isGoneItem() {
    }
}
