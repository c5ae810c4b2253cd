/*
 * Settings screen for a paired watch: it opens reminder pages, starts a full data sync, shows the
 * firmware version and runs a firmware update. For the update, a device-info read with isUpgrade
 * set sends the version name to the view model. The returned URL goes to downFile, then
 * prepareOtaFile and initUkOta, and the DFU adapter's ready state calls startUkOta. For the sync,
 * the Bluetooth manager reports back through onSyncDataEnd, which pulls seven days of records and
 * hands JSON to the view model. The isRefreshU66* flags move from 0 to 1 when a category is
 * fetched and from 1 to 2 when its upload response is observed. When all six reach 2, the daily
 * report and getXtInfo are requested. The callback registration made in initData is removed in
 * onDestroy.
 */
package com.weltero.mime.act

import android.Manifest
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.permissionx.guolindev.PermissionX
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.BaseDfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import com.tamsiree.rxkit.RxTimeTool
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.ProgressBarDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.onEventObject
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStoragePermission
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.DownloadUtil
import com.weltero.common.weight.LoadingView
import com.weltero.mime.R
import com.weltero.mime.databinding.ActU66DeviceSettingBinding
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.network.utils.LogUtils
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the binding callback so the Bluetooth manager can deliver onSyncDataEnd and
 * onDeviceInfo to this screen; onLoginStateChange and onDeviceFunction are left empty.
 */
