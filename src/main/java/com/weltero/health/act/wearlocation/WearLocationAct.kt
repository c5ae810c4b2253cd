/*
 * Shows a watch's location screen: it fills the title, signal and battery rows from locally stored
 * settings, asks the view model for the latest watch location, and then renders it when the
 * LiveData emits. Each emission fills battery, address and report time, works out a relative "ago"
 * label, and then takes one of two paths. If the watch reported coordinates, it places a
 * device-specific marker at them; otherwise it turns on AMap's own-location layer and a location
 * client that only refreshes the address text. The map view receives the activity's lifecycle
 * calls. `latLng`, `deviceType` and `aMap` are shared between the observer and the map helpers,
 * and the marker path needs `aMap` to be assigned by `initView` first.
 */
package com.weltero.health.act.wearlocation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActWearLocationBinding
import com.weltero.health.model.DeviceInfoBean
import com.weltero.health.vm.WatchLocationVm
import com.weltero.network.model.WatchLocationBean
import com.weltero.network.utils.LogUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class WearLocationAct : BaseVmAct<WatchLocationVm>() {
    override fun liveObserver() {
        // Each emission rewrites every label from scratch; `it.data` is the server's
        // `WatchLocationBean`.
        mViewModel.watchLocationData.observe(this, {
            val watchLocationBean: WatchLocationBean = it.data
            // A value such as "85" is shown as "85%". A missing value leaves whatever
            // `setDeviceInfo` wrote earlier.
            if (!watchLocationBean.power.isNullOrEmpty()) {
                binding.tvCable.text = "${watchLocationBean.power}%"
            }
            if (!watchLocationBean.position.isNullOrEmpty()) {
                binding.tvAddress.text = watchLocationBean.position
            }
            // Without a report time, the current time is used, so both dates in the difference
            // below are the same and the label falls through to 刚刚.
            val date: String = if (!watchLocationBean.createTime.isNullOrEmpty()) {
                watchLocationBean.createTime
            } else {
                TimeUtils.getCurrentDate2()
            }
            binding.tvDate.text = date

            // 获取手表位置更新时间
            val dateDiffMap: Map<String, Long> =
                TimeUtils.dateDiff(date, TimeUtils.getCurrentDate2(), "yyyy-MM-dd HH:mm:ss")
            // Either key may be absent. A null value is treated like no difference.
            val day = dateDiffMap["day"]
            val hour = dateDiffMap["hour"]
            LogUtils.i(TAG, "data hour:$hour")

            //相差天数
            var before = ""
            if (day != null && day > 0) {
                before = StringBuilder().append(day).append("天前").toString()
            }
            //相差小时
            if (hour != null && hour > 0) {
                before = StringBuilder().append(hour).append("小时前").toString()
            }
            // Empty when neither the day nor the hour difference is positive, including null, zero
            // or negative values.
            if (before.isNullOrEmpty()) {
                binding.tvHourBefore.text = "刚刚"
            } else {
                binding.tvHourBefore.text = before
            }
            // Stored so that `location()` can choose the own-location icon. It may be null, which
            // `location()` treats as the demo icon.
            deviceType = watchLocationBean.deviceType

            // 有手表上报的坐标（经度,纬度）时直接标注，否则使用高德定位
            if (!watchLocationBean.wifiLocation.isNullOrEmpty()) {
                // The reported string is "longitude,latitude", while `LatLng` takes latitude
                // first, so the halves are swapped; e.g. "112.89,28.20" becomes LatLng(28.20,
                // 112.89).
                latLng = LatLng(
                    watchLocationBean.wifiLocation.split(",")[1].toDouble(),
                    watchLocationBean.wifiLocation.split(",")[0].toDouble()
                )
                //定位
                setWatchIcon(deviceType)
                // Moves the camera to the new `latLng` and adds a marker there.
                setWatchTypeToMap(deviceType)
            } else {
                // No coordinates: the camera and `latLng` are left unchanged, and the device's own
                // location layer plus an address lookup are started instead.
                location()
                setWatchIcon(deviceType)
            }
        })
    }

    /**
     * Sets the header image for a known model. A non-empty but unlisted type leaves the image set
     * by `watchDeviceType`, and null or empty shows the demo image.
     */
    private fun setWatchIcon(deviceType: String?) {
        if (!deviceType.isNullOrEmpty()) {
            when (deviceType) {
                "A2" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_a2)
                "A3" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_a3)
                "A5" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_a5)
                "T2" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_t2)
                "H18" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_h18)
                "U32" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_u32)
                "X1" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_x1)
                "X2" ->
                    binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_x2)
            }
        } else binding.ivWatch.setImageResource(R.mipmap.icon_yanshi_watch_map)
    }

    /**
     * Uses the bordered variant of each model icon for the map marker. An unlisted non-empty type
     * neither moves the camera nor adds a marker.
     */
    private fun setWatchTypeToMap(deviceType: String?) {
        if (!deviceType.isNullOrEmpty()) {
            when (deviceType) {
                "A2" -> locationPoint(R.mipmap.icon_location_watch_a2_border)
                "A3" -> locationPoint(R.mipmap.icon_location_watch_a3_border)
                "A5" -> locationPoint(R.mipmap.icon_location_watch_a5_border)
                "T2" -> locationPoint(R.mipmap.icon_location_watch_t2_border)
                "H18" -> locationPoint(R.mipmap.icon_location_watch_h18_border)
                "U32" -> locationPoint(R.mipmap.icon_location_watch_u32_border)
                "X1" -> locationPoint(R.mipmap.icon_location_watch_x1_border)
                "X2" -> locationPoint(R.mipmap.icon_location_watch_x2_border)
            }
        } else {
            locationPoint(R.mipmap.icon_yanshi_watch)
        }
    }

    /**
     * Inflated on first access. `setLayout` and every view update go through this one instance.
     */
    private val binding: ActWearLocationBinding by lazy {
        ActWearLocationBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Initial camera target before any data arrives. It is replaced only when the watch reports
     * coordinates.
     */
    private var latLng = LatLng(28.206548, 112.893712)
    /**
     * Null until `initView` reads it from the map view.
     */
    private var aMap: AMap? = null
    private var bitmapDescriptor: BitmapDescriptor? = null
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive the activity's lifecycle calls (here onCreate, onResume,
        // onPause, onSaveInstanceState and onDestroy) to create, save and release its map.
        binding.map.onCreate(savedInstanceState)
    }

    /**
     * Order matters: the title and signal rows are set before the location request, and the camera
     * is placed at the default `latLng` so the map has a view before any data arrives.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        watchDeviceType()
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        //获取初始位置
        var userId = ""
        // A stored id of 0 counts as no user, so an empty id is sent instead of "0".
        if (MMkvHelper.getLong("user_id").toString() != "0")
            userId = MMkvHelper.getLong("user_id").toString()
        mViewModel.getWatchLocationData(userId)
        aMap = binding.map.map
        aMap?.let {
            val uiSettings = it.uiSettings
            uiSettings.isZoomControlsEnabled = false
            // Target, zoom 9, tilt 0 and bearing 0. `locationPoint` uses the same zoom, so a later
            // marker keeps this scale.
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latLng,
                    9F, 0F, 0F


                )
            )
            it.moveCamera(cameraUpdate)
        }

    }

    //    设备类型，演示模式 手表类型
    private var deviceType: String? = ""

    /**
     * A stored Watch_Type of -1 takes the demo branch: the title depends on whether ACT_TIME is
     * set, the battery row is hidden, and the state passed on is DisConnect. Any other value shows
     * the battery row and passes Connected.
     */
    private fun watchDeviceType() {

        if (MMkvHelper.getInt("Watch_Type") == -1) {
            val actTime = MMkvHelper.getString("ACT_TIME")
            LogUtils.i(TAG, "actTime:$actTime")
            if (actTime.isNullOrEmpty())
                binding.title.mTvTitle.text = "手表位置(演示模式)"
            else
                binding.title.mTvTitle.text = "手表位置"
            binding.ivWatch.setImageResource(R.mipmap.icon_yanshi_watch_map)
            binding.tvSignal.text = "未连接"
            binding.llCable.visibility = View.GONE
            // The DisConnect state makes `setDeviceInfo` write 未连接 into the signal row again,
            // after the transport label it sets first. Any stored battery is formatted as "电量85%".
            setDeviceInfo(
                DeviceInfoBean(
                    bindState = (CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))),
                    connectState = YCBBlueConnectHelper.BLEConnectState.DisConnect,
                    battery =
                    if (Const.battery.isNullOrEmpty()) ""
                    else "电量${Const.battery}%"
                )
            )
        } else {
            binding.title.mTvTitle.text = "手表位置"
            // Default header image until the server's device type is known.
            binding.ivWatch.setImageResource(R.mipmap.icon_location_watch_x2)
            setDeviceInfo(
                DeviceInfoBean(
                    bindState = (CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))),
                    connectState = YCBBlueConnectHelper.BLEConnectState.Connected,
                    battery =
                    if (Const.battery.isNullOrEmpty()) ""
                    else "电量${Const.battery}%"
                )
            )
            binding.llCable.visibility = View.VISIBLE
        }
    }


    /**
     * Builds the own-location style with an icon chosen from `deviceType`, then starts a separate
     * location client whose results only update the address text, never `latLng` or a marker.
     */
    private fun location() {
        val myLocationStyle = MyLocationStyle()
        when (deviceType) {
            null -> {
                myLocationStyle.myLocationIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.mipmap.icon_yanshi_watch
                    )
                )
            }
            else -> {
                LogUtils.i(TAG, deviceType.toString())
                when (deviceType) {
                    "A2" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_a2_border
                            )
                        )
                    }
                    "A3" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_a3_border
                            )
                        )
                    }
                    "A5" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_a5_border
                            )
                        )
                    }
                    "T2" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_t2_border
                            )
                        )
                    }
                    "H18" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_h18_border
                            )
                        )
                    }
                    "U32" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_u32_border
                            )
                        )
                    }
                    "X1" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_x1_border
                            )
                        )
                    }
                    "X2" -> {
                        myLocationStyle.myLocationIcon(
                            BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_location_watch_x2_border
                            )
                        )
                    }
                }
            }
        }
        // Transparent fill and stroke hide the accuracy circle, so only the icon is visible.
        myLocationStyle.myLocationType(1)
        //设置小蓝点的精度圈填充颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent))
        //设置小蓝点的精度圈边框颜色
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent))
        // The location layer refreshes every 60 000 ms, i.e. once a minute.
        myLocationStyle.interval(60000L)
        aMap?.setMyLocationStyle(myLocationStyle)
        //显示 自定位 小蓝点/地图
        aMap?.isMyLocationEnabled = true
        //初始化定位
        mLocationClient = AMapLocationClient(applicationContext)
        //设置定位回调监听
        mLocationClient?.setLocationListener {
            if (it != null) {
                // An error code of 0 means a successful fix; other codes are only logged and leave
                // the address unchanged.
                if (it.errorCode == 0) {
                    Log.e(
                        "wear location AmapSuccess",
                        "address:" + it.address.toString() + ", city:" + it.city.toString()
                    )
                    // An empty geocoded address keeps the server's address on screen.
                    if (!it.address.isNullOrEmpty()) {
                        binding.tvAddress.text = it.address
                    }
                } else {
                    Log.e(
                        "wear location  AmapError", "location Error, ErrCode:"
                                + it.errorCode + ", errInfo:"
                                + it.errorInfo
                    )
                }
            }
        }

        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        this.mLocationOption = mLocationOption
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //是否包含地址信息。
        mLocationOption.isNeedAddress = true
        // With caching off, each fix is requested fresh instead of reusing an earlier result.
        mLocationOption.isLocationCacheEnable = false
        //设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // 启动定位
        mLocationClient?.startLocation()
    }

    /**
     * Releases the map view and then the location client held in `mLocationClient`, if one was
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
        if (null != mLocationClient) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    //保存地图当前的状态
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    /**
     * Recentres the camera on `latLng` at zoom 9 and adds a fixed, non-clickable marker there. In
     * demo mode (Watch_Type -1), the demo icon replaces `makerRes`.
     */
    private fun locationPoint(
        makerRes: Int
    ) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                latLng,
                9F, 0F, 0F
            )
        )
        aMap?.moveCamera(cameraUpdate)
        bitmapDescriptor =
            if (MMkvHelper.getInt("Watch_Type") == -1) {
                BitmapDescriptorFactory.fromResource(R.mipmap.icon_yanshi_watch)
            } else {
                BitmapDescriptorFactory.fromResource(makerRes)
            }

        // Requires `aMap` to have been assigned in `initView`; `!!` throws a NullPointerException
        // otherwise.
        val marker: Marker = aMap!!.addMarker(
            MarkerOptions()
                .position(latLng)
                .draggable(false)
                .icon(bitmapDescriptor)
        )


        marker.isClickable = false
    }

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Works in two stages. First the transport decides the signal row (Bluetooth or 4G label and
     * icon). Then the connection state may override it (DisConnect, Connecting) or fill the
     * battery row (Connected). A null argument changes nothing, and other states keep the
     * transport label.
     */
    private fun setDeviceInfo(deviceInfo: DeviceInfoBean?) {
        if (deviceInfo != null) {
            when (CommonUtils.isBlueTooth(MMkvHelper.getInt("Watch_Type"))) {
                true -> {
                    binding.tvSignal.text = getString(R.string.blue_tooth)
                    val drawable = getDrawable(R.mipmap.ic_watch_bluetooth)
                    // `setCompoundDrawables` draws with the drawable's existing bounds, so they
                    // are set to its minimum size first or nothing would be drawn.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.tvSignal.setCompoundDrawables(drawable, null, null, null)
                }
                else -> {
                    binding.tvSignal.text = getString(R.string.lite_4g)
                    val drawable = getDrawable(R.mipmap.ic_watch_4g)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.tvSignal.setCompoundDrawables(drawable, null, null, null)
                }
            }
            when (deviceInfo.connectState) {
                YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                    //未连接
                    binding.tvSignal.text = "未连接"
                    val drawable = getDrawable(R.mipmap.ic_not_connect)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.tvSignal.setCompoundDrawables(drawable, null, null, null)
                }
                YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                    //连接中...
                    binding.tvSignal.text = "连接中..."
                    // Clears the icon so that only the text shows while connecting.
                    binding.tvSignal.setCompoundDrawables(null, null, null, null)
                }
                YCBBlueConnectHelper.BLEConnectState.Connected -> {
                    //已连接
                    var drawable = getDrawable(R.mipmap.ic_battery)
                    val battery = deviceInfo.battery
                    if (!battery.isNullOrEmpty()) {
                        binding.tvCable.text = battery
                        binding.tvCable.setTextColor(
                            binding.tvCable.resources.getColor(
                                R.color.col_27B8,
                                null
                            )
                        )
                        // The battery text is built as "电量85%". Dropping the two-character prefix
                        // and the trailing percent sign leaves "85".
                        val value: String =
                            battery.substring(2, battery.length - 1)
                        val pattern: Pattern = Pattern.compile("[0-9]*")
                        val matcher: Matcher = pattern.matcher(value)
                        //true 纯数字 ;false 不是纯数字
                        if (matcher.matches()) {
                            // Above 20 keeps the normal icon. At 20 or below, e.g. "电量15%" → 15,
                            // the text turns to `col_2628` and the low-battery icon is used.
                            if (value.toInt() > 20) {
                                drawable = getDrawable(R.mipmap.ic_battery)
                            } else {
                                binding.tvCable.setTextColor(
                                    binding.tvCable.resources.getColor(
                                        R.color.col_2628,
                                        null
                                    )
                                )
                                drawable = getDrawable(R.mipmap.ic_diancbuz)
                            }
                        }
                    } else {
                        // No battery value is shown as not connected, with the not-connected icon.
                        binding.tvCable.text = "未连接"
                        drawable = getDrawable(R.mipmap.ic_not_connect)
                    }
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.tvCable.setCompoundDrawables(drawable, null, null, null)
                }
                else -> {}
            }
        }
    }
}
