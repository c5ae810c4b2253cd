/*
 * Lets the user switch each weekday of a cycle on or off, starting from seven statuses passed in
 * as an int array. initData reads the title and the statuses, and initView builds one row per day
 * from Sunday to Saturday and binds them to the adapter. A row click flips that day's status in
 * place. Leaving through the back arrow or the back key posts the whole list in a
 * J2203CycleDataEvent.
 */
package com.weltero.mime.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.mime.adapter.J2203SettingAlarmClockCycleAdater
import com.weltero.mime.databinding.ActJ2203SettingAlarmClockCycleBinding
import com.weltero.mime.model.J2203CycleDataEvent
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.network.model.J2203CycleDataBean
import org.greenrobot.eventbus.EventBus

class J2203SettingAlarmClockCycleAct : BaseVmAct<DeviceSettingVm>() {


    private val binding by lazy { ActJ2203SettingAlarmClockCycleBinding.inflate(layoutInflater) }

    private var titleStr: String? = ""
    /**
     * Holds one status per weekday, with index 0 for Sunday; it must hold at least seven entries,
     * because the loop in initView reads indices 0 to 6.
     */
    private var weekData = mutableListOf<Int>()
    /**
     * This same list object is given to the adapter, changed by the click handler and posted on
     * exit.
     */
    private var weekItemDataList = mutableListOf<J2203CycleDataBean>()

    private val mAdater by lazy {
        J2203SettingAlarmClockCycleAdater()

    }

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        titleStr = intent.getStringExtra("titleStr")
        // When the extra is missing, this yields an empty list.
        weekData = intent.getIntArrayExtra("weekData")?.toMutableList() ?: mutableListOf()
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = titleStr
        binding.title.mIvBack.setOnClickListener {
            EventBus.getDefault().post(J2203CycleDataEvent(weekItemDataList))
            finish()
        }

        // Maps indices 0 to 6 to the Chinese day names for Sunday through Saturday and pairs each
        // one with weekData at the same index.
        for (i in 0..6) {
            val item = when (i) {
                0 -> {
                    "周日"
                }

                1 -> {
                    "周一"
                }

                2 -> {
                    "周二"

                }

                3 -> {
                    "周三"

                }

                4 -> {
                    "周四"

                }

                5 -> {
                    "周五"

                }

                else -> {
                    "周六"

                }
            }

            weekItemDataList.add(J2203CycleDataBean(item, weekData[i]))

        }

        binding.rvCycleList.layoutManager = LinearLayoutManager(this)
        binding.rvCycleList.adapter = mAdater
        mAdater.setNewInstance(weekItemDataList)
        mAdater.notifyDataSetChanged()
        // A status of 1 becomes 0 and any other value becomes 1, so 1→0, 0→1 and 2→1; after each
        // flip the whole list is redrawn.
        mAdater.setOnItemClickListener { _, _, position ->
            val item = weekItemDataList[position]
            weekItemDataList[position].weekStatus =
                if (item.weekStatus == 1) 0 else 1
            mAdater.notifyDataSetChanged()
        }


    }

    override fun liveObserver() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The edited list is also posted when leaving by the back key, so both exit paths report
        // the selection.
        EventBus.getDefault().post(J2203CycleDataEvent(weekItemDataList))
        finish()
    }


}