class U66DeviceSettingAct : BaseVmAct<DeviceSettingVm>(),
    U66GlobalCallback.BluetoothDeviceBindingCallback {

    private val binding by lazy { ActU66DeviceSettingBinding.inflate(layoutInflater) }
    /**
     * Cancelable loading dialog. It is shown before every device-info read or sync request and
     * dismissed in onSyncDataEnd and onDeviceInfo.
     */
    private val connectDialog by lazy { LoadingView.Builder(this).setCancelable(true).cteated() }
    /**
     * One dialog serves both download progress and OTA progress, so its text and value are reset
     * at the start of each phase.
     */
    private val progressDialog by lazy { ProgressBarDialog(this) }
    /**
     * Created on first use in initUkOta and destroyed in onDestroy; startUkOta dereferences it
     * with !! and is only reached from its callback.
     */
    private var dfuHelper: GattDfuAdapter? = null
    /**
     * Built once in initUkOta, so it keeps the mac and file path captured on that first call for
     * as long as the activity lives.
     */
    private var dfuHelperCallback: BaseDfuAdapter.DfuHelperCallback? = null
    private var dfuConfig: DfuConfig? = null
    /**
     * Evaluated once when the activity is constructed, so every download from this instance
     * targets the same file name.
     */
    private val fileName = "u66OtaFileName_${System.currentTimeMillis()}.bin"
    /**
     * Download directory: the external storage root joined with the standard Downloads folder
     * name.
     */
    private val filePathStiffness =
        Environment.getExternalStorageDirectory().absolutePath + File.separator +
                Environment.DIRECTORY_DOWNLOADS
    /**
     * Chooses how onDeviceInfo uses the version name: true sends it to the firmware lookup, false
     * shows it in the label. Only the upgrade button sets it to true.
     */
    private var isUpgrade = false


    /**
     * Refresh flags for temperature, heart rate, blood oxygen, blood pressure, steps and sleep. 0
     * means not fetched in this session, 1 means fetched or waiting for an upload response, and 2
     * means the upload response has arrived.
     */
    var isRefreshU66TiWen = 0
    var isRefreshU66XinLv = 0
    var isRefreshU66XueYang = 0
    private var isRefreshU66XueYa = 0
    private var isRefreshU66Step = 0
    private var isRefreshU66Sleep = 0
    /**
     * Set by the sync button and consumed in onSyncDataEnd, so that only a sync started from this
     * screen turns into history queries and uploads.
     */
    private var isSynchronousData = false
    /**
     * Read from the "userID" intent extra and passed with !! to getXtInfo once all six flags reach
     * 2.
     */
    private var userId: String? = ""


    /**
     * Sleep records from the latest fetch. While it is non-empty, a new sleep callback skips
     * processing; it is cleared by the sleep and basic upload observers or when a fetch returns
     * nothing.
     */
    private val u66SleepListData = mutableListOf<JWSleepInfo>()

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Registers this activity with the Bluetooth manager; onDestroy passes null to undo it.
        U66BluetoothManager.getInstance()
            .initU66SynchronousDataBindingCallback(this)
        userId = intent.getStringExtra("userID")
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = getString(R.string.device_set)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.mLayoutWater.setOnClickListener {
            onEventObject(baseContext, UmengEventId.WearManager, "喝水提醒设置")
            // The bundle is reused for every entry, so clearing it drops extras left by an earlier
            // click before isBuletoothDevice=true is added.
            bundle.clear()
            bundle.putBoolean("isBuletoothDevice", true)
            RouteManager.goAct(
                "/mine/com/weltero/health/act/WaterRemindAct",
                bundle,
            )
        }

        binding.mLayoutSit.setOnClickListener {
            onEventObject(baseContext, UmengEventId.WearManager, "久坐提醒设置")
            bundle.clear()
            bundle.putBoolean("isBuletoothDevice", true)
            RouteManager.goAct("/mine/com/weltero/health/act/SitRemindAct",
                bundle,
            )
        }

        binding.mLayoutMedicine.setOnClickListener {
            onEventObject(baseContext, UmengEventId.WearManager, "用药提醒设置")
            bundle.clear()
            bundle.putBoolean("isBuletoothDevice", true)
            RouteManager.goAct(
                "/mine/com/weltero/health/act/MedicationRemindAct",
                bundle,
            )
        }

        // The heart-rate entry routes the same way as the others but logs no analytics event.
        binding.mLayoutHeart.setOnClickListener {
            bundle.clear()
            bundle.putBoolean("isBuletoothDevice", true)
            RouteManager.goAct(
                "/mine/com/weltero/health/act/HeartSpeedRemindAct",
                bundle,
            )
        }

        binding.mLayoutTemp.setOnClickListener {
            onEventObject(baseContext, UmengEventId.WearManager, "体温预警设置")
            bundle.clear()
            bundle.putBoolean("isBuletoothDevice", true)
            RouteManager.goAct(
                "/mine/com/weltero/health/act/TempRemindAct",
                bundle,
            )
        }


        binding.llSyncDataBtn.setOnClickListener {
            // Stores the click time in Const.sdkStartTime as "yyyy-MM-dd HH:mm:ss". The coroutine
            // is dispatched onto Main, so it runs after this click handler returns, not before the
            // connection check below.
            mainScope.launch(Dispatchers.Main) {
                val currentTime = LocalDateTime.now()
                // 自定义日期格式
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val formattedTime = currentTime.format(formatter)
                Const.sdkStartTime = formattedTime

                Log.i("formattedTime", "点击同步数据时间:$formattedTime")
            }
            // The Boolean from getCurrentEquipment gates every device request on this screen; when
            // it is false only a toast asking for a Bluetooth connection is shown.
            if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                if (!isSynchronousData) {
                    isSynchronousData = true
                }
                connectDialog.show()
                // The sync request runs on the IO dispatcher; its outcome comes back through
                // onSyncDataEnd, which also closes the loading dialog.
                GlobalScope.launch(Dispatchers.IO) {
                    U66BluetoothManager.getInstance().isSynchronousAllData()
                }
            } else {
                CommonToastUtils.showToast("请连接蓝牙！")
            }
        }

        binding.llBluetoothDeviceUpgrade.setOnClickListener {
            if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                // Marks this read as an upgrade check, so onDeviceInfo asks the view model for
                // firmware info instead of updating the label.
                isUpgrade = true
                connectDialog.show()
                GlobalScope.launch(Dispatchers.IO) {
                    U66BluetoothManager.getInstance().readDeviceInfo()
                }
            } else {
                CommonToastUtils.showToast("请连接蓝牙！")
            }
        }

        //重新获取设备信息
        if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
            // When the screen opens with a connected device, the version is read only for display,
            // so isUpgrade is forced to false.
            isUpgrade = false
            connectDialog.show()
            GlobalScope.launch(Dispatchers.IO) {
                U66BluetoothManager.getInstance().readDeviceInfo()
            }
        }
    }

    override fun liveObserver() {
        mViewModel.u66WatchVersionData.observe(this) {
            // Only code 0 with a non-empty URL leads to a download. Without storage permission, an
            // explanation dialog comes first and its confirm action requests permissions.
            if (it.code == 0) {
                it.data?.let { bean ->
                    val url = bean.url
                    if (!TextUtils.isEmpty(url)) {
                        //判断有没有权限
                        if (checkStoragePermission(this)) {
                            downFile(url)
                        } else {
                            FactorySettingDialog(
                                this,
                                "选择图片需要访问图片、存储权限。",
                                {
                                    // The permission set depends on API level. On 33 and above it
                                    // asks for the media-image and media-video reads; on 30 to 32
                                    // (for example Android 12, API 31) for
                                    // MANAGE_EXTERNAL_STORAGE; below that for read and write
                                    // external storage.
                                    val permissions = ArrayList<String>()
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                    } else {
                                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    }
                                    // The download continues only when PermissionX reports every
                                    // requested permission granted; any denial just shows a toast.
                                    PermissionX.init(this)
                                        .permissions(permissions)
                                        .request { allGranted, _, _ ->
                                            if (allGranted) {
                                                downFile(url)
                                            } else {
                                                CommonToastUtils.showToast("您拒绝了权限")
                                            }
                                        }
                                }).show()
                        }
                    }
                }
            } else {
                CommonToastUtils.showToast("获取固件升级！")
            }
        }
        mViewModel.uploadStep.observe(this) {
            LogUtils.d("step upload success ")
            // A step upload response moves the step flag from 1 to 2. A flag still at 0 stays at
            // 0, so responses from outside a sync do not count.
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
            }

            // The same six-way gate is repeated in three observers, so whichever upload response
            // arrives last triggers the daily report and getXtInfo.
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2
                && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2
            ) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                mViewModel.getXtInfo(userId!!)
            }
        }

        // After the daily report responds, every flag at 2 drops back to 1, so the gate stays
        // closed until later upload responses push the flags back to 2.
        mViewModel.bluetoothDataHandleDailyPaperData.observe(this) {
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
        }

        mViewModel.saveBluetoothSleepData.observe(this) {
            // Sleep upload done: the flag advances and the sleep buffer is emptied, so the next
            // sleep fetch is processed again.
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.size > 0) {
                    u66SleepListData.clear()
                }
            }
            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2
                && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2
            ) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                mViewModel.getXtInfo(userId!!)
            }
        }

        // One basic-data request carries blood pressure, heart rate, blood oxygen and temperature
        // together, so a single response advances all four flags and records a per-category
        // timestamp in MMkvHelper.
        mViewModel.saveBluetoothData.observe(this) {
            CommonToastUtils.showSucceedToast(R.string.upload_data_success)
            if (isRefreshU66XueYa == 1) {
                isRefreshU66XueYa = 2
                MMkvHelper.put(Const.U66_XueYa, System.currentTimeMillis())
            }
            if (isRefreshU66XueYang == 1) {
                isRefreshU66XueYang = 2
                MMkvHelper.put(Const.U66_XueYang, System.currentTimeMillis())
            }
            if (isRefreshU66XinLv == 1) {
                isRefreshU66XinLv = 2
                MMkvHelper.put(Const.U66_XinLv, System.currentTimeMillis())
            }
            if (isRefreshU66TiWen == 1) {
                isRefreshU66TiWen = 2
                MMkvHelper.put(Const.U66_TiWen, System.currentTimeMillis())
            }
            // This observer also advances sleep and steps when they sit at 1. For example, a sync
            // with no step records never calls uploadStep, so the step flag reaches 2 here
            // instead.
            if (isRefreshU66Sleep == 1) {
                isRefreshU66Sleep = 2
                if (u66SleepListData.size > 0) {
                    u66SleepListData.clear()
                }
            }
            if (isRefreshU66Step == 1) {
                isRefreshU66Step = 2
            }

            if (isRefreshU66TiWen == 2 && isRefreshU66XinLv == 2 && isRefreshU66XueYang == 2
                && isRefreshU66XueYa == 2 && isRefreshU66Step == 2 && isRefreshU66Sleep == 2
            ) {
                mViewModel.bluetoothDataHandleDailyPaperRequest()
                mViewModel.getXtInfo(userId!!)
            }
        }

    }

    fun downFile(url: String) {
        // The dialog is reset to 0 with the downloading text before the transfer starts, and each
        // listener callback goes through runOnUiThread before it touches the dialog or shows
        // toasts.
        progressDialog.show()
        progressDialog.setDialogProgress("下载中...", 0, false)
        DownloadUtil.getInstance().download(
            url, filePathStiffness, fileName,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        // A null file is ignored. Otherwise the device must still be connected,
                        // and its current address becomes the OTA target.
                        file?.let {
                            if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                                prepareOtaFile(
                                    U66BluetoothManager.getInstance().getCreentEqauipmentAddress(),
                                    it
                                )
                            } else {
                                CommonToastUtils.showToast("请先连接蓝牙！")
                            }
                        }
                    }
                }

                override fun onDownloading(progress: Int) {
                    runOnUiThread {
                        // The integer progress is passed to the dialog unchanged.
                        progressDialog.setDialogProgress(
                            "下载中...",
                            progress,
                            false,
                        )
                    }
                }

                override fun onDownloadFailed(e: Exception?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        CommonToastUtils.showLoserToast("文件下载失败！")
                    }
                }
            })
    }

    fun prepareOtaFile(mac: String, binFile: File) {
        // If the downloaded file no longer exists, nothing happens and no message is shown.
        if (binFile.exists()) {
            val otaFilePath = binFile.absolutePath
            this.initUkOta(mac, otaFilePath)
        }
    }

    /**
     * Only prepares the DFU adapter and its callback; the transfer itself starts later, from
     * onStateChanged.
     */
    private fun initUkOta(mac: String, otaFilePath: String) {
        if (dfuHelper == null) {
            dfuHelper = GattDfuAdapter.getInstance(this)
        }

        if (dfuHelperCallback == null) {
            dfuHelperCallback = object : BaseDfuAdapter.DfuHelperCallback() {
                override fun onStateChanged(state: Int) {
                    super.onStateChanged(state)
                    // 258: adapter ready, start the OTA process
                    if (state == 258) {
                        // startUkOta runs on the callback's thread; only the dialog update is
                        // moved to the UI thread.
                        startUkOta(mac, otaFilePath)
                        runOnUiThread {
                            progressDialog.show()
                            progressDialog.setDialogProgress("升级中...", 0, false)
                        }
                    }
                }

                // Only delegates to the base implementation; target info is not used.
                override fun onTargetInfoChanged(otaDeviceInfo: OtaDeviceInfo?) {
                    super.onTargetInfoChanged(otaDeviceInfo)
                }

                // Any error shows the error code and closes the progress dialog; the update is not
                // retried.
                override fun onError(errorCode: Int, subCode: Int) {
                    super.onError(errorCode, subCode)
                    LogUtils.d("firmware upgrade ota error = $errorCode")
                    runOnUiThread {
                        CommonToastUtils.showToast("升级失败：$errorCode")
                        progressDialog.dismiss()
                    }
                }

                override fun onProcessStateChanged(state: Int, throughput: Throughput?) {
                    super.onProcessStateChanged(state, throughput)
                    // 524: OTA finished successfully
                    if (state == 524) {
                        LogUtils.d("firmware upgrade ota success")
                        runOnUiThread {
                            CommonToastUtils.showSucceedToast("升级成功")
                            progressDialog.dismiss()
                            // After a successful update the device info is read again with
                            // isUpgrade false, so the version label shows the new firmware
                            // version.
                            if (U66BluetoothManager.getInstance()
                                    .getCurrentEquipment()
                            ) {
                                isUpgrade = false
                                connectDialog.show()
                                GlobalScope.launch(Dispatchers.IO) {
                                    U66BluetoothManager.getInstance()
                                        .readDeviceInfo()
                                }
                            }
                        }
                    }
                }

                override fun onProgressChanged(dfuProgressInfo: DfuProgressInfo?) {
                    super.onProgressChanged(dfuProgressInfo)
                    LogUtils.d("firmware upgrade ota onProgressChanged progress = $dfuProgressInfo")
                    runOnUiThread {
                        // A null progress info is skipped; otherwise its progress value drives the
                        // same dialog.
                        dfuProgressInfo?.let {
                            val progress = it.progress
                            progressDialog.setDialogProgress("升级中...", progress, false)
                        }
                    }
                }
            }
        }
        // Passes the callback to the adapter; if the adapter is already set up, the existing
        // callback object is passed again.
        dfuHelper?.initialize(dfuHelperCallback)
    }


    private fun startUkOta(mac: String, filePath: String) {
        // The config is created once and then updated in place for each update attempt.
        if (dfuConfig == null) {
            dfuConfig = DfuConfig()
        }
        dfuConfig!!.filePath = filePath
        dfuConfig!!.address = mac
        // Turns off the adapter's section-size and version checks for this transfer.
        dfuConfig!!.isSectionSizeCheckEnabled = false
        dfuConfig!!.isVersionCheckEnabled = false
        dfuHelper!!.startOtaProcess(dfuConfig)
    }

    override fun onSyncDataEnd(isSynchronous: Boolean) {
        // The loading dialog is closed whether the sync succeeded or failed.
        connectDialog.dismiss()
        if (isSynchronous) {
            // If the sync was not started by this screen's button, a successful sync ends here
            // without queries or uploads.
            if (isSynchronousData) {
                isSynchronousData = false
                val currentTimeMillis = System.currentTimeMillis()
                val numberOfDays = 7
                // One day is 86,400,000 ms, so timeRange is 604,800,000 ms. Every history query
                // below gets start = now − timeRange, that length, and the "userUid_" key built
                // from the current user id.
                val days = 1000 * 60 * 60 * 24L
                val timeRange = days * numberOfDays//7天
                Log.d("天数=====", timeRange.toString())
                //蓝牙手表步数数据
                U66BluetoothManager.getInstance().getStepData(
                    currentTimeMillis - timeRange,
                    timeRange,
                    "userUid_" + CommonUtils.getMyUserId()!!
                ) { stepInfoArrayList ->
                    Log.d("步数数据=====", stepInfoArrayList.toString())
                    // The step flag is set to 1 even if the list is empty; only an upload response
                    // moves it to 2.
                    isRefreshU66Step = 1
                    if (stepInfoArrayList.size > 0) {
                        if (stepInfoArrayList.size > 0) {
                            val lastIndex = stepInfoArrayList.size - 1
                            // Drops the newest record if it is no older than 900,000 ms. For
                            // example, at 10:07 a record stamped 10:00 is 7 minutes old and is
                            // removed.
                            if (currentTimeMillis - stepInfoArrayList[lastIndex].time <= (60000 * 15L)) {
                                stepInfoArrayList.removeAt(lastIndex)
                            }
                        }
                        if (stepInfoArrayList.size > 0) {
                            val stepJsonArrayList = JSONArray()
                            val stepJsonArrayList2 = JSONArray()
                            for (stepInfo in stepInfoArrayList) {
                                // Each record is taken as the 15 minutes ending at its time. For
                                // example, a record at 09:15 becomes 09:00 to 09:15, sent as epoch
                                // seconds.
                                val startTime = stepInfo.time - (60000 * 15L)
                                val endTime = stepInfo.time
                                // 获取当前时间的毫秒
                                val currentTimeMillis = System.currentTimeMillis()
                                // 格式化当前时间为 yyyy-MM-dd 格式
                                val currentDate = RxTimeTool.milliseconds2String(
                                    currentTimeMillis,
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                                // 将 00:00:00 添加到当前日期
                                val targetTimeStr = "$currentDate 00:00:00"
                                // 将目标时间字符串转换为毫秒时间戳
                                val targetTimeStamp = RxTimeTool.string2Milliseconds(targetTimeStr)
                                // Skips any record whose window starts before today's local
                                // midnight, so only today's steps are sent even though seven days
                                // are queried. A record at 00:10 starts at 23:55 the day before
                                // and is dropped.
                                if (startTime < targetTimeStamp) {
                                    continue
                                }
                                val stepJsonObject = JSONObject()
                                stepJsonObject.put("startTime", startTime / 1000)
                                stepJsonObject.put("endTime", endTime / 1000)
                                stepJsonObject.put("step", stepInfo.stepCount)
                                stepJsonObject.put("calories", stepInfo.calorie)
                                stepJsonObject.put("distance", stepInfo.distance)
                                stepJsonArrayList.put(stepJsonObject)

                                // A second copy of each entry goes into the wrapper that
                                // watchDataUpload receives under the "数据类型" key.
                                val stepJsonObject2 = JSONObject()
                                stepJsonObject2.put("startTime", startTime / 1000)
                                stepJsonObject2.put("endTime", endTime / 1000)
                                stepJsonObject2.put("step", stepInfo.stepCount)
                                stepJsonObject2.put("calories", stepInfo.calorie)
                                stepJsonObject2.put("distance", stepInfo.distance)
                                stepJsonArrayList2.put(stepJsonObject2)
                            }
                            // Called even if the midnight filter left the array empty, while
                            // watchDataUpload is only called when there are entries.
                            mViewModel.uploadStep(stepJsonArrayList)
                            if (stepJsonArrayList2.length() > 0) {
                                val jsonObject = JSONObject()
                                jsonObject.put("数据类型", "X3蓝牙手表步数数据")
                                jsonObject.put("dataJsonArrayList", stepJsonArrayList2)
                                mViewModel.watchDataUpload(jsonObject)
                            }
                        }
                    }
                }
                //蓝牙手表睡眠数据
                U66BluetoothManager.getInstance().getHistorySleepListDate(
                    currentTimeMillis - timeRange,
                    timeRange,
                    "userUid_" + CommonUtils.getMyUserId()!!
                ) { jwSleepInfo ->
                    Log.d("睡眠数据=====", jwSleepInfo.toString())
                    // Sleep is processed only when records arrived and the buffer is empty;
                    // otherwise the buffer is cleared so that the next fetch is processed.
                    isRefreshU66Sleep = 1
                    if (jwSleepInfo.size > 0 && u66SleepListData.size <= 0) {
                        // The raw list (time string, timestamp, mode per record) is built before
                        // sorting, so it keeps the order the device returned.
                        val sleepStateJsonArrayList = JSONArray()
                        for (sleepInfo in jwSleepInfo) {
                            val timeDate = RxTimeTool.milliseconds2String(
                                sleepInfo.time,
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            )
                            val stepJsonObject = JSONObject()
                            stepJsonObject.put("timeDate", timeDate)
                            stepJsonObject.put("timestamp", sleepInfo.time)
                            stepJsonObject.put("sleepState", sleepInfo.mode)
                            sleepStateJsonArrayList.put(stepJsonObject)
                        }
                        Log.d("睡眠=====", sleepStateJsonArrayList.toString())

                        if (jwSleepInfo.size > 1) {
                            // Sorting by time is required because the grouping below compares each
                            // record's day with the day of the record before it.
                            jwSleepInfo.sortBy { it.time }
                        }

                        // Filling the buffer here makes a repeated callback skip processing until
                        // an upload observer clears it.
                        u66SleepListData.addAll(jwSleepInfo)
                        val sleepDataJsonArrayList = JSONArray()
                        // Anchor timestamp for the night being collected. It starts at the first
                        // record and moves to the current record whenever the day changes.
                        var dates = 0L
                        jwSleepInfo.forEachIndexed { index, jwSleep ->
                            val currentDateDay = RxTimeTool.milliseconds2String(
                                jwSleep.time,
                                SimpleDateFormat("yyyy-MM-dd")
                            )
                            if (dates <= 0L) {
                                dates = jwSleep.time
                            }
                            // For index 0, lastDate equals the record's own day, so the first
                            // record never closes a night.
                            var lastDate = ""
                            if (index > 0) {
                                lastDate = RxTimeTool.milliseconds2String(
                                    jwSleepInfo[index - 1].time,
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                            } else {
                                lastDate = RxTimeTool.milliseconds2String(
                                    jwSleepInfo[index].time,
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                            }
                            // Window start is 20:00 on the anchor's day; getTimeInterval gives the
                            // end at 10:00 the next day.
                            val currentTimeMillis = RxTimeTool.string2Milliseconds(
                                RxTimeTool.milliseconds2String(
                                    dates,
                                    SimpleDateFormat("yyyy-MM-dd")
                                ) + " 20:00:00"
                            )

                            //下次睡眠时间
                            val targetTimeStamp = getTimeInterval(
                                RxTimeTool.milliseconds2String(
                                    dates,
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                            )

                            // The filter runs over the whole sorted list on every iteration, not
                            // just the records from this index onward.
                            val newSleepInfoList = jwSleepInfo.filter {
                                it.time in currentTimeMillis..targetTimeStamp
                            }
                            val sleepListJsonArrayList = JSONArray()
                            for (sleepInfo in newSleepInfoList) {
                                val sleepListObject = JSONObject()

                                val currentDate = RxTimeTool.milliseconds2String(
                                    sleepInfo.time,
                                    SimpleDateFormat("yyyy-MM-dd")
                                )
                                // Both branches give minutes since local midnight of the sample's
                                // own day. For example, 23:30 gives 1410 and 02:15 gives 135;
                                // yyyyMMdd is that day with the dashes removed.
                                if (TextUtils.equals(currentDateDay, currentDate)) {
                                    // 将 00:00:00 添加到当前日期
                                    val targetTimeStr = "$currentDateDay 00:00:00"
                                    // 将目标时间字符串转换为毫秒时间戳
                                    val tStamp = RxTimeTool.string2Milliseconds(targetTimeStr)

                                    sleepListObject.put("minute", (sleepInfo.time - tStamp) / 60000)
                                    sleepListObject.put("status", sleepInfo.mode)
                                    sleepListObject.put("yyyyMMdd", currentDate.replace("-", ""))
                                    sleepListJsonArrayList.put(sleepListObject)
                                } else {
                                    val currentTimeMillis = RxTimeTool.string2Milliseconds(
                                        RxTimeTool.milliseconds2String(
                                            sleepInfo.time,
                                            SimpleDateFormat("yyyy-MM-dd")
                                        ) + " 00:00:00"
                                    )

                                    sleepListObject.put(
                                        "minute",
                                        (sleepInfo.time - currentTimeMillis) / 60000
                                    )
                                    sleepListObject.put("status", sleepInfo.mode)
                                    sleepListObject.put("yyyyMMdd", currentDate.replace("-", ""))
                                    sleepListJsonArrayList.put(sleepListObject)
                                }
                            }

                            // A night is emitted only at a day change, using the window of the old
                            // anchor and labelled with the new day. For example, records at day D
                            // 22:00 and D+1 03:00 give the window D 20:00 to D+1 10:00 with two
                            // samples, so the night is stored under D+1 and the anchor moves to
                            // 03:00.
                            if (!TextUtils.equals(lastDate, currentDateDay)) {
                                // Windows with zero or one sample are not emitted, but the anchor
                                // still moves.
                                if (sleepListJsonArrayList.length() > 1) {
                                    val sleepDataJson = JSONObject()
                                    sleepDataJson.put("date", currentDateDay)
                                    sleepDataJson.put("sleepList", sleepListJsonArrayList)
                                    sleepDataJsonArrayList.put(sleepDataJson)
                                }
                                dates = jwSleep.time
                            }
                        }

                        if (sleepDataJsonArrayList.length() > 0) {
                            // If no night qualified, no sleep upload is made and the sleep flag
                            // stays at 1 until the basic-data observer advances it.
                            mViewModel.saveBluetoothSleepDataRequest(sleepDataJsonArrayList)
                        }
                        if (sleepStateJsonArrayList.length() > 0) {
                            val jsonObject = JSONObject()
                            jsonObject.put("数据类型", "X3蓝牙手表睡眠数据")
                            jsonObject.put("dataJsonArrayList", sleepStateJsonArrayList)
                            mViewModel.watchDataUpload(jsonObject)
                        }
                    } else {
                        u66SleepListData.clear()
                    }
                }

                // Both arrays are shared by the four nested callbacks. Each query starts only
                // after the previous one returns, and the temperature callback, which runs last,
                // sends everything collected.
                val basicsDataJsonArrayList = JSONArray()
                val xuetongjosnArrayList = JSONArray()
                //蓝牙手表血压数据
                U66BluetoothManager.getInstance().getHistoryBloodPressureListDate(
                    currentTimeMillis - timeRange,
                    timeRange,
                    "userUid_" + CommonUtils.getMyUserId()!!
                ) { bp ->
                    Log.d("血压数据=====", bp.toString())
                    isRefreshU66XueYa = 1
                    if (bp.size > 0) {
                        for (item in bp) {
                            val data = JSONObject()
                            // Type 2 goes with the 血压 label in the copy below, with high and low
                            // values as oneValue and twoValue; all times are in epoch seconds.
                            data.put("type", 2)
                            data.put("oneValue", item.highValue)
                            data.put("twoValue", item.lowValue)
                            data.put("time", item.time / 1000)
                            basicsDataJsonArrayList.put(data)

                            val data2 = JSONObject()
                            data2.put("数据类型", "血压数据")
                            data2.put("type", 2)
                            data2.put("oneValue", item.highValue)
                            data2.put("twoValue", item.lowValue)
                            data2.put("time", item.time / 1000)
                            xuetongjosnArrayList.put(data2)
                        }
                    }
                    //蓝牙手表心率数据
                    U66BluetoothManager.getInstance().getHistoryHeartRateListDate(
                        currentTimeMillis - timeRange,
                        timeRange,
                        "userUid_" + CommonUtils.getMyUserId()!!
                    ) { hr ->
                        Log.d("心率数据=====", hr.toString())
                        isRefreshU66XinLv = 1
                        if (hr.size > 0) {
                            for (item in hr) {
                                val data = JSONObject()
                                // Type 1 goes with the 心率 label; only a single value is sent.
                                data.put("type", 1)
                                data.put("oneValue", item.value)
                                data.put("time", item.time / 1000)
                                basicsDataJsonArrayList.put(data)

                                val data2 = JSONObject()
                                data2.put("数据类型", "心率数据")
                                data2.put("type", 1)
                                data2.put("oneValue", item.value)
                                data2.put("time", item.time / 1000)
                                xuetongjosnArrayList.put(data2)
                            }
                        }
                        //蓝牙手表血氧数据
                        U66BluetoothManager.getInstance().getHistorySpO2ListDate(
                            currentTimeMillis - timeRange,
                            timeRange,
                            "userUid_" + CommonUtils.getMyUserId()!!
                        ) { xy ->
                            Log.d("血氧数据=====", xy.toString())
                            isRefreshU66XueYang = 1
                            if (xy.size > 0) {
                                for (item in xy) {
                                    val data = JSONObject()
                                    // Type 3 goes with the 血氧 label and sends curValue.
                                    data.put("type", 3)
                                    data.put("oneValue", item.curValue)
                                    data.put("time", item.time / 1000)
                                    basicsDataJsonArrayList.put(data)

                                    val data2 = JSONObject()
                                    data2.put("数据类型", "血氧数据")
                                    data2.put("type", 3)
                                    data2.put("oneValue", item.curValue)
                                    data2.put("time", item.time / 1000)
                                    xuetongjosnArrayList.put(data2)
                                }
                            }

                            //蓝牙手表体温数据
                            U66BluetoothManager.getInstance().getHistoryTemperatureListDate(
                                currentTimeMillis - timeRange,
                                timeRange,
                                "userUid_" + CommonUtils.getMyUserId()!!
                            ) { temperature ->
                                Log.d("体温数据=====", temperature.toString())
                                isRefreshU66TiWen = 1
                                if (temperature.size > 0) {
                                    for (item in temperature) {
                                        // Records are kept when temperatureValue is above zero,
                                        // but the value sent is temperatureOriginValue. Formatting
                                        // with Locale.US guarantees a dot for the split, so 36.57
                                        // becomes "36.6", then "36" and "6", sent as strings.
                                        if (item.temperatureValue > 0) {
                                            val data = JSONObject()
                                            data.put("type", 4)
                                            val decimal =
                                                String.format(Locale.US, "%.1f", item.temperatureOriginValue)
                                                    .split(".")
                                            data.put("oneValue", decimal[0])
                                            data.put("twoValue", decimal[1])
                                            data.put("time", item.time / 1000)
                                            basicsDataJsonArrayList.put(data)

                                            val data2 = JSONObject()
                                            data2.put("数据类型", "体温数据")
                                            data2.put("type", 4)
                                            data2.put("oneValue", decimal[0])
                                            data2.put("twoValue", decimal[1])
                                            data2.put("time", item.time / 1000)
                                            xuetongjosnArrayList.put(data2)
                                        }
                                    }
                                }

                                // The basic-data upload is skipped when nothing was collected, and
                                // then none of the four flags reaches 2 through this path.
                                if (basicsDataJsonArrayList.length() > 0) {
                                    mViewModel.saveBluetoothDataRequest(basicsDataJsonArrayList)
                                }
                                if (xuetongjosnArrayList.length() > 0) {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("数据类型", "X3蓝牙手表基础数据")
                                    jsonObject.put("basicsDataJsonArrayList", xuetongjosnArrayList)
                                    mViewModel.watchDataUpload(jsonObject)
                                }

                            }
                        }
                    }
                }


            }
        } else {
            CommonToastUtils.showLoserToast("同步数据失败")
        }
    }

    override fun onDeviceInfo(isGain: Boolean, packet: ApplicationLayerDeviceInfoPacket?) {
        // Every device-info result, success or failure, closes the loading dialog first.
        connectDialog.dismiss()
        if (isGain) {
            packet?.let {
                val versionName = it.versionName
                LogUtils.d("固件版本：$versionName")
                // An upgrade check clears the flag before asking for firmware info, so the next
                // read only updates the label.
                if (isUpgrade) {
                    isUpgrade = false
                    mViewModel.getU66WatchVersionRequest(versionName)
                } else {
                    binding.tvBluetoothDeviceVersions.text = "版本：$versionName"
                }
            }
        } else {
            CommonToastUtils.showLoserToast("获取设备信息失败！")
        }
    }

    @Throws(ParseException::class)
    private fun getTimeInterval(timeStr: String): Long {
        // 将日期字符串转换为Date对象
        //到了20:00后就是下一天的10点
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = sdf.parse("$timeStr 20:00:00")
        // 创建Calendar实例，并设置为指定的日期
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, 1) // 将日期加1天
        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.timeInMillis // 返回时间戳
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null unregisters this activity from the Bluetooth manager, and the DFU adapter
        // is released if it was ever created.
        U66BluetoothManager.getInstance().initU66SynchronousDataBindingCallback(null)
        dfuHelper?.destroy()
    }

    override fun onLoginStateChange(isLogin: Boolean) {

    }

    override fun onDeviceFunction(isGain: Boolean) {

    }

}
