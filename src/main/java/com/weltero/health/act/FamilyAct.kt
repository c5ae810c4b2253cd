/*
 * Manages the user's family list. FamilyVm loads it, rows can be dragged to reorder, and taps open
 * the detail, rename and unbind flows, while the title bar shows a badge with the count of pending
 * applications. A successful unbind, reorder or rename reloads the list and posts a FamilyEvent on
 * EventBus. familyChange is a main-thread subscriber for that event and reloads the list too.
 * unBindId is written when the unbind button is tapped and read later by the confirm dialog, so
 * the tap has to come before the confirmation.
 */
package com.weltero.health.act

import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.dialog.DialogTip
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.FamilyEvent
import com.weltero.common.onEventObject
import com.weltero.common.recycleUtils.ItemHelperCallBack
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.FamilyAdapter
import com.weltero.health.databinding.ActFamilyBinding
import com.weltero.health.vm.FamilyVm
import com.weltero.health.weight.RelationDialog
import com.weltero.health.weight.RemarkDialog
import com.weltero.network.model.FamilyBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyAct : BaseListAct<FamilyVm>() {
    val binding: ActFamilyBinding by lazy { ActFamilyBinding.inflate(layoutInflater) }
    override fun setLayout() = binding.run { root }


    val adapter by lazy { FamilyAdapter() }
    override fun onResume() {
        super.onResume()
        // The count is requested on every resume, so the badge updates after returning from other
        // screens such as the application records.
        mViewModel.applyCount()
    }
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = resources.getString(R.string.intera_3)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvRight.visibility = View.VISIBLE
        binding.title.mTvRight.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.col_25C
            )
        )
        binding.title.mTvRight.text = "申请记录"
        binding.title.mTvRight.setOnClickListener {
            //申请记录

            RouteManager.goAct("/health/com/weltero/health/act/FamilyApplyRecordAct")


        }
        binding.llAdd.setOnClickListener {
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/AddFamilyAct",
                this,
                1000
            )
        }
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        onEventObject(baseContext, UmengEventId.MyFamily)

    }

    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(
            RecycleItem(
                this,
                0
            )
        )
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        // drag to reorder; vibrate when a drag starts and save the new order when it ends
        ItemHelperCallBack(
            { srcPosition: Int, targetPosition: Int ->
                val srcBean = adapter.data[srcPosition] as FamilyBean
                // The item is removed and then inserted at the target. For example, dragging
                // [A,B,C] from 0 to 2 gives [B,C] and then [B,C,A]. notifyItemMoved animates the
                // move without rebinding the whole list.
                adapter.data.remove(srcBean)
                adapter.data.add(targetPosition, srcBean)
                adapter.notifyItemMoved(srcPosition, targetPosition)
            },
            { actionState ->
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vib = getSystemService(VIBRATOR_SERVICE) as Vibrator
                    // A 70 ms pulse marks the start of a drag.
                    vib.vibrate(70)
                }
            }, {
                // The adapter's own list is sent, and the move callback has already reordered it
                // in place, so it holds the order the user dropped.
                mViewModel.changeFamilySort(adapter.data)
            }, ContextCompat.getDrawable(
                this,
                R.drawable.shape_round_white
            )
        )
        // Taps on these two ids go to the child listener. Any other tap on a row goes to the item
        // listener, which opens FriendWatchAct with the whole bean.
        adapter.addChildClickViewIds(R.id.mCancel, R.id.mEditName)
        adapter.setOnItemClickListener { adapter, view, position ->
            bundle.clear()
            val item = adapter.getItem(position) as FamilyBean
            bundle.putSerializable("bean", item)
            RouteManager.goAct("/health/com/weltero/health/act/FriendWatchAct", bundle)


        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as FamilyBean

            when (view.id) {
                R.id.mCancel -> {
                    // Only the id is stored here. The dialog's confirm lambda reads unBindId when
                    // the user confirms, so it always unbinds the most recently tapped row.
                    unBindId = bean.id.toString()
                    dialog.show()
                }
                R.id.mEditName -> {
                    showRemarkDialog(bean)

                }
                R.id.mParent -> {
                    bundle.clear()
                    bundle.putString("id", bean.userJointId.toString())
                }
                R.id.mChild -> {
                    bundle.clear()
                    bundle.putSerializable("bean", bean)
                    RouteManager.goAct("/health/com/weltero/health/act/FriendWatchAct", bundle)
                }
            }
        }

    }

    var unBindId: String = ""
    private fun showRemarkDialog(data: FamilyBean) {

        // A new dialog is built on each tap, filled in with the current fCall. The entered remark
        // is sent with the member's type.
        remarkDialog =
            RemarkDialog(this, data.fCall) { remark ->

                mViewModel.changeFamilyNickName(data, remark, data.type)
            }
        remarkDialog?.show()
    }

    override fun loadData() {
        mViewModel.getMyFamilyList()
    }

    override fun liveObserver() {
        mViewModel.familyLive.observe(this) { body ->

            setDate(adapter, body.data)
        }

        // After an unbind, the list reloads and other listeners are notified through EventBus.
        mViewModel.cancelLive.observe(this) {
            loadData()
            EventBus.getDefault().post(FamilyEvent())
        }
        mViewModel.sortLive.observe(this) {
            CommonToastUtils.showSucceedToast("修改成功")
            EventBus.getDefault().post(FamilyEvent())
            loadData()
            //修改成功
        }

        mViewModel.changeOk.observe(this) {
            CommonToastUtils.showSucceedToast("修改成功")
            EventBus.getDefault().post(FamilyEvent())
            loadData()
        }
        mViewModel.applyCountLiveData.observe(this) { body ->
            if (body.data.toInt() > 0) {
                binding.title.msgTip.visibility = View.VISIBLE
                binding.title.msgTip.text = body.data
            } else {
                binding.title.msgTip.visibility = View.GONE
            }
        }
    }


    val relationDialog by lazy {
        RelationDialog(
            this
        ) { }
    }

    var remarkDialog: RemarkDialog? = null


    /**
     * Created once, on the first unbind tap, and reused afterwards. Its text and callback never
     * change, and the target comes from unBindId.
     */
    val dialog by lazy {
        DialogTip(
            this,
            "是否确认解绑",
            confirm = { mViewModel.familyCancel(unBindId) }
        )
    }


    /**
     * Runs on the main thread and refreshes the list whenever a FamilyEvent is posted, including
     * the ones this screen posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()
    }

}
