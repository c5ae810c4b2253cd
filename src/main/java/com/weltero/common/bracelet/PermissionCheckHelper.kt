/*
 * Defines permission groups for Bluetooth, storage and camera, location and phone calls, plus
 * helpers to check and request them. Checks pass an array to checkPermissionAllGranted or
 * checkPermissionGranted, which ask ContextCompat about each permission in turn and stop at the
 * first one not granted. Requests go through Acp for the Bluetooth group or PermissionX for any
 * list. Either way the caller gets a single boolean that is true only when every permission was
 * granted. The Bluetooth array is chosen by SDK level once, at initialisation, while the storage
 * list is chosen on each call.
 */
package com.weltero.common.bracelet

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.permissionx.guolindev.PermissionX
import com.weltero.common.LogUtils

/**
 * 蓝牙相关权限集合
 */
var bluePermissions = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
    // From Android 12 (S) the scan, advertise and connect permissions are runtime permissions, so
    // they are added to the location ones.
    arrayOf(
        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH
    )
}else{
    // Below S the Bluetooth permissions are granted at install, so only the location permissions
    // are listed.
    arrayOf(
        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}

/**
 * 文件读写相关
 */
var storagePermission = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA
)

/**
 * 定位相关
 */
var locationPermission = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)
/**
 * 打电话相关
 */
var dialPhonePermissions = arrayOf(Manifest.permission.CALL_PHONE)

/**
 * 开启蓝牙相应的权限
 */
fun getBluePermission(context: Context, result: (isSuccess: Boolean) -> Unit) {
    // Acp calls onGranted when all permissions are granted and otherwise onDenied with the refused
    // ones; that list is dropped, so callers learn only pass or fail.
    Acp.getInstance(context).request(
        AcpOptions.Builder().setPermissions(
            *bluePermissions
        ).build(), object : AcpListener {
            override fun onGranted() {
                result(true)
            }

            override fun onDenied(permissions: MutableList<String>) {
                result(false)
            }

        }
    )
}

/**
 * 蓝牙权限是否全部通过
 */
fun checkBlueConnectPermission(context: Context): Boolean {
    return checkPermissionAllGranted(context, bluePermissions)
}

/**
 * 文件读写权限
 */
fun checkStorageConnectPermission(context: Context): Boolean {
    // Also requires CAMERA, so a missing camera grant makes this return false even when storage is
    // granted.
    return checkPermissionGranted(context, storagePermission)
}

/**
 * 定位权限
 */
fun checkLocationPermission(context: Context): Boolean {
    return checkPermissionAllGranted(context, locationPermission)
}

/**
 * 是否有打电话权限
 */
fun checkDialPhoneConnectPermission(context: Context): Boolean {
    return checkPermissionGranted(context, dialPhonePermissions)
}

/**
 * Either provider counts; for example, network location on with GPS off still returns true.
 */
fun isGpsOpen(context: Context): Boolean {
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // 通过GPS卫星定位
    val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    // 通过WLAN或移动网络确定的位置
    val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return gps || network
}

/**
 * An empty array returns true; otherwise one denied permission, wherever it is in the array, gives
 * false, with each checked permission logged.
 */
fun checkPermissionAllGranted(context: Context, permissions: Array<String>): Boolean {
    permissions.forEach {
        LogUtils.d("test-----:buildVersion:${Build.VERSION.SDK_INT};;;permission:${it}")
        if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("test-----:notPermission:${it}")
            return false
        }
    }
    return true
}

/**
 * Same element-by-element check and logging as checkPermissionAllGranted, with identical results
 * for the same input.
 */
fun checkPermissionGranted(context: Context, permissions: Array<String>): Boolean {
    permissions.forEach {
        LogUtils.d("test-----:buildVersion:${Build.VERSION.SDK_INT};;;permission:${it}")
        if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("test-----:notPermission:${it}")
            return false
        }
    }
    return true
}

/**
 * 蓝牙相关权限列表
 */
fun getBlueListPermissions(): List<String> = bluePermissions.toList()

/**
 * 图片、存储和相机权限列表：Android 13 起读图片用 READ_MEDIA_IMAGES
 */
fun getStorageOrCameraPermissionList(): List<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From Android 13 (TIRAMISU) READ_MEDIA_IMAGES is used for reading images, and no
        // external-storage permission is requested.
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    } else {
        storagePermission.toList()
    }

fun checkStorageConnectPermissionNew(context: Context): Boolean =
    checkPermissionGranted(context, getStorageOrCameraPermissionList().toTypedArray())

fun checkBlueNewConnectPermission(context: Context): Boolean =
    checkPermissionGranted(context, bluePermissions)

/**
 * 下载文件需要的存储权限，Android 10 起应用目录无需权限
 */
fun checkStoragePermission(context: Context): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            checkPermissionGranted(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))

/**
 * 申请一组权限，全部通过时回调 true
 */
fun requestSomePermission(activity: FragmentActivity, permissions: List<String>, result: (Boolean) -> Unit) {
    // PermissionX also supplies the granted and denied lists, but only the allGranted flag is
    // passed on.
    PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ -> result(allGranted) }
}

fun requestSomePermission(fragment: Fragment, permissions: List<String>, result: (Boolean) -> Unit) {
    PermissionX.init(fragment).permissions(permissions).request { allGranted, _, _ -> result(allGranted) }
}

/**
 * The extension compiles to a static method taking (FragmentActivity, List, Function1), the same
 * JVM signature as the top-level overload, so it needs its own JVM name.
 */
@JvmName("requestPermissionsOf")
fun FragmentActivity.requestSomePermission(permissions: List<String>, result: (Boolean) -> Unit) {
    requestSomePermission(this, permissions, result)
}

/**
 * Delegates unchanged to requestSomePermission with the same arguments.
 */
fun getSomePermission(activity: FragmentActivity, permissions: List<String>, result: (Boolean) -> Unit) {
    requestSomePermission(activity, permissions, result)
}
