/*
 * Shows the current user's bound health devices and routes each tile tap to a binding list or a
 * data screen. On every resume it asks the view model for the overall info and the infrared report
 * count, and the observers in liveObserver write the results into the views. setBindDeviceInfo
 * runs from the allData observer. It fills the device count labels and also installs most tile
 * click listeners, so those tiles respond only after a non-null MainBean has arrived. Every
 * navigation reuses the activity's shared bundle, clearing it first.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.DialogTip
import com.weltero.common.Const
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.getBluePermission
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.SpannableUtils
import com.weltero.health.R
import com.weltero.health.act.binddevice.BaseDeviceBindListAct.DeviceType
import com.weltero.health.act.binddevice.DynamicGlucometerUnauthorizedAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActHealthWulianBinding
import com.weltero.health.vm.HealthWulianVm
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody

class HealthWuLianAct : BaseVmAct<HealthWulianVm>() {
    /**
     * Inflated lazily on first access, which happens when setLayout hands the root to the base
     * class.
     */
    val binding by lazy { ActHealthWulianBinding.inflate(layoutInflater) }
    /**
     * Counts of existing records per device type, copied from DeviceTotal. Together with the label
     * text, they decide whether a tap opens the bind list or the history screen. If DeviceTotal is
     * null, they keep their previous values.
     */
    private var xueTangDataNumber = 0
    private var xueYaDataNumber = 0
    var bodyFatDataNumber = 0
    /**
     * Returns the inflated root; reading binding here is what triggers the inflation.
     */
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康物联"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // The infrared tile is wired here rather than in setBindDeviceInfo, so it works before any
        // data arrives.
        binding.llInfradre.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", CommonUtils.getMyUserId())
            RouteManager.goAct("/health/com/weltero/health/act/ReportListActivity", bundle)
        }
    }

    /**
     * Refreshes on every return to the foreground, so counts reflect bindings changed on child
     * screens. With a null user id nothing is requested and the views keep their old content.
     */
    override fun onResume() {
        super.onResume()
        val userId = CommonUtils.getMyUserId()
        userId?.let {
            mViewModel.getAllInfo(it, true)
            mViewModel.getInfraredReportCount(it)
        }
    }

    override fun liveObserver() {
        mViewModel.allData.observe(this) {
            // Null data leaves every view and the Const fields untouched.
            val allInfoBean = it.data as MainBean?
            if (allInfoBean != null) {
                // Stored in shared Const fields; the watch tile listener reads Const.watchType
                // when tapped.
                Const.battery = allInfoBean.power
                Const.watchType = allInfoBean.watchType
                // A null or empty deviceType counts as no watch bound.
                if (allInfoBean.deviceType.isNullOrEmpty()) {
                    binding.tvWatchBind.setTextColor(ContextCompat.getColor(this, R.color.col_7c7))
                    binding.tvWatchBind.text = "未绑定手表"
                } else {
                    binding.tvWatchBind.setTextColor(ContextCompat.getColor(this, R.color.col_8D0))
                    binding.tvWatchBind.text = "已绑定手表"
                }
                setBindDeviceInfo(allInfoBean.deviceTotal)

            }
        }
        // Second step of the dynamic glucometer flow started by the tile tap. Status 0 opens the
        // unauthorized screen with the uniqueId, and status 1 requests the report, whose result
        // lands in the next observer. Any other status only clears the bundle.
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) {
            if (it.code == 0) {
                val res = it.data as DynamicGlucometerAuthorizationStatusBean
                bundle.clear()
                when (res.status) {
                    // 用户未授权
                    0 -> {
                        bundle.putString(DynamicGlucometerUnauthorizedAct.uniqueIdStr, res.uniqueId)
                        RouteManager.goAct("/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct", bundle)
                    }
                    // 用户授权
                    1 -> {
                        CommonUtils.getMyUserId()?.let { userId ->
                            mViewModel.getDynamicGlucometerReportRequest(userId)
                        }
                    }
                }
            } else {
                CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
            }
        }

        // Final step of the flow. A non-empty list opens the first report's filePath as a PDF. An
        // empty list opens the chat screen tagged with the dynamic glucometer type and
        // isShow=true.
        mViewModel.getDynamicGlucometerReportLive.observe(this) {
            if (it.code == 0) {
                val userId = CommonUtils.getMyUserId()
                val res = it.data as List<DynamicGlucometerReport>
                bundle.clear()
                bundle.putString("userId", userId)
                if (res.size > 0) {
                    bundle.putString("url", res[0].filePath)
                    RouteManager.goAct("/health/com/weltero/health/act/GlucometerReportPdfAct", bundle)
                } else {
                    bundle.putString(DataManageTypeAct.exceptionKey, "动态血糖仪")
                    bundle.putBoolean("isShow", true)
                    bundle.putString(DataManageTypeAct.dataType, DeviceType.DONGTAIXUETANG.type.toString())
                    RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)
                }
            } else {
                CommonToastUtils.showToast("获取(动态血糖)用户报告失败")
            }
        }

        // Colors only the number inside the text. For example, number 12 gives "已生成12份报告" (length
        // 8), so the span runs from 8-3-2=3 to 8-3=5, covering "12".
        mViewModel.reportLiveData.observe(this) {
            val number = it.data as Int
            val str = "已生成${number}份报告"
            binding.tvInfradreNum.text =
                SpannableUtils.setStrSpan(
                    str, 15, getColor(R.color.col_8D0), 1,
                    str.length - 3 - number.toString().length, str.length - 3
                )
        }
    }

    /**
     * Only the label and counter updates depend on deviceTotal; the listeners below are installed
     * even when it is null.
     */
    private fun setBindDeviceInfo(deviceTotal: MainBean.DeviceTotal?) {
        if (deviceTotal != null) {
            xueTangDataNumber = deviceTotal.bloodGlucoseHasData
            xueYaDataNumber = deviceTotal.sphygmomanometerHasData
            bodyFatDataNumber = deviceTotal.bodyFatScaleHasData

            // Each label colors just its count. For example, sphygmomanometer=3 gives "已绑定3台"
            // (length 5), so the span runs from 5-1-1=3 to 5-1=4, covering "3"; the same
            // arithmetic repeats for the labels below.
            binding.tvXueyaNum.text =
                SpannableUtils.setStrSpan(
                    "已绑定${deviceTotal.sphygmomanometer}台", 15, getColor(R.color.col_8D0), 1,
                    "已绑定${deviceTotal.sphygmomanometer}台".length - 1 - deviceTotal.sphygmomanometer.toString().length,
                    "已绑定${deviceTotal.sphygmomanometer}台".length - 1
                )
            binding.tvXuetangNum.text =
                SpannableUtils.setStrSpan(
                    "已绑定${deviceTotal.bloodGlucose}台", 15, getColor(R.color.col_8D0), 1,
                    "已绑定${deviceTotal.bloodGlucose}台".length - 1 - deviceTotal.bloodGlucose.toString().length,
                    "已绑定${deviceTotal.bloodGlucose}台".length - 1
                )

            binding.tvDynamicXuetangNum.text =
                SpannableUtils.setStrSpan(
                    "已绑定${deviceTotal.dynBloodGlucose}台", 15, getColor(R.color.col_8D0), 1,
                    "已绑定${deviceTotal.dynBloodGlucose}台".length - 1 - deviceTotal.dynBloodGlucose.toString().length,
                    "已绑定${deviceTotal.dynBloodGlucose}台".length - 1
                )

            binding.tvBodyFatNum.text =
                SpannableUtils.setStrSpan(
                    "已绑定${deviceTotal.bodyFatScale}台", 15, getColor(R.color.col_8D0), 1,
                    "已绑定${deviceTotal.bodyFatScale}台".length - 1 - deviceTotal.bodyFatScale.toString().length,
                    "已绑定${deviceTotal.bodyFatScale}台".length - 1
                )

            binding.tvYangLaoNum.text =
                SpannableUtils.setStrSpan(
                    "已绑定${deviceTotal.elderlyCount}台", 15, getColor(R.color.col_8D0), 1,
                    "已绑定${deviceTotal.elderlyCount}台".length - 1 - deviceTotal.elderlyCount.toString().length,
                    "已绑定${deviceTotal.elderlyCount}台".length - 1
                )

            binding.tvFourInOneNum.text =
                SpannableUtils.setStrSpan(
                    "已绑定${deviceTotal.fourInOne}台", 15, getColor(R.color.col_8D0), 1,
                    "已绑定${deviceTotal.fourInOne}台".length - 1 - deviceTotal.fourInOne.toString().length,
                    "已绑定${deviceTotal.fourInOne}台".length - 1
                )


        }

        // Reads the label back as plain text, so routing depends on it matching "已绑定0台" exactly.
        // The bind list opens only when no device is bound and no blood pressure data exists;
        // otherwise the history tabs open with the label text passed along.
        binding.llXueya.setOnClickListener {
            val str = binding.tvXueyaNum.text.toString()
            bundle.clear()
            val userId = CommonUtils.getMyUserId()
            bundle.putString("userId", userId)
            if (str == "已绑定0台" && xueYaDataNumber <= 0) {
                RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
            } else {
                bundle.putString(DataManageTypeAct.exceptionKey, "血压历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("xueYaNumber", str)
                bundle.putString(DataManageTypeAct.dataType, DeviceType.XUEYA.type.toString())
                RouteManager.goAct("/health/com/weltero/health/act/BloodPressureDevicesTabAct", bundle)
            }
        }
        // Same rule as the blood pressure tile, using the glucose count and the "bloodGlucoseStr"
        // key.
        binding.llXueTang.setOnClickListener {
            val str = binding.tvXuetangNum.text.toString()
            bundle.clear()
            val userId = CommonUtils.getMyUserId()
            bundle.putString("userId", userId)
            if (str == "已绑定0台" && xueTangDataNumber <= 0) {
                RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", bundle)
            } else {
                bundle.putString(DataManageTypeAct.exceptionKey, "血糖历史管理")
                bundle.putBoolean("isShow", true)
                bundle.putString("bloodGlucoseStr", str)
                bundle.putString(DataManageTypeAct.dataType, DeviceType.XUETANG.type.toString())
                RouteManager.goAct("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", bundle)
            }
        }

        // Starts the authorization status request; the observers in liveObserver carry the result
        // on to the unauthorized screen, the PDF or the chat screen.
        binding.llDynamicXueTang.setOnClickListener {
            // 动态血糖患者
            CommonUtils.getMyUserId()?.let {
                if (it == CommonUtils.getMyUserId()) {
                    // 查询用户授权状态
                    mViewModel.getDynamicGlucometerAuthorizationStatusRequest(it)
                } else {
                    // 查询报告
                    mViewModel.getDynamicGlucometerReportRequest(it)
                }
            }

        }

        // The label text is captured at tap time, before any permission dialog, and the bundle is
        // cleared before the asynchronous grant callback fills it.
        binding.llBodyFat.setOnClickListener {
            val str = binding.tvBodyFatNum.text.toString()
            bundle.clear()

            //先获取蓝牙权限
            if (!checkBlueConnectPermission(this)){
                DialogTip(
                    context = this,
                    title = "体脂秤需要访问位置、蓝牙权限。",
                    confirm = {
                        getBluePermission(this){
                            if (it){
                                //释放资源
                                BlueUtil.blueManage.releaseResource()
                                //先跳转列表
                                val userId = CommonUtils.getMyUserId()
                                bundle.putString("userId", userId)
                                // Same choice as the other tiles: the bind list only with zero
                                // bound scales and no body fat data. Otherwise the glucose tab
                                // screen opens with the BODYFAT type.
                                if (str == "已绑定0台" && bodyFatDataNumber <= 0) {
                                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
                                } else {
                                    bundle.putString(DataManageTypeAct.dataType, DeviceType.BODYFAT.type.toString())
                                    bundle.putString(DataManageTypeAct.exceptionKey, "体脂历史管理")
                                    bundle.putBoolean("isShow", true)
                                    bundle.putString("bloodGlucoseStr", str)
                                    RouteManager.goAct("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", bundle)
                                }
                            }
                        }
                    }
                ).show()
            }else{
                //释放资源
                BlueUtil.blueManage.releaseResource()
                //先跳转列表
                val userId = CommonUtils.getMyUserId()
                bundle.putString("userId", userId)
                if (str == "已绑定0台" && bodyFatDataNumber <= 0) {
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
                } else {
                    bundle.putString(DataManageTypeAct.dataType, DeviceType.BODYFAT.type.toString())
                    bundle.putString(DataManageTypeAct.exceptionKey, "体脂历史管理")
                    bundle.putBoolean("isShow", true)
                    bundle.putString("bloodGlucoseStr", str)
                    RouteManager.goAct("/health/com/weltero/health/act/BloodGlucoseDevicesTabAct", bundle)
                }
            }
        }

        // The elderly-care and four-in-one tiles always open their lists, whatever the counts say.
        binding.llYangLao.setOnClickListener {
            bundle.clear()
            val userId = CommonUtils.getMyUserId()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceListAct", bundle)
        }

        binding.llFourInOne.setOnClickListener {
            bundle.clear()
            val userId = CommonUtils.getMyUserId()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/binddevice/FourInOneDeviceBindListAct", bundle)
        }

        // Const.watchType comes from the last allData result. A value of -1 opens the bind
        // confirmation with no extras; any other value opens the device info screen.
        binding.llWatch.setOnClickListener {
            when (Const.watchType) {
                -1 -> {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                }
                else -> {
                    CommonUtils.getMyUserId()
                    bundle.clear()
                    // The device info screen receives an empty string under "userId", not the
                    // current id.
                    bundle.putSerializable("userId", "")
                    RouteManager.goAct("/mine/com/weltero/health/act/DevInfoAct", bundle)
                }
            }
        }
    }
}
