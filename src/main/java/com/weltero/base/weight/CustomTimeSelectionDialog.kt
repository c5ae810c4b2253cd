/*
 * Bottom-anchored picker with a year wheel and a month wheel; its right button passes the picked
 * year and month strings to the confirm callback. selectionTimeView fills both wheels, seeds the
 * selection, wires the listeners and shows the dialog, so callers open the dialog through it.
 * initView only sets the button labels and click handlers. selectYear and selectMonth are shared
 * state: the wheel listeners write them and the right button reads them.
 */
package com.weltero.base.weight

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.weltero.base.databinding.DialogCustomTimeSelectionBinding
import com.weltero.base.dialog.BaseDialog

class CustomTimeSelectionDialog(context: Context,
                                private var leftBtnText: String? = "取消",
                                private var rightBtnText: String? = "确定",
                                var confirm: (String, String) -> Unit
) :
    BaseDialog(context) {

    private val binding by lazy { DialogCustomTimeSelectionBinding.inflate(layoutInflater) }
    private val wheelViewYearList: ArrayList<String> = ArrayList()
    private val wheelViewMonthList: ArrayList<String> = ArrayList()
    /**
     * These start empty; selectionTimeView seeds them from its arguments, so confirming without
     * touching a wheel returns the initial selection.
     */
    private var selectYear = ""
    private var selectMonth = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        window?.setGravity(Gravity.BOTTOM)
        binding.tvLeftBtn.text = leftBtnText
        binding.tvRightBtn.text = rightBtnText
        binding.tvRightBtn.setOnClickListener {
            confirm(selectYear, selectMonth)
            dismiss()
        }
        binding.tvLeftBtn.setOnClickListener {
            dismiss()
        }
    }

    fun selectionTimeView(
        minYear: Int,
        maxYear: Int,
        selectionYear: String,
        selectionMonth: String
    ) {

        // Clearing first lets selectionTimeView be called again on the same dialog without
        // duplicating wheel entries.
        if (wheelViewYearList.size > 0)
            wheelViewYearList.clear()

        if (wheelViewMonthList.size > 0)
            wheelViewMonthList.clear()

        for (i in minYear..maxYear) {
            wheelViewYearList.add(i.toString())
        }

        // The year list holds maxYear - minYear + 2 items; for example, minYear 5 and maxYear 7
        // give 5, 6, 7, 全部.
        wheelViewYearList.add("全部")

        for (i in 1..12) {
            // Single digits are zero-padded, so months read 01 through 09, then 10, 11, 12.
            wheelViewMonthList.add(if (i > 9) "$i" else "0$i")
        }

        selectYear = selectionYear
        selectMonth = selectionMonth

        val adapterYear = ArrayWheelAdapter(wheelViewYearList)
        val adapterMonth = ArrayWheelAdapter(wheelViewMonthList)

        binding.wheelViewYear.apply {
            setCyclic(false)
            adapter = adapterYear
            setOnItemSelectedListener {
                selectYear = wheelViewYearList[it]
                // Picking 全部 clears the month and hides its wheel, so confirm receives an empty
                // month; picking a real year shows the wheel again and sets an empty month to 01.
                if (TextUtils.equals(selectYear, "全部")) {
                    selectMonth = ""
                    binding.wheelViewMonth.visibility = View.INVISIBLE
                } else {
                    if (TextUtils.isEmpty(selectMonth))
                        selectMonth = wheelViewMonthList[0]
                    binding.wheelViewMonth.visibility = View.VISIBLE
                }
            }
            // An empty preset selects the first entry.
            currentItem = if (selectionYear.isNotEmpty())
                wheelViewYearList.indexOf(selectionYear) else 0
        }

        binding.wheelViewMonth.apply {
            setCyclic(false)
            adapter = adapterMonth
            setOnItemSelectedListener {
                selectMonth = wheelViewMonthList[it]
            }
            currentItem = if (selectionMonth.isNotEmpty())
                wheelViewMonthList.indexOf(selectionMonth) else 0
        }

        show()
    }
}
