/*
 * Shows the alarm clocks stored on the connected bracelet and lets the user add, switch on or off
 * and delete them. The alarms are read with GetAlarmClock when the screen opens and again after
 * the add screen returns RESULT_OK. Device replies arrive in dataCallback: type "18" rebuilds the
 * list and the button visibility, and type "19" confirms a write. A toggle or delete changes the
 * adapter data in place, then updateClock rebuilds and sends the whole clock list. The flags
 * isAddAlarmClock and isShowDeleteData carry state from the user action to the later "19" reply,
 * where they choose the toast text.
 */
package com.weltero.mime.act

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.jstyle.blesdk2025_13.model.Clock
import com.weltero.base.act.BaseListAct
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.AlarmClockListAdapter
import com.weltero.mime.databinding.ActJ2203SmartAlarmClockBinding
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.network.model.AlarmClockListBean
import java.lang.System.arraycopy
import kotlin.math.pow

class J2203SmartAlarmClockAct : BaseListAct<DeviceSettingVm>() {
    private val binding by lazy { ActJ2203SmartAlarmClockBinding.inflate(layoutInflater) }
    private val alarmClockListData = mutableListOf<AlarmClockListBean>()
    private val mAdapter by lazy { AlarmClockListAdapter() }

    /**
     * Set when the add screen is opened and cleared either in onActivityResult or by the next "19"
     * reply; while it is true, a "19" reply does not re-read the list and reports an add.
     */
    private var isAddAlarmClock = false
    private var isShowDelete = false // 是否展示删除按钮
    /**
     * Set by a delete tap and cleared when the matching "19" reply shows its toast, so only that
     * one reply reports a deletion.
     */
    private var isShowDeleteData = false  // 是否删除
    /**
     * Every read in this class passes this mode to GetAlarmClock.
     */
    private val modeStart = 0x00.toByte()  //一次性读
    private val modeContinue = 0x02.toByte() // 分多次读
    private val modeDelete = 0x99.toByte() //   删除所有数据 (modeContinue && modeDelete)

    override fun setLayout(): View = binding.root

    override fun loadData() {
    }

    override fun initAdapter() {
    }

    /*** 添加闹钟界面点击跳转返回的请求码 */
    private val REQUEST_CODE_B = 100

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "智能闹钟"

        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // 无闹钟时, 添加闹钟
        binding.tvAddAnAlarmClock.setOnClickListener {
            isAddAlarmClock = true
            // The shared bundle is cleared first so extras from an earlier launch are not carried
            // along; the current list is passed as an ArrayList copy so it can be serialized.
            bundle.clear()
            bundle.putSerializable(
                "alarmClockListData",
                ArrayList(alarmClockListData)
            )
            startActivityForResult(
                Intent(this, J2203AddAlarmClockAct::class.java).putExtras(
                    bundle
                ), REQUEST_CODE_B
            )
        }
        // 有闹钟时, 添加闹钟
        binding.tvAddAnAlarmClockLittle.setOnClickListener {
            isAddAlarmClock = true
            bundle.clear()
            bundle.putSerializable(
                "alarmClockListData",
                ArrayList(alarmClockListData)
            )
            startActivityForResult(
                Intent(this, J2203AddAlarmClockAct::class.java).putExtras(
                    bundle
                ), REQUEST_CODE_B
            )
        }
        // 编辑闹钟
        binding.tvEditTheAlarmClock.setOnClickListener {
            // The isShowDelete flag set here is also read by the "18" handler, so a reload keeps
            // the edit or cancel buttons in their current state.
            binding.tvEditTheAlarmClock.visibility = View.GONE
            binding.tvCancelEditingTheAlarmClock.visibility = View.VISIBLE
            isShowDelete = true
            mAdapter.isEditStatus(isShowDelete)
        }

        // 取消编辑闹钟
        binding.tvCancelEditingTheAlarmClock.setOnClickListener {
            binding.tvEditTheAlarmClock.visibility = View.VISIBLE
            binding.tvCancelEditingTheAlarmClock.visibility = View.GONE
            isShowDelete = false
            mAdapter.isEditStatus(isShowDelete)
        }

        binding.rvAlarmClockList.layoutManager = LinearLayoutManager(this)
        binding.rvAlarmClockList.adapter = mAdapter

        mAdapter.addChildClickViewIds(R.id.flDeleteAlarmClock, R.id.flAlarmClockSwitchBtn)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.flDeleteAlarmClock -> {
                    isShowDeleteData = true
                    //  删除当前闹钟
                    mAdapter.data.removeAt(position)
                    mAdapter.notifyDataSetChanged()
                    updateClock(mAdapter.data)
                }

