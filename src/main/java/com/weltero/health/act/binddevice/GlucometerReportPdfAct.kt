/*
 * Displays a PDF report downloaded from the "url" extra and offers buttons to a device list, a
 * history report and a data chart, each carrying the "userId" extra. initData fills pdfurl and
 * userId, and initView reads them, so initData must run first or the screen sees an empty URL and
 * closes. The download runs on Dispatchers.IO inside mainScope, and the stream is then handed to
 * the PDF view. A loading dialog is shown before the request and hidden either when no stream
 * comes back or when the view reports it has loaded.
 */
package com.weltero.health.act.binddevice

import android.annotation.SuppressLint
import android.view.View
import com.weltero.base.act.IBaseAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.LoadingView
import com.weltero.health.R
import com.weltero.health.act.binddevice.BaseDeviceBindListAct.DeviceType
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActGlucometerReportPdfBinding
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class GlucometerReportPdfAct:IBaseAct(){

    private val binding by lazy { ActGlucometerReportPdfBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * An empty value means there is no report, so initView shows a toast and finishes instead of
     * downloading.
     */
    var pdfurl:String=""
    private var userId:String = ""
    override fun initData() {
        super.initData()
        // Missing extras leave both fields empty.
        intent.extras?.let {
            userId = it.getString("userId","")
            pdfurl = it.getString("url","")

        }
    }

    /**
     * Built with cancel and outside-cancel turned off, and created on first access in initView.
     */
    private val loading by lazy {
        LoadingView.Builder(this)
            .setCancelable(false)
            .setCancelOutside(false)
            .setMessage("努力加载中...")
            .cteated()
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "葡萄糖评估报告"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvRight.apply {
            visibility = View.VISIBLE
            text = "设备列表"
            setTextColor(resources.getColor(R.color.col_25C))
            setOnClickListener {
                // The inherited bundle is reused by every click handler, so it is cleared first to
                // drop keys left by another navigation.
                bundle.clear()
                bundle.putString("userId",userId)
                bundle.putString("pageType",DeviceType.DONGTAIXUETANG.type.toString())
                RouteManager.goAct("/health/com/weltero/health/act/ContinuousGlucoseMonitorDeviceBindListAct",bundle)
            }
        }
        if(pdfurl.isNotEmpty()){
            mainScope.launch {
                loading.show()
                val inputStream = withContext(Dispatchers.IO){
                    try {
                        val url = URL(pdfurl)
                        val connection : HttpURLConnection = url.openConnection() as HttpURLConnection
                        connection.connectTimeout = 5000 //设置超时时间为5000ms
                        connection.connect()
                        // Only HTTP 200 yields a stream. Any other status returns null with no
                        // message, while exceptions are logged and toasted before returning null.
                        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                            connection.inputStream
                        } else {
                            null
                        }
                    }catch (e: Exception){
                        LogUtils.e("流转换"+e.message)
                        CommonToastUtils.showToast("加载失败 ${e.message}")
                        null
                    }
                }
                // Back on the main scope; a null stream hides the loading dialog and stops here.
                if (inputStream == null) {
                    loading.hide()
                    return@launch
                }
                // The loading dialog stays up until the view's onLoad callback fires.
                binding.pdfView.fromStream(inputStream)
                    ?.onLoad {
                        loading.hide()
                    }
                    ?.load()
            }
        }else{
            // Calling finish here does not stop the listener setup below, which still runs before
            // the activity closes.
            CommonToastUtils.showToast("文件不存在")
            finish()
        }
        binding.tvHistoryReport.setOnClickListener {
            bundle.clear()
            bundle.putString("userId",userId)
            RouteManager.goAct("/health/com/weltero/health/act/GlucometerHistoryReportAct",bundle)
        }
        // Opens the chart screen for the DONGTAIXUETANG type, passing isShow as true along with
        // the userId.
        binding.tvDataChart.setOnClickListener {
            bundle.clear()
            bundle.putString("userId",userId)
            bundle.putString(DataManageTypeAct.exceptionKey, "动态血糖仪")
            bundle.putBoolean("isShow", true)
            bundle.putString(DataManageTypeAct.dataType, DeviceType.DONGTAIXUETANG.type.toString())
            RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)

        }

    }
}
