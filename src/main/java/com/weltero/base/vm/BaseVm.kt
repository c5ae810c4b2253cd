/*
 * Base ViewModel that runs suspend network calls in viewModelScope, optionally showing a dialog
 * during each call, and sends any failure to one shared exception handler. startHttp names each
 * child coroutine by whether it uses the dialog, and the handler reads that name to decide whether
 * to dismiss it before showing a toast picked by exception type. The Retrofit instance is fetched
 * lazily once, and apiInterface builds the service from it on each call.
 */
package com.weltero.base.vm

import android.app.Dialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltero.common.LogUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * loading may be null, in which case every call runs with no dialog whatever isShowLoading says.
 */
open class BaseVm(var loading: Dialog? = null) : ViewModel() {

    val nowData by lazy {
        MutableLiveData<String>()
    }

    /**
     * Builds a new service proxy from the shared retrofits instance on every call.
     */
    fun apiInterface(): ApiInterface {
        return retrofits.create(ApiInterface::class.java)
    }

    /**
     * Installed on both the outer launch and the child inside supervisorScope, so a failing call
     * is handled here without cancelling other calls in viewModelScope.
     */
    private val handlerExcept by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogUtils.e("startHttp", "异常捕获")
                try {
                    // Dismissed on failure unless this call was started without the dialog.
                    if (context[CoroutineName]?.name != "startHttpNoLoading") {
                        loading?.dismiss()
                    }
                    // ConnectException is logged as well as toasted, while types not listed are
                    // only logged and show no toast.
                    when (exception) {
                        is ConnectException -> {
                            // 网络异常
                            CommonToastUtils.showToast("网络异常")
                            LogUtils.e("http", "异常错误类型$exception")
                        }
                        is HttpException -> {
                            // 500, 504 and 502 get fixed messages; any other status, e.g. 404,
                            // shows a message with the code appended.
                            when (exception.code()) {
                                500 -> {
                                    CommonToastUtils.showToast("服务器繁忙，请稍后重试")
                                }
                                504 -> {
                                    CommonToastUtils.showToast("请求超时，请检查网络")
                                }
                                502 -> {
                                    CommonToastUtils.showToast("当前网络状态不佳，请稍后重试")
                                }
                                else -> {
                                    CommonToastUtils.showToast("连接异常错误码:${exception.code()}")
                                }
                            }
                        }
                        is SocketTimeoutException -> {
                            CommonToastUtils.showToast("连接超时")
                        }
                        is UnknownHostException -> {
                            CommonToastUtils.showToast("当前网络状态不佳，请再试一次")
                        }
                        else -> {
                            LogUtils.e("http", "异常错误类型$exception")
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("http", "请求错误$e")
                }
            }
        }
    }

    /**
     * Posts the string with the current user id as a JSON body through saveLog, without touching
     * the dialog.
     */
    fun uploadRequestErrorLog(str: String) {
        startHttp(isShowLoading = false){
            val jsonObj = JSONObject()
            jsonObj.put("userId", CommonUtils.getMyUserId())
            jsonObj.put("content", str)
            apiInterface().saveLog(retrofits.getRequestBody(jsonObj.toString()))
        }
    }

    /**
     * MyRetrofit.get() runs once per ViewModel, on first use.
     */
    val retrofits by lazy {
        MyRetrofit.get()
    }

    /**
     * If http throws, the lines after it are skipped and the dialog is left to the handler.
     */
    fun startHttp(isShowLoading: Boolean = true, http: suspend () -> Unit) {
        viewModelScope.launch(handlerExcept) {
            supervisorScope {
                // The name records isShowLoading so the handler can tell whether this call owns
                // the dialog.
                launch(handlerExcept + CoroutineName(if (isShowLoading) "startHttp" else "startHttpNoLoading")) {
                    if (loading != null && isShowLoading) {
                        loading!!.show()
                    }

                    http()

                    if (loading != null) {
                        // A call started with isShowLoading false never closes a dialog opened by
                        // another call.
                        if (loading!!.isShowing && isShowLoading) {
                            loading!!.dismiss()
                        }
                    }
                }
            }
        }
    }

}