                R.id.flAlarmClockSwitchBtn -> {
                    //  开/关当前闹钟
                    val bean = mAdapter.data[position]
                    // A zero value becomes 1, and any other value becomes 0.
                    mAdapter.data[position].clockOpenOrClose =
                        if (bean.clockOpenOrClose != 0) 0 else 1
                    mAdapter.notifyDataSetChanged()
                    updateClock(mAdapter.data)
                }
            }
        }

        // The reply comes back through dataCallback with type "18".
        sendValue(BleSDK.GetAlarmClock(modeStart)) //读取闹钟
    }

    /**
     * Each clock's number is its position in the list, so after a delete the later clocks are
     * renumbered from 0 upward.
     */
    private fun updateClock(dataList: List<AlarmClockListBean>) {
        val clocks = arrayListOf<Clock>()
        dataList.forEachIndexed { index, bean ->
            val clock = Clock()
            // An hour or minute that cannot be parsed is sent as 0.
            val hour = try {
                bean.alarmHour.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            clock.hour = hour
            val minute = try {
                bean.alarmMinter.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            clock.minute = minute
            clock.type = bean.clockType
            clock.enable = bean.clockOpenOrClose == 1
            // 星期按位组合: 第 n 位为 1 表示该天启用
            val week =
                bean.weekValue.split("-").map { it.toInt() }.foldIndexed(0) { index, i, value ->
                    if (value == 1) {
                        i + 2.0.pow(index.toDouble()).toInt()
                    } else {
                        i
                    }
                }
            // toByte keeps only the low 8 bits of the mask.
            clock.week = week.toByte()
            clock.content = bean.content
            clock.number = index
            clocks.add(clock)
        }


        // An empty list is sent as a delete-all command, not as a set command with no clocks.
        val data = if (clocks.size == 0) {
            BleSDK.deleteAllClock()
        } else {
            BleSDK.setClockData(clocks)
        }
        // Payloads longer than 200 bytes go out as 190-byte pieces; for example, 450 bytes gives
        // 450 / 190 + 1 = 3 pieces of 190, 190 and 70 bytes.
        if (data.size > 200) { //发送整包数据的长度。
            val dataMark =
                if (data.size % 190 == 0) data.size / 190 else data.size / 190 + 1 //得到包数
            for (i in 0 until dataMark) {
                // Each piece is 190 bytes except the last, which takes the remainder; with 380
                // bytes, (1+1)*190 < 380 is false, so the second piece is 380 - 190 = 190 bytes
                // and is never empty.
                val temp =
                    if ((i + 1) * 190 < data.size) ByteArray(190) else ByteArray(data.size - i * 190) //由于最后一包数量不能为0
                arraycopy(data, i * 190, temp, 0, temp.size)
                offerData(temp)
            }
            offerData()
        } else {
            sendValue(data)
        }
    }

    /**
     *  添加闹钟页面, 添加好闹钟,跳转回来处理逻辑
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The add flag is reset on any result for this request, including a cancel, but only
        // RESULT_OK triggers a fresh read.
        if (requestCode == REQUEST_CODE_B) {
            isAddAlarmClock = false
        }
        if (requestCode == REQUEST_CODE_B && resultCode == Activity.RESULT_OK) {
            sendValue(BleSDK.GetAlarmClock(modeStart)) //读取闹钟
        }
    }

    override fun liveObserver() {

    }

    /**
     * 设备数据回调
     * @param maps
     */
    override fun dataCallback(maps: MutableMap<String, Any>) {
        super.dataCallback(maps)
        when (J22BluetoothManager.instance.getDataType(maps)) {

            "18" -> { //获取闹钟回调
                // The list is rebuilt from scratch for each reply. Hours and minutes are
                // zero-padded, so 7 becomes "07", and a missing key throws because of the !!
                // operator.
                alarmClockListData.clear()
                page = 1

                (maps["dicData"] as List<Map<String, String>>).forEach { map ->
                    alarmClockListData.add(
                        AlarmClockListBean(
                            "%02d".format(map["alarmHour"]!!.toInt()),
                            "%02d".format(map["alarmMinter"]!!.toInt()),
                            map["weekValue"]!!,
                            map["clockType"]!!.toInt(),
                            map["alarmId"]!!.toInt(),
                            map["clockOpenOrClose"]!!.toInt(),
                            map["dicClock"]!!
                        )
                    )
                }
                setDate(mAdapter, alarmClockListData)
                mAdapter.notifyDataSetChanged()

                // When alarms exist, the small add button is shown, along with either the edit or
                // the cancel button depending on isShowDelete; an empty list shows only the large
                // add button.
                if (alarmClockListData.size > 0) {
                    binding.tvAddAnAlarmClock.visibility = View.GONE
                    if (isShowDelete) {
                        binding.tvEditTheAlarmClock.visibility = View.GONE
                        binding.tvCancelEditingTheAlarmClock.visibility = View.VISIBLE
                    } else {
                        binding.tvEditTheAlarmClock.visibility = View.VISIBLE
                        binding.tvCancelEditingTheAlarmClock.visibility = View.GONE
                    }
                    binding.tvAddAnAlarmClockLittle.visibility = View.VISIBLE
                } else {
                    binding.tvAddAnAlarmClock.visibility = View.VISIBLE
                    binding.tvEditTheAlarmClock.visibility = View.GONE
                    binding.tvCancelEditingTheAlarmClock.visibility = View.GONE
                    binding.tvAddAnAlarmClockLittle.visibility = View.GONE
                }
            }

            "19" -> { //设置闹钟回调
                println("设置闹钟======")
                // After a toggle or delete, this re-read makes the list match the device; it is
                // skipped while an add is pending.
                if (!isAddAlarmClock) {
                    sendValue(BleSDK.GetAlarmClock(modeStart)) //读取闹钟
                }
                CommonToastUtils.showSucceedToast(
                    if (!isAddAlarmClock) {
                        if (!isShowDeleteData) {
                            "设置成功"
                        } else {
                            isShowDeleteData = false
                            "删除成功"
                        }
                    } else {
                        isAddAlarmClock = false
                        "添加成功"
                    }
                )
            }

        }
    }

}
