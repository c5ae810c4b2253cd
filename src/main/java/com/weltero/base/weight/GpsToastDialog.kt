/*
 * Asks the user to turn on location and cannot be closed in any other way: outside touches and
 * back presses are disabled, so only the two buttons dismiss it. Confirm checks the location
 * settings again on each press. It calls success and dismisses only when a provider is enabled;
 * otherwise it shows a toast and stays open. Cancel dismisses and then calls fail.
 */
package com.weltero.base.weight

import android.content.Context
import android.location.LocationManager
import android.widget.LinearLayout
import com.weltero.base.databinding.DialogGspBinding
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.util.CommonToastUtils

/**
 * gps未打开弹窗
 * @param success Function0<Unit>
 * @param fail Function0<Unit>
 * @constructor
 */
class GpsToastDialog(context: Context, var success: () -> Unit, var fail: () -> Unit) : BaseDialog(context) {
    val binding by lazy { DialogGspBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // These values are passed as given, with no dp-to-pixel conversion.
        setDialogPadding(40, 0, 40, 0)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.mTvConfirm.setOnClickListener {
            if (isOPen()) {
                success()
                dismiss()
            } else {
                CommonToastUtils.showToast("GPS未打开")
            }
        }
        binding.mTvCancel.setOnClickListener {
            dismiss()
            fail()
        }
    }

    /**
     * 判断GPS是否打开
     * @return true 表示开启
     */
    private fun isOPen():Boolean {
        val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough, so location from the network alone lets confirm succeed.
        return gps || network
    }
}
