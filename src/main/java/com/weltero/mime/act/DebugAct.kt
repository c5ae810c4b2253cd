/*
 * A debug screen for a Bluetooth wearable: it lists nearby devices, connects to one, reads its
 * info and status, and uploads diagnostics through DebugVm. Devices can be found two ways. The
 * system adapter runs classic discovery plus a BLE scan through scanCallBack, and the SDK helper
 * runs its own scan. Tapping a listed device stops the system scan and stores it in bean, which
 * the connect button then uses. A background thread starts in initView and streams this app's
 * logcat output to the view model in chunks until onDestroy destroys the logcat process.
 */
package com.weltero.mime.act

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.NoticeSettingDialog
import com.weltero.common.bracelet.MyScanCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.DebugDevAdapter
import com.weltero.mime.databinding.ActDebugBinding
import com.weltero.mime.vm.DebugVm
import com.weltero.network.utils.LogUtils
import com.yucheng.ycbtsdk.YCBTClient
import com.yucheng.ycbtsdk.bean.ScanDeviceBean
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date

class DebugAct : BaseVmAct<DebugVm>() {

    /**
     * Lazily inflated so setLayout can return its root; every view reference below goes through
     * this binding.
     */
    val binding by lazy { ActDebugBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    private val bluetoothManager by lazy {
        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }
    /**
     * BluetoothManager.getAdapter returns null on hardware without Bluetooth, which is why
     * startBlueSearch and closeBlueSearch test it before use.
     */
    private val blueAdapter by lazy {
        bluetoothManager.adapter
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "调试模式"
        binding.title.mIvBack.setOnClickListener { finish() }

        initAdapter()
        // Starts logcat capture as soon as the screen is built; a Thread instance can be started
        // only once.
        thread.start()

        binding.tvFirst.setOnClickListener(onClickListener)
        binding.tvSecond.setOnClickListener(onClickListener)
        binding.tvThird.setOnClickListener(onClickListener)
        binding.tvFour.setOnClickListener(onClickListener)
        binding.tvFive.setOnClickListener(onClickListener)
        binding.mSubmit.setOnClickListener(onClickListener)
        binding.tvSix.setOnClickListener(onClickListener)
    }

    val adapter by lazy {
        DebugDevAdapter()
    }

    private fun initAdapter() {
        // An empty macAddress is set on the adapter before any device is shown.
        adapter.macAddress = ""
        binding.mRecycle.addItemDecoration(RecycleItem(this, 10))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter

        // Picking a row stops scanning first, so the list stops growing while the device is shown
        // and logged; this upload goes through uploadLog directly and does not set showToast.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            bean = item as ScanDeviceBean
            closeBlueSearch()
            binding.mResult.text = "已选择蓝牙：${bean.deviceName}"
            mViewModel.uploadLog(binding.mResult.text.toString())
        }
    }

    /**
     * Holds the last tapped device and starts as an empty ScanDeviceBean; the connect branch reads
     * only its deviceMac.
     */
    var bean = ScanDeviceBean()

    /**
     * Guards run in order and the first failure shows a toast and returns, so a scan starts only
     * with permission, an adapter, an LE scanner and Bluetooth switched on.
     */
    private fun startBlueSearch() {
        if (!checkBlueConnectPermission(baseContext)) {
            CommonToastUtils.showToast("请开启App蓝牙搜索权限！")
            return
        }
        if (blueAdapter == null) {
            CommonToastUtils.showToast("蓝牙搜索异常，请退出App后重试！")
            return
        }
        if (blueAdapter.bluetoothLeScanner == null) {
            CommonToastUtils.showToast("蓝牙搜索异常，请退出重试！")
            return
        }
        if (!blueAdapter.isEnabled) {
            CommonToastUtils.showToast("请开启蓝牙！")
            return
        }

        binding.mResult.text = "开始搜索蓝牙设备"
        // Both classic discovery and a BLE scan are started; closeBlueSearch cancels both.
        blueAdapter.startDiscovery()
        blueAdapter?.bluetoothLeScanner?.startScan(scanCallBack)
    }

    /**
     * Runs on item selection and in onDestroy, and only logs on a failed guard because it is not
     * user-initiated.
     */
    private fun closeBlueSearch() {
        //是否有蓝牙权限  是否有蓝牙适配器  是否有蓝牙扫描仪
        if (!checkBlueConnectPermission(baseContext)) {
            LogUtils.d("没有蓝牙权限...")
            return
        }
        if (blueAdapter == null) {
            LogUtils.d("蓝牙适配器为空!")
            return
        }
        if (blueAdapter?.bluetoothLeScanner == null) {
            LogUtils.d("蓝牙扫描仪为空!")
            return
        }
        if (scanCallBack == null) {
            LogUtils.d("scanCallBack is Null!")
            return
        }
        LogUtils.d("开始关闭蓝牙扫描...")
        //停止扫描
        blueAdapter!!.cancelDiscovery()
        //停止扫描
        blueAdapter?.bluetoothLeScanner?.stopScan(scanCallBack)
        LogUtils.d("关闭蓝牙扫描完成...")
    }
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_first -> {
                binding.mRecycle.visibility = View.VISIBLE
                // An existing connection is dropped before scanning so the watch can advertise and
                // be listed again.
                if (YCBBlueConnectHelper.getBlueStatus(false)) {
                    YCBBlueConnectHelper.disconnect()
                }
                startBlueSearch()
            }

