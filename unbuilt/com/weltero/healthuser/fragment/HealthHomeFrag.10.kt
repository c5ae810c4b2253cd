package com.weltero.healthuser.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.XXPermissions
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.onEventObject
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HealthHomeFrag : BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    J22GlobalCallback.BluetoothConnectCallback {
    private var showFamily: FamilyBean? = null
    var showIdInfo: String? = null
    private var isRefresh = false

    private val healthDiagnoseList: MutableList<HealthDiagnoseListBean> = mutableListOf()

    private var deviceType: String = ""

    private fun onFamilyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The last adapter item is the add-family entry, so it opens AddFamilyAct instead of
        // selecting a member.
        if (position == mFamilyAdapter.data.size - 1) {
            requireContext().onEventObject(UmengEventId.Family)
            RouteManager.goAct("/health/com/weltero/health/act/AddFamilyAct")
        } else {
            val item = adapter.getItem(position) as FamilyBean
            // An id of 0 is the user's own entry. showIdInfo becomes "" here, and later checks use
            // isNullOrEmpty, so both "" and null mean the user.
            if (item.id == 0) {
                showFamily = null
                showIdInfo = ""
            } else {
                showFamily = item
                showIdInfo = item.userJointId.toString()
            }
            binding.mChildHomeView.llRedactChartBtn.isVisible = item.id == 0
            if (item.id != 0) {
                binding.mCom.tvWatchLocation.isVisible = false
            } else {
                // The watch location is shown only for the user's own entry, and never for U32, X3
                // or J2203 devices.
                if (deviceType.contains("U32") ||
                    deviceType.contains("X3") ||
                    J22BluetoothManager.getInstance().isJ2203Device(deviceType)
                ) {
                    binding.mCom.tvWatchLocation.isVisible = false
                } else {
                    binding.mCom.tvWatchLocation.isVisible = true
                }
            }

            binding.mCom.mWearManager.isVisible = showIdInfo.isNullOrEmpty()

            // For the user's own entry the header tag becomes "0", which setUserImage's click
            // check treats as editable.
            setUserImage(
                if (showIdInfo.isNullOrEmpty()) "0" else showIdInfo,
                item.avatarUrl,
                item.sex.toString()
            )
            binding.mCom.mUserName.text = item.fCall
            mFamilyAdapter.setPosition(position)
            mFamilyAdapter.notifyDataSetChanged()

            // This request needs a concrete id, so it falls back to the user's own id. The calls
            // below receive showIdInfo even when it is empty.
            mViewModel.getHealthManageListRequest(if (showIdInfo.isNullOrEmpty()) CommonUtils.getMyUserId() else showIdInfo)
            mViewModel.getBloodSugarStandardValue(showIdInfo)

            mViewModel.getAllInfo(showIdInfo, true)
            getXtInfo(showIdInfo)
            mViewModel.getDkInfo(false, showIdInfo)
            updateWarningStatus()
            mViewModel.getCountReportRequest()
            // Falls back to the stored user_id so the version request always has an id.
            var asset = if (!showIdInfo.isNullOrEmpty()) {
                showIdInfo
            } else {
                MMkvHelper.getLong("user_id").toString()
            }
            if (!asset.isNullOrEmpty()) {
                mViewModel.getVersion(
                    1,
                    asset,
                    asset,
                    requireContext().packageManager.getPackageInfo(
                        requireContext().packageName,
                        0
                    ).versionCode.toString()
                )
            }
        }
    }

    /**
     * This method appends without clearing, so the list must be emptied first or the entries
     * repeat. Baby entries are added first, and only when isShowModule is 1 and the user is
     * viewing their own data.
     */
    private fun setHealthDiagnoseData() {
        if (MMkvHelper.getInt("isShowModule") == 1) {
            if (showIdInfo.isNullOrEmpty() || showIdInfo == CommonUtils.getMyUserId()) {
                healthDiagnoseList.add(
                    HealthDiagnoseListBean(
                        "宝宝面诊",
                        R.mipmap.ic_diagnose_face_diagnose, 7,
                        ""
                    )
                )
                healthDiagnoseList.add(
                    HealthDiagnoseListBean(
                        "宝宝便诊",
                        R.mipmap.ic_diagnose_excrement, 8,
                        ""
                    )
                )
            }
        }
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "中医舌诊",
                R.mipmap.ic_tongue_diagnosis, 3,
                ""
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "防癌筛查",
                R.mipmap.ic_cancer_prevention, 4,
                ""
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "健康自测",
                R.mipmap.ic_risk_evaluate, 5,
                ""
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "线上问诊",
                R.mipmap.sanjiayikat, 6,
                "三甲一卡通", true
            )
        )
        healthDiagnoseList.add(
            HealthDiagnoseListBean(
                "顶果权益",
                R.mipmap.ic_health_rights_and_interests, 9,
                ""
            )
        )
    }

    private fun setUserImage(userId: String?, headerImage: String?, sex: String?) {
        LogUtils.i(TAG, "headerImage:$headerImage")
        binding.mCom.mHeaderImage.run {
            tag = userId
            setImageUser(this, requireContext(), headerImage, sex)
            setOnClickListener {
                // The tag is read when the click happens, but userId is the value captured when
                // the listener was set. Profile editing opens only for the user's own entry.
                if (tag.toString().isEmpty() || tag.toString() == "0" || (Const.mainLiveData.value?.user?.id).toString() == userId.toString()) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                }
            }
        }
    }

    private fun getAllData() {
        YCBManager.getAllData {
            // The result is handed to mainScope before the UI is updated.
            mainScope.launch { allDataUpdate(it) }
        }
    }

    /**
     * This does nothing while isRefresh is false. Otherwise it clears the flag and sets it again
     * after 15000 ms, so a refresh window opens at most once every 15 s.
     */
    private fun refreshTime() {
        if (isRefresh) {
            isRefresh = false
            mainScope.launch {
                delay(15000)
                isRefresh = true
            }
        }
    }

    private fun getStep() {
        YCBManager.getHistoryInfo(1282) {
            mainScope.launch { stepInfoUpdate(it) }
        }
    }

    private fun getXtInfo(userId: String?, isShowLoading: Boolean = false) {
        mViewModel.getXtInfo(userId, isShowLoading)
    }

    private fun get24HourReportInfo(userId: String?, isShowLoading: Boolean = false) {
        mViewModel.get24HourReportInfo(userId, isShowLoading)
    }

    private fun getSleepNew() {
        YCBManager.getHistoryInfo(1284) {
            LogUtils.d("getSleep Info!")
            mainScope.launch { sleepNewUpdate(it) }
        }
    }

    private fun changeBg(view: View, colId: Int) {
        // The background must be a GradientDrawable or this cast throws.
        val bg = view.background as GradientDrawable
        // mutate keeps the new color from spreading to other views that share the same drawable
        // state.
        bg.mutate()
        bg.setColor(ContextCompat.getColor(requireContext(), colId))
    }

    /**
     * The dialog is lazy so it is built once, on first use, and then reused.
     */
    private val reqGpsPermissionDialog by lazy {
        DialogTip(
            requireActivity(),
            requireActivity().getString(R.string.req_permission),
            requireActivity().getString(R.string.req_permission_content),
            object : DialogTip.OnClickCallBack {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    XXPermissions.startPermissionActivity(requireActivity())
                }
            }
        )
    }

    internal fun requestGPSPermission() {
        // The dialog is shown only when it is not already open and the fragment is visible to the
        // user, so dialogs never stack.
        if (!reqGpsPermissionDialog.isShowing && isVisible && userVisibleHint)
            reqGpsPermissionDialog.show()
    }

    internal fun connect(mac: String?) {
        // Watch types that don't use Bluetooth skip connecting altogether.
        if (!CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
            return
        }
        // A missing MAC resets the status display and does not connect.
        if (mac.isNullOrEmpty()) {
            initBlueToothStatu()
        } else {
            //保证有蓝牙链接权限
            if (!requireContext().checkBlueConnectPermission()) {
                factorySettingDialog.show()
                return
            }
            // From Android M on, scanning needs location, so the method returns silently while GPS
            // is off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!requireContext().isGpsOpen()) {
                    return
                }
            }
            if (deviceType.contains("U32")) {
                mainScope.launch(Dispatchers.IO) {
                    connectU32(mac, this@HealthHomeFrag)
                }
            } else if (deviceType.contains("X3")) {
                // An X3 connects only when getWatchDataStatus is false.
                if (!U66BluetoothManager.getInstance().getWatchDataStatus()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                        U66BluetoothManager.getInstance().connect(mac)
                    }
                }
            } else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
                GlobalScope.launch(Dispatchers.IO) {
                    // The callback is registered before connecting so connection events reach this
                    // fragment.
                    J22BluetoothManager.getInstance()
                        .initj22BluetoothConnectCallback(this@HealthHomeFrag)
                    // If the device is already the current equipment, the UI is marked Connected
                    // without reconnecting.
                    if (!J22BluetoothManager.getInstance().getCurrentEquipment()) {
                        if (J22BluetoothManager.getInstance().blueIsEnabled()) {
                            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connecting)
                            // The receiver is registered before connect so the first state changes
                            // are not missed.
                            J22BluetoothManager.getInstance()
                                .registerReceiver(requireActivity(), mac)
                            J22BluetoothManager.getInstance().connect(mac)
                        } else {
                            mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.DisConnect)
                            CommonToastUtils.showToast("手机蓝牙未开启！")
                        }
                    } else {
                        mainUIUpdate(YCBBlueConnectHelper.BLEConnectState.Connected)
                    }
                }
            }
        }
    }

}
