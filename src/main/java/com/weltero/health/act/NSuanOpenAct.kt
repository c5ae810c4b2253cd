/*
 * Screen where the user enters an activation code, typed or filled in from a QR scan, and then
 * either redeems it at once or hands it on to a follow-up screen. initData reads the intent extras
 * that initView and confirm() rely on, so it must run first. confirm() checks the code and the
 * agreement toggle, then branches on isWriteState: it either calls the view model's
 * renewOpenRequest or routes to the info-completion page with a bundle. liveObserver turns
 * view-model responses into toasts and EventBus posts and closes the screen on success.
 */
package com.weltero.health.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.NSuanOpenEvent
import com.weltero.common.event.OpenOrRenewEvent
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActNsuanOpenBinding
import com.weltero.health.vm.NSuanVm
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 N算开通页面
 */
class NSuanOpenAct : BaseVmAct<NSuanVm>() {

    /**
     * Inflated lazily the first time setLayout() or initView() touches it, so every later access
     * shares one view tree.
     */
    private val binding: ActNsuanOpenBinding by lazy {
        ActNsuanOpenBinding.inflate(layoutInflater)
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Only picks the title string and the wording of the success and failure toasts; the request
     * path is chosen by isWriteState.
     */
    private var isOpen = false // 是否是续期
    /* 是否为兑换续期 */
    private var isWriteState = false
    var userId: String = ""
    private var time: String? = null  // 时间
    fun getTime(): String? {
        return time
    }
    fun setTime(time: String?) {
        this.time = time
    }

    private var code: String? = null  // 激活码
    fun getCode(): String? {
        return code
    }
    fun setCode(code: String?) {
        this.code = code
    }

    /**
     * With no extras at all, every field keeps its default: false flags, an empty userId and null
     * time and code.
     */
    override fun initData() {
        super.initData()
        isDarkBar = true
        val typeIntent = intent.extras
        if (typeIntent != null) {
            isOpen = typeIntent.getBoolean("isOpen", false)
            isWriteState = typeIntent.getBoolean("isWriteState", false)
            // The string template turns a missing "id" extra into the literal text "null" rather
            // than a null value.
            userId = "${typeIntent.getString("id")}"
            time = typeIntent.getString("time")
            code = typeIntent.getString("code")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(if (isOpen) R.string.ns_renew else R.string.ns_open)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // The label hints at the branch confirm() takes: "确认" redeems in place, while "下一步" moves
        // to another screen.
        if (isWriteState) {
            binding.mConfirm.text = "确认"
        }else{
            binding.mConfirm.text = "下一步"
        }
        binding.mConfirm.isSelected = true
        // Pre-fills the code field when a code arrived in the extras, so the user only needs to
        // accept the agreement and confirm.
        if (!TextUtils.isEmpty(code)){
            binding.mTvActCode.setText(code)
        }
        binding.mTvConvert.setOnClickListener(onClickListener)
        binding.mPrivate.setOnClickListener(onClickListener)
        binding.mConfirm.setOnClickListener(onClickListener)
        binding.llScan.setOnClickListener {
            startScan()
        }
    }

    /**
     * onGranted opens the scanner with request code 3001, which onActivityResult matches. If
     * permission is denied, nothing happens and no message is shown.
     */
    private fun startScan() {
        // 2: 相机权限
        PermissionHelper.requestPermission(
            2,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    XQRCodeAct.start(this@NSuanOpenAct,3001,R.style.XQRCodeTheme_Custom)
                }

                override fun onDenied() {

                }
            }
        )
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.mTvConvert -> {
                // confirm() fills this same bundle, so clearing it drops any id, activeCode and
                // time left from an earlier attempt.
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/NSuanHowOpenAct") // N算纸开通说明页面
            }
            R.id.mPrivate -> {
                // isSelected stands for the agreement checkbox state that confirm() requires
                // before going on.
                binding.mPrivate.isSelected = !binding.mPrivate.isSelected
            }
            R.id.mConfirm -> {
                confirm()
            }
        }
    }

    private fun confirm() {
        // The checks run in order, and each stops with its own toast: an empty code first, then an
        // unaccepted agreement.
        if (binding.mTvActCode.text.isNullOrEmpty()) {
            CommonToastUtils.showToast("请输入激活码")
            return
        }
        if (!binding.mPrivate.isSelected) {
            CommonToastUtils.showToast("请阅读开通须知")
            return
        }
        //刷新舌诊兑换记录
        EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
        if (isWriteState) {
            // The response arrives through renewOpenData in liveObserver, which closes this screen
            // on success.
            mViewModel.renewOpenRequest(userId, 4, "EXCHANGE_CODE", binding.mTvActCode.text.toString())
        } else {
            bundle.clear()
            bundle.putString("id", userId)
            bundle.putString("activeCode", binding.mTvActCode.text.toString())
            bundle.putString("time", time)
            RouteManager.goAct("/health/com/weltero/health/act/NSuanMessagePerfectAct", bundle) // N算信息完善页面
        }
    }

    /**
     * Both observers treat a null data payload as an error that is only logged, with no toast.
     * Otherwise code 0 means success and any other code shows the server's msg.
     */
    override fun liveObserver() {
        // Nothing in this screen triggers nsuanOpen; it only reacts if the view model emits on it.
        mViewModel.nsuanOpen.observe(
            this,
            Observer<RespBody<*>> {
                val data = it.data
                if (data == null) {
                    LogUtils.e("操作异常！")
                } else {
                    if (it.code == 0) {
                        if (isOpen) {
                            CommonToastUtils.showSucceedToast("兑换成功")
                        } else {
                            CommonToastUtils.showSucceedToast("开通成功")
                        }
                        //刷新舌诊兑换记录
                        EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
                        // 刷新N算纸开通续期页面
                        EventBus.getDefault().post(NSuanOpenEvent())
                        finish()
                    } else {
                        if (isOpen) {
                            CommonToastUtils.showToast("续费失败：${it.msg}")
                        } else {
                            CommonToastUtils.showToast("开通失败：${it.msg}")
                        }
                    }
                }
            }
        )

        // On success it posts five refresh events before finishing, so other screens that show
        // membership, profile or order data can update.
        mViewModel.renewOpenData.observe(
            this,
            Observer {
                val data = it.data
                if (data == null) {
                    LogUtils.e("操作异常！")
                } else {
                    if (it.code == 0) {
                        if (isOpen) {
                            CommonToastUtils.showSucceedToast("兑换成功")
                        } else {
                            CommonToastUtils.showSucceedToast("开通成功")
                        }
                        EventBus.getDefault().post(OpenOrRenewEvent())
                        EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
                        EventBus.getDefault().post(NSuanOpenEvent())
                        EventBus.getDefault().post(MyInfoEvent())
                        EventBus.getDefault().post(ShopOrderDetailEvent()) // 商城
                        finish()
                    } else {
                        if (isOpen) {
                            CommonToastUtils.showToast("续费失败：${it.msg}")
                        } else {
                            CommonToastUtils.showToast("开通失败：${it.msg}")
                        }
                    }
                }
            }
        )
    }

    /**
     * Any NSuanOpenEvent closes this screen, including events posted by other screens or by this
     * screen's own observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: NSuanOpenEvent) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 3001) {
            // 1: 扫描成功, 2: 扫描失败
            val type = data!!.getIntExtra("result_type", 0)
            when (type) {
                1 -> {
                    // An exception here, such as missing extras, is logged and shown as a prompt
                    // to check the QR code, instead of crashing the screen.
                    try {
                        val bundle = data.extras!!
                        // 显示扫描到的内容
                        val result = bundle.getString("result_data")
                        LogUtils.d("扫描结果:$result")
                        if (result.isNullOrEmpty()){
                            CommonToastUtils.showToast("扫码失败,请重试...")
                        }else{
                            val gson = Gson()
                            // The scanned text is put into the field exactly as read, with no
                            // parsing, and replaces anything typed before.
                            binding.mTvActCode.setText(result)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("二维码扫描：$e")
                        CommonToastUtils.showToast("请确认二维码是否正确！")
                    }
                }
                2 -> {
                    LogUtils.d("扫描失败")
                }
            }
        }
    }
}
