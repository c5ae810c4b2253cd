/*
 * Shows one sports plan's details and moves it from waiting, to in progress, to finished. initView
 * passes the user and plan ids from the arguments to the view model and asks it to load the
 * detail. The detailLive observer fills the header, the fields, the six-cell data grid and the
 * action list, and stores the plan status in nowStatus. The send button branches on nowStatus: at
 * 1 it asks for status 2, and at 2 it copies the entered times and values back into the loaded
 * data and submits them. The statusLive and sportFish replies each post "refresh" on EventBus
 * before closing or going to the result page.
 */
package com.weltero.mime.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeSelect
import com.weltero.message.adapter.SportDetailAdapter
import com.weltero.mime.R
import com.weltero.mime.act.SportDetailAct
import com.weltero.mime.adapter.DataAdapter
import com.weltero.mime.databinding.FragDetailProgrammeBinding
import com.weltero.mime.vm.SportDetailVm
import com.weltero.network.model.SportDetail
import com.weltero.network.model.WatchData
import org.greenrobot.eventbus.EventBus

class SportDetailProgrammeFrag : BaseVmFrag<SportDetailVm>() {
    val binding by lazy { FragDetailProgrammeBinding.inflate(layoutInflater) }


    override fun setViewModel(): SportDetailVm {
        return SportDetailVm()
    }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    /**
     * Its mapView and getChildInfo hold the inputs the user typed, and the send handler reads them
     * at status 2.
     */
    var mAdapter = SportDetailAdapter()
    var mDataAdapter = DataAdapter()


