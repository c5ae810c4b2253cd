package com.weltero.healthuser.fragment

import android.text.TextUtils
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.utils.LogUtils
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {

    private var showIdInfo: String? = null
    private var sex: String? = null
    private var isDemonstrate: Boolean = false
    private var isShowExpire: Boolean = false
    private var isRefresh: Boolean = false
    private var familyServeTime: String? = null
    private var deviceFuncList: MutableList<DeviceFuncListBean>? = null
    private var deviceType: String = ""


    private var job: Job? = null


    private fun goPage(typePage: String) {
        if (isBind()) {
            bundle.clear()
            bundle.putString("typePage", typePage)
            bundle.putString("familyServeTime", familyServeTime)
            bundle.putBoolean("isDemonstrate", isDemonstrate)
            // deviceFuncList must be a non-null ArrayList here, or the cast throws.
            bundle.putParcelableArrayList("functionList", deviceFuncList as ArrayList<DeviceFuncListBean>)
            // The xt, ns and xz keys carry the sugar, uric and bloodFat entries in that order, as
            // a status from getIsConformity and a time from getExpireTime.
            bundle.putInt("xtExpire", getIsConformity("sugar"))
            bundle.putInt("nsExpire", getIsConformity("uric"))
            bundle.putInt("xzExpire", getIsConformity("bloodFat"))
            bundle.putString("xtExpireTime", getExpireTime("sugar"))
            bundle.putString("nsExpireTime", getExpireTime("uric"))
            bundle.putString("xzExpireTime", getExpireTime("bloodFat"))
            if (!TextUtils.isEmpty(showIdInfo)) {
                bundle.putString("id", showIdInfo)
                bundle.putString("sex", sex)
            } else {
                // A stored user_id of 0 means no user, so "id" is sent as an empty string instead
                // of "0".
                bundle.putString("id", if ("0" == MMkvHelper.getLong("user_id").toString()) "" else MMkvHelper.getLong("user_id").toString())
                bundle.putString("sex", CommonUtils.getMyUserInfo()?.sex.toString())
            }

            val data = mHealthAdapter.getItemData()
            data[0].buttonName
            bundle.putParcelableArrayList("healthMonitorListData", data.toCollection(ArrayList()))

            RouteManager.goAct("/health/com/weltero/health/act/HealthMainAct", bundle)
        } else {
            CommonToastUtils.showToast(com.weltero.healthuser.R.string.please_bind_device)
        }
    }

    /**
     * 判断慢病服务费用是否符合要求
     * 0,正常
     * 1,未开通
     * 2,续费
     */
    private fun getIsConformity(typeName: String): Int {
        // Returns the status of the first item with this typeName whose button reads "未开通" (1) or
        // "续费" (2). Any other text, or no matching item, gives 0.
        for (bean in mHealthAdapter.getItemData()) {
            if (TextUtils.equals(typeName, bean.typeName)) {
                if (TextUtils.equals(bean.buttonContent, "未开通")) {
                    return 1
                }
                if (TextUtils.equals(bean.buttonContent, "续费")) {
                    return 2
                }
            }
        }
        return 0
    }

    /**
     * 获取各个临时过期的时间
     */
    private fun getExpireTime(typeName: String):String {
        // Takes the first item with this typeName, and "" when none matches.
        for (bean in mHealthAdapter.getItemData()) {
            if (TextUtils.equals(typeName, bean.typeName)) {
                return bean.expireTime
            }
        }
        return ""
    }


    /**
     * 跳转到健康对比界面
     */
    private fun goComparePage() {
        bundle.clear()
        bundle.putSerializable("deviceFuncList", deviceFuncList as Serializable)
        bundle.putString("id", showIdInfo)
        RouteManager.goAct("/health/com/weltero/health/act/ComparePageAct", bundle)

    }





    private fun isBindDevice() = binding.mHeader.mBindState.text.toString() == "已绑定"




    private fun refresh() {
        refresh.setRefresh(binding.mRefresh) {
            // A pull-to-refresh resets isShowExpire before reloading.
            isShowExpire = false
            getXtInfo(showIdInfo)
            request()
            //上传手表数据
            uploadWhatchData()
        }
    }

    private fun request() {
        // Nothing is requested while no user id is stored (value 0).
        if (TextUtils.isEmpty(if ("0" == MMkvHelper.getLong("user_id").toString()) "" else MMkvHelper.getLong("user_id").toString())) {
            return
        }
        mViewModel.getBloodSugarStandardValue(showIdInfo)
        mViewModel.getOrgServiceDay()
        mViewModel.getAllInfo(showIdInfo, false)

        // After 1 s, the timer is restarted with a 10 min period when blueTooth() is true,
        // otherwise with 1 min. stopTimer comes first because startTimer ignores calls while a job
        // is running.
        getMainScope().launch {
            delay(1000)
            if (blueTooth()) {
                stopTimer()
                startTimer(10 * 60 * 1000L)
            } else {
                stopTimer()
                startTimer(60 * 1000L)
            }
        }


        // The personal settings are fetched only when the family adapter position is below 1.
        if (mFamilyAdapter.getPosition() < 1) {
            mViewModel.getMySetting()
        }
        mViewModel.getMyFamilyList()
        mViewModel.getTips()
        mViewModel.getRank(2)
        mViewModel.getCountReportRequest()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatistics(event: HealthTestEvent) {
        mViewModel.getCountReportRequest()
    }

    /**
     * 计时器，时长timeMill
     */
    private fun startTimer(timeMill: Long) {
        // Does nothing while a job exists, so a new interval only takes effect after stopTimer.
        if (job == null) {
            job = GlobalScope.launch {
                startTimerTask(timeMill, this@DynamicManagementFrag)
            }
        }
    }


    private fun stopTimer() {
        // Clearing job after cancel lets the next startTimer launch again.
        job?.let {
            it.cancel()
            job = null
        }
    }








    // region 以下和手表对接的功能



    /**
     * 上传手表数据
     */
    fun uploadWhatchData(){
        LogUtils.d("手表数据是否上传：$isRefresh")
        if (isRefresh) {
            LogUtils.d("手表数据开始上传...")
            refreshTime()
            // Matching is case-insensitive and the first match wins, so a type containing both
            // "U32" and "X3" is treated as U32.
            if (deviceType.contains("U32",true)){
                //获取最新步数
                getStep()
                //获取最新睡眠数据
                getSleepNew()
                //获取最新健康数据
                getAllData()
            }else if (deviceType.contains("X3",true)){
                //上传U66手环数据
                getU66Data()
            }else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)){
                //J2203设备
                CoroutineScope(Dispatchers.Main).launch {
                    // uploadWhatchDataResult runs on the IO dispatcher, and its result is only
                    // printed.
                    val result = withContext(Dispatchers.IO) {
                        uploadWhatchDataResult()
                    }

                    println("结果是：$result")
                }
            }
        }
    }



    /**
     * Turns isRefresh off and turns it back on after 15 s. A second uploadWhatchData call inside
     * that window does nothing.
     */
    private fun refreshTime() {
        if (isRefresh) {
            isRefresh = false
            getMainScope().launch {
                delay(15000)
                isRefresh = true
            }
        }
    }


    private fun getStep() {
        YCBManager.getHistoryInfo(1282) { any ->
            getMainScope().launch {
                getStepInfo(any, this@DynamicManagementFrag)
            }
        }
    }


    private fun getSleepNew() {
        YCBManager.getHistoryInfo(1284) { any ->
            LogUtils.d("getSleep Info!")
            getMainScope().launch {
                getSleepNewInfo(any, this@DynamicManagementFrag)
            }
        }
    }


    private fun getAllData() {
        //发送同步指令，开始同步数据
        YCBManager.getAllData { any ->
            getMainScope().launch {
                getAllDataInfo(this@DynamicManagementFrag, any)
            }
        }
    }


    private fun getU66Data() {
        if (U66BluetoothManager.getInstance().currentEquipment) {
            U66BluetoothManager.getInstance().synchronousData()
        }
    }



    /**
     * Empty input gives an empty array. Each output object keeps the keys and order of the source
     * map, with sleepData nested as an array.
     */
    fun sleepOriganData(any: java.util.ArrayList<Any>): JSONArray {
        val jsonArray = JSONArray()
        for (sleepInfo in any) {
            try {
                val ssmSleepInfo = JSONObject()
                // The casts need the exact boxed type. An Int stored where Long is expected
                // throws, and the catch then drops this whole entry while the other entries are
                // still returned.
                ssmSleepInfo.put("startTime", (sleepInfo as HashMap<String, Any>)["startTime"] as Long)
                ssmSleepInfo.put("endTime", sleepInfo["endTime"] as Long)
                ssmSleepInfo.put("lightSleepTotal", sleepInfo["lightSleepTotal"] as Int)
                ssmSleepInfo.put("deepSleepTotal", sleepInfo["deepSleepTotal"] as Int)

                val sleepDataArray = JSONArray()
                for (sleepData in sleepInfo["sleepData"] as java.util.ArrayList<HashMap<String, Any>>) {
                    val ssmSleepData = JSONObject()
                    ssmSleepData.put("sleepStartTime", sleepData["sleepStartTime"] as Long)
                    ssmSleepData.put("sleepLen", sleepData["sleepLen"] as Int)
                    ssmSleepData.put("sleepType", sleepData["sleepType"] as Int)
                    sleepDataArray.put(ssmSleepData)
                }
                ssmSleepInfo.put("sleepData", sleepDataArray) // sleepData
                jsonArray.put(ssmSleepInfo) // sleepInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return jsonArray
    }

    //endregion

}
