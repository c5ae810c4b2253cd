/*
 * Shows a list of device types loaded through the view model and sends the user to a connect or
 * activation screen for the chosen type. loadData asks for the list, and liveObserver puts it into
 * the adapter. Clicking an item fills the shared bundle and, for watch types 0 and 2, checks
 * Bluetooth permission before routing. The isLogin flag is read from the intent in initData. It
 * decides whether leaving this screen just finishes it or opens the main screen and closes every
 * activity.
 */
package com.weltero.healthuser.act

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxActivityTool
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.getBluePermission
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.DeviceChoiceAdapter
import com.weltero.healthuser.databinding.ActDeviceChoiceBinding
import com.weltero.healthuser.vm.DeviceChoiceVm
import com.weltero.network.model.DeviceTypeListBean

class DeviceChoiceAct : BaseListAct<DeviceChoiceVm>() {

    val binding: ActDeviceChoiceBinding by lazy {
        ActDeviceChoiceBinding.inflate(layoutInflater)
    }

    private val deviceAdapter: DeviceChoiceAdapter by lazy {
        DeviceChoiceAdapter()
    }

    /**
     * When true, both the back arrow and the system back open MainNewActivity and call
     * finishAllActivity instead of only finishing this screen.
     */
    private var isLogin = false

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isLogin = intent.getBooleanExtra("isLogin", false)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.titleBg.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.title.mTvTitle.text = getString(R.string.activity_chocie_device)
        binding.title.mIvBack.setOnClickListener {
            if (isLogin) {
                RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                RxActivityTool.finishAllActivity()
            } else finish()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.rlvData, binding.mRefresh, false)
        binding.rlvData.layoutManager = LinearLayoutManager(this)
        binding.rlvData.adapter = deviceAdapter
        deviceAdapter.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as DeviceTypeListBean
            val watchType = item.watchType
            // bundle is a field shared across clicks, so it is cleared first to drop keys left by
            // an earlier selection.
            bundle.clear()
            bundle.putInt("type", watchType)
            bundle.putBoolean("isLogin",isLogin)
            // isU32 is written only when deviceType is non-empty, so an empty type leaves the key
            // absent. Otherwise "U32" gives true and, for example, "U33" gives false, since the
            // match is exact.
            if (!TextUtils.isEmpty(item.deviceType)){
                if (TextUtils.equals(item.deviceType,"U32")){
                    bundle.putBoolean("isU32",true)
                }else{
                    bundle.putBoolean("isU32",false)
                }
            }
            // Only watch types 0 and 2 go through the Bluetooth permission check. Any other value
            // opens DeviceActiveAct straight away with the full bundle.
            if (watchType == 0 || watchType == 2) {
                // This is a substring test, so any deviceType containing "X3" takes this branch.
                // It is checked before the J22 test and routes without passing the bundle.
                if (!TextUtils.isEmpty(item.deviceType) && item.deviceType.contains("X3")) {
                    //如果没有获取到蓝牙权限的话，先获取权限
                    if (!checkBlueConnectPermission(this)) {
                        // The dialog's action asks for permission. Routing happens only if the
                        // callback reports keep as true, so a refusal leaves the user on this
                        // list.
                        FactorySettingDialog(this, "蓝牙手表需要访问位置、蓝牙权限。") {
                            getBluePermission(baseContext) {
                                    keep ->
                                if(keep){
                                    RouteManager.goAct("/com/xty/health/act/U66DeviceConnectAct")
                                }
                            }
                        }.show()
                    } else {
                        RouteManager.goAct("/com/xty/health/act/U66DeviceConnectAct")
                    }
                } else if(!TextUtils.isEmpty(item.deviceType) && J22BluetoothManager.instance.isJ2203Device(item.deviceType)){
                    if (!checkBlueConnectPermission(this)) {
                        FactorySettingDialog(this, "蓝牙手表需要访问位置、蓝牙权限。") {
                            getBluePermission(baseContext) {
                                    keep ->
                                if(keep){
                                    // The bundle is cleared again here and carries only
                                    // deviceType. As a result, type, isLogin and isU32 are not
                                    // passed to J22DeviceConnectAct.
                                    bundle.clear()
                                    bundle.putString("deviceType", item.deviceType)
                                    RouteManager.goAct("/com/xty/health/act/J22DeviceConnectAct", bundle)
                                }
                            }
                        }.show()
                    } else {
                        bundle.clear()
                        bundle.putString("deviceType", item.deviceType)
                        RouteManager.goAct("/com/xty/health/act/J22DeviceConnectAct", bundle)
                    }
                } else{
                    if (!checkBlueConnectPermission(this)) {
                        FactorySettingDialog(this, "蓝牙手表需要访问位置、蓝牙权限。") {
                            getBluePermission(baseContext) {
                                    keep ->
                                if(keep){
                                    // This fallback for Bluetooth types passes the full bundle
                                    // built above, including type, isLogin and any isU32.
                                    RouteManager.goAct("/com/weltero/health/act/DeviceActiveAct",bundle)
                                }
                            }
                        }.show()
                    } else {
                        RouteManager.goAct("/com/weltero/health/act/DeviceActiveAct",bundle)
                    }
                }
            } else {
                RouteManager.goAct("/com/weltero/health/act/DeviceActiveAct",bundle)
            }
        }
    }

    override fun loadData() {
        mViewModel.getDeviceTypeListRequest()
    }

    override fun liveObserver() {
        mViewModel.deviceTypeListLive.observe(this) {
            // A code of 0 counts as success and fills the adapter through the base class. Any
            // other code only shows a toast and leaves the list as it was.
            if (it.code == 0) {
                setDate(deviceAdapter, it.data)
            } else {
                CommonToastUtils.showToast("获取设备列表失败！")
            }
        }
    }

    /**
     * Matches the back-arrow handler, so both ways of leaving behave the same when isLogin is set.
     */
    override fun onBackPressed() {
        if (isLogin) {
            RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
            RxActivityTool.finishAllActivity()
        } else super.onBackPressed()
    }
}
