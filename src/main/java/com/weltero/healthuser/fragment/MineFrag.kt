/*
 * Runs the personal "mine" page: it routes taps on profile, order, family, points, invite and
 * watch entries to other screens, fetches the page's data from SettingVm and fills the views when
 * the LiveData results come back. initView sets up the listeners and the first fetches, onResume
 * fetches again on each return, and observer() turns responses into view state. The settings
 * response is passed on through Const.mainLiveData, whose observer stores user. Many later
 * handlers dereference user!!, so they expect that observer to have run first. Sign-in and watch
 * location each run a chain across several of these methods.
 */
package com.weltero.healthuser.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.onEventObject
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.GetPointDialog
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.databinding.FragMineBinding
import com.weltero.mime.vm.SettingVm
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.SettingBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

@SuppressLint("SetTextI18n")
class MineFrag : BaseVmFrag<SettingVm>() {

    /**
     * Default avatars chosen by user.sex - 1 and clamped at 0: sex 1 picks index 0, sex 2 picks
     * index 1, sex 0 gives -1 and falls back to index 0.
     */
    private val defaultIcon by lazy {
        arrayOf(
            R.mipmap.ic_maninfo_img,
            R.mipmap.ic_womaninfo_img,
        )
    }
    /**
     * Shown instead of the appointment screen when the host activity is in demonstrate mode;
     * confirming routes to the bind-confirm screen.
     */
    private val dialogBind by lazy {
        DialogTip(
            requireContext(),
            "需绑定健康手表，才能查看",
            "去绑定"
        ) { RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct") }
    }
    /**
     * Read once per fragment instance, so a user id stored later is not seen here; an empty value
     * skips the per-user fetches in initView and onResume.
     */
    private val userId: String by lazy {
        userId2()
    }

    /**
     * A stored id of 0 is treated as absent and becomes an empty string.
     */
    private fun userId2() = MMkvHelper.getLong("user_id").let { if (it == 0L) "" else it.toString() }
    private var watchDeviceType = MMkvHelper.getInt("Watch_Type") //手表的类型
    private val storeStatus: Int by lazy {
        MMkvHelper.getInt("storeStatus")
    }
    /**
     * Read once; 0 hides the points mall entry, its divider and the earn-points entry in initView.
     */
    private val jfStatus: Int by lazy {
        MMkvHelper.getInt("jfStatus")
    }

    /**
     * Shown by the location-switch observer when checkLocationPermission returns false; confirming
     * starts the real permission request.
     */
    private val hintDialogBind by lazy {
        DialogTip(
            activity!!, "是否允许申请定位权限，用于查看手表位置场景", "允许"
        ) { requestLocationPermissions() }
    }
    /**
     * Confirming routes to the wear-location screen with the shared bundle as it stands, without
     * clearing it first.
     */
    private val watchAuthDialog by lazy {
        FactorySettingDialog(
            activity!!,
            getString(R.string.dialog_watch_auth)
        ) { RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle) }
    }

