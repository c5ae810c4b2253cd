/*
 * Shows the detail screen for one elderly-care device whose bean arrives in the launching intent
 * under "dataDetails", together with an optional "userId". initData reads both extras, and
 * initView then lays out the screen once from that bean. The device type code 1–7 picks which of
 * seven per-type sections is visible and which picture is shown. Up to four status readings become
 * small inflated chips in one or two rows. Click handlers clear a shared bundle, fill it from the
 * current bean and route to log, SOS configuration, live monitoring, sleep report or alarm-push
 * screens. An EventBus subscriber can swap in a newer bean, which later clicks forward without
 * redrawing the screen.
 */
package com.weltero.health.act.binddevice

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.databinding.ActYangLaoDeviceDetailsBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.network.model.YangLaoDeviceListBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YangLaoDeviceDetailsAct : BaseVmAct<YangLaoVm>() {

    /**
     * Returns the root of the lazily created binding, so the first call here is the one that
     * inflates ActYangLaoDeviceDetailsBinding.
     */
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Created on first access by `by lazy` and reused afterwards, so setLayout and every later
     * binding reference share the same view tree.
     */
    private val binding: ActYangLaoDeviceDetailsBinding by lazy {
        ActYangLaoDeviceDetailsBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Set from the intent in initData and replaced by warningSettingSuccess. Each click listener
     * reads it when the click happens, not when the listener is registered, so a replaced bean is
     * what gets forwarded.
     */
    private var yangLaoDeviceListData: YangLaoDeviceListBean? = null
    /**
     * Status chip labels rebuilt in initView and drawn by functionAddView. Only four fields feed
     * it, so its size is always 0 to 4.
     */
    private val functionList: MutableList<String> = ArrayList()
    /**
     * Read from the "userId" extra and only forwarded to the sleep report screen. It may be null
     * if the extra is absent.
     */
    private var userId: String? = null

    /**
     * Indexed by type - 1, so the order must follow the type codes used in initView's when: type 1
     * picks ic_life_monitor_details, and type 7 picks ic_gate_magnetism.
     */
    private val imgList = arrayOf(
        R.mipmap.ic_life_monitor_details,
        R.mipmap.ic_radar_details,
        R.mipmap.ic_sos_details,
        R.mipmap.ic_gas_details,
        R.mipmap.ic_fire_details,
        R.mipmap.ic_shui_details,
        R.mipmap.ic_gate_magnetism
    )

    override fun initData() {
        super.initData()
        // The non-null cast requires the "dataDetails" extra to be present and to deserialize as a
        // YangLaoDeviceListBean.
        yangLaoDeviceListData = intent.getSerializableExtra("dataDetails") as YangLaoDeviceListBean
        userId = intent.getStringExtra("userId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "设备详情"
        binding.title.mIvBack.setOnClickListener { finish() }

        // When no bean is held, this whole block is skipped and the sections keep their layout
        // defaults; the click listeners below are still registered.
        yangLaoDeviceListData?.let {
            // Cleared so the chip list is built only from this bean's values.
            functionList.clear()
            // Only non-empty readings become chips. For example, batteryValue "80%" and tempValue
            // "25" with the other two empty give ["电量：80%", "温度：25"], size 2.
            if (!TextUtils.isEmpty(it.batteryValue)) functionList.add("电量：${it.batteryValue}")
            if (!TextUtils.isEmpty(it.signalValue)) functionList.add("信号强度：${it.signalValue}")
            if (!TextUtils.isEmpty(it.tempValue)) functionList.add("温度：${it.tempValue}")
            if (!TextUtils.isEmpty(it.humidityValue)) functionList.add("湿度：${it.humidityValue}")
            // Must run after the four adds, because it decides its layout from the final size of
            // functionList.
            functionAddView()

            // Each branch makes exactly one of the seven per-type sections VISIBLE and the other
            // six GONE. A type outside 1..7 matches no branch, so every section keeps its XML
            // visibility.
            when (it.type) {
                1 -> {
                    binding.llLifeMonitorLayout.visibility = View.VISIBLE
                    binding.llRadarLayout.visibility = View.GONE
                    binding.llSosLayout.visibility = View.GONE
                    binding.llGasLayout.visibility = View.GONE
                    binding.llFireLayout.visibility = View.GONE
                    binding.llShuiLayout.visibility = View.GONE
                    binding.llGateMagnetismLayout.visibility = View.GONE
                    // The label is always assigned, even with an empty mac; the next line then
                    // hides it, so "MAC：" never shows on its own.
                    binding.tvLifeMonitorMAC.text = "MAC：${it.mac}"
                    binding.tvLifeMonitorMAC.visibility = if (TextUtils.isEmpty(it.mac)) View.GONE else View.VISIBLE
                    // 1 shows "online" in green and 2 shows "offline" in grey. Any other
                    // onlineStatus leaves the status view with whatever its layout defines.
                    if (it.onlineStatus == 1) {
                        binding.tvLifeMonitorStaus.text = "设备在线"
                        binding.tvLifeMonitorStaus.setTextColor(resources.getColor(R.color.col_9BDd))
                        binding.tvLifeMonitorStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_green)
                    } else if (it.onlineStatus == 2) {
                        binding.tvLifeMonitorStaus.text = "设备离线"
                        binding.tvLifeMonitorStaus.setTextColor(resources.getColor(R.color.col_313))
                        binding.tvLifeMonitorStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_gray)
                    }
                }

                // The radar section, like the life monitor section, shows only MAC and status,
                // with no IMEI or ICCID lines.
                2 -> {
                    binding.llLifeMonitorLayout.visibility = View.GONE
                    binding.llRadarLayout.visibility = View.VISIBLE
                    binding.llSosLayout.visibility = View.GONE
                    binding.llGasLayout.visibility = View.GONE
                    binding.llFireLayout.visibility = View.GONE
                    binding.llShuiLayout.visibility = View.GONE
                    binding.llGateMagnetismLayout.visibility = View.GONE
                    binding.tvRadarMAC.text = "MAC：${it.mac}"
                    binding.tvRadarMAC.visibility = if (TextUtils.isEmpty(it.mac)) View.GONE else View.VISIBLE
                    if (it.onlineStatus == 1) {
                        binding.tvRadarStaus.text = "设备在线"
                        binding.tvRadarStaus.setTextColor(resources.getColor(R.color.col_9BDd))
                        binding.tvRadarStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_green)
                    } else if (it.onlineStatus == 2) {
                        binding.tvRadarStaus.text = "设备离线"
                        binding.tvRadarStaus.setTextColor(resources.getColor(R.color.col_313))
                        binding.tvRadarStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_gray)
                    }
                }

                3 -> {
                    binding.llLifeMonitorLayout.visibility = View.GONE
                    binding.llRadarLayout.visibility = View.GONE
                    binding.llSosLayout.visibility = View.VISIBLE
                    binding.llGasLayout.visibility = View.GONE
                    binding.llFireLayout.visibility = View.GONE
                    binding.llShuiLayout.visibility = View.GONE
                    binding.llGateMagnetismLayout.visibility = View.GONE
                    // The SOS section is the only one that shows IMEI (deviceCode), MAC and ICCID
                    // together. Each line is hidden when its source field is empty.
                    binding.tvSosIMEI.text = "IMEI：${it.deviceCode}"
                    binding.tvSosIMEI.visibility = if (TextUtils.isEmpty(it.deviceCode)) View.GONE else View.VISIBLE
                    binding.tvSosMAC.text = "MAC：${it.mac}"
                    binding.tvSosMAC.visibility = if (TextUtils.isEmpty(it.mac)) View.GONE else View.VISIBLE
                    binding.tvSosICCID.text = "ICCID：${it.deviceIccid}"
                    binding.tvSosICCID.visibility = if (TextUtils.isEmpty(it.deviceIccid)) View.GONE else View.VISIBLE
                    if (it.onlineStatus == 1) {
                        binding.tvSosStaus.text = "设备在线"
                        binding.tvSosStaus.setTextColor(resources.getColor(R.color.col_9BDd))
                        binding.tvSosStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_green)
                    } else if (it.onlineStatus == 2) {
                        binding.tvSosStaus.text = "设备离线"
                        binding.tvSosStaus.setTextColor(resources.getColor(R.color.col_313))
                        binding.tvSosStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_gray)
                    }
                }

                4 -> {
                    binding.llLifeMonitorLayout.visibility = View.GONE
                    binding.llRadarLayout.visibility = View.GONE
                    binding.llSosLayout.visibility = View.GONE
                    binding.llGasLayout.visibility = View.VISIBLE
                    binding.llFireLayout.visibility = View.GONE
                    binding.llShuiLayout.visibility = View.GONE
                    binding.llGateMagnetismLayout.visibility = View.GONE
                    // Types 4 to 7 (gas, fire, water, door sensor) show IMEI and ICCID but no MAC
                    // line, and each line is hidden when its source is empty.
                    binding.tvGasIMEI.text = "IMEI：${it.deviceCode}"
                    binding.tvGasIMEI.visibility = if (TextUtils.isEmpty(it.deviceCode)) View.GONE else View.VISIBLE
                    binding.tvGasICCID.text = "ICCID：${it.deviceIccid}"
                    binding.tvGasICCID.visibility = if (TextUtils.isEmpty(it.deviceIccid)) View.GONE else View.VISIBLE
                    if (it.onlineStatus == 1) {
                        binding.tvGasStaus.text = "设备在线"
                        binding.tvGasStaus.setTextColor(resources.getColor(R.color.col_9BDd))
                        binding.tvGasStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_green)
                    } else if (it.onlineStatus == 2) {
                        binding.tvGasStaus.text = "设备离线"
                        binding.tvGasStaus.setTextColor(resources.getColor(R.color.col_313))
                        binding.tvGasStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_gray)
                    }
                }

                5 -> {
                    binding.llLifeMonitorLayout.visibility = View.GONE
                    binding.llRadarLayout.visibility = View.GONE
                    binding.llSosLayout.visibility = View.GONE
                    binding.llGasLayout.visibility = View.GONE
                    binding.llFireLayout.visibility = View.VISIBLE
                    binding.llShuiLayout.visibility = View.GONE
                    binding.llGateMagnetismLayout.visibility = View.GONE
                    binding.tvFireIMEI.text = "IMEI：${it.deviceCode}"
                    binding.tvFireIMEI.visibility = if (TextUtils.isEmpty(it.deviceCode)) View.GONE else View.VISIBLE
                    binding.tvFireICCID.text = "ICCID：${it.deviceIccid}"
                    binding.tvFireICCID.visibility = if (TextUtils.isEmpty(it.deviceIccid)) View.GONE else View.VISIBLE
                    if (it.onlineStatus == 1) {
                        binding.tvFireStaus.text = "设备在线"
                        binding.tvFireStaus.setTextColor(resources.getColor(R.color.col_9BDd))
                        binding.tvFireStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_green)
                    } else if (it.onlineStatus == 2) {
                        binding.tvFireStaus.text = "设备离线"
                        binding.tvFireStaus.setTextColor(resources.getColor(R.color.col_313))
                        binding.tvFireStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_gray)
                    }
                }

                6 -> {
                    binding.llLifeMonitorLayout.visibility = View.GONE
                    binding.llRadarLayout.visibility = View.GONE
                    binding.llSosLayout.visibility = View.GONE
                    binding.llGasLayout.visibility = View.GONE
                    binding.llFireLayout.visibility = View.GONE
                    binding.llShuiLayout.visibility = View.VISIBLE
                    binding.llGateMagnetismLayout.visibility = View.GONE
                    binding.tvShuiIMEI.text = "IMEI：${it.deviceCode}"
                    binding.tvShuiIMEI.visibility = if (TextUtils.isEmpty(it.deviceCode)) View.GONE else View.VISIBLE
                    binding.tvShuiICCID.text = "ICCID：${it.deviceIccid}"
                    binding.tvShuiICCID.visibility = if (TextUtils.isEmpty(it.deviceIccid)) View.GONE else View.VISIBLE
                    if (it.onlineStatus == 1) {
                        binding.tvShuiStaus.text = "设备在线"
                        binding.tvShuiStaus.setTextColor(resources.getColor(R.color.col_9BDd))
                        binding.tvShuiStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_green)
                    } else if (it.onlineStatus == 2) {
                        binding.tvShuiStaus.text = "设备离线"
                        binding.tvShuiStaus.setTextColor(resources.getColor(R.color.col_313))
                        binding.tvShuiStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_gray)
                    }
                }

                7 -> {
                    binding.llLifeMonitorLayout.visibility = View.GONE
                    binding.llRadarLayout.visibility = View.GONE
                    binding.llSosLayout.visibility = View.GONE
                    binding.llGasLayout.visibility = View.GONE
                    binding.llFireLayout.visibility = View.GONE
                    binding.llShuiLayout.visibility = View.GONE
                    binding.llGateMagnetismLayout.visibility = View.VISIBLE
                    binding.tvGateMagnetismIMEI.text = "IMEI：${it.deviceCode}"
                    binding.tvGateMagnetismIMEI.visibility = if (TextUtils.isEmpty(it.deviceCode)) View.GONE else View.VISIBLE
                    binding.tvGateMagnetismICCID.text = "ICCID：${it.deviceIccid}"
                    binding.tvGateMagnetismICCID.visibility = if (TextUtils.isEmpty(it.deviceIccid)) View.GONE else View.VISIBLE
                    if (it.onlineStatus == 1) {
                        binding.tvGateMagnetismStaus.text = "设备在线"
                        binding.tvGateMagnetismStaus.setTextColor(resources.getColor(R.color.col_9BDd))
                        binding.tvGateMagnetismStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_green)
                    } else if (it.onlineStatus == 2) {
                        binding.tvGateMagnetismStaus.text = "设备离线"
                        binding.tvGateMagnetismStaus.setTextColor(resources.getColor(R.color.col_313))
                        binding.tvGateMagnetismStaus.setBackgroundResource(R.drawable.shape_bind_device_yang_lao_btn_gray)
                    }
                }
            }

            // 通用
            binding.tvDetailsName.text =
                if (TextUtils.isEmpty(it.deviceName)) "--" else if (TextUtils.equals(
                        it.deviceName,
                        "sos"
                    )
                ) "SOS" else it.deviceName
            // Picks the picture by type: type 3 reads imgList[2], ic_sos_details. The index only
            // falls inside the array for types 1 to 7.
            binding.ivDetailsImg.setImageResource(imgList[it.type - 1])
            // An empty last-online or last-offline time is shown as "--", the same placeholder the
            // name uses. The name line above also turns the exact value "sos" into "SOS".
            binding.tvUpTime.text = "最新上线时间：${if (TextUtils.isEmpty(it.lastOnlineTime)) "--" else it.lastOnlineTime}"
            binding.tvOffLineTime.text = "最近离线时间：${if (TextUtils.isEmpty(it.lastOfflineTime)) "--" else it.lastOfflineTime}"
        }

        // 查看日志
        binding.tvViewDeviceLog.setOnClickListener {
            // The bundle is shared by every click handler here, so it is cleared first to drop
            // keys left by an earlier click, such as "warningSetting" or "switch".
            bundle.clear()
            // deviceId is added only when a bean is held; otherwise the log screen is opened with
            // an empty bundle.
            yangLaoDeviceListData?.let { bundle.putString("deviceId", it.id) }
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceLogAct", bundle)
        }
        // SOS报警参数配置
        binding.tvSosParameter.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let { bundle.putString("deviceId", it.id) }
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoSosParameterConfigurationAct", bundle)
        }
        // 生命体征实时监护
        binding.tvLifeMonitorRealTime.setOnClickListener {
            bundle.clear()
            // Passes only the device id to the real-time vital-sign monitoring screen.
            yangLaoDeviceListData?.let { bundle.putString("deviceId", it.id) }
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoRealTimeMonitoringAct", bundle)
        }
        // 告警推送设置
        binding.tvLifeMonitorAlarm.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let {
                // The whole current bean goes along under "warningSetting", so the settings screen
                // gets this device's values, including any update received through
                // warningSettingSuccess.
                bundle.putSerializable("warningSetting", it)
                bundle.putString("deviceId", it.id)
            }
            // "switch" = true is added even when no bean is held. All seven alarm buttons below
            // build this same bundle and open the same route.
            bundle.putBoolean("switch", true)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoWarningSettingAct", bundle)
        }
        // 老人睡眠报告
        binding.tvLifeMonitorSleepReport.setOnClickListener {
            bundle.clear()
            // Sleep report is the only route that also carries userId, which may be null when the
            // intent had no "userId" extra.
            bundle.putString("userId", userId)
            yangLaoDeviceListData?.let { bundle.putString("deviceId", it.id) }
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoSleepReportTabAct", bundle)
        }
        // 雷达告警推送设置
        binding.tvRadarAlarm.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let {
                bundle.putSerializable("warningSetting", it)
                bundle.putString("deviceId", it.id)
            }
            bundle.putBoolean("switch", true)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoWarningSettingAct", bundle)
        }
        // SOS告警推送设置
        binding.tvSosAlarm.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let {
                bundle.putSerializable("warningSetting", it)
                bundle.putString("deviceId", it.id)
            }
            bundle.putBoolean("switch", true)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoWarningSettingAct", bundle)
        }
        // 燃气告警推送设置
        binding.tvGasAlarm.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let {
                bundle.putSerializable("warningSetting", it)
                bundle.putString("deviceId", it.id)
            }
            bundle.putBoolean("switch", true)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoWarningSettingAct", bundle)
        }
        // 消防告警推送设置
        binding.tvFireAlarm.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let {
                bundle.putSerializable("warningSetting", it)
                bundle.putString("deviceId", it.id)
            }
            bundle.putBoolean("switch", true)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoWarningSettingAct", bundle)
        }
        // 浸水告警推送设置
        binding.tvShuiAlarm.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let {
                bundle.putSerializable("warningSetting", it)
                bundle.putString("deviceId", it.id)
            }
            bundle.putBoolean("switch", true)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoWarningSettingAct", bundle)
        }
        // 门磁告警推送设置
        binding.tvGateMagnetismAlarm.setOnClickListener {
            bundle.clear()
            yangLaoDeviceListData?.let {
                bundle.putSerializable("warningSetting", it)
                bundle.putString("deviceId", it.id)
            }
            bundle.putBoolean("switch", true)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoWarningSettingAct", bundle)
        }
    }

    /**
     * 功能添加
     */
    private fun functionAddView() {
        // Since functionList holds at most four entries, this branch means exactly four: indexes
        // 0–2 go into llFunction1 and index 3 goes into llFunction2.
        if (functionList.size > 3){
            binding.llFunctionLayout.visibility = View.VISIBLE
            binding.llFunction1.visibility = View.VISIBLE
            binding.llFunction2.visibility = View.VISIBLE
            functionList.forEachIndexed { index, s ->
                val v = LayoutInflater.from(this).inflate(R.layout.layout_yang_lao_function, null)
                v.findViewById<TextView>(R.id.tv_function).text = s
                // For example, with labels [battery, signal, temp, humidity], battery, signal and
                // temp share row 1 and humidity alone goes to row 2.
                if (index <= 2){
                    //添加控件
                    if (index == 1){
                        // Only the middle chip gets explicit params. A 10-pixel margin on each
                        // side separates it from its two neighbours; setMargins takes pixels, not
                        // dp.
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(10, 0, 10, 0)
                        binding.llFunction1.addView(v,params)
                    }else{
                        binding.llFunction1.addView(v)
                    }
                }else{
                    binding.llFunction2.addView(v)
                }
            }
        }else{
            // One to three chips all fit in llFunction1, and llFunction2 is hidden.
            if (functionList.size > 0) {
                binding.llFunctionLayout.visibility = View.VISIBLE
                binding.llFunction1.visibility = View.VISIBLE
                binding.llFunction2.visibility = View.GONE
                functionList.forEachIndexed { index, s ->
                    val v = LayoutInflater.from(this).inflate(R.layout.layout_yang_lao_function, null)
                    v.findViewById<TextView>(R.id.tv_function).text = s
                    // Only the second chip gets spacing, and only when a chip exists at index 1,
                    // so a single chip gets no margin at all.
                    if (index == 1) {
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The right margin is needed only when a third chip follows. With two
                        // chips the second gets (10, 0, 0, 0); with three it gets (10, 0, 10, 0).
                        if (functionList.size > 2){
                            params.setMargins(10, 0, 10, 0)
                        }else{
                            params.setMargins(10, 0, 0, 0)
                        }
                        binding.llFunction1.addView(v, params)
                    } else {
                        binding.llFunction1.addView(v)
                    }
                }
            } else {
                // With no readings at all, the whole chip area is hidden rather than shown empty.
                binding.llFunctionLayout.visibility = View.GONE
            }
        }
    }

    /**
     * No LiveData is observed here; the screen is drawn only from the intent bean.
     */
    override fun liveObserver() {}

    // 告警推送设置成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warningSettingSuccess(event: YangLaoDeviceListBean) {
        // Only replaces the stored bean, which later alarm and route clicks forward. The views
        // drawn in initView are not refreshed here.
        yangLaoDeviceListData = event
    }

}
