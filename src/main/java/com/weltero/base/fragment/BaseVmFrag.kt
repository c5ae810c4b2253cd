/*
 * Base for fragments that own a BaseVm. initView creates the view model through setViewModel,
 * gives it the loading dialog, subscribes to BleData events on RxBus, observes nowData and only
 * then calls observer(). The RxBus subscription lasts until onDestroy disposes it. Any nowData
 * emission logs the user out: it dismisses loading, may toast, closes all activities, clears
 * stored user info and routes to the login screen. It also offers a network check, a BLE write
 * helper and no-op DataListener2025 callbacks.
 */
package com.weltero.base.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.annotation.RequiresApi

import com.jstyle.blesdk2025_13.callback.DataListener2025
import com.tamsiree.rxkit.RxActivityTool
import com.weltero.base.refresh.RefreshUtils
import com.weltero.base.vm.BaseVm
import com.weltero.base.weight.DeleteDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.util.BleData
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.RxBus
import com.weltero.common.weight.GetPointDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * mvvm 框架,IBaseFrag
 *
 */
abstract class BaseVmFrag<T : BaseVm> : IBaseFrag(), DataListener2025 {

    /**
     * Set in initView; reading it earlier throws because it is lateinit.
     */
    lateinit var mViewModel: T
    private var subscription: Disposable? = null

    val refresh: RefreshUtils by lazy { RefreshUtils() }
    /**
     * Built on first use; the lambda given to DeleteDialog forwards to deleteData, which
     * subclasses override.
     */
    val deleteDialog: DeleteDialog by lazy {
        DeleteDialog(requireContext(), "删除后列表信息将被移除,\n请确认是否删除?") {
            deleteData()
        }
    }

    override fun initView() {
        super.initView()
        mViewModel = setViewModel()
        mViewModel.loading = loadingView
        // Runs after mViewModel is set, and observer() runs last, so subclass code sees a ready
        // view model.
        subscribe()

        mViewModel.nowData.observe(this) {
            loadingView.dismiss()
            // Toasts only when the stored user id, compared as text, is not 0.
            if (MMkvHelper.getLong("user_id").toString() != "0") {
                CommonToastUtils.showToast(com.weltero.base.R.string.again_login)
            }
            RxActivityTool.finishAllActivity()
            MMkvHelper.clearUserInfo()
            RouteManager.goAct("/com/weltero/health/act/LoginAct")
        }
        observer()
    }

    /**
     * 观察者
     */
    abstract fun observer()


    /**
     * 创建 ViewModel 返回
     */
    abstract fun setViewModel(): T

    override fun onDestroy() {
        super.onDestroy()
        unSubscribe(subscription)
    }

    open fun deleteData() {
    }

    /**
     * Picks the check by API level; any exception, including from getSystemService, gives false.
     */
    fun checkNetworkAvailable(context: Context): Boolean {
        var available: Boolean
        try {
            val connMgr =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            available =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkHighVersionNetWork(connMgr)
                } else {
                    checkLowVersionNetWork(connMgr)
                }
        } catch (e: Exception) {
            available = false
        }
        return available
    }

    /**
     * 6.0以上版本判断网络可用
     *
     * @param connMgr      [ConnectivityManager]
     * @return 网络是否可用
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkHighVersionNetWork(connMgr: ConnectivityManager): Boolean {
        var isAvailable: Boolean
        try {
            val nw = connMgr.activeNetwork
            val actNw = connMgr.getNetworkCapabilities(nw)
            // Counts only a network Android has validated; a null network or capabilities gives
            // false.
            isAvailable = (actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)
        } catch (e: Exception) {
            isAvailable = false
        }
        return isAvailable
    }

    /**
     * 6.0以下版本判断网络可用
     *
     * @param connMgr      [ConnectivityManager]
     * @return 网络是否可用
     */
    @Suppress("DEPRECATION")
    private fun checkLowVersionNetWork(connMgr: ConnectivityManager): Boolean {
        var isAvailable: Boolean
        try {
            val net = connMgr.activeNetworkInfo
            // Below API 23 only connection state is checked, not validation.
            isAvailable = (net?.isConnected == true)
        } catch (e: Exception) {
            isAvailable = false
        }
        return isAvailable
    }

    /**
     * 积分
     */
    fun showPointDialog(point: Int) {
        GetPointDialog(requireActivity(), false, "太棒了！恭喜您获得", point = point) {

        }.show()
    }


    /**
     * 订阅
     */
    protected open fun subscribe() {
        // Events are received on an io thread and handled on the main thread; an error is only
        // printed, and it ends the stream.
        subscription = RxBus.getInstance()
            .toObservable(BleData::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bleData -> // onNext，接收事件
                when (bleData.action) {
                    "com.jstylelife.ble.service.ACTION_DATA_AVAILABLE" -> {
                        // 数据须非空
                        val array: ByteArray = bleData.value
                    }
                    else -> {
                    }
                }
            }) { throwable -> // onError，异常回调
                throwable.printStackTrace()
            }

    }

    /**
     * 订阅取消
     */
    protected open fun unSubscribe(disposable: Disposable?) {
        // Skips null or already disposed handles, so a second call does nothing.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }


    /**
     * 发送指令
     */
    protected open fun sendValue(value: ByteArray?) {

        // Writes only while BleManager reports a connection and value is non-null; otherwise the
        // bytes are dropped.
        when (BleManager.getInstance().isConnected) {
            true -> value?.let { BleManager.getInstance().writeValue(it) }
            else -> {

            }
        }
    }


    /**
     * @param value 返回数据
     */
    override fun dataCallback(value: ByteArray) {
    }

    /**
     * @param maps 返回数据
     */
    override fun dataCallback(maps: MutableMap<String, Any>) {
    }

    /**
     * 获取分页是否结束
     */
    protected open fun getEnd(maps: MutableMap<String, Any>): Boolean {
        // Expects a Boolean under "dataEnd"; a missing key or another type makes the cast throw.
        return maps["dataEnd"] as Boolean
    }


}