            R.id.tv_six -> {
                LogUtils.d("SDK 蓝牙搜索开启！")
                binding.mResult.text = "开始搜索蓝牙设备（SDK）"
                binding.mRecycle.visibility = View.VISIBLE
                if (YCBBlueConnectHelper.getBlueStatus(false)) {
                    YCBBlueConnectHelper.disconnect()
                }
                // An SDK result is appended only when no listed device has the same name.
                YCBBlueConnectHelper.scanBlueTooth { result ->
                    LogUtils.d("SDK蓝牙扫描设备名：${result.deviceName}；Mac地址:${result.deviceMac}")
                    // Deduplication is by name only: a second device named like a listed one is
                    // dropped even if its MAC differs, and two devices with null names count as
                    // equal.
                    val isContain = adapter.data.any {
                        it.deviceName == result.deviceName
                    }
                    val scanDeviceBean = ScanDeviceBean()
                    scanDeviceBean.deviceName = result.deviceName
                    scanDeviceBean.deviceMac = result.deviceMac
                    scanDeviceBean.deviceRssi = result.deviceRssi
                    if (!isContain) {
                        adapter.addData(scanDeviceBean)
                    }
                }
            }

            R.id.tv_second -> {
                // Unlike startBlueSearch, this checks only that Bluetooth is on; a null adapter
                // also fails because null != true.
                if (blueAdapter?.isEnabled != true) {
                    CommonToastUtils.showToast("请先打开蓝牙！")
                    return@OnClickListener
                }
                binding.mRecycle.visibility = View.GONE
                // A MAC is required, so the user must tap a device from a scan before connecting.
                if (bean == null || bean.deviceMac.isNullOrEmpty()) {
                    CommonToastUtils.showToast("请先选择需要连接的蓝牙！")
                    return@OnClickListener
                }
                YCBBlueConnectHelper.connectionBlueTooth(bean.deviceMac, true) { connectResult ->
                    updateResultText(connectResult.toString())
                }
            }

            R.id.tv_third -> {
                binding.mRecycle.visibility = View.GONE
                YCBManager.getDeviceInfo { _, info ->
                    updateResultText(info.toString())
                }
            }

            R.id.tv_four -> {
                binding.mRecycle.visibility = View.GONE
                // Shows the helper's connected flag next to the SDK's raw connectState value, so
                // the two views of the link can be compared.
                updateResultText("是否连接：${YCBBlueConnectHelper.getBlueStatus(false)};;连接状态:${YCBTClient.connectState()};;")
            }

