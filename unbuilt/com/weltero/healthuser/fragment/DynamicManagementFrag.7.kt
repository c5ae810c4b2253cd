package com.weltero.healthuser.fragment

import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import com.tamsiree.rxkit.RxTimeTool
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.marqueen.MarqueeFactory
import com.weltero.common.marqueen.SimpleMF
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.HealthMonitoringListBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.RankBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Dashboard fragment that receives callbacks from U66 and J22 watches, uploads their readings and
 * reschedules a refresh roughly every ten minutes.
 */
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(), U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback, U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    //是否上传数据
    private var isUploadingXueYa = false
    private var isUploadingXYang = false
    private var isUploadingXLv = false
    private var isUploadingTiWen = false
    private var isUploadingStep = false
    private var isUploadingSleep = false

    // U66 各项数据刷新状态：1 待上传，2 已上传
    private var isRefreshU66XueYa = 0
    private var isRefreshU66XueYang = 0
    private var isRefreshU66XinLv = 0
    private var isRefreshU66TiWen = 0
    private var isRefreshU66Step = 0
    private var isRefreshU66Sleep = 0

    private val u66StepListData: MutableList<JWStepInfo> = ArrayList()
    private val u66SleepListData: MutableList<JWSleepInfo> = ArrayList()

    private var tenJob: Job? = null

    private var showIdInfo: String = ""

    private var deviceType: String = ""

    private var healthMonitorData: HealthMonitoringListBean? = null

    private var isFirst = false

    var uploadStartTime: String = ""
    var uploadEndTime: String = ""
    private var startConnectTime: String = ""
    private var endConnectTime: String = ""

    private fun onWatchDataReceived(map: Map<*, *>?) {
        // With no usable data, the displayed info is still refreshed from the server.
        if (map == null || map["data"] == null || map["data"] !is ArrayList<*>) {
            LogUtils.d("手表数据：暂时无数据...")
            getXtInfo(showIdInfo)
            get24HourReportInfo(showIdInfo)
            return
        }
        LogUtils.d("手表数据：全部信息开始上传...")
        val data = map["data"] as ArrayList<*>
        val allArray = JSONArray()
        for (document in data) {
            val item = document as HashMap<String, *>
            val any = JSONObject()
            for (key in item.keys) {
                // Long values are divided by 1000, turning milliseconds into seconds. startTime is
                // compared in seconds below.
                val value = if (item.get(key) is Long) {
                    (item.get(key) as Long) / 1000
                } else item.get(key)
                // Both blood pressure branches read both fields, so each pair is written the same
                // way whatever the key order. Both values must be Int whenever either key is
                // present.
                when (key) {
                    "SBPValue" -> {
                        val max1 = item.get("SBPValue") as Int
                        val max2 = item.get("DBPValue") as Int
                        val num = max(max1, max2)
                        any.put("dbpValue", num)
                    }
                    "DBPValue" -> {
                        val min1 = item.get("SBPValue") as Int
                        val min2 = item.get("DBPValue") as Int
                        val num = min(min1, min2)
                        any.put("sbpValue", num)
                    }
                    "OOValue" -> {
                        any.put("ooValue", value)
                    }
                    else -> {
                        any.put(key, value)
                    }
                }
            }
            // Records without a startTime, or with one that is negative or in the future, are
            // never uploaded.
            if (any.has("startTime")) {
                val endTime = any.get("startTime").toString().toLong()
                if (endTime in 0..System.currentTimeMillis() / 1000) {
                    allArray.put(any)
                }
            }
        }
        LogUtils.d("手表数据：array Length:${allArray.length()}")
        if (allArray.length() > 0) {
            mViewModel.uploadAllInfo(allArray)
        }
    }

    private fun onUploadSuccess(body: RespBody) {
        // isFirst limits the success toast to one showing until it is set again.
        if (isFirst){
            isFirst = false
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
        }
        LogUtils.d("all data upload success ")
        get24HourReportInfo(
            showIdInfo
        )
        getXtInfo(showIdInfo)
        // History is deleted from the watch only after the server has confirmed the upload.
        YCBManager.deleteHistory(
            1348
        )
        mainScope.launch {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
        }
    }

    private fun onDailyPaperUploaded(body: RespBody) {
        val currentDateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formattedTime = currentDateTime.format(formatter)
        uploadEndTime = formattedTime
        Log.i("formattedTime", "此时开始同步数据到后台 在:" + formattedTime + "完成数据上传服务器")
        uploadTimeData()

        if (deviceType.contains("X3", true)) {
            if (isFirst) {
                isFirst = false
                CommonToastUtils.showSucceedToast(R.string.upload_data_success)
            }
            // Each U66 item moves from 1 (pending) to 2 (uploaded) and records its upload time.
            // Items still at 0 stay untouched.
            if (isRefreshU66XueYa == 1) {
                isRefreshU66XueYa = 2
                MMkvHelper.put(Const.u66_XueYa, System.currentTimeMillis())
            }
            if (isRefreshU66XueYang == 1) {
                isRefreshU66XueYang = 2
                MMkvHelper.put(Const.u66_XueYang, System.currentTimeMillis())
            }
            if (isRefreshU66XinLv == 1) {
                isRefreshU66XinLv = 2
                MMkvHelper.put(Const.u66_XinLv, System.currentTimeMillis())
            }
            if (isRefreshU66TiWen == 1) {
                isRefreshU66TiWen = 2
                MMkvHelper.put(Const.u66_TiWen, System.currentTimeMillis())
            }
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.size > 0) {
                    u66SleepListData.clear()
                }
            }
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
                if (u66StepListData.size > 0) {
                    u66StepListData.clear()
                }
            }
            // The daily paper request fires only once all six U66 items have reached state 2.
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
            // All six J22 flags must be set. Only step and sleep are cleared here, so the next
            // completion needs just those two again.
            if (isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep) {
                isUploadingStep = false
                isUploadingSleep = false
                println("重复了========数据")
                if (isFirst) {
                    isFirst = false
                    CommonToastUtils.showSucceedToast(R.string.upload_data_success)
                }
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.getInstance().isQ2Device(deviceType)) {
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
        }
    }

    private fun onUploadReset(body: RespBody) {
        // Uploaded items (2) are moved back to pending (1) so the next upload marks them again.
        if (isRefreshU66XueYa == 2) {
            isRefreshU66XueYa = 1
        }
        if (isRefreshU66XueYang == 2) {
            isRefreshU66XueYang = 1
        }
        if (isRefreshU66XinLv == 2) {
            isRefreshU66XinLv = 1
        }
        if (isRefreshU66TiWen == 2) {
            isRefreshU66TiWen = 1
        }
        if (isRefreshU66Step == 2) {
            isRefreshU66Step = 1
        }
        if (isRefreshU66Sleep == 2) {
            isRefreshU66Sleep = 1
        }

        if (isUploadingXLv) {
            isUploadingXLv = false
        }
        if (isUploadingXYang) {
            isUploadingXYang = false
        }
        if (isUploadingTiWen) {
            isUploadingTiWen = false
        }
        if (isUploadingStep) {
            isUploadingStep = false
        }
        if (isUploadingXueYa) {
            isUploadingXueYa = false
        }
        if (isUploadingSleep) {
            isUploadingSleep = false
        }

        if (U66BluetoothManager.getInstance().currentEquipment) {
            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
        }

        mainScope.launch {
            getXtInfo(showIdInfo, false)
            get24HourReportInfo(showIdInfo, false)
        }
    }

    private fun onSleepDataUploaded(body: RespBody) {
        if (deviceType.contains("X3", true)) {
            MMkvHelper.put(Const.u66_Sleep, System.currentTimeMillis())
            // Sleep upload time is stored even when sleep was not pending.
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.size > 0) {
                    u66SleepListData.clear()
                }
            }
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2 && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
            // Unlike the daily paper path, this clears every flag except sleep.
            if (isUploadingXLv && isUploadingXYang && isUploadingTiWen && isUploadingXueYa && isUploadingStep && isUploadingSleep) {
                isUploadingStep = false
                isUploadingXLv = false
                isUploadingXYang = false
                isUploadingTiWen = false
                isUploadingXueYa = false
                println("重复了========睡眠")
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                getXtInfo(showIdInfo)
            }
        }
        if (J22BluetoothManager.getInstance().isQ2Device(deviceType)) {
            mViewModel.bluetoothDataHandleDailyPaperRequest()
            getXtInfo(showIdInfo)
        }
        // Runs for every device type after the device-specific handling.
        mViewModel.getAllInfo(showIdInfo, false)
    }

    private fun onUploadCleared(body: RespBody) {
        uploadStartTime = ""
        uploadEndTime = ""
        startConnectTime = ""
        endConnectTime = ""
        // Clears the shared SDK window as well as the local times, so the next sync starts with no
        // time range.
        Const.sdkStartTime = ""
        Const.sdkEndTime = ""
    }

    private fun onSleepUploadSuccess(body: RespBody) {
        LogUtils.d("sleep upload success ")
        // 清除手表中的睡眠历史数据
        YCBManager.deleteHistory(
            1345
        )
    }

    private fun onRankLoaded(body: RespBody) {
        val rankingData = body.data as RankBean
        val strRanking = rankingData.userRank
        binding.mHealthRanking.tvRanking.text = setStrSpan(
            getString(R.string.rank_num,
                if (strRanking == 0) "-" else strRanking.toString()
            ),
            12, getColor(R.color.col_25C),
            Typeface.BOLD,
            getString(R.string.rank_num,
                if (strRanking == 0) "-" else strRanking.toString()
            ).length - 1 - strRanking.toString().length,
            getString(R.string.rank_num,
                if (strRanking == 0) "-" else strRanking.toString()
            ).length - 1)
    }

    private fun onUserDataLoaded(body: RespBody) {
        // Only code 0 counts as success. Any other code shows the server message instead.
        if (body.code == 0) {
            if (body.data != null) {
                val mainBean = body.data as MainBean?
                val speriodic = MMkvHelper.getString("sPeriodic")
                val watchDeviceType: Int = mainBean!!.watchType
                overdueLogic(speriodic, watchDeviceType)
            }
        } else {
            CommonToastUtils.showToast("获取用户数据失败：${body.msg}")
        }
    }

    private fun onRenewTapped(body: RespBody) {
        // A non-empty data string is a message to show instead of opening the renew page.
        if ((body.data as String).isNotEmpty()) {
            CommonToastUtils.showToast(body.data as String)
        } else {
            bundle.clear()
            bundle.putString("expireTime", healthMonitorData!!.expireTime)
            bundle.putString(
                "userId", if (!TextUtils.isEmpty(showIdInfo)) {
                    showIdInfo
                } else {
                    // A stored user id of 0 is treated as absent and passed as an empty string.
                    if (MMkvHelper.getLong("user_id").toString() == "0") {
                        ""
                    } else {
                        MMkvHelper.getLong("user_id").toString()
                    }
                }
            )
            // Any other typeName opens the page without a pageType.
            when (healthMonitorData!!.typeName) {
                "sugar" -> bundle.putInt("pageType", 1)
                "uric" -> bundle.putInt("pageType", 2)
                "bloodFat" -> bundle.putInt("pageType", 3)
            }
            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
        }
    }

    private fun setTips(datas: List<String?>?) {
        val marqueeFactory: MarqueeFactory<String?, String?> = SimpleMF(context)
        marqueeFactory.data = datas
        binding.mHeader.simpleMarqueeView.setMarqueeFactory(marqueeFactory)
        binding.mHeader.simpleMarqueeView.setDrawable(
            getDrawable(R.mipmap.ic_tips_new), null, null,
            null
        )
        // Flipping is stopped before it is started so the new data takes effect right away.
        if (binding.mHeader.simpleMarqueeView.isFlipping) {
            binding.mHeader.simpleMarqueeView.stopFlipping()
        }
        binding.mHeader.simpleMarqueeView.startFlipping()
    }

    private fun requestByDeviceModel() {
        // LightA3 watches only refresh once here. No timer is scheduled for them.
        if (MMkvHelper.getInt("Watch_Type") == Const.WatchDevice.LightA3.ordinal) {
            getXtInfo(showIdInfo, false)
        } else {
            if (!YCBBlueConnectHelper.isBlueExits()) {
                LogUtils.d("未发现蓝牙设备...")
                getXtInfo(showIdInfo)
            }
            // Cancelling any pending timer first keeps at most one refresh scheduled, so repeated
            // calls do not stack delays.
            if (tenJob == null) {
                getNowTime()
            } else {
                tenJob!!.cancel()
                getNowTime()
            }
        }
    }

    /**
     * 获取当前分钟 分钟/10*10 得到当前整十分钟，再加 11 分钟，算出距离该时刻还需等待的毫秒数
     */
    private fun getNowTime() {
        // Example: at 14:37 mm is 3, the base is 14:30:00, and adding 10 + 1 minutes targets
        // 14:41:00, so the wait is about 4 minutes. The wait is always between about 1 and 11
        // minutes.
        val mm = RxTimeTool.getCurTimeString(SimpleDateFormat("mm")).toInt()/10
        val nowTime = RxTimeTool.string2Milliseconds(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH")) + ":" + (mm * 10) + ":00")+60 * 1000 * 10 + 60 * 1000 - System.currentTimeMillis()
        startTenLive(nowTime)
    }

    private fun startTenLive(times: Long) {
        LogUtils.d("休眠开始时间：${RxTimeTool.getCurTimeString()}")
        LogUtils.d("休眠时长：$times")
        // The job reschedules itself by calling requestByDeviceModel after the delay, which makes
        // the refresh repeat indefinitely.
        tenJob = mainScope.launch(Dispatchers.IO) {
            delay(times)
            //刷新蓝牙
            withContext(Dispatchers.Main) {
                requestByDeviceModel()
            }
        }
    }
}
