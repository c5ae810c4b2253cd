/*
 * Shows a bottom-anchored dialog with a single wheel picker and passes the chosen row to confirm
 * as a (selectValue, selectKey) pair. Each setter fills the shared wheelViewList from its own item
 * type, installs a fresh adapter and selection listener, then moves the wheel to a preset entry.
 * The listener and the step after pre-selection keep selectValue and selectKey in step with the
 * row on screen. Whichever setter ran last decides what the confirm button reports.
 */
package com.weltero.base.weight

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.weltero.base.databinding.DialogEatTypeBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.Nation
import com.weltero.network.model.YangLaoPlaceBean

// 用餐类型选择弹窗
class EatTypeDialog(
    context: Context,
    private var title: String = "选择用餐类型",
    private var leftBtnText: String? = "取消",
    private var rightBtnText: String? = "确定",
    var confirm: (selectValue: String, selectKey: String) -> Unit
) :
    BaseDialog(
        context
    ) {

    private val binding by lazy { DialogEatTypeBinding.inflate(layoutInflater) }

    /**
     * 滚动数据
     */
    private var wheelViewList: MutableList<String> = ArrayList()
    /**
     * Place ids, kept in the same order as the names in wheelViewList. Only setPlaceData fills it,
     * so that a preset place id can be turned into a row index.
     */
    private var wheelViewList1: MutableList<String> = ArrayList()

    /**
     * 选中值
     */
    private var selectValue: String = ""
    /**
     * These two are what confirm receives, and their meaning depends on the setter: value and key
     * for meal types, dictTypeId and dictName for nations, the same string twice for heart rates,
     * and name and id for places. If no setter has run, both are empty.
     */
    private var selectKey: String = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The dialog is anchored to the bottom by default; setGravity can move it afterwards.
        window?.setGravity(Gravity.BOTTOM)
        binding.tvLeftBtn.text = leftBtnText
        binding.tvRightBtn.text = rightBtnText
        binding.tvTitleText.text = title
        // 确认
        binding.tvRightBtn.setOnClickListener {
            // The callback runs before dismiss, so it sees the selection as it stood when the
            // button was pressed.
            confirm(selectValue, selectKey)
            dismiss()
        }
        // 取消
        binding.tvLeftBtn.setOnClickListener {
            dismiss()
        }


    }

    /**
     * Rows show each item's key, and selectData is matched against those keys. For example,
     * selectData "B" with keys [A, B] starts the wheel on row 1 and reports listData[1].value and
     * "B".
     */
    fun setWheelViewData(listData: List<EatTypeBean>, selectData: String = "") {
        // An empty list returns early, leaving the previous rows and selection in place.
        if (listData.size <= 0) return
        selectValue = listData[0].value
        selectKey = listData[0].key
        if (wheelViewList.size > 0) {
            wheelViewList.clear()
        }
        for (item in listData) {
            wheelViewList.add(item.key)
        }
        val wheelView = binding.wheelView
        wheelView.setCyclic(false)
        wheelView.adapter = ArrayWheelAdapter<String>(wheelViewList)
        // The listener indexes listData directly, which relies on wheelViewList having been built
        // from listData in the same order.
        wheelView.setOnItemSelectedListener { index ->
            selectValue = listData[index].value
            selectKey = listData[index].key
        }
        wheelView.currentItem = if (selectData.isNotEmpty()) {
            wheelViewList.indexOf(selectData)
        } else 0
        // The selection is read again after currentItem is set, so it matches the row shown rather
        // than row 0.
        selectValue = listData[wheelView.currentItem].value
        selectKey = listData[wheelView.currentItem].key
    }

    /**
     * Rows show dictName. confirm receives dictTypeId first and dictName second. A null or empty
     * selectData starts on row 0.
     */
    fun setNationWheelViewData(listData: List<Nation>, selectData: String?) {
        if (listData.size <= 0) return
        selectValue = listData[0].dictTypeId
        selectKey = listData[0].dictName
        if (wheelViewList.size > 0) {
            wheelViewList.clear()
        }
        for (item in listData) {
            wheelViewList.add(item.dictName)
        }
        val wheelView = binding.wheelView
        wheelView.setCyclic(false)
        wheelView.adapter = ArrayWheelAdapter<String>(wheelViewList)
        wheelView.setOnItemSelectedListener { index ->
            selectValue = listData[index].dictTypeId
            selectKey = listData[index].dictName
        }
        wheelView.currentItem = if (!selectData.isNullOrEmpty()) {
            wheelViewList.indexOf(selectData)
        } else 0
        selectValue = listData[wheelView.currentItem].dictTypeId
        selectKey = listData[wheelView.currentItem].dictName
    }

    /**
     * The selection is seeded from selectData itself rather than from the list, and it is not read
     * back after currentItem is set.
     */
    fun setHeartRateData(listData: List<String>, selectData: String) {
        selectValue = selectData
        selectKey = selectData

        if (wheelViewList.size > 0) {
            wheelViewList.clear()
        }
        for (item in listData) {
            wheelViewList.add(item)
        }
        val wheelView = binding.wheelView
        wheelView.setCyclic(false)
        wheelView.adapter = ArrayWheelAdapter<String>(wheelViewList)
        wheelView.setOnItemSelectedListener { index ->
            selectValue = listData[index]
            selectKey = listData[index]
        }
        wheelView.currentItem = if (selectData.isNotEmpty()) {
            wheelViewList.indexOf(selectData)
        } else 0
    }

    /**
     * Rows show place names, but the preset is matched by id through wheelViewList1. confirm
     * receives the name first and the id second.
     */
    fun setPlaceData(listData: List<YangLaoPlaceBean>, placeId: String) {
        if (listData.size <= 0) return
        // Only an empty selection is filled from the first place here; it is then set to the
        // shown row below.
        if (TextUtils.isEmpty(selectValue)) {
            selectValue = listData[0].name
        }
        if (TextUtils.isEmpty(selectKey)) {
            selectKey = listData[0].id
        }
        if (wheelViewList.size > 0) {
            wheelViewList.clear()
        }
        if (wheelViewList1.size > 0) {
            wheelViewList1.clear()
        }
        for (item in listData) {
            wheelViewList.add(item.name)
            wheelViewList1.add(item.id)
        }
        val wheelView = binding.wheelView
        wheelView.setCyclic(false)
        wheelView.adapter = ArrayWheelAdapter<String>(wheelViewList)
        wheelView.setOnItemSelectedListener { index ->
            selectValue = listData[index].name
            selectKey = listData[index].id
        }
        // For example, placeId "p2" with ids [p1, p2, p3] gives index 1, so the wheel opens on the
        // second name.
        wheelView.currentItem = if (placeId.isNotEmpty()) {
            wheelViewList1.indexOf(placeId)
        } else 0
        selectValue = listData[wheelView.currentItem].name
        selectKey = listData[wheelView.currentItem].id
    }

    /**
     * This overrides the bottom gravity set in initView, and it does nothing while window is null.
     */
    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }
}
