/*
 * Builds a scrollable list of months from an OrganizationRuleBean extra and returns the tapped day
 * to the calling screen. The months come from the rule's openDate and the weekdays parsed from
 * reservationDate, counted from the current Calendar. A tap puts the day into the result under
 * "ChooseDate" with RESULT_OK and finishes the activity.
 */
package com.weltero.health.act

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.health.adapter.MonthAdapter
import com.weltero.health.databinding.ActOrderCalendarBinding
import com.weltero.health.model.MonthInfo
import com.weltero.health.util.DateUtils
import com.weltero.network.model.OrganizationRuleBean
import com.weltero.network.utils.LogUtils
import java.util.Calendar

class OrderCalendarActivity : BaseVmAct<BaseVm>() {
    val binding by lazy { ActOrderCalendarBinding.inflate(layoutInflater) }
    var ruleBean: OrganizationRuleBean? = null

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "选择日期"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        ruleBean = intent.getParcelableExtra("ruleBean")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // If the "ruleBean" extra is missing, no adapter is attached and the list stays empty.
        ruleBean?.let {
            // The result is cast to MutableList because MonthAdapter takes a mutable list. A
            // result of any other runtime type would fail this cast.
            val monthList = DateUtils.generateMonthWithCalendar(
                it.openDate, DateUtils.convertStringToDayOfWeekList(
                    it.reservationDate
                ), Calendar.getInstance()
            ) as MutableList<MonthInfo>
            // The day passed to this callback goes straight into the result intent, so the caller
            // reads it from onActivityResult under "ChooseDate".
            val adapter = MonthAdapter(monthList) { clickDay ->
                val intent = Intent()
                intent.putExtra("ChooseDate", clickDay)
                setResult(RESULT_OK, intent)
                finish()
            }

            binding.recyclerView.adapter = adapter
            LogUtils.e(monthList.toString())
            // The same list that was passed to the constructor is handed to the adapter again
            // here.
            adapter.setNewInstance(monthList)
        }

    }


    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun liveObserver() {
    }
}
