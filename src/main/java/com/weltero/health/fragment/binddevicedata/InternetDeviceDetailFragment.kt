/*
 * Shows one currently bound or previously bound device, passed in through fragment arguments, and
 * lets the user open its measurement history, unbind it or delete it. newInstance packs the Device
 * and the user id into arguments, initData reads them back, and initView fills the views and wires
 * the two buttons from that device. The buttons only open confirmation dialogs. Each dialog's
 * confirm callback calls the view model, and observer reacts to the two LiveData results by
 * posting EventBus events and finishing the host activity. Whether the screen offers unbinding or
 * deletion depends on whether bindStatus equals 1.
 */
package com.weltero.health.fragment.binddevicedata

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.TipDialog
import com.weltero.common.setImage
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.BuildConfig
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.FragmentInternetDeviceDetailBinding
import com.weltero.health.vm.BindDeviceListVm
import com.weltero.network.model.Device
import org.greenrobot.eventbus.EventBus

class InternetDeviceDetailFragment : BaseVmFrag<BindDeviceListVm>() {

    /**
     * Filled from the "deviceInfo" argument; every click handler and dialog callback does nothing
     * while it is null.
     */
    var deviceInfo: Device? = null

    /**
     * Forwarded unchanged as the "userId" extra to whichever history screen is opened.
     */
    private var userId:String?=null

    /**
     * Inflated on first access, so setLayout and initView work on the same view tree.
     */
    val binding by lazy {
        FragmentInternetDeviceDetailBinding.inflate(layoutInflater)
    }

    /**
     * Created with an empty message, because its title is set just before each show according to
     * device type. Confirming unbinds by device code and activation code, with an empty third
     * argument.
     */
    private val tipsDialog by lazy {
        TipDialog(
            requireContext(),
            "", true, "取消", "确认",
            true, "温馨提示", true
        ) {
            deviceInfo?.let { mViewModel.unBind(it.deviceCode,it.activationCode,"") }
        }
    }

    /**
     * Shown only for devices whose bindStatus is not 1; confirming removes the history record by
     * its id.
     */
    private val delDialog by lazy {
        TipDialog(requireContext(),  "确认是否彻底删除设备\n" + "删除后，将不再出现在列表中", true, "取消", "确认",
            true, "温馨提示", true
        ) {
            deviceInfo?.let { mViewModel.deleteHistoryDevice(it.id!!) }
        }
    }

    override fun setViewModel(): BindDeviceListVm {
        return BindDeviceListVm()
    }

    override fun initData() {
        super.initData()
        deviceInfo = arguments?.getParcelable("deviceInfo")
        // When the argument is absent, toString() on null gives the string "null", so userId is
        // never null after this line.
        userId = arguments?.getString("userId").toString()
    }

