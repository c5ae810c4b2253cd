/*
 * Shows the user's bound devices and lets them unbind one, leaving a subclass to supply the bind
 * and history navigation and the actual query in loadData. The view model's list LiveData fills
 * the adapter. A tap on unbind in a row opens a confirm dialog that calls the view model's unBind,
 * and unbindLive then triggers a reload and a WorkManagerEvent. A BindDevEvent from EventBus also
 * reloads. Adapter wiring only happens when a subclass has assigned mAdapter before initView and
 * initAdapter run.
 */
package com.weltero.health.act.binddevice

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.BindDeviceAdapter
import com.weltero.health.databinding.ActBindDeviceListBinding
import com.weltero.health.vm.BindDeviceListVm
import com.weltero.health.weight.UnBindDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDeviceBindListAct<V : BindDeviceListVm> : BaseListAct<V>() {

    /**
     * Each constant carries a fixed integer code from 1 to 5, held in a mutable property.
     */
    enum class DeviceType(var type: Int) {
        XUEYA(1),
        XUETANG(2),
        BODYFAT(3),
        DONGTAIXUETANG(4),FOURINONE(5)
    }

    abstract fun goToBind()

    abstract fun goToHistoryList()

    val binding: ActBindDeviceListBinding by lazy {
        ActBindDeviceListBinding.inflate(layoutInflater)
    }
    var dialog: UnBindDialog? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.tvBindDeviceImdiatly.setOnClickListener { goToBind() }
        binding.tvHistory.setOnClickListener { goToHistoryList() }
        // The adapter passes back a type and a binding id. Each tap builds a fresh dialog, and
        // only its confirm callback sends those two values to unBind.
        mAdapter?.setUnbindListener { type, binId ->
            dialog = UnBindDialog(this) {
                mViewModel.unBind(type, binId)
            }
            dialog?.show()
        }
    }

    override fun liveObserver() {
        mViewModel.list.observe(this) { body ->
            mAdapter?.let { setDate(it, body.data) }
        }
        // After a successful unbind the list is fetched again, and other EventBus subscribers are
        // told through WorkManagerEvent.
        mViewModel.unbindLive.observe(this) {
            loadData()
            EventBus.getDefault().post(WorkManagerEvent())
        }
    }

    var mAdapter: BindDeviceAdapter? = null
    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, false)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        mAdapter?.setEmptyView(getNoneView())
    }

    override fun getNoneView(): View {
        return LayoutInflater.from(this).inflate(R.layout.view_device_none_data, binding.mRecycle, false)
    }

    /**
     * This is empty here, so the reloads after an unbind or a BindDevEvent do nothing until a
     * subclass overrides it.
     */
    override fun loadData() {
    }


    /**
     * Runs on the main thread whenever a BindDevEvent is delivered, and reloads the device list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: BindDevEvent) {
        loadData()
    }
}