    /**
     * Asks for coarse and fine location together. RxPermissions.request emits a single boolean
     * that is true only if both are granted. When granted, an empty or null actTime goes straight
     * to the wear-location screen. Otherwise isLocation must equal 1 to go there, and any other
     * value opens watchAuthDialog. Example: actTime set and isLocation 0 leads to the dialog. A
     * denial shows a toast.
     */
    internal fun requestLocationPermissions() {
        try {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        if (findLocationSwitchBean?.actTime.isNullOrEmpty()) {
                            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                        } else {
                            if (findLocationSwitchBean != null && findLocationSwitchBean!!.isLocation == 1) {
                                RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
                            } else {
                                watchAuthDialog.show()
                            }
                        }
                    } else {
                        CommonToastUtils.showToast("定位权限被拒绝")
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Written by the location-switch observer just before it calls requestLocationPermissions, so
     * the grant callback reads the latest response.
     */
    private var findLocationSwitchBean: FindLocationSwitchBean? = null
    /**
     * Holds the points amount shown in the last sign-in dialog.
     */
    private var point = 0
    /**
     * Inflated on first access, which happens through setLayout.
     */
    private val binding by lazy { FragMineBinding.inflate(layoutInflater) }

    /**
     * Null until the first settings response reaches Const.mainLiveData. The click handlers still
     * put it in the bundle when it is null.
     */
    var user: SettingBean.User? = null
    /**
     * Set from outside through setMsgCount and read only in onResume, so a new count appears on
     * the next resume.
     */
    private var msgCount = 0

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): SettingVm {
        return SettingVm()
    }

    override fun initView() {
        super.initView()
        // The retry button fetches settings again, and the settingLive observer hides this
        // no-network view when data arrives.
        binding.mNoNetwork.mRefreshBtn.isSelected = true
        binding.mNoNetwork.mRefreshBtn.setOnClickListener {
            mViewModel.getMySetting()
        }
        binding.mllSource.setOnClickListener {//赚积分
            // The bundle is shared by every handler, so each one clears it before adding its own
            // keys to keep keys from an earlier navigation out.
            bundle.clear()
            bundle.putSerializable("user", user)
            RouteManager.goAct("/mine/com/weltero/health/act/MyIntegralRuleAct", bundle)
        }

        binding.mTvAbout.setOnClickListener { //关于
            RouteManager.goAct("/mine/com/weltero/health/act/AboutAct")
        }

        binding.mTvMsg.setOnClickListener { // 我的消息
            RouteManager.goAct("/com/weltero/health/act/MessageConversationAct")
        }

        binding.mRlJoinGood.setOnClickListener {
            bundle.clear()
            bundle.putBoolean("isIntegral", true)
            RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopCartAct", bundle)
        }

        binding.mTvSetting.setOnClickListener { //设置
            bundle.clear()
            bundle.putSerializable("user", user)
            // Assumes the host is MainNewActivity; any other host makes this cast throw.
            bundle.putBoolean("isDemonstrate", (requireActivity() as MainNewActivity).isDemonstrate)
            RouteManager.goAct("/mine/com/weltero/health/act/SettingAct", bundle)
        }

        binding.mTvOrgan.setOnClickListener { //机构
            bundle.clear()
            RouteManager.goAct("/mine/com/weltero/health/act/MyOrganAct", bundle)
        }
        //查看手表位置
        binding.mTvWearLocation.setOnClickListener {
            bundle.clear()
            // Reads the id again on every tap, with 0 mapped to empty. The response continues in
            // the findLocationSwitchBeanData observer.
            var id = MMkvHelper.getLong("user_id").toString()
            if (id == "0") {
                id = ""
            }
            mViewModel.findLocationSwitch(id)
        }

        binding.mTvOrder.setOnClickListener { //订单
            bundle.clear()
            // A null or empty user id is sent as an empty string.
            val id = if (TextUtils.isEmpty(user?.id)) "" else user?.id
            bundle.putString("id", id)
            RouteManager.goAct("/health/com/weltero/health/act/MyOrderPageAct", bundle)
        }

        binding.mllmProg.setOnClickListener { //方案
            onEventObject(requireContext(), UmengEventId.HealthProgrammes, "我的页面")
            bundle.clear()
            bundle.putString("userId", "")
            RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct", bundle)
        }

        binding.mllFamily.setOnClickListener { //家庭成员
            RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
        }

        binding.mFamily.setOnClickListener { //家庭成员
            RouteManager.goAct("/health/com/weltero/health/act/FamilyAct")
        }
        binding.mTvAppoint.setOnClickListener {
            if ((requireActivity() as MainNewActivity).isDemonstrate) {
                dialogBind.show()
            } else {
                RouteManager.goAct("/server/com/weltero/server/act/MyAppointmentAct")
            }
        }
        //积分商城
        binding.llmPointMall.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.PointsMall, "我的页面")
            RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
        }

