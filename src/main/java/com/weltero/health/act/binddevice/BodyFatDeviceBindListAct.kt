/*
 * Lists the body-fat scales bound to a user and lets rows be unbound. initData sets userId and
 * isMe, and loadData asks the view model for body-fat bindings. liveObserver then feeds the list,
 * unbind and save results back into the adapter and into toasts. A row's bind button stores that
 * row in clickDevice and opens an UnBindDialog, whose confirm unbinds by that device's sn and mac;
 * the unbind result then removes the same row. Leaving for the search or history screen first
 * releases the BLE manager when it is initialized.
 */
package com.weltero.health.act.binddevice

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.calrovia.android.ble.core.application.ConnectionStateReceiver
import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.calrovia.android.ble.core.serializer.AbstractMeasureData
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IsStartBodyFatEvent
import com.weltero.common.event.MeasureWeightEvent
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.binddevice.BindBodyFatAdapter
import com.weltero.health.vm.BindDeviceListVm
import com.weltero.health.weight.UnBindDialog
import com.weltero.network.model.BindDeviceListBean
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BodyFatDeviceBindListAct : BaseDeviceBindListAct<BindDeviceListVm>(),
    ConnectionStateReceiver {
    private val mFatAdapter by lazy {
        BindBodyFatAdapter()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mFatAdapter
        mFatAdapter.setEmptyView(getNoneView())
        mFatAdapter.addChildClickViewIds(R.id.tvBindButton)
        mFatAdapter.setOnItemChildClickListener { adapter, _, position ->
            clickDevice = adapter.data[position] as BindDeviceListBean
            clickDevice?.let {
                unBindDialog?.show()
            }
        }
    }

    private var clickDevice: BindDeviceListBean? = null
    private var unBindDialog: UnBindDialog? = null
    private var isMe = false

    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "体脂秤"
        // Depends on isMe from initData: on another user's list the immediate-bind button stays
        // disabled, and the adapter gets the same flag.
        if (!isMe) binding.tvBindDeviceImdiatly.isEnabled = false
        unBindDialog = UnBindDialog(this) {
            // Reads clickDevice when the user confirms, not when the dialog is built.
            mViewModel.unBind(clickDevice?.sn, clickDevice?.mac, "")
        }
        mFatAdapter.isMe = isMe
    }

    private var userId: String? = null
    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        // isMe is true when userId is null, empty, or equal to CommonUtils.getMyUserId().
        isMe = userId.isNullOrEmpty() || userId == CommonUtils.getMyUserId()
    }

    override fun loadData() {
        mViewModel.getBindList(DeviceType.BODYFAT.type, userId)
    }

    override fun goToBind() {
        if (BlueUtil.blueManage.isInitialized())
            BlueUtil.blueManage.releaseResource()
        RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceSearchAct", null)
    }

    override fun goToHistoryList() {
        if (BlueUtil.blueManage.isInitialized())
            BlueUtil.blueManage.releaseResource()
        bundle.clear()
        // A missing or empty userId falls back to the user's own id; for example, null becomes
        // getMyUserId(), and the field keeps that value afterwards.
        if (userId.isNullOrEmpty()) userId = CommonUtils.getMyUserId()
        bundle.putString("userId", userId)
        bundle.putString(DataManageTypeAct.dataType, "3")
        bundle.putString(DataManageTypeAct.exceptionKey, "体脂历史数据")
        RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)
    }

    override fun onConnectionStateChange(mac: String?, state: ConnectionState?) {
        // Any connection change, for any mac, redraws every row; mac and state are not read.
        mFatAdapter.notifyDataSetChanged()
    }

    override fun liveObserver() {
        super.liveObserver()
        mViewModel.list.observe(this) {
            setDate(mFatAdapter, it.data)
        }
        mViewModel.boundDevices.observe(this) {
        }
        mViewModel.unbindLive.observe(this) {
            //解绑成功
            CommonToastUtils.showSucceedToast("解绑成功")
            clickDevice?.let {
                // Removes the row stored at click time; if clickDevice is null, nothing is
                // removed, but the toast still shows.
                mFatAdapter.remove(it)
            }
        }
        mViewModel.saveSuccess.observe(this) {
            // Only code 0 counts as success; the event carries abstractData serialized by
            // fastjson's JSON.toJSONString.
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("测量成功")
                EventBus.getDefault().post(
                    MeasureWeightEvent(
                        JSON.toJSONString(
                            abstractData
                        )
                    )
                )
            } else {
                CommonToastUtils.showLoserToast("上传失败")
            }

        }
    }

    private var abstractData: AbstractMeasureData? = null
    private var launch: Job? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: IsStartBodyFatEvent) {
        event.pageType
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine job stored in launch, if there is one, when the screen is
        // destroyed.
        launch?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Closes the screen on every resume when no own user id is stored.
        if (TextUtils.isEmpty(CommonUtils.getMyUserId())) finish()
    }
}