            R.id.tv_five -> {
                binding.mRecycle.visibility = View.GONE
                FactorySettingDialog(
                    this,
                    "蓝牙手表需要访问位置、蓝牙权限。"
                ) {
                    // The GPS prompt is offered only when the GPS provider is disabled; permission
                    // state is printed but not acted on here.
                    if (!checkGPSIsOpen()) {
                        requestGPSPermission()
                    }
                }.show()
                // These prints run right after show() and so report the state before the user
                // answers the dialog.
                println("连接：${checkBlueConnectPermission(baseContext)}")
                println("GPS：${checkGPSIsOpen()}")
            }
            R.id.mSubmit -> {
                upload()
            }
        }
    }

    /**
     * Once any result is shown this stays true for the screen's lifetime, so every later
     * uploadLive emission, including logcat uploads, shows the success toast.
     */
    private var showToast = false
    internal fun updateResultText(result: String) {
        showToast = true
        binding.mResult.text = result
        // Every shown result is also uploaded, so the screen text and the server log match.
        mViewModel.uploadLog(result.toString())
    }

    /**
     * Built once and reused on each GPS prompt; its trailing lambda opens the system
     * location-source settings.
     */
    val reqGpsPermissionDialog by lazy {
        NoticeSettingDialog(this, "请开启GPS位置定位信息！", {}) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * @description 校验GPS
     */
    internal fun requestGPSPermission() {
        reqGpsPermissionDialog.show()
    }

    internal fun checkGPSIsOpen(): Boolean {
        val locManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val GPSProviderEnabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return GPSProviderEnabled
    }

    /**
     * Buffer for logcat lines, written and cleared only by the capture thread.
     */
    private var sb: StringBuilder = StringBuilder()

    // 系统蓝牙扫描结果加入列表
    private var scanCallBack = MyScanCallback(ScanCallBackLambda(this))

    /**
     * Both are set by the capture thread and cleared in its finally block, and onDestroy also
     * destroys the process.
     */
    private var mLogcatProc: Process? = null
    private var mReader: BufferedReader? = null
    private var thread = Thread(Runnable {
        try {
            //process这个对象的作用是取得这次命令的结果。
            mLogcatProc = Runtime.getRuntime().exec("logcat " + packageName + ":D")
            //接收
            mReader = BufferedReader(InputStreamReader(mLogcatProc?.inputStream))
            // 接收缓冲区
            //只要缓冲区有内容就会将字符串赋给line，当内容取完时，便会跳出循环。
            while (true) {
                // readLine returns null when the logcat stream closes, for example after onDestroy
                // destroys the process, which ends the loop.
                val line = mReader!!.readLine() ?: break
                sb.append("\n" + line)
                // Each line adds its length plus one newline, so with 99-character lines the
                // buffer reaches 2000 after 20 lines (not yet over) and 2100 after the 21st, which
                // triggers an upload and a clear.
                if (sb.length > 2000) {
                    Thread.sleep(500)
                    mViewModel.upload(sb.toString())
                    sb.clear()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Whatever stayed under the 2000-character threshold is uploaded once when the
                // loop ends or fails.
                mViewModel.upload(sb.toString())
                if (mReader != null) {
                    mReader!!.close()
                    mReader = null
                }
                if (mLogcatProc != null) {
                    // 程序退出时必须释放所有的资源
                    mLogcatProc!!.destroy()
                    mLogcatProc = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })

    @SuppressLint("HardwareIds")
    private fun printSystemInfo(): String {
        val date = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val format = sdf.format(date)
        val sb = StringBuilder()
        sb.append("_______  系统信息  ").append(format).append(" ______________")
            .append("\nID                 :").append(Build.ID)
            .append("\nBRAND              :").append(Build.BRAND)
            .append("\nMODEL              :").append(Build.MODEL)
            .append("\nRELEASE            :").append(Build.VERSION.RELEASE)
            .append("\nSDK                :").append(Build.VERSION.SDK)
            .append("\n_______ OTHER _______")
            .append("\nBOARD              :").append(Build.BOARD)
            .append("\nPRODUCT            :").append(Build.PRODUCT)
            .append("\nDEVICE             :").append(Build.DEVICE)
            .append("\nFINGERPRINT        :").append(Build.FINGERPRINT)
            .append("\nHOST               :").append(Build.HOST)
            .append("\nTAGS               :").append(Build.TAGS)
            .append("\nTYPE               :").append(Build.TYPE)
            .append("\nTIME               :").append(Build.TIME)
            .append("\nINCREMENTAL        :").append(Build.VERSION.INCREMENTAL)
            .append("\n_______ CUPCAKE-3 _______")

        if (Build.VERSION.SDK_INT >= 3)
            sb.append("\nDISPLAY            :").append(Build.DISPLAY)
        sb.append("\n_______ DONUT-4 _______")
        if (Build.VERSION.SDK_INT >= 4) {
            sb.append("\nSDK_INT            :").append(Build.VERSION.SDK_INT)
            sb.append("\nMANUFACTURER       :").append(Build.MANUFACTURER)
            sb.append("\nBOOTLOADER         :").append(Build.BOOTLOADER)
            sb.append("\nCPU_ABI            :").append(Build.CPU_ABI)
            sb.append("\nCPU_ABI2           :").append(Build.CPU_ABI2)
            sb.append("\nHARDWARE           :").append(Build.HARDWARE)
            sb.append("\nUNKNOWN            :").append(Build.UNKNOWN)
            sb.append("\nCODENAME           :").append(Build.VERSION.CODENAME)
        }
        sb.append("\n_______ GINGERBREAD-9 _______")
        if (Build.VERSION.SDK_INT >= 9)
            sb.append("\nSERIAL             :").append(Build.SERIAL)
        return sb.toString()
    }

    /**
     * Device entries are joined with no separator and sent only when the list has at least one
     * device; the system report is always sent afterwards as a separate log.
     */
    private fun upload() {
        val deviceLines = StringBuilder()
        adapter.data.forEach {
            deviceLines.append("MacAddress:${it.deviceMac};BlueName:${it.deviceName}")
        }
        if (deviceLines.isNotEmpty()) {
            mViewModel.uploadLog(deviceLines.toString())
        }
        mViewModel.uploadLog(printSystemInfo())
    }

    /**
     * Any emission triggers the toast, regardless of which upload produced it, but only after
     * showToast has been set.
     */
    override fun liveObserver() {
        mViewModel.uploadLive.observe(this) {
            if (showToast) {
                CommonToastUtils.showSucceedToast("操作已完成")
            }
        }
    }

    /**
     * Destroying logcat first ends the capture loop so its final upload and cleanup can run, then
     * any system scan is stopped before the activity is torn down.
     */
    override fun onDestroy() {
        if (mLogcatProc != null) {
            mLogcatProc!!.destroy()
            mLogcatProc = null
        }
        closeBlueSearch()
        super.onDestroy()
    }
}
