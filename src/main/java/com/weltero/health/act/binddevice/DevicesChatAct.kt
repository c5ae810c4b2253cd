/*
 * Hosts a DevicesChatFrag chart for one data type and, when isShow allows it, a title-bar link to
 * the matching device-binding list. The intent extras read in initData (title, data type, isShow,
 * userId) set the link's text, its visibility and its route. onCreate places the fragment in
 * fragment_container_view. liveObserver reacts to the view model: a successful save broadcasts a
 * MeasureWeightEvent built from abstractData, and a bound-device list registers each MAC with
 * BlueUtil.blueManage and then connects them. This activity's own subscriber shows a success toast
 * for each MeasureWeightEvent.
 */
package com.weltero.health.act.binddevice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.alibaba.fastjson.JSON
import com.calrovia.android.ble.device.fatscale.model.WeightMeasureData
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IsStartBodyFatEvent
import com.weltero.common.event.MeasureWeightEvent
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActDeviceChatBinding
import com.weltero.health.fragment.binddevicedata.DevicesChatFrag
import com.weltero.health.vm.DevicesChatVm

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设备详细图表
 */
class DevicesChatAct: BaseVmAct<DevicesChatVm>() {
    val binding by lazy { ActDeviceChatBinding.inflate(layoutInflater) }

    private var pageType = ""

    private var userId = ""
    private var titleStr = ""
    private var isShow = false

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // toString turns a missing extra into the text "null", so titleStr, pageType and userId
        // are never null after this point.
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        isShow = intent.getBooleanExtra("isShow", false)
        userId = intent.getStringExtra("userId").toString()
        binding.title.mTvTitle.text = titleStr
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvRight.apply {
            // Only pageType "2" labels the button as device binding. Any other value, such as "3"
            // or "4", labels it as the device list.
            text = if (pageType == "2"){
                "设备绑定"
            }else{
                "设备列表"
            }
            visibility = if (isShow){
                View.VISIBLE
            }else{
                View.GONE
            }
            setTextColor(resources.getColor(R.color.col_8D0))

            setOnClickListener {
                bundle.clear()
                bundle.putString("userId",userId)
               // Routing by pageType: "3" opens the body-fat list with isShow, "4" opens the
               // continuous glucose list with pageType, and every other value opens the
               // XuetangDeviceBindListAct list with only userId.
               if (pageType=="3"){
                    bundle.putBoolean("isShow",isShow)
                   RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct",bundle)
               }else if (pageType=="4"){
                   bundle.putString("pageType", pageType)
                   RouteManager.goAct("/health/com/weltero/health/act/ContinuousGlucoseMonitorDeviceBindListAct",bundle)
               }
                else{
                    RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct",bundle)
                }

            }
        }
        if (pageType == "3"){
        }

    }


    /**
     * The fragment takes userId, pageType and isShow as they are at this point, so these values must
     * already have been read from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        val fragment = DevicesChatFrag.newInstance(
           userId, pageType,isShow
        )

        // replace, rather than add, leaves this fragment as the only one in the container, even if
        // another fragment was already there.
        fragmentTransaction.replace(R.id.fragment_container_view, fragment)

        // 提交事务
        fragmentTransaction.commit()
    }
    override fun liveObserver() {
        mViewModel.saveSuccess.observe(this){
            // Code 0 counts as success. Any other code shows an upload-failed toast and posts no
            // event.
            if (it.code==0){
                // abstractData is serialized with fastjson and broadcast on the EventBus. This
                // activity's reveiveMsg also receives the event and shows the success toast.
                EventBus.getDefault().post(MeasureWeightEvent(JSON.toJSONString(abstractData)))
            }else{
                CommonToastUtils.showLoserToast("上传失败")
            }
        }

        mViewModel.boundDevices.observe(this){
            //连接所有绑定的设备
            if (BlueUtil.blueManage.isInitialized()) {
                for (i in it.data!!) {
                    BlueUtil.blueManage.addBondedMac(i.mac)
                }
                // Connecting starts only after every MAC in the list has been added as bonded.
                BlueUtil.blueManage.connectBondedDevices();

            }
        }
    }
    /**
     * MAIN thread mode delivers the event on the main thread, which the toast needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MeasureWeightEvent) {

        CommonToastUtils.showSucceedToast("测量成功")


    }

    private var abstractData : WeightMeasureData? = null

    private var launch: Job? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: IsStartBodyFatEvent) {

        if (event.pageType == 4){
            if (pageType == "3"){
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine job if one is held. When launch is null, nothing happens.
        launch?.run {
            cancel()
        }
    }
}
