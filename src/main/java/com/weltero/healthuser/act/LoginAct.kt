/*
 * Login screen offering password, SMS-code and WeChat sign-in, all gated by the agreement checkbox
 * `seleck`. Click handlers call LoginVm methods, and results come back through the LiveData
 * observers registered in liveObserver. Every successful login, by password, code or WeChat, leads
 * to getImUserSig. The returned signature feeds TUILogin.login, and only its success opens
 * MainActivity and closes this screen. A Timer posting to timeLive once a second drives the resend
 * countdown on mTvCode, with timeNow holding the remaining count.
 */
package com.weltero.healthuser.act

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxKeyboardTool
import com.tamsiree.rxkit.RxRegTool
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.AppUpdateDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.WxLoginEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActLoginBinding
import com.weltero.healthuser.vm.LoginVm
import com.weltero.network.model.WxInfoBean
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginAct : BaseVmAct<LoginVm>() {

    /**
     * Request code passed to goActRequest when opening the user agreement page.
     */
    private val USER_AGREEMENT = 10000

    /**
     * Created by timeStart and cancelled either when the countdown reaches zero or in onDestroy.
     */
    var timer: Timer? = null
    var wxBean: WxInfoBean? = null
    /**
     * Remaining countdown seconds. It is decremented by the timeLive observer and reset to
     * Const.timeBack once it reaches zero, so the next code request starts from the full value.
     */
    var timeNow = Const.timeBack

    val binding by lazy { ActLoginBinding.inflate(layoutInflater) }
    val timeLive by lazy { MutableLiveData<String>() }
    /**
     * When the dialog reports true through its callback, this activity finishes.
     */
    val dialog: AppUpdateDialog by lazy {
        AppUpdateDialog(this) {
            if (it) finish()
        }
    }

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()

        binding.mRegister.setOnClickListener {
            RouteManager.goAct("/com/weltero/health/act/RegisterAct")
        }

        // The selected state of mLogin only styles the button. The click handler below never reads
        // it, and getNowLoginStatus recomputes it whenever a field or tab changes.
        binding.mLogin.isSelected = true
        binding.mLogin.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            // Both login paths refuse to proceed until the agreement checkbox is selected. The
            // WeChat button below applies the same rule.
            if (!binding.seleck.isSelected) {
                CommonToastUtils.showToast(getString(R.string.please_agree_all))
                return@setOnClickListener
            }
            var phone = binding.mAccount.text.toString()
            // The selected tab decides which field is sent. The hidden tab's field is ignored even
            // if it holds text.
            if (binding.mTvPswLogin.isSelected) {
                val pwd = binding.mPsw.text.toString()
                mViewModel.login(phone, pwd)
            } else {
                val code = binding.mCode.text.toString()
                mViewModel.loginCode(phone, code)
            }
        }

        binding.mTvCode.isSelected = true
        binding.mTvCode.setOnClickListener {
            // The phone number is trimmed only for this format check and the code request. The
            // login handler above sends the untrimmed text.
            val phoneNum = binding.mAccount.text.toString().trim()
            if (RxRegTool.isMobileSimple(phoneNum)) {
                mViewModel.sendCode(phoneNum)
                setErrorMsg("")
            } else {
                setErrorMsg(getString(R.string.please_input_ok_phone))
            }
        }

        binding.mShow.setOnClickListener {
            // A selected state means the password is currently shown, so a click hides it. The
            // flag is flipped afterwards to match.
            if (it.isSelected)
                binding.mPsw.transformationMethod = PasswordTransformationMethod.getInstance() //密码
            else
                binding.mPsw.transformationMethod = HideReturnsTransformationMethod.getInstance() //密码可见
            it.isSelected = !it.isSelected
            // Changing the transformation method can move the cursor, so it is placed at the
            // trimmed text length.
            binding.mPsw.setSelection(binding.mPsw.text.toString().trim().length)
        }

        binding.mForget.setOnClickListener {
            // `bundle` is reused for every navigation on this screen, so each use clears it first
            // to avoid leaking extras from an earlier route.
            bundle.clear()
            bundle.putString("title", "忘记密码")
            RouteManager.goAct("/mine/com/weltero/health/act/ChangePwdAct", bundle)
        }

        binding.mLoginWx.setOnClickListener {
            if (!binding.seleck.isSelected) {
                CommonToastUtils.showLoserToast(getString(R.string.please_agree_all))
                return@setOnClickListener
            }
            WxUtils.signInWx()
        }

        initTab()
        setPrv()

        setTextWatcher(binding.mAccount)
        setTextWatcher(binding.mPsw)
        setTextWatcher(binding.mCode)

        // Asks for the latest app version. The result arrives in updateLive.
        mViewModel.getVersionNew()
    }

    private fun setPrv() {
        val txtCol = ContextCompat.getColor(this, R.color.col_009)

        //同意  隐私政策
        binding.seleck.setOnClickListener { view ->
            view.isSelected = !view.isSelected
        }

        binding.mPrivate.movementMethod = MyLinkedMovementMethod().instance_2
        // The span offsets below are character positions in the private_info string, so editing
        // that resource means updating 2..8 and 9..15 to match.
        val content = getString(R.string.private_info)
        val sp = SpannableString(content)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                bundle.clear()
                bundle.putString("title", "用户协议")
                bundle.putInt("type", 12)
                RouteManager.goActRequest("/base/com/weltero/base/act/RichTextAct", this@LoginAct, USER_AGREEMENT, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol
                ds.isUnderlineText = false
            }
        }, 2, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        sp.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                bundle.clear()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "https://privacy.example/app/static/app/privacyNew.html")
                RouteManager.goAct("/base/com/weltero/base/act/AgreementReadWebAct", this@LoginAct.bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol//设置超链接文字颜色
                ds.isUnderlineText = false//设置是否需要下划线
                ds.clearShadowLayer()
            }
        }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.mPrivate.text = sp
        // A transparent highlight keeps the pressed link from showing a background colour.
        binding.mPrivate.highlightColor = Color.TRANSPARENT// 设置点击后的在按下时的颜色
    }

    fun timeStart() {
        // A new Timer is created on every call, and the field keeps only the latest one.
        timer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs off the main thread, so postValue is used. The value is ignored,
                // and the observer treats each delivery as one tick.
                timeLive.postValue("")
            }
        }
        // Zero delay means the first tick arrives at once, so the button shows one second less
        // than Const.timeBack immediately.
        timer?.schedule(timerTask, 0, 1000)
    }

    /**
     * Resets to password mode and wires the tab switches. It is also called after a login result
     * to restore the default tab.
     */
    fun initTab() {
        binding.mTvPswLogin.isSelected = true
        binding.mTvCodeLogin.isSelected = false
        binding.mRelPwd.visibility = View.VISIBLE
        binding.mRelCode.visibility = View.GONE
        // Each tab click deselects the other tab, swaps which input row is visible and
        // re-evaluates the login button for the new mode.
        binding.mTvPswLogin.setOnClickListener { view ->
            binding.mTvCodeLogin.isSelected=false
            view.isSelected = true
            binding.mRelPwd.visibility = View.VISIBLE
            binding.mRelCode.visibility = View.GONE
            getNowLoginStatus()
        }

        binding.mTvCodeLogin.setOnClickListener { view ->
            binding.mTvPswLogin.isSelected=false
            view.isSelected = true
            binding.mRelPwd.visibility = View.GONE
            binding.mRelCode.visibility = View.VISIBLE
            getNowLoginStatus()
        }
    }

    fun setTextWatcher(view: EditText) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Any edit to account, password or code re-evaluates the login button state.
            override fun afterTextChanged(editable: Editable?) {
                getNowLoginStatus()
            }
        })
    }

    /**
     * The login button looks enabled only when the account and the field for the active tab are
     * both non-empty. For example, in password mode with account "a" and an empty password, it is
     * deselected.
     */
    fun getNowLoginStatus() {
        val account = binding.mAccount.text.toString()
        //密码登录
        if (binding.mTvPswLogin.isSelected) {
            val pwd = binding.mPsw.text.toString()
            binding.mLogin.isSelected = account.isNotEmpty() && pwd.isNotEmpty()
        } else {
            val code = binding.mCode.text.toString()
            binding.mLogin.isSelected = account.isNotEmpty() && code.isNotEmpty()
        }
    }

    override fun liveObserver() {
        mViewModel.mLogin.observe(this) {

            Log.i("terry", "来了" + it.data.userInfo.expireDays + "___" + it.data.userInfo.expire)
            // Expiry and user id are stored in MMKV before the IM signature request, which uses
            // the id with a "user_" prefix.
            MMkvHelper.put("expire_data", it.data.userInfo.expireDays)
            MMkvHelper.put("sPeriodic", it.data.userInfo.speriodic)
            MMkvHelper.put("user_id", it.data.userInfo.id)

            loadingView.dismiss()
            initTab()
            mViewModel.getImUserSig("user_" + it.data.userInfo.id)
        }

        // A WeChat login that is already bound yields the user id directly and follows the same IM
        // signature step.
        mViewModel.setLoginWxId.observe(this) {
            loadingView.dismiss()
            initTab()
            mViewModel.getImUserSig("user_$it")
        }

        mViewModel.getImUserSig.observe(this) { it ->
            Log.e("simon", "login")
            // Per the TUILogin signature, paramsData is used as the IM user id and data as the
            // user signature.
            TUILogin.login(
                applicationContext,
                0 /* IM SDKAppID */,
                it.paramsData,
                it.data,
                object : TUICallback() {
                    override fun onSuccess() {
                        Log.e("simon", "onSuccess")
                        RouteManager.goAct("/com/weltero/health/act/MainActivity")
                        finish()
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        Log.e("simon", "onError")
                        // The error toast is posted to the UI thread because the callback thread
                        // is not guaranteed to be the main thread.
                        runOnUiThread {
                            CommonToastUtils.showToast(errorMessage ?: errorCode.toString())
                        }
                    }
                })
        }

        // Once a code has been sent, the countdown starts and the button is disabled until the
        // timeLive observer re-enables it.
        mViewModel.codeLive.observe(this) {
            timeStart()
            binding.mTvCode.isEnabled = false
            binding.mTvCode.isSelected = false
        }

        timeLive.observe(this, {
            timeNow--
            if (timeNow > 0) {
                binding.mTvCode.text = "${timeNow}秒"
            } else {
                timer?.cancel()
                binding.mTvCode.isSelected = true
                binding.mTvCode.isEnabled = true
                timeNow = Const.timeBack
                binding.mTvCode.text = getString(R.string.get_code)
            }
        })

        mViewModel.wxLoginInfo.observe(this) {
            // The bean is stored before loginWx runs so that loginWxRegister can forward it to the
            // phone-binding screen.
            wxBean = it
            mViewModel.loginWx(it)
        }

        // Fires when the WeChat account still needs a phone number, and passes the stored WeChat
        // info on as "bean".
        mViewModel.loginWxRegister.observe(this) {
            bundle.clear()
            bundle.putSerializable("bean", wxBean)
            RouteManager.goAct("/com/weltero/health/act/BindWxPhone", bundle)
        }

        mViewModel.updateLive.observe(this) {
            // The update dialog is shown only when the response carries a non-empty download url.
            if (!it.data.url.isNullOrEmpty()) {
                dialog.showUploadDialog(it.data.url!!, it.data.log, it.data.isupdate) {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks from posting after the activity is gone.
        timer?.cancel()
    }

    /**
     * An empty message hides the error view, and any other text shows it.
     */
    fun setErrorMsg(error: String) {
        if (error.isEmpty()) {
            binding.mError.visibility = View.GONE
        } else {
            binding.mError.visibility = View.VISIBLE
        }
        binding.mError.text = error
    }

    /**
     * EventBus delivers the WeChat authorization code on the main thread. The view model exchanges
     * it, and the result arrives through wxLoginInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxLoginToken(event: WxLoginEvent) {
        mViewModel.getWxLoginInfo(event.code)
    }
}
