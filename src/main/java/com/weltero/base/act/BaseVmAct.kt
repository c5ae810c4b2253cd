/*
 * Builds a base activity that creates the view model named by the subclass's generic type, hands
 * it a shared loading view, and treats any value posted to its nowData as a forced logout outside
 * the login screen. It also listens on RxBus for BLE data events, passes the bytes of
 * data-available actions to the BLE SDK parser with itself as listener, and forwards the parsed
 * byte arrays or maps to whichever J22 callback was registered. initView must run before
 * mViewModel is read, and the bus subscription lasts from initView until onDestroy. The write
 * helpers send bytes only while BleManager reports a connection.
 */
package com.weltero.base.act

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.jstyle.blesdk2025_13.Util.BleSDK
import com.jstyle.blesdk2025_13.callback.DataListener2025
import com.tamsiree.rxkit.RxActivityTool
import com.weltero.base.R
import com.weltero.base.vm.BaseVm
import com.weltero.base.weight.DeleteDialog
import com.weltero.base.weight.JiaoZhunDeleteDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.ReflexUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.ble.BleManager
import com.weltero.common.util.BleData
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.RxBus
import com.weltero.common.weight.GetPointDialog
import com.weltero.common.weight.LoadingView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class BaseVmAct<V : BaseVm> : IBaseAct(), DataListener2025 {

    private var subscription: Disposable? = null
    /**
     * Receives the parsed results. It stays null until initJ22DataCallback is called, and until
     * then parsed data is only logged.
     */
    private var J22DataCallback: J22GlobalCallback.J22DataCallback? = null

    val loadingView: LoadingView by lazy {
        LoadingView.Builder(this)
                .setCancelable(true)
                .cteated()
    }

    val deleteDialog: DeleteDialog by lazy {
        return@lazy DeleteDialog(this, "删除后列表信息将被移除，请确认是否删除?") {
            deleteData()
        }
    }

    val jiaozhunDeleteDialog: JiaoZhunDeleteDialog by lazy {
        JiaoZhunDeleteDialog(this, "删除后列表信息将被移除,\n请确认是否删除?") {
            deleteData()
        }
    }

    /**
     * Both delete dialogs call this when the user confirms. Subclasses override it to do the
     * deletion; the default does nothing.
     */
    open fun deleteData() = Unit

    lateinit var mViewModel: V

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        super.initView()
        // Subscribes before the view model exists, so bus events that arrive from here on are
        // parsed even if view model setup fails afterwards.
        subscribe()
        // The view model class comes from ReflexUtils.getSuperType on the runtime class, and the
        // unchecked cast to Class<V> assumes it is V's class.
        val type = ReflexUtils.getSuperType(javaClass)
        mViewModel = ViewModelProvider(this).get(type as Class<V>)
        // Any emission counts as an invalid session: the loading view closes, and unless this is
        // the login activity, every activity is finished, stored user info is cleared and the
        // login route is opened.
        mViewModel.nowData.observe(this) {
            loadingView.dismiss()
            if (javaClass.simpleName != "LoginAct") {
                // The re-login toast is skipped when the stored user_id is 0.
                if (MMkvHelper.getLong("user_id").toString() != "0") {
                    CommonToastUtils.showToast(R.string.again_login)
                }
                RxActivityTool.finishAllActivity()
                MMkvHelper.clearUserInfo()
                RouteManager.goAct("/com/weltero/health/act/LoginAct")
            }
        }
        mViewModel.loading = loadingView
        liveObserver()
    }

    abstract fun liveObserver()

    override fun onDestroy() {
        super.onDestroy()
        unSubscribe(subscription)
    }

    fun showPointDialog(point: Int) {
        GetPointDialog(this, false, "太棒了！恭喜您获得", point) { }.show()
    }

    @Suppress("CheckResult")
    protected open fun subscribe() {
        subscription = RxBus.getInstance().toObservable(BleData::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.action == "com.jstylelife.ble.service.ACTION_DATA_AVAILABLE") {
                        // The parser reports back through the dataCallback overrides on this
                        // activity, on the main thread chosen above.
                        BleSDK.DataParsingWithData(it.value, this)
                    }
                }) {
                    it.printStackTrace()
                }
    }

    /**
     * Takes the disposable as a parameter so overrides can pass others. A null or already disposed
     * value is ignored.
     */
    protected open fun unSubscribe(subscription: Disposable?) {
        if (subscription != null) {
            if (!subscription.isDisposed) {
                subscription.dispose()
            }
        }
    }

    fun initJ22DataCallback(J22DataCallback: J22GlobalCallback.J22DataCallback) {
        this.J22DataCallback = J22DataCallback
    }

    override fun dataCallback(value: ByteArray) {
        Log.i("dataCallback", value.toString())
        J22DataCallback?.dataByteArrReturn(value)
    }

    override fun dataCallback(maps: MutableMap<String, Any>) {
        Log.i("dataCallback", maps.toString())
        J22DataCallback?.dataMapsReturn(maps)
    }

    /**
     * Silently drops the write when no device is connected or value is null.
     */
    protected open fun sendValue(value: ByteArray?) {
        if (!BleManager.getInstance().isConnected) {
            return
        }
        if (value == null) {
            return
        }
        BleManager.getInstance().writeValue(value)
    }

    protected open fun offerData() {
        if (!BleManager.getInstance().isConnected) {
            return
        }
        BleManager.getInstance().writeValue()
    }

    /**
     * Queues through offerValue rather than writing directly, and does nothing while disconnected.
     */
    protected open fun offerData(value: ByteArray) {
        if (!BleManager.getInstance().isConnected) {
            return
        }
        BleManager.getInstance().offerValue(value)
    }

    /**
     * Reads the dataEnd flag of a parsed map. A missing key or a non-Boolean value makes the cast
     * throw.
     */
    protected open fun getEnd(maps: Map<String, Any>): Boolean {
        return maps["dataEnd"] as Boolean
    }
}
