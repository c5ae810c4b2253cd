package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.view.View
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.BannerBean
import com.weltero.network.model.DkBean
import com.weltero.network.model.EquityExpireReminderBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.model.NewHomeMenuListBean
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SanZheUrlBean
import com.weltero.network.model.TipsBean
import com.weltero.network.model.VersionBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class HealthHomeFrag : BaseVmFrag<HealthVm>()
    , U66GlobalCallback.BluetoothConnectCallback
    , U66GlobalCallback.GetBluetoothDeviceBatteryCallback
    , J22GlobalCallback.BluetoothConnectCallback {

    var isShowModule: Int = 0
        private set
    var healthEquity: Int = 0
        private set
    private var findLocationSwitchBean: FindLocationSwitchBean? = null
    private var mBannerBean: BannerBean? = null
    var showIdInfo: String = ""

    private val healthDiagnoseList = mutableListOf<HealthDiagnoseListBean>()

    var equityBean: EquityExpireReminderBean? = null

    private fun onEquityExpireReminder(respBody: RespBody<*>) {
        if (respBody.data != null) {
            if (TextUtils.isEmpty((respBody.data as EquityExpireReminderBean).msg)) {
            } else {
                equityBean = respBody.data as EquityExpireReminderBean
                val date = MMkvHelper.getString("sPeriodic")
                val deviceType = MMkvHelper.getInt("Watch_Type")
                val dateDiff = TimeUtils.dateDiff(
                    TimeUtils.currentDate2,
                    date,
                    "yyyy-MM-dd HH:mm:ss"
                )
                val day = dateDiff["day"]
                // The dialog opens when any one holds: no saved "sPeriodic" date, "Watch_Type" is
                // -1, showIdInfo is non-empty, or more than 30 days have passed since that date.
                if (date.isNullOrEmpty() || deviceType == -1 || showIdInfo != "" || day!! > 30) {
                    interestDialogBind?.show()
                }
            }
        }
    }

    private fun onOneCardServer(respBody: RespBody<*>) {
        // Cleared first so extras from an earlier route do not carry into this page.
        bundle.clear()
        bundle.putString("title", "三甲一卡通")
        bundle.putBoolean("isShowTitle", true)
        bundle.putBoolean("isShowTitleRight", false)
        bundle.putBoolean("quit", true)
        bundle.putString(
            "web_site_url",
            (respBody.data as OneCardServerBean).url
        )
        RouteManager.goAct(
            "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
            bundle
        )
    }

    // A null body does nothing; null data hides the banner card, as does a list left empty by the
    // removal.
    private fun onBannerList(body: RespBody<*>?) = body?.let { respBody ->
        if (respBody.data == null) {
            binding.mBannerCard.visibility = View.GONE
        } else {
            val mBannerList = (respBody.data as Collection<BannerBean>).toMutableList()
            if (storeStatus == 0) {
                // Only the first banner matching both conditions is removed when storeStatus is 0.
                val index = mBannerList.indexOfFirst { it.linkAddress == "integralPage" && it.bannerType == 10 }
                if (index >= 0) {
                    mBannerList.removeAt(index)
                }
            }
            if (mBannerList.isNotEmpty()) {
                binding.mBannerCard.visibility = View.VISIBLE
                mBannerAdapter.setDatas(mBannerList)
                mBannerAdapter.notifyDataSetChanged()
            } else {
                binding.mBannerCard.visibility = View.GONE
            }
        }
    }

    private fun onHealthMenuList(it: RespBody<List<NewHomeMenuListBean>>) {
        // The same list instance is passed to the adapter, so it is cleared and refilled in place
        // rather than replaced.
        healthDiagnoseList.clear()
        it.data.forEachIndexed { _, t ->
            when (t.titleType) {
                1 -> {
                    t.appMenuList.forEachIndexed { _, menu ->
                        if (menu.type == 4) {
                            // Type 4 entries get a fixed label instead of orderNum and are added
                            // even when the name is empty.
                            healthDiagnoseList.add(
                                HealthDiagnoseListBean(
                                    menu.name, -1, menu.type,
                                    "三甲一卡通", false, menu.imgUrl
                                )
                            )
                        } else {
                            // This changes orderNum on the menu item itself, not on a copy.
                            if (!TextUtils.isEmpty(menu.orderNum)) {
                                menu.orderNum = "已测" + menu.orderNum
                            }
                            if (!TextUtils.isEmpty(menu.name)) {
                                healthDiagnoseList.add(
                                    HealthDiagnoseListBean(
                                        menu.name, -1, menu.type,
                                        menu.orderNum, false, menu.imgUrl
                                    )
                                )
                            }
                        }
                    }
                    LogUtils.i("dev", "healthDiagnoseList:${healthDiagnoseList.size}")
                    healthDiagnoseList.forEach {
                        LogUtils.i("dev", "菜单：${it.diagnosePage}--${it.diagnoseName}")
                    }
                    healthDiagnoseAdapter.setNewInstance(healthDiagnoseList)
                    healthDiagnoseAdapter.notifyDataSetChanged()
                    binding.llHealthDiagnoseListLayout.visibility = View.VISIBLE
                    // The indicator shows only past 4 entries; INVISIBLE keeps its space in the
                    // layout.
                    if (healthDiagnoseList.size > 4) {
                        binding.hiHealthDiagnoseIndicator.visibility = View.VISIBLE
                    } else {
                        if (healthDiagnoseList.size == 0) {
                            binding.llHealthDiagnoseListLayout.visibility = View.GONE
                        }
                        binding.hiHealthDiagnoseIndicator.visibility = View.INVISIBLE
                    }
                }

                2 -> {
                    binding.mChildHomeView.tvHealthManageTitle.text = t.title
                }
            }

        }
    }

    private fun onVersionInfo(it: RespBody<VersionBean>) {
        val data = it.data
        // These flags are kept in memory and in MMKV; the menu list is requested only after they
        // are saved.
        isShowModule = data.isShowModule
        healthEquity = data.healthEquity
        MMkvHelper.put("isOpenOneCardSolution", data.isOpenOneCardSolution)
        MMkvHelper.put("isShowModule", data.isShowModule)
        MMkvHelper.put("storeStatus", data.storeStatus)
        MMkvHelper.put("jfStatus", data.jfStatus)
        MMkvHelper.put("aiButler", data.aiButler)
        MMkvHelper.put("assess", data.assessmentReport)
        MMkvHelper.put("healthProject", data.healthPlan)
        MMkvHelper.put("zhProject", data.smartSolution)
        MMkvHelper.put("jfRuleStatus", data.jfRuleStatus)

        // A stored user_id of 0 means no user, so the menu request gets an empty string.
        val userId = if (MMkvHelper.getLong("user_id").toString() == "0") "" else
            MMkvHelper.getLong("user_id")
        mViewModel.getHmAppMenuList(userId.toString())
    }

    //统一上传处理
    private fun onWatchDataUpload(resp: Map<String, *>?) {
        // With no data list, nothing is uploaded and the displayed info is refreshed from the
        // server instead.
        val dataList =
            if (resp?.get("data") != null && resp["data"] is java.util.ArrayList<*>) {
                LogUtils.d("手表数据：全部信息开始上传...")
                resp["data"] as java.util.ArrayList<Any>
            } else {
                LogUtils.d("手表数据：暂时无数据...")
                getXtInfo(showIdInfo)
                get24HourReportInfo(showIdInfo)
                return
            }
        val reqInfo2ArrayData = JSONArray()
        for (item in dataList) {
            val reqItemData = JSONObject()
            val element = item as HashMap<String, *>
            for (map in element.entries) {
                // Long values are treated as milliseconds and cut to seconds, e.g. 5000 becomes 5;
                // the startTime check below relies on this.
                val newValue: Any? = if (map.value is Long) {
                    (map.value as Long) / 1000 //这里要转换下时间值
                } else {
                    map.value
                }

                // Each blood pressure key reads both entries, so both must be present as Int or
                // the cast throws. With SBPValue 80 and DBPValue 120 the item gets dbpValue 120
                // and sbpValue 80, whichever key is met first.
                when (map.key) {
                    "SBPValue" -> {
                        val sbpValue = element["SBPValue"] as Int
                        val dbpValue = element["DBPValue"] as Int
                        reqItemData.put("dbpValue", max(sbpValue, dbpValue)) //大的值为收缩压
                    }
                    "DBPValue" -> {
                        val sbpValue = element["SBPValue"] as Int
                        val dbpValue = element["DBPValue"] as Int
                        reqItemData.put("sbpValue", min(sbpValue, dbpValue)) //小的值为舒张压
                    }
                    "OOValue" -> {
                        reqItemData.put("ooValue", newValue)
                    }

                    else -> reqItemData.put(map.key, newValue)
                }
            }
            //判断时间正确性
            if (reqItemData.has("startTime")) {
                val startTime = (reqItemData.get("startTime")).toString().toLong()
                if (startTime >= 0 && startTime <= (System.currentTimeMillis() / 1000)) {
                    reqInfo2ArrayData.put(reqItemData)
                }
            }
        }
        LogUtils.d("手表数据：array Length:${reqInfo2ArrayData.length()}")
        // The upload is skipped when every item was filtered out.
        if (reqInfo2ArrayData.length() > 0)
            mViewModel.uploadAllInfo(reqInfo2ArrayData)
    }

    private fun onSanZheUrl(respBody: RespBody<*>) {
        // The path is equity with the userToken appended as a query; originalId comes from the
        // banner saved earlier and may be null.
        WxUtils.jumpToWeChatMiniProgram(
            requireActivity(), mBannerBean?.originalId,
            (respBody.data as SanZheUrlBean).equity + "?userToken=" + (respBody.data as SanZheUrlBean).userToken
        )
    }

    private fun onFindLocationSwitch(respBody: RespBody<*>) {
        // Stored before the permission branch so later steps can read it.
        findLocationSwitchBean = respBody.data as FindLocationSwitchBean
        if (checkLocationPermission(requireActivity())) {
            requestLocationPermissions()
        } else {
            hintDialogBind.show()
        }
    }

    private fun onAllDataUploaded(it: RespBody<*>) {
        CommonToastUtils.showSucceedToast(R.string.upload_data_success)
        LogUtils.d("all data upload success ")
        get24HourReportInfo(showIdInfo)
        getXtInfo(showIdInfo)
        // Device history is deleted only after the server confirmed the upload.
        YCBManager.deleteHistory(1348)
        mainScope.launch {
            loge("mHealthArray ALL_DATA-clear")
            // Both branches leave mHealthArray as a new empty array.
            if (VectorUtils.mHealthArray == JSONArray() || VectorUtils.mHealthArray.length() == 0) {
                VectorUtils.mHealthArray = JSONArray()
            } else {
                JSONArray().let {
                    VectorUtils.mHealthArray = it
                }
            }
        }
    }

    private fun onSleepUploaded(it: RespBody<*>) {
        LogUtils.d("sleep upload success ")
        YCBManager.deleteHistory(1345)
    }

    private fun onStepUploaded(it: RespBody<*>) {
        LogUtils.d("step upload success ")
        mViewModel.getDkInfo(false, showIdInfo)
    }

    private fun onTipsData(it: RespBody<List<TipsBean>>) {
        LogUtils.d("TipsData:${it.data.size}")
        val ll = mutableListOf<String>()
        it.data.forEach { t ->
            val str = "${t.title}${t.content}"
            ll.add(str)
        }
        setTips(ll)
    }

    private fun onDkInfo(it: RespBody<DkBean>) {
        mHealthAdapter.setDkBean(it.data)
        mHealthAdapter.notifyDataSetChanged()
    }

}