    override fun initView() {
        super.initView()
        mViewModel.userId = requireArguments().getString("userId").toString()
        mViewModel.id = requireArguments().getString("id").toString()
        binding.mRecycle.adapter = mDataAdapter
        binding.mRecycle.layoutManager = GridLayoutManager(requireContext(), 3)
        // Six empty placeholders fill the three-column grid as two rows until setAdapterData
        // supplies the parsed watch data.
        mDataAdapter.setNewInstance(mutableListOf("", "", "", "", "", ""))
        binding.mRv2.adapter = mAdapter
        binding.mRv2.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.addChildClickViewIds(R.id.mTime2, R.id.mTime3)
        // Any tap on a registered child view opens the minute-precision picker and writes the
        // chosen value into the tapped TextView, so the cast relies on mTime2 and mTime3 being
        // TextViews.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            RxKeyboardTool.hideSoftInput(requireActivity())
            timeSelect.showYear = true
            timeSelect.showMonth = true
            timeSelect.showDay = true
            timeSelect.showHour = true
            timeSelect.showMonth = true
            timeSelect.showSec = false
            timeSelect.selectDefault(null, view as TextView, "yyyy-MM-dd HH:mm")
        }
        mViewModel.findSportsPlanDetail()
        binding.mSend.setOnClickListener {
            // nowStatus stays 0 until detailLive delivers, and other values match no branch, so a
            // click before loading does nothing.
            when (nowStatus) {
                1 -> {
                    // The request asks for the next status, 2, and its reply arrives through
                    // statusLive.
                    mViewModel.udpateSportsStatus(nowStatus + 1)
                }
                2 -> {
                    // The mapView keys serve as actionList indices, and the `!!` assumes the
                    // detail has already loaded, which the status-2 branch implies.
                    val data = mViewModel.detailLive.value!!.data
                    for (i in mAdapter.mapView) {
                        data.actionList[i.key].realTime =
                            (i.value[0] as TextView).text.toString()
                        data.actionList[i.key].realEndTime =
                            (i.value[1] as TextView).text.toString()
                        // Child values come as a flat list of pairs per group, so group index 1
                        // reads entries 2 and 3.
                        val updateChildInfo = mAdapter.getChildInfo(i.key)
                        data.actionList[i.key].groupList.forEachIndexed { index, group ->
                            group.realDataValue1 = updateChildInfo[index * 2]
                            group.realDataValue2 = updateChildInfo[index * 2 + 1]
                        }
                    }
                    // Marks the plan as submitted, and the sportFish observer handles the reply.
                    data.waitSend = "3"
                    mViewModel.updateSportsPlan(data)
                }
            }
        }
    }

    /**
     * The picker is built on first use because requireContext needs the fragment to be attached.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {

        }
    }
    var nowStatus = 0

    override fun observer() {
        mViewModel.statusLive.observe(this) {
            EventBus.getDefault().post("refresh")
            activity?.finish()
        }
        mViewModel.sportFish.observe(this) {
            EventBus.getDefault().post("refresh")
            (activity as SportDetailAct).toResultPage()
            mViewModel.findSportsPlanDetail()
        }
        mViewModel.detailLive.observe(this) {
            val data = it.data
            when (it.data.status) {
                1 -> {
                    binding.mSend.visibility = View.VISIBLE
                    binding.mSend.text = "开始运动"
                }
                2 -> {
                    binding.mSend.visibility = View.VISIBLE
                    binding.mSend.text = "运动完成"
                }
                else -> {
                    binding.mSend.visibility = View.GONE
                }
            }
            // The send handler reads this value, so it must follow each new detail.
            nowStatus = it.data.status
            addTitleAdnState(data.planName ?: "", data.status)
            binding.mOrgName.text = data.orgName
            binding.mCreateTime.text = data.createTime
            binding.mTime.setValues(data.startTime)
            binding.mSubject.setValues(data.lessonNumber)
            binding.mV1.setValues(data.beforeStamina)
            binding.mV2.setValues(data.beforeSleep)
            binding.mV3.setValues(data.beforeDiet)
            binding.mV4.setValues(data.beforeWarmUp)
            binding.mV5.setValues(data.beforeMusclePain)
            binding.mV6.setValues(data.beforeStretchArea)
            binding.mV7.setValues(data.beforeTargetMuscle)
            // beforeWatchDate is a JSON string that is parsed into the WatchData the grid
            // displays.
            val dataDe = Gson().fromJson(data.beforeWatchDate, WatchData::class.java)
            mDataAdapter.setAdapterData(dataDe)
            // For statuses 1 to 4, each action and group takes the status as its item type, which
            // lets the adapter choose a layout per stage. Other statuses keep the item type the
            // model already had.
            if (data.status == 1 || data.status == 2|| data.status == 3 || data.status == 4) {
                data.actionList.forEach { action ->
                    action.itemType = data.status
                    action.groupList.forEach { group ->
                        group.itemType = data.status
                    }
                }
            }

            mAdapter.setNewInstance(data.actionList.toMutableList())

        }

    }

    private fun addTitleAdnState(title: String, state: Int) {
        // Clearing first prevents the title and badge from repeating each time detailLive emits.
        binding.mView.removeAllViews()
        val titleView = AppCompatTextView(requireContext())
        titleView.text = title
        titleView.setTextColor(getColor(R.color.col_313))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
        titleView.typeface = Typeface.create("sans-serif", Typeface.BOLD)
        // Only the finished status 4 gets the normal badge style, and every other status shares
        // the waiting look.
        val bg = when (state) {
            4 -> R.drawable.shape_normal_bg
            else -> R.drawable.shape_waiting_bg
        }
        val textColor = when (state) {
            4 -> R.color.col_25c
            else -> R.color.col_96D
        }
        var stateStr = when (state) {
            0 -> "待发送"
            1 -> "待运动"
            2 -> "运动中"
            3 -> "运动完成"
            4 -> "已完成"
            else -> ""
        }
        val stateView = AppCompatTextView(requireContext())
        stateView.text = stateStr
        stateView.setBackgroundResource(bg)
        stateView.setTextColor(getColor(textColor))
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        // setPadding takes raw pixels, so the padding is not scaled by screen density.
        stateView.setPadding(10, 0, 10, 0)
        binding.mView.addView(titleView)
        binding.mView.addView(stateView)
    }
}