        binding.mKeeper.setOnClickListener { //我的管家
            // If no id is available the tap does nothing.
            val myUserId = CommonUtils.getMyUserId()
            if (myUserId != null) {
                bundle.clear()
                bundle.putString("fromUserId", myUserId)
                RouteManager.goAct("/mine/com/weltero/health/act/MyKeeperAct", bundle)
            }
        }


        binding.mTvBind.setOnClickListener { //绑定手表
            // Does nothing when no user info is available. If no watch name is stored, or
            // binStatus is still 0 (its value before the equipment response arrives), it goes to
            // binding; otherwise it opens device info with an empty userId.
            CommonUtils.getMyUserInfo()?.let { userInfo ->
                if (userInfo.watchName == null || binStatus == 0) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    bundle.clear()
                    bundle.putSerializable("userId", "")
                    RouteManager.goAct(
                        "/mine/com/weltero/health/act/DevInfoAct",
                        bundle
                    )
                }
            }
        }

        binding.mSign.setOnClickListener {
            // Only an unsigned user (sign 0) calls sign(); a null user compares false and nothing
            // happens.
            if (user?.sign == 0) {
                mViewModel.sign()
            }
        }
        binding.tvUserSignIn.setOnClickListener {
            if (user?.sign == 0) {
                mViewModel.sign()
            }
        }

        binding.mInfo.setOnClickListener { //基础信息
            // These three avatar and name entries pass the bundle without clearing it, so it
            // carries whatever keys the last handler left.
            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
        }
        binding.civUserHead.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
        }
        binding.tvUserNameTitle.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
        }

        binding.tvLnvitationMessage.setOnClickListener {
            bundle.clear()
            bundle.putSerializable("user", user)
            RouteManager.goAct("/mine/com/weltero/health/act/InviteFriendsAct", bundle)
        }

        binding.llInviteFriends.setOnClickListener {
            bundle.clear()
            bundle.putSerializable("user", user)
            RouteManager.goAct("/mine/com/weltero/health/act/InviteFriendsAct", bundle)
        }
        //我的服务
        binding.llMyInterest.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", if (TextUtils.isEmpty(user?.id)) "" else user?.id)
            RouteManager.goAct("/mine/com/weltero/health/act/BigMyInterestAct", bundle)
        }
        //我的服务
        binding.tvMyInterest.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", if (TextUtils.isEmpty(user?.id)) "" else user?.id)
            RouteManager.goAct("/mine/com/weltero/health/act/BigMyInterestAct", bundle)
        }

        binding.mtvAddress.setOnClickListener {//我的地址
            RouteManager.goAct("/shopping/com/weltero/shopping/act/AddressListAct", bundle)
        }

        // These per-user fetches run only when a stored user id exists; onResume repeats two of
        // them.
        if (userId.isNotEmpty()) {
            mViewModel.getNesProg("")
            mViewModel.getAllPlanTotal(userId)
            mViewModel.userInterestList()
        }
        if (jfStatus == 0) {
            binding.llmPointMall.visibility = View.GONE//我的页面积分商城
            binding.vMineLine1.visibility = View.GONE//分割线
            binding.mllSource.visibility = View.GONE//我的页面赚积分
        } else {
            binding.mllSource.visibility = View.VISIBLE//我的页面赚积分
            binding.llmPointMall.visibility = View.VISIBLE
            binding.vMineLine1.visibility = View.VISIBLE
        }

        // Shows the title bar once scrollY passes 100 px and hides it at 100 or below.
        // isViewVisible makes each animation run once per crossing: scrolling 80→120 shows it,
        // 120→300 does nothing, and 300→90 hides it.
        binding.nsvScrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.nsvScrollView.scrollY // 获取滚动条的Y坐标
            // 如果滚动条滚动超过100像素
            if (scrollY > 100 && !isViewVisible) {
                // 显示标题栏
                showViewWithAnimation()
                isViewVisible = true
            } else if (scrollY <= 100 && isViewVisible) {
                // 隐藏标题栏
                hideViewWithAnimation()
                isViewVisible = false
            }
        }
    }

     private var isViewVisible = false
    private fun showViewWithAnimation() {
        // Alpha is reset to 0 so the fade-in always starts from transparent. setListener(null)
        // removes the end listener left by a hide, which would otherwise set GONE when this fade
        // finishes.
        binding.flMyTitleLayout.alpha = 0f // 设置初始透明度为0
        binding.flMyTitleLayout.visibility = View.VISIBLE // 设置为可见
        binding.flMyTitleLayout.animate().alpha(1f).setDuration(200).setListener(null)
    }

    private fun hideViewWithAnimation() {
        // The view is set GONE at once and again when the fade-out ends.
        binding.flMyTitleLayout.visibility = View.GONE // 设置为不可见
        binding.flMyTitleLayout.animate()
            .alpha(0f) // 渐变到完全透明
            .setDuration(200) // 动画持续时间200毫秒
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后，更新标题栏的可见性
                    binding.flMyTitleLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Copied from the equipment response; 0, the default, counts as unbound for the bind tap and
     * the expiry text.
     */
    private var binStatus = 0
    /**
     * Compares now with the expiry stored under "sPeriodic" and uses the day/hour/min/sec map from
     * dateDiff. A positive day is remaining time. Example: day 12 gives "12天到期" with "12" in red
     * (span 0..2). Day -5 gives "已过期5天" with the span from 3 to length-1 = 4, which colours only
     * "5".
     */
    private fun setExpireText(binStatus: Int) {
        val expireDate = MMkvHelper.getString("sPeriodic")
        val diffDate = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), expireDate, "yyyy-MM-dd HH:mm:ss")
        val day = diffDate["day"]
        val hour = diffDate["hour"]
        val min = diffDate["min"]
        val sec = diffDate["sec"]
        LogUtils.i(
            TAG,
            "day:${day}__hour:${hour}__min:${min}__sec:$sec"
        )
        LogUtils.i(TAG, "binStatus:${binStatus}")
        // A missing expiry or binStatus 0 shows the unbound text. Otherwise day!! expects dateDiff
        // to return a "day" entry and throws if it is absent.
        if (!TextUtils.isEmpty(expireDate) && binStatus != 0) {
            // The renew button appears from 30 days before expiry and stays visible after expiry,
            // because negative days also pass this check.
            if (day!! <= 30) {
                binding.tvRenew.visibility = View.VISIBLE
            } else {
                binding.tvRenew.visibility = View.GONE
            }
            binding.tvExpirationTime.visibility = View.VISIBLE
            if (day!! > 0) {//还有几天到期
                val spannable2 = SpannableStringBuilder("${day}天到期")
                spannable2.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireActivity(), R.color.red_ff)
                    ),
                    0,
                    "$day".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvExpirationTime.text = spannable2
            } else if (day == 0L) {
                // Hours are checked only when day is exactly 0. An hour of 0 or less is shown as
                // hours already expired, for example -3 → "已过期3小时" with span 3..4.
                if (hour!! > 0) {
                    val spannable2 = SpannableStringBuilder("${hour}小时到期")
                    spannable2.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(requireActivity(), R.color.red_ff)
                        ),
                        0,
                        "$hour".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvExpirationTime.text = spannable2
                } else {
                    val spannable2 = SpannableStringBuilder("已过期${abs(hour)}小时")
                    spannable2.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(requireActivity(), R.color.red_ff)
                        ),
                        3,
                        "${abs(hour)}".length + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvExpirationTime.text = spannable2
                }
            } else {
                val spannable2 = SpannableStringBuilder("已过期${abs(day)}天")
                spannable2.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireActivity(), R.color.red_ff)
                    ),
                    "已过期".length,
                    "已过期${abs(day)}天".length - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvExpirationTime.text = spannable2
            }
        } else {
            binding.tvRenew.visibility = View.GONE
            binding.tvExpirationTime.visibility = View.VISIBLE
            binding.tvExpirationTime.text = "未绑定手表"
        }
    }

    override fun onResume() {
        super.onResume()
        val networkAvailable =
            checkNetworkAvailable(requireContext())

        // When offline, the overlay is shown and the network fetches are skipped. The equipment
        // and unread-count requests below still run.
        if (!networkAvailable) {
            binding.mNoNetwork.root.visibility = View.VISIBLE
        } else {
            mViewModel.getMySetting()
            mViewModel.getScore(1)
            mViewModel.daySign()
            mViewModel.getMyFamilyList()
            if (userId.isNotEmpty()) {
                mViewModel.shopCartProdCount(userId)
                mViewModel.getAllPlanTotal(userId)
                mViewModel.userInterestList()
            }
            mViewModel.getInviteCountRequest(CommonUtils.getMyUserId().toString())

            // The flag is used once: the last points transaction is fetched and the flag is reset,
            // so later resumes do not fetch it again.
            if (Const.isHavePoint) {
                mViewModel.findLastIntegralTrans()
                Const.isHavePoint = false
            }

        }

        val deviceInfo = MMkvHelper.getString("device_Type")
        // The watch location entry is hidden when the stored device type contains "U32" or "X3".
        if (!deviceInfo.contains("U32") && !deviceInfo.contains("X3")) {//设备型号不含U32和X3时显示手表位置
            binding.mTvWearLocation.visibility = View.VISIBLE
        } else {
            binding.mTvWearLocation.visibility = View.GONE
        }
        mViewModel.getUserEquipmentInformationizationRequest(userId)
        mViewModel.getNotReadCount()
        binding.mBadge.apply {
            // A count of zero or less hides the badge. Counts above 99 show "99+", so 150 shows
            // "99+" and 42 shows "42".
            if (msgCount <= 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                var countStr = "$msgCount"
                if (msgCount > 99) {
                    countStr = "99+"
                }
                text = countStr
            }
        }
        binding.tvMsgNum.text = "收到${msgCount}条新消息"
        // Read again on every resume, unlike the lazy field, so a changed store status shows
        // without recreating the fragment.
        val storeStatus = MMkvHelper.getInt("storeStatus")
        binding.mRlJoinGood.visibility = if (storeStatus == 0) View.GONE else View.VISIBLE
    }

    override fun observer() {
        // These observers dereference it.data!!, so a response with null data throws.
        mViewModel.familyLive.observe(this) {
            binding.mFamily.text = it.data!!.size.toString()
        }
        mViewModel.allPlanTotalBeanData.observe(this) {
            binding.mProg.text = it.data!!.total.toString()
        }
        mViewModel.scoreLive.observe(this) {

        }
        mViewModel.daySignLiveData.observe(this) {
            binding.mTvSource.text = it.data!!.balance.toString()
        }
        mViewModel.inviteCountLive.observe(this) {
            binding.tvInviteCount.text =
                if (!TextUtils.isEmpty(it.data)) it.data else "0"
        }
        //购物车数量
        mViewModel.cartNumLiveData.observe(this) {
            binding.tvCartJoinGoodNum.text = "已加入${it.data!!.toInt()}件商品"
        }
        //查看手表的定位开关
        mViewModel.findLocationSwitchBeanData.observe(this) {
            findLocationSwitchBean = it.data
            // The response is stored before the permission step so the grant callback can choose
            // between routing and the auth dialog.
            if (checkLocationPermission(requireActivity())) {
                requestLocationPermissions()
            } else {
                hintDialogBind.show()
            }
        }

        // Const.mainLiveData is filled by the settingLive observer below; a null value is ignored
        // and leaves user unchanged.
        Const.mainLiveData.observe(this) {
            if (it == null)
                return@observe
            user = it.user
            user?.let {
                binding.mName.text = user!!.name
                binding.tvUserNameTitle.text = user!!.name
                binding.mPhone.text = "账户：${user!!.phone}"
                if (user!!.avatarUrl.isNullOrEmpty()) {//没有上传头像, 用默认头像
                    val defaultValue = user!!.sex - 1
                    binding.mImage.setImageResource(defaultIcon[if (defaultValue < 0) 0 else defaultValue])
                    val defaultIcon2 = user!!.sex - 1
                    binding.civUserHead.setImageResource(defaultIcon[if (defaultIcon2 < 0) 0 else defaultIcon2])
                } else {
                    binding.mImage.setImageUser(requireContext(), user!!.avatarUrl, "${user!!.sex}")
                    binding.civUserHead.setImageUser(requireContext(), user!!.avatarUrl, "${user!!.sex}")
                    // The chat avatar is updated only when the user has uploaded one.
                    Const.CHAT_IMAGE = user!!.avatarUrl
                }
                if (user!!.sign == 0) {
                    binding.mSign.text = "签到"
                    binding.tvUserSignIn.text = "签到"
                } else {
                    binding.mSign.text = "已签到"
                    binding.tvUserSignIn.text = "已签到"
                }
            }
        }

        // Requires user to be set. It clears the stored bluetooth value, stops the bracelet
        // connection and timer, and posts MyInfoEvent, which refresh below subscribes to.
        mViewModel.unbindLive.observe(this) {
            user!!.bluetooth = ""
            YCBBlueConnectHelper.disconnect()
            YCBBlueConnectHelper.cancelTimer()
            EventBus.getDefault().post(MyInfoEvent())
        }

        mViewModel.signLive.observe(this) {
            binding.mSign.text = "已签到"
            binding.tvUserSignIn.text = "已签到"
            // Marking the user as signed locally stops the sign buttons from calling sign() again.
            // It also makes the following points response show the sign-in points dialog.
            user!!.sign = 1
            // The result reaches the lastIntegralTransLiveData observer, which reads sign == 1 to
            // choose the sign-in dialog.
            mViewModel.findLastIntegralTrans()
        }
        mViewModel.countLive.observe(this) {

        }
        // Responses with null data are skipped. Otherwise the demonstrate flag is saved, the
        // setting is published to Const.mainLiveData (which runs the user observer above), and the
        // no-network overlay is hidden.
        mViewModel.settingLive.observe(this) {
            if (it.data == null) return@observe
            val setting = it.data as SettingBean
            MMkvHelper.put("demonstrate", setting.demonstrate)
            Const.mainLiveData.value = setting
            binding.mNoNetwork.root.visibility = View.GONE
        }
        mViewModel.getUserEquipmentInformationization.observe(this) {
            // Stored for the bind tap, then used to render the expiry text.
            binStatus = it.data!!.bindStatus
            setExpireText(it.data!!.bindStatus)
        }
        mViewModel.lastIntegralTransLiveData.observe(this) {
            if (it.data == null) return@observe
            // Only a positive amount shows a dialog. After a sign-in, user.sign is 1 and the
            // sign-success dialog shows the amount; otherwise the amount goes to showPointDialog.
            if (it.data!!.num > 0) {
                if (user!!.sign == 1) {
                    point = it.data!!.num
                    GetPointDialog(requireActivity(), true, "签到成功", point) {
                    }.show()
                } else
                    showPointDialog(it.data!!.num)
            }
        }

        mViewModel.interestCodeListLive.observe(this) {
            // Adds unUse across all service products, for example 2 + 3 = 5; an empty list shows
            // 0.
            var countNum = 0
            it.data!!.serviceProd.forEach { product ->
                countNum += product.unUse
            }
            binding.mMyInterestNum.text = countNum.toString()
        }

    }

    /**
     * Only stores the count; the badge and message text update in onResume.
     */
    fun setMsgCount(num: Int) {
        msgCount = num
    }

    /**
     * EventBus delivers this on the main thread; it reloads the stored watch type after, for
     * example, the unbind observer posts MyInfoEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        watchDeviceType = MMkvHelper.getInt("Watch_Type")
    }
}
