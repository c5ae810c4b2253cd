/*
 * Shows the execution records of one plan, identified by id, as a paged, refreshable list, and
 * drives the plan's start and finish actions. The host must call setDetailId and setDetailBean
 * before the list loads, because refresh sends id to the view model and the list observer reads
 * the bean's status to decide which controls to show. Records arrive through
 * execRecordListLiveData. Each tip dialog sets status and asks the view model to update the plan.
 * The statusLiveData reply then changes the bean's status, may open the add-record screen, and
 * posts the string that refreshList turns into a reload from page one.
 */
package com.weltero.mime.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.toast.ToastUtils
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.weight.TipDialog
import com.weltero.common.R
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.adapter.ExecutionRecordAdapter
import com.weltero.mime.databinding.FragExcutionRecodeBinding
import com.weltero.mime.vm.DietSleepVm
import com.weltero.network.model.DietSleepDetailBean
import com.weltero.network.utils.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExecutionRecordDetailFrag : BaseFragList<DietSleepVm>() {
    val binding: FragExcutionRecodeBinding by lazy {
        FragExcutionRecodeBinding.inflate(
            layoutInflater
        )
    }
    val mAdapter by lazy { ExecutionRecordAdapter() }
    /**
     * Plan id used by the list request, the add-record screen and both status updates; it stays
     * empty until setDetailId is called.
     */
    var id = ""
    private var dietSleepDetailBean: DietSleepDetailBean? = null
    /**
     * Read from the arguments in initData; when it is non-empty, the add and finish buttons stay
     * hidden and no start prompt is offered.
     */
    var userId: String? = null

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun setViewModel(): DietSleepVm {
        return DietSleepVm()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(), 40))
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->

        }
    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId")
    }

    override fun observer() {
        mViewModel.execRecordListLiveData.observe(this) {
            // The real start and end times above the list come only from the first item in the
            // adapter after setDate, not from each record.
            val records = it.data.records
            setDate(mAdapter, records.toMutableList())
            val listRecords = mAdapter.data
            if (listRecords.size <= 0) {
                binding.tvRealStartTime.visibility = View.GONE
                binding.tvRealEndTime.visibility = View.GONE
                // The tappable start prompt becomes the empty view only when the bean has status 1
                // and no userId was passed; with a null bean or any other status the list just
                // stays empty.
                if (dietSleepDetailBean != null && dietSleepDetailBean!!.status == 1) {
                    if (userId.isNullOrEmpty())
                        mAdapter.setEmptyView(getNoneView())
                }

            } else {
                binding.tvRealStartTime.visibility = View.VISIBLE
                binding.tvRealEndTime.visibility = View.VISIBLE
                val realStartTime = listRecords[0].realStartTime
                if (realStartTime.isNullOrEmpty())
                    binding.tvRealStartTime.visibility = View.GONE
                else {
                    binding.tvRealStartTime.visibility = View.VISIBLE
                    binding.tvRealStartTime.text = "实际执行时间：${listRecords[0].realStartTime}"
                }

                val realEndTime = listRecords[0].realEndTime
                if (realEndTime.isNullOrEmpty())
                    binding.tvRealEndTime.visibility = View.GONE
                else {
                    binding.tvRealEndTime.visibility = View.VISIBLE
                    binding.tvRealEndTime.text = "实际完成时间：${listRecords[0].realEndTime}"

                }

            }
            dietSleepDetailBean?.let { bean ->
                LogUtils.i(TAG, "model数据：$dietSleepDetailBean")
                // Status 2 is the only state that offers add and finish. On a finish tap,
                // isSucceed 0 shows a not-yet-time toast and any other value opens the completion
                // dialog.
                if (bean.status == 2) {
                    binding.tvAdd.visibility = View.VISIBLE
                    binding.tvFinish.visibility = View.VISIBLE
                    binding.tvAdd.setOnClickListener {
                        bundle.clear()
                        bundle.putString("id", id)
                        RouteManager.goAct("/mine/com/weltero/health/act/AddExecutionRecordAct", bundle)
                    }
                    binding.tvFinish.visibility = View.VISIBLE
                    binding.tvFinish.setOnClickListener {
                        if (bean.isSucceed == 0) {
                            ToastUtils.show("还未到完成时间")
                        } else {
                            completeDialogBind.show()
                        }
                    }

                } else {
                    binding.tvAdd.visibility = View.GONE
                    binding.tvFinish.visibility = View.GONE
                }
            }
            // Runs after the status branch, so a non-empty userId overrides it and hides both
            // buttons even for status 2.
            if (!userId.isNullOrEmpty()) {
                binding.tvAdd.visibility = View.GONE
                binding.tvFinish.visibility = View.GONE
            }
        }
        mViewModel.statusLiveData.observe(this) {
            // Tests the fragment's status field, set by whichever dialog confirmed, not the
            // emitted value. A start (2) marks the bean and opens the add-record screen at once;
            // any other value marks the bean 3.
            if (status == 2) {
                dietSleepDetailBean?.status = 2
                bundle.clear()
                bundle.putString("id", id)
                RouteManager.goAct("/mine/com/weltero/health/act/AddExecutionRecordAct", bundle)
            } else {
                dietSleepDetailBean?.status = 3
            }
            // This string is matched in refreshList, which reloads this list.
            EventBus.getDefault().post("refreshDietSleepList")

        }
    }

    fun setDetailId(id: String) {
        this.id = id
    }

    override fun refresh() {
        mViewModel.execRecordList(page, id)
    }

    fun setDetailBean(dietSleepDetail: DietSleepDetailBean?) {
        dietSleepDetailBean = dietSleepDetail
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(str: String) {
        LogUtils.i(TAG, "str eventbus:$str")
        if (str == "refreshDietSleepList") {
            // Page is reset before refresh so the request asks for page 1 again.
            page = 1
            refresh()
        }
    }

    private fun getNoneView(): View {
        val view: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.view_none_data, binding.mRecycle, false)
        // Indices 7 up to 11 (end exclusive) are tinted, which marks the four characters after the
        // first two on the second line.
        val spannableString = SpannableString("暂未开始\n点击开启执行开始该方案").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#25C8D0")),
                7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val hintTv = view.findViewById<TextView>(R.id.tv_hint)
        view.findViewById<LinearLayout>(R.id.ll_empty_content)
            .setBackgroundResource(R.drawable.shape_8round_white)
        hintTv.text = spannableString
        hintTv.gravity = Gravity.CENTER

        // Tapping the hint opens the start confirmation dialog.
        hintTv.setOnClickListener {
            dialogBind.show()
        }
        return view
    }

    /**
     * Last status requested from a dialog: 2 for start, 3 for finish. The statusLiveData observer
     * reads it to tell which update completed.
     */
    var status = 2
    /**
     * Built lazily because it needs requireContext. Confirming sets status to 2 before the
     * request, so the reply is handled as a start.
     */
    private val dialogBind: TipDialog by lazy {
        TipDialog(
            requireContext(), "确认开启后，可以填写执行内容。", true,
            "取消", "确认", true,
            confirm = {
                status = 2
                mViewModel.udpateTimeByStatus(id, 2)
            }
        )
    }
    /**
     * Confirming sets status to 3 before the request, so the statusLiveData observer marks the
     * bean finished and does not open the add-record screen.
     */
    private val completeDialogBind: TipDialog by lazy {
        TipDialog(
            requireContext(), "确认完成后，该方案状态将结束，请确认是否已完成？", true,
            "取消", "确认", true,
            confirm = {
                status = 3
                mViewModel.udpateTimeByStatus(id, 3)
            }
        )
    }
}
