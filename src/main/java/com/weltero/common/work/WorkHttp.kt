/*
 * Runs suspend request blocks in viewModelScope, so they are cancelled when the ViewModel is
 * cleared; failures reach one shared handler that logs and toasts them.
 */
package com.weltero.common.work

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltero.common.LogUtils
import com.weltero.common.util.CommonToastUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class WorkHttp : ViewModel() {


    val handlerExcept by lazy {
        CoroutineExceptionHandler { _, throwableExcept ->
            LogUtils.d("startHttp", "异常处理")

            try {
                // A null message makes !! throw, which lands in the catch and shows the fallback
                // toast.
                LogUtils.e("http", throwableExcept.message!!)
                CommonToastUtils.showToast(throwableExcept.message!!)
            } catch (e: Exception) {
                CommonToastUtils.showToast("报错拉")
            }


        }
    }

    fun startHttp(http: suspend () -> Unit) {


        viewModelScope.launch(handlerExcept) {
            supervisorScope {

                // Under supervisorScope this child's handler receives its failure without
                // cancelling the outer coroutine.
                launch(handlerExcept) { http.invoke() }
            }
        }
    }

}
