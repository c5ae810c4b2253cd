/*
 * Shows a sport trajectory on an AMap map and lets the user start and stop a tracked session. The
 * record id and detail flag come from the arguments; initView then asks the view model for either
 * that record's detail or the user's current trajectory. Observers turn each response's location
 * strings into the `locations` list, and initInfo uses it to set the button state, draw the
 * polyline and markers, and fill in the statistics. A tap on the button checks the watch first and
 * then starts the session (status 1), or it finishes the session (status 2). The operate response
 * flips isStart, and while a session runs, a coroutine asks for the trajectory again every minute.
 * The isStart, isSporting and id fields are shared by the click handler, the observers and
 * initInfo.
 */
package com.weltero.health.fragment

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.FragPathParticleBinding
import com.weltero.health.vm.MotionDetailVm
import com.weltero.network.model.TrajectoryDetailBean
import com.weltero.network.model.UserEquipmentInformationizationBean
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [PathOfParticleFrag.newInstance] factory method to
 * create an instance of this fragment.
 */
class PathOfParticleFrag :
    BaseVmFrag<MotionDetailVm>() {
    /**
     * Created in location() and stopped and destroyed in onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Record id, taken from the "param1" argument. initInfo replaces it with a non-zero bean id,
     * and the start response replaces it with the new record id. When it is null or empty, init
     * asks for the user's trajectory instead of a record.
     */
    private var id: String? = null
    /**
     * Checked in init and again at the end of initInfo, so it overrides whatever button state the
     * status produced.
     */
    private var isDetail: String? = null
    val binding by lazy { FragPathParticleBinding.inflate(layoutInflater) }
    /**
     * The stored long is turned into text, and a stored 0 becomes an empty string. For example, 42
     * gives "42".
     */
    val userId by lazy {
        if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong(
            "user_id"
        ).toString()
    }
    /**
     * Bound once in init; every drawing call goes through it with a null-safe call.
     */
    var mAMap: AMap? = null
    private var smoothMarker: MovingPointOverlay? = null
    /**
     * True means the next tap starts a session. initInfo sets it from the status (2 gives true),
     * and each operate response inverts it.
     */
    private var isStart = true
    /**
     * Selects the end-point icon in drawLine: a running icon while true, the finish flag
     * otherwise.
     */
    private var isSporting = false
    /**
     * Set when a start is sent and read when stopping to compute the shown duration; it stays null
     * when the session state came only from the server.
     */
    private var startSportTime: String? = null
    private var endSportTime: String? = null
    private var isStartLocation = false
    override fun setLayout(): RelativeLayout = binding.root

    /**
     * Map setup and the first data request happen here, after onCreate has read the arguments.
     */
    override fun initView() {
        super.initView()
        init()
    }

    /**
     * The null check means only the first call binds the map and centres it on latLng at zoom 15
     * with no tilt or bearing.
     */
    private fun init() {
        if (mAMap == null) {
            mAMap = binding.map.map
            mAMap?.uiSettings?.isZoomControlsEnabled = false
            mAMap?.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        latLng,
                        15f,
                        0f,
                        0f
                    )
                )
            )

        }
        // A record id gives that record's detail; without one, the request is for the user's
        // ongoing trajectory by userId.
        if (!id.isNullOrEmpty()) {
            mViewModel.getUserMotionDetail(
                id!!
            )
        } else {
            mViewModel.getUserLocationTrajectory(userId)
        }


        // A non-empty detail flag locks the button as finished and disables clicks.
        if (isDetail.isNullOrEmpty()) {
            binding.tvStartSports.isClickable = true
        } else {
            binding.tvStartSports.text = "已完结"
            isSporting = false
            binding.tvStartSports.isClickable = false
        }
    }

    // 定位,
    private fun location() {
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        // 1 * 60 * 1000 = 60000 ms, so the blue dot refreshes once a minute.
        myLocationStyle.interval(1 * 60 * 1000)
        myLocationStyle.strokeWidth(120f); // 设置圆形的边框粗细
        myLocationStyle.strokeColor(ContextCompat.getColor(activity!!,R.color.color_location));


        // 设置定位蓝点的Style
        mAMap?.setMyLocationStyle(myLocationStyle)
        // Turns on the map's own location layer, separately from the AMapLocationClient set up
        // below.
        mAMap?.isMyLocationEnabled = true
        mLocationClient = AMapLocationClient(activity?.applicationContext)
        mLocationOption = AMapLocationClientOption()
        mLocationOption?.let { option ->
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // With this set, a one-shot request returns the most recent fix.
            option.isOnceLocationLatest = true
            //设置是否返回地址信息
            option.isNeedAddress = true

            // The listener and the options are applied before startLocation so that the first
            // result uses them.
            mLocationClient?.let { client ->
                // 设置定位监听
                client.setLocationListener(AMapLocationListener { location ->
                    if (null != location) {
                        // Error code 0 is taken as success; any other code logs the code and
                        // errorInfo.
                        if (location.errorCode == 0) {
                            //解析定位结果
                            Log.e(
                                "AmapSuccess",
                                "address:" + location.address + ", city:" + location.city
                            )
                        } else {
                            //显示错误信息
                            Log.e(
                                "AmapError",
                                "location Error, ErrCode:"
                                    .toString() + location.errorCode + ", errInfo:"
                                    .toString() + location.errorInfo
                            )
                        }
                    }
                })
                // 设置定位参数
                client.setLocationOption(mLocationOption)
                // 启动定位
                client.startLocation()
            }
        }
    }

    /**
     * Both arguments are stored as strings under the keys that onCreate reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param recordId Parameter 1.
         * @param detail Parameter 2.
         * @return A new instance of fragment PathOfParticleFrag.
         */
        @JvmStatic
        fun newInstance(recordId: String, detail: String) =
            PathOfParticleFrag().apply {
                // recordId is the record id. Any non-empty detail opens the screen as a finished
                // record.
                arguments = Bundle().apply {
                    putString("param1", recordId)
                    putString("param2", detail)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs each lifecycle call forwarded; onCreate must get the saved state before
        // the map is used in initView.
        binding.map.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getString("param1")
            isDetail = it.getString("param2")
        }
    }

    /**
     * Tears down the moving overlay, the map, the polling timer and the location client, so
     * polling ends with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy();
        smoothMarker?.setMoveListener(null);
        smoothMarker?.destroy();
        binding.map.onDestroy()
        stopTimer()
        mLocationClient?.let {
            it.stopLocation()
            it.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        // Set again on each resume; each setOnClickListener call replaces the listener before it.
        binding.tvStartSports.setOnClickListener {
            // Start goes through the watch check first; stop runs at once.
            if (isStart) {
                isConnect()
            } else {
                // The stop branch adds start and end markers from the current locations, ends
                // polling, then shows the elapsed time.
                drawStartEndMaker()
                stopTimer()
                binding.tvStartSports.text = "开始运动"
                endSportTime = TimeUtils.getCurrentDate2()
                startSportTime?.let {
                    Log.i("alex", "startSportTime:$startSportTime")
                    Log.i("alex", "endSportTime:$endSportTime")
                    // The elapsed time between start and now is read back as day, hour, min and
                    // sec entries, using the same format for both dates.
                    val dateDiff = TimeUtils.dateDiff(it, endSportTime.toString(), "yyyy-MM-dd HH:mm:ss")
                    val day = dateDiff["day"]
                    val hour = dateDiff["hour"]
                    val min = dateDiff["min"]
                    val sec = dateDiff["sec"]
                    // Only the positive parts are appended, each except seconds followed by a
                    // colon. For example, 1 h 0 min 5 s gives "1:5", 2 min 0 s gives "2:", and all
                    // zeros show "刚刚".
                    val startSportTime1 = StringBuffer("")
                    if (day != null) {
                        if (day > 0) {
                            startSportTime1.append("$day:")
                        }
                    }
                    if (hour != null) {
                        if (hour > 0) {
                            startSportTime1.append("$hour:")
                        }
                    }
                    if (min != null) {
                        if (min > 0) {
                            startSportTime1.append("$min:")
                        }
                    }
                    if (sec != null) {
                        if (sec > 0) {
                            startSportTime1.append("$sec")
                        }
                    }
                    if (startSportTime1.isEmpty()) {
                        binding.tvDuration.text = "刚刚"
                    } else {
                        binding.tvDuration.text = startSportTime1
                    }
                }
                binding.tvEndTime.text = "结束时间: $endSportTime"
                // Sends status 2 with the current time as the end time; the response observer then
                // flips isStart back to true.
                openAndCloseSport(2, TimeUtils.getCurrentDate2())
            }
        }

    }

    /**
     * Each call starts its coroutine in a new MainScope, so the request runs on the main
     * dispatcher.
     */
    private fun openAndCloseSport(status: Int, endtime: String) {
        MainScope().launch {
            mViewModel.operateUserTrajectory(id.toString(), status, userId, endtime)
        }
    }

    /**
     * Only sends the device-information request; the getUserEquipmentInformationization observer
     * decides whether a session starts.
     */
    private fun isConnect() {
        mViewModel.getUserEquipmentInformationizationRequest(userId)
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun setViewModel(): MotionDetailVm = MotionDetailVm()
    /**
     * The camera bounds use only the first and last points with 50 px padding. The map is not
     * cleared, so the markers go on top of what is already drawn.
     */
    private fun drawStartEndMaker() {
        val latLngs = readLatLngs()
        if (latLngs.isEmpty()) {
            return
        }
        val startPoint = latLngs[0]
        val endPoint = latLngs[latLngs.size - 1]
        val bounds = LatLngBounds.Builder()
        bounds.include(latLngs[0])
        bounds.include(latLngs[latLngs.size - 1])
        mAMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50))
        addStartPointMarker(startPoint)
        addEndPointMarker(endPoint, R.mipmap.locattion_end_point)
    }

    /**
     * Clears the whole map, then draws every point as a green 16 px polyline with start and end
     * markers; nothing is drawn when there are no points.
     */
    private fun drawLine() {
        mAMap?.let {


            val latLngs = readLatLngs()
            if (latLngs.isEmpty()) {
                return
            }
            it.clear()
            val polylineOptions = PolylineOptions()
                .addAll(latLngs)
                .color(Color.parseColor("#00FF12"))
                .width(16f)
            mAMap?.addPolyline(polylineOptions)
            val startPoint = latLngs[0]
            val endPoint = latLngs[latLngs.size - 1]
            // Zooms to 12 at once, then animates to the bounds of all points with 100 px padding.
            it.moveCamera(CameraUpdateFactory.zoomTo(12f))
            //绘制轨迹完毕后设置地图界面到合适 zoom
            val bounds = LatLngBounds.Builder()
            latLngs.forEach { latLng ->
                bounds.include(latLng)
            }
            it.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    100
                )
            )
            addStartPointMarker(startPoint)
            Log.i("alex", "isSporting:$isSporting")
            if (isSporting) {
                addEndPointMarker(endPoint, R.mipmap.ic_sporting)
            } else {
                addEndPointMarker(endPoint, R.mipmap.locattion_end_point)
            }
        }

    }

    /**
     * 添加终点图标
     */
    private fun addEndPointMarker(replayEndPoint: LatLng, img: Int) {
        // With the anchor at (0.5, 0.1), the icon is centred horizontally and its point sits near
        // the top edge; the marker ignores taps.
        mAMap?.addMarker(
            MarkerOptions()
                .position(replayEndPoint)
                .title("终点")
                .anchor(0.5f, 0.1f)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            this.resources,
                            img
                        )
                    )
                )
        )?.isClickable = false
    }

    /**
     * 添加起始图标
     */
    private fun addStartPointMarker(replayGeoPoint: LatLng) {
        // Uses the same anchor and non-clickable setting as the end marker, with the fixed start
        // icon.
        mAMap?.addMarker(
            MarkerOptions()
                .position(replayGeoPoint)
                .title("起点")
                .anchor(0.5f, 0.1f)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            this.resources,
                            R.mipmap.locattion_start_point
                        )
                    )
                )
        )?.isClickable = false

    }

    /**
     * Holds the polling coroutine; null means no timer is running.
     */
    private var job: Job? = null
    // 开始定时器
    private fun startTimer() {
        // The null check keeps repeated calls, for example from each initInfo with a running
        // status, from starting a second loop.
        if (job == null) {
            // 创建并启动一个新协程
            job = GlobalScope.launch {
                // 在协程中执行定时任务
                while (isActive) {
                    // 在这里执行需要定时执行的任务
                    delay(60 * 1000) // 休眠指定的时间间隔
                    // Each poll triggers userLocationTrajectoryData, which runs initInfo and so
                    // redraws the line.
                    mViewModel.getUserLocationTrajectory(userId)
                }
            }
        }
    }

    // 停止定时器
    private fun stopTimer() {
        // 取消协程并停止定时任务
        job?.cancel()
        // Reset so that a later startTimer can launch a fresh loop.
        job = null
    }

    /**
     * Only the initial camera centre in init.
     */
    private var latLng = LatLng(28.206548, 112.893712)
    /**
     * Raw "longitude,latitude" strings from the last response; each observer replaces the list
     * only when the response list is non-null.
     */
    private var locations: List<String> = ArrayList<String>()

    /**
     * Splits each string at the comma and swaps the order, because LatLng takes latitude first.
     * For example, "112.89,28.20" gives LatLng(28.20, 112.89). Null or empty entries are skipped;
     * every other entry must have two numeric fields.
     */
    fun readLatLngs(): List<LatLng> {
        val points: MutableList<LatLng> = ArrayList<LatLng>()
        for (locationStr in locations) {
            if (locationStr.isNullOrEmpty()) {
                continue
            }
            Log.i("alex", "${locationStr.split(",")[0]}__${locationStr.split(",")[1].toDouble()}")
            points.add(
                LatLng(
                    locationStr.split(",")[1].toDouble(),
                    locationStr.split(",")[0].toDouble()
                )
            )
        }
        return points
    }

    /**
     * Applies one trajectory response: state fields, button text, map drawing and the statistics
     * text.
     */
    private fun initInfo(trajectoryDetailBean: TrajectoryDetailBean) {
        if (trajectoryDetailBean.id != 0) {
            id = trajectoryDetailBean.id.toString()
        }
        val status = trajectoryDetailBean.status
        // Status 2 means the session has finished; any other status is treated as still running
        // and starts polling.
        isStart = status == 2
        if (isStart) {
            isSporting = false
            binding.tvStartSports.text = "开始运动"
        } else {
            isSporting = true
            startTimer()
            binding.tvStartSports.text = "结束运动"
        }
        if (isDetail.isNullOrEmpty()) {
            binding.tvStartSports.isClickable = true
        } else {
            binding.tvStartSports.text = "已完结"
            isSporting = false
            binding.tvStartSports.isClickable = false
        }
        // The camera is first fitted to the first and last points, and drawLine then re-fits to
        // all points.
        if (trajectoryDetailBean.list != null) {
            val readLatLngs = readLatLngs()
            if (readLatLngs.isNotEmpty()) {
                val latLngBounds = LatLngBounds.Builder().include(readLatLngs[0]).include(readLatLngs[readLatLngs.size - 1]).build() //根据两点确定矩形区域
                mAMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        50
                    )
                )
            }
            drawLine()
        }
        // A step count of 0 shows "--".
        if (trajectoryDetailBean.stepNumber == 0) {
            binding.tvStepNumber.text = "--"
        } else {
            binding.tvStepNumber.text = "${trajectoryDetailBean.stepNumber}步"
        }
        // A null, empty or "0" calorie value shows "--".
        if (trajectoryDetailBean.calorie.isNullOrEmpty() || "0" == trajectoryDetailBean.calorie) {
            binding.tvCalorie.text = "--"
        } else {
            binding.tvCalorie.text = "${trajectoryDetailBean.calorie}千卡"
        }
        if (trajectoryDetailBean.duration.isNullOrEmpty()) {
            binding.tvDuration.text = "--"
        } else {
            binding.tvDuration.text = trajectoryDetailBean.duration
        }
        if (trajectoryDetailBean.startTime.isNullOrEmpty()) {
            binding.tvStartTime.text = "开始时间: --"
        } else {
            binding.tvStartTime.text = "开始时间: ${trajectoryDetailBean.startTime}"
        }
        if (trajectoryDetailBean.endTime.isNullOrEmpty()) {
            binding.tvEndTime.text = "结束时间: --"
        } else {
            binding.tvEndTime.text = "结束时间: ${trajectoryDetailBean.endTime}"
        }
    }

    override fun observer() {
        // Maps the list to wifiLocation strings. When the list is null, the previous locations
        // stay and the camera moves to a fixed point at zoom 9.
        mViewModel.trajectoryDetailData.observe(this as LifecycleOwner) { result ->
            if ((result.data as TrajectoryDetailBean).list != null) {
                locations = (result.data as TrajectoryDetailBean).list.map {
                    it.wifiLocation
                }
            } else {
                val cameraPos = CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(28.259154, 112.986261),
                        9f,
                        0f,
                        0f
                    )
                )
                mAMap?.moveCamera(cameraPos)
            }
            initInfo(result.data as TrajectoryDetailBean)

        }
        // isStart still holds the value from before the tap, so true here means a start request
        // was answered.
        mViewModel.operateUserTrajectoryData.observe(this) { result ->
            if (isStart) {
                // The new record id comes back in a form whose text may carry a decimal part, so
                // it is read as a decimal number and truncated. For example, "123.0" becomes "123".
                // Later stop and poll calls use this id.
                id = result.data.toString().toDouble().toLong().toString()
                isSporting = true
                Log.i("alex", "开始运动了")
                startTimer()
            } else {
                isSporting = false
                Log.i("alex", "结束运动了")
            }
            // Inverted after every operate response, whatever the result contained.
            isStart = !isStart
        }
        // Handles both the first request without a record id and each timer poll, with the same
        // null-list fallback as the detail observer.
        mViewModel.userLocationTrajectoryData.observe(this) { result ->
            if ((result.data as TrajectoryDetailBean).list != null) {
                locations = (result.data as TrajectoryDetailBean).list.map {
                    it.wifiLocation
                }
            } else {
                Log.i("alex", "来定位了")
                val cameraPos = CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(28.259154, 112.986261),
                        9f,
                        0f,
                        0f
                    )
                )
                mAMap?.moveCamera(cameraPos)
            }
            initInfo(result.data as TrajectoryDetailBean)
        }
        mViewModel.getUserEquipmentInformationization.observe(this) { result ->
            if (result.code != 0) {
                CommonToastUtils.showLoserToast("获取设备信息失败")
                return@observe
            }
            val data = result.data as UserEquipmentInformationizationBean
            // bindStatus 0 means no watch is bound; otherwise linkStatus must be exactly "0" to
            // start.
            if (data.bindStatus == 0) {
                CommonToastUtils.showToast("手表未绑定，无法开始运动")
            } else {
                if (data.linkStatus.isNotEmpty() && "0" == data.linkStatus) {
                    CommonToastUtils.showToast("开启运动模式期间，会增加手表能耗，请确保手表电量充足，以确保您的运动轨迹得到完整的记录")
                    binding.tvStartSports.text = "停止运动"
                    binding.tvStartTime.text = "开始时间: ${TimeUtils.getCurrentDate2()}"
                    binding.tvEndTime.text = "结束时间: --"
                    startSportTime = TimeUtils.getCurrentDate2()
                    // Clears the previous drawing, then sends status 1 with an empty end time; the
                    // new id arrives in the operate observer.
                    mAMap?.clear()
                    openAndCloseSport(1, "")
                } else {
                    CommonToastUtils.showToast("您的手表正处于充电\\未连接\\关机状态，暂无法开启")
                }
            }
        }
    }

    /**
     * Requests coarse and fine location, and location() runs only when they are granted.
     */
    private fun requestLocation() {
        RxPermissions(this)
            .request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe {granted ->
                if (granted) {
                    location()

                } else {
                    CommonToastUtils.showToast("定位权限被拒绝")
                }
            }
    }

}