    override fun initView() {
        super.initView()

        // Relies on initData having already read deviceInfo; with no device, the views keep their
        // layout defaults.
        deviceInfo?.let {
            binding.imgDevice.setImage(requireContext(), it.imageUrl)
            binding.tvDeviceSn.text=it.deviceCode.toString()
            binding.tvDeviceBindTime.text=it.bindTime.toString()
            binding.tvDeviceName.text=it.deviceName.toString()
            binding.tvDeviceNameTwo.text=it.deviceName.toString()

            // Any bindStatus other than 1 is shown as an unbound record: the history link is
            // hidden, the button is relabelled for deletion, and the time row shows untieDate
            // instead of bindTime.
            if(it.bindStatus!=1){
                binding.tvHistory.visibility=View.GONE
                binding.tvUnbind.text="删除设备"
                binding.tvTimeDesc.text="解绑时间"
                binding.tvDeviceBindTime.text=it.untieDate.toString()
            }

        }

        // Routes by deviceType: "1" and "2" pass a dataType taken from
        // BaseDeviceBindListAct.DeviceType, "3" passes the literal "3", "5" passes only the user
        // id, and any other type opens nothing.
        binding.tvHistory.setOnClickListener {
            deviceInfo?.let {
                if (it.deviceType == "1") {
                    // The bundle is cleared before each fill so keys from an earlier click, such
                    // as a dataType, don't carry into the next route.
                    bundle.clear()
                    bundle.putString("userId", userId)
                    bundle.putString(DataManageTypeAct.exceptionKey, "血压历史记录")
                    bundle.putString(DataManageTypeAct.dataType, BaseDeviceBindListAct.DeviceType.XUEYA.type.toString())
                    RouteManager.goAct("/health/com/weltero/health/act/BloodMeasureAct", bundle)
                } else if (it.deviceType == "2") {
                    bundle.clear()
                    bundle.putString("userId", userId)
                    bundle.putString(DataManageTypeAct.exceptionKey, "血糖历史记录")
                    bundle.putString(DataManageTypeAct.dataType, BaseDeviceBindListAct.DeviceType.XUETANG.type.toString())
                    // Types "2" and "3" open this same screen and differ only in the dataType and
                    // title they pass.
                    RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)
                } else if (it.deviceType == "3") {
                    bundle.clear()
                    bundle.putString("userId", userId)
                    bundle.putString(DataManageTypeAct.dataType,"3")
                    bundle.putString(DataManageTypeAct.exceptionKey,"体脂历史数据")
                    RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)
                } else if (it.deviceType == "5") {
                    bundle.clear()
                    bundle.putString("userId", userId)
                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/FourInOneRecordListAct", bundle)
                }
            }
        }


        binding.tvUnbind.setOnClickListener {

            deviceInfo?.let {

                // Repeats the check in initView, so the button's label and the dialog it opens
                // always agree.
                if(it.bindStatus!=1){
                    delDialog.showDialog()
                }else{

                    // Both branches reuse the one tipsDialog; only the title differs, so the title
                    // must be set before showDialog.
                    if(it.deviceType=="3") {
                        tipsDialog.setTitle("解绑后，体脂秤将不会保留在设备列表中,是否确认解绑")
                        tipsDialog.showDialog()
                    } else{
                        tipsDialog.setTitle("是否解除绑定该设备")
                        tipsDialog.showDialog()
                    }

                }
            }

        }

    }

    private fun initBleSDK() {
        //蓝牙
        BlueUtil.blueManage.setDebug(!BuildConfig.isRelease)
        BlueUtil.blueManage.init(
            requireContext(),
            "YOUR_CALROVIA_APP_ID",
            "YOUR_CALROVIA_APP_SECRET",
            null,
            null
        )

    }



    override fun observer() {

        // A successful unbind posts both events for other screens. Type "3" devices of the two
        // listed models are then also unbound in the BLE manager, which is skipped when that
        // manager isn't initialized.
        mViewModel.unbindLive.observe(this){
            CommonToastUtils.showSucceedToast("解绑成功")
            EventBus.getDefault().post(WorkManagerEvent())
            EventBus.getDefault().post(DeleteEvent())
            deviceInfo?.let { info ->
                if(info.deviceType=="3") {

                    // A22/A26 body-fat scales are also unbound in the BLE SDK
                    if ((info.modelType.equals("A22") || info.modelType.equals("A26")) && BlueUtil.blueManage.isInitialized) {
                        BlueUtil.blueManage.unBind(info.deviceCode)
                    }
                }
            }
            // If the fragment is no longer attached, activity is null and nothing is finished.
            activity?.finish()
        }

        // A completed delete posts only DeleteEvent, not WorkManagerEvent, and then closes the
        // host activity.
        mViewModel.destLive.observe(this){

            EventBus.getDefault().post(DeleteEvent())
            activity?.finish()
        }

    }


    /**
     * The binding's root is a LinearLayout, which matches the type the base class asks for here.
     */
    override fun setLayout(): LinearLayout {
        return  binding.root
    }


    companion object {
        /**
         * The argument keys set here must match the keys read in initData.
         */
        fun newInstance(bean: Device,userId:String) : InternetDeviceDetailFragment {
            val fragment = InternetDeviceDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("deviceInfo",bean)
            bundle.putString("userId",userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
