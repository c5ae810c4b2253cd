/*
 * Drives a phone-number registration screen. Text watchers on the account, code and password
 * fields decide whether the register button is enabled. A separate monitor on the invite-code
 * field asks RegisterVm for a store list, and the reply fills the organization and store rows. The
 * register click checks consent, the invite-code length and the store choice before calling
 * RegisterVm.register. onActivityResult records agreement consent and turns QR scan results into
 * an invite code and type, while a Timer posting to timeLive drives the resend countdown.
 */
package com.weltero.healthuser.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxKeyboardTool
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActRegisterBinding
import com.weltero.healthuser.model.SimpleInfoBean
import com.weltero.healthuser.vm.RegisterVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.utils.LogUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterAct : BaseVmAct<RegisterVm>() {

    /**
     * Created lazily on first use; setLayout hands its root to the base class as the screen
     * content.
     */
    val binding by lazy { ActRegisterBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout = binding.root

    //时间倒计数
    private var timer: Timer? = null
    /**
     * Carries no real data: each emission is one countdown tick, and the observer decrements
     * timeNow. postValue is used because TimerTask runs off the main thread.
     */
    val timeLive by lazy { MutableLiveData<String>() }
    /**
     * Seconds left in the resend countdown; it is reset to Const.timeBack when the countdown
     * reaches zero.
     */
    private var timeNow = Const.timeBack

    //用户协议
    private val USER_AGREEMENT = 10000

    //隐私
    private val PRIVACY = 10001

    //生日类型
    private var birthdayType = 1
    /**
     * Passed unchanged into register; nothing in this class assigns it.
     */
    var bean: SimpleInfoBean? = null
    /**
     * Phone number taken from the launching intent; when present, the account field is prefilled
     * and the SMS code row is hidden.
     */
    private var phone: String? = null
    /**
     * True while a scanned code is being applied, so the monitor skips the request that setText on
     * jigouId would otherwise trigger. It is cleared 500 ms after a store-list reply.
     */
    var isScan=false
    /**
     * Pending delayed reset of isScan; it is cancelled before a new one starts, so only the latest
     * reply's delay clears the flag.
     */
    private var launch: Job? = null
    /**
     * Set only in onActivityResult when the agreement page returns RESULT_OK.
     */
    private var isAgreement = false
    /**
     * Set only in onActivityResult when the privacy page returns RESULT_OK; both flags must be
     * true before the consent toggle flips.
     */
    private var isPrivacy = false
    /**
     * Filled from the path of a scanned link; cleared when an empty store list arrives outside a
     * scan.
     */
    private var phoneOrAuthCode: String? = null
    /**
     * "3" for a 6-character code, "1" for an 11-character phone number, or the last character of a
     * scanned link.
     */
    private var inviteType = "1"
    /**
     * Store list as name/id pairs; register refuses a typed invite code while this list is empty.
     */
    private val eatTypeData: MutableList<EatTypeBean> = mutableListOf()
    //门店列表id
    var organizationsId: String? = null

    /**
     * initView reads phone, so it is stored here before the view is set up.
     */
    override fun initData() {
        super.initData()

        isDarkBar = true
        phone = intent.getStringExtra("phone")
    }

    override fun initView() {
        super.initView()
        // Accessing timeSelect here runs its lazy block first, which sets the start to 1900-01-01;
        // this line then narrows it to 1922-01-01.
        timeSelect.startDate.set(1922, 0, 1)

        // With a known phone the SMS step is skipped: rlCode is hidden, and changeStatus and the
        // register click only require a code while rlCode is visible.
        if (!TextUtils.isEmpty(phone)) {
            binding.tvTopTitle.text = "您好,\n当前手机号未注册"
            binding.mAccount.setText(phone)
            binding.rlCode.visibility = View.GONE
            binding.lineCode.visibility = View.GONE
        }

        getTextWatch(binding.mAccount)
        getTextWatch(binding.mCode)
        getTextWatch(binding.mPsw)

        // Starts disabled; changeStatus enables it once the required fields have text.
        binding.mRegister.isSelected = false
        binding.mRegister.isEnabled = false

        binding.mTvCode.isSelected = true
        binding.mTvCode.setOnClickListener {
            val phone = binding.mAccount.text.toString().trim()
            // Only the length is checked, so a 10-digit entry shows a toast and sends nothing.
            if (phone.length == 11) {
                mViewModel.sendCode(phone)
            } else {
                CommonToastUtils.showToast(R.string.please_input_ok_phone)
            }
        }

        binding.mRegister.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            // mPrivate becomes selected only after both documents return RESULT_OK and the user
            // toggles it, or automatically in onActivityResult.
            if (!binding.mPrivate.isSelected) {
                CommonToastUtils.showToast(R.string.please_agree_all)
                return@setOnClickListener
            }

            val account = binding.mAccount.text.toString().trim()
            val code = binding.mCode.text.toString().trim()
            val psw = binding.mPsw.text.toString().trim()
            var sysInviteCode = binding.jigouId.text.toString().trim()
            val storeName = binding.tvStoreName.text.toString().trim()

            var taskCode = ""
            // Example: "AB12CD" (6 characters) stays as sysInviteCode with an empty taskCode.
            // "13800000000" (11 characters) moves into taskCode and clears sysInviteCode. Lengths
            // 7 to 10 are rejected, and 12 or more are silently cleared.
            if (!TextUtils.isEmpty(sysInviteCode)) {
                // A typed code is accepted only if the store lookup already returned at least one
                // store.
                if(eatTypeData.size<=0){
                    CommonToastUtils.showToast("请输入正确的机构授权码/邀请人手机号")
                    return@setOnClickListener
                }
                if (sysInviteCode.length < 6) {
                    CommonToastUtils.showToast("请输入正确的机构授权码/邀请人手机号")
                    return@setOnClickListener
                }
                when (sysInviteCode.length) {
                    6 -> {//机构授权码（机构授权码）
                    }
                    in 7..10 -> {
                        CommonToastUtils.showToast("请输入正确的机构授权码/邀请人手机号")
                        return@setOnClickListener
                    }
                    11 -> {//手机号（邀请人身份）
                        taskCode = sysInviteCode
                        sysInviteCode=""
                    }
                    else -> {
                        sysInviteCode=""
                    }
                }
            }
            // The placeholder text is what the store-list observer shows when there is more than
            // one store, so this means no store has been picked yet.
            if(binding.llStoreName.visibility==View.VISIBLE && storeName=="请选择门店") {
                CommonToastUtils.showToast("请选择门店")
                return@setOnClickListener
            }
            if (binding.rlCode.visibility == View.VISIBLE && code.isEmpty()) {
                CommonToastUtils.showToast(R.string.please_input_code)
                return@setOnClickListener
            }

            // The fourth and sixth arguments are always null, and birthdayType is never changed
            // from 1 here.
            mViewModel.register(
                account,
                code,
                psw,
                null,
                birthdayType,
                null,
                sysInviteCode,
                bean,
                taskCode,
                inviteType,
                organizationsId
            )
        }

        binding.llScan.setOnClickListener {
            startScan()
        }


        binding.mToLogin.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        binding.mPrivate.setOnClickListener {
            // Consent follows a fixed order: the user agreement first, then the privacy page, and
            // only then does a click toggle the selection.
            if (!isAgreement) {
                CommonToastUtils.showToast(R.string.please_agree_user)
                bundle.clear()
                bundle.putString("title", "用户协议")
                bundle.putInt("type", 14)
                RouteManager.goActRequest("/base/com/weltero/base/act/RichTextAct", this, USER_AGREEMENT, bundle)
            } else if (!isPrivacy) {
                CommonToastUtils.showToast(R.string.please_agree_prv)
                bundle.clear()
                bundle.putString("title", "隐私政策")
                bundle.putString("url","https://app.example/api/static/app/privacyNew.html")
                RouteManager.goActRequest("/base/com/weltero/base/act/AgreementReadWebAct", this, PRIVACY, bundle)
            } else {
                // Toggling back to unselected is possible; register then refuses with a toast.
                it.isSelected = !it.isSelected
            }
        }

        monitor.setEditTexts(binding.jigouId)
        monitor.startMonitor()
        monitor.setEditTextListener(object :EditTextMonitor.OnEditTextMonitor{
            override fun monitor(editText: EditText?) {
                // An empty field clears the chosen store, the cached list and both rows.
                if (TextUtils.isEmpty(editText.toString())){
                    organizationsId = null
                    eatTypeData.clear()
                    binding.llOrgName.visibility=View.GONE
                    binding.llStoreName.visibility=View.GONE
                    return
                }
                // Skips the rest while a scan is being applied, because the scan path has already
                // requested the store list itself.
                if (isScan )return
                val length = binding.jigouId.text.toString().length
                // Only lengths 6 and 11 trigger a lookup; any other length clears the store state
                // and returns without a request.
                inviteType = when(length){
                    6->"3"
                    11->"1"
                    else->{
                        organizationsId = null
                        eatTypeData.clear()
                        binding.llOrgName.visibility=View.GONE
                        binding.llStoreName.visibility=View.GONE
                        return
                    }
                }
                mViewModel.getStoreListRequest(inviteType, binding.jigouId.text.toString())
            }
        })

        binding.llStoreName.setOnClickListener{
            // The wheel is refilled from the current list on each click; with a single store the
            // row is made non-clickable.
            storeSelect.setWheelViewData(eatTypeData)
            storeSelect.show()
        }

        setPrv()
    }

    private fun startScan() {
        // If permission is granted, the scanner opens with request code 3001, which
        // onActivityResult handles; a denial does nothing.
        PermissionHelper.requestPermission(2, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                XQRCodeAct.start(this@RegisterAct, 3001, R.style.XQRCodeTheme_Custom)
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 设置 隐私
     */
    private fun setPrv() {
        val txtCol = ContextCompat.getColor(this, R.color.col_009)

        // Without a link movement method, the ClickableSpans below would not receive taps.
        binding.mPrivate.movementMethod = MyLinkedMovementMethod().instance_2
        val spannableStringBuilder = SpannableString(getString(R.string.private_info))
        // The span offsets are tied to the wording of R.string.private_info: characters 2 to 8
        // open the agreement and 9 to 15 open the privacy page. Changing the string text means
        // moving these offsets.
        spannableStringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        bundle.clear()
                        bundle.putString("title", "用户协议")
                        bundle.putInt("type", 14)
                        // Uses the USER_AGREEMENT request code, so returning OK sets isAgreement
                        // just as the consent-click path does.
                        RouteManager.goActRequest("/base/com/weltero/base/act/RichTextAct", this@RegisterAct, USER_AGREEMENT, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = txtCol
                        ds.isUnderlineText = false//去除下划线
                    }
                },
                2,
                8,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        bundle.clear()
                        bundle.putString("title", "隐私政策")
                        bundle.putString("url","https://app.example/api/static/app/privacyNew.html")
                        // Opens the web page under the PRIVACY code; the fallback in
                        // onActivityResult opens RichTextAct type 13 instead.
                        RouteManager.goActRequest("/base/com/weltero/base/act/AgreementReadWebAct", this@RegisterAct, PRIVACY, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = txtCol
                        ds.isUnderlineText = false//去除下划线
                        ds.clearShadowLayer()
                    }
                },
                9,
                15,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.mPrivate.text = spannableStringBuilder
        // Removes the highlight that a tapped link span would otherwise show.
        binding.mPrivate.highlightColor = Color.TRANSPARENT//选中字体后背景去除
    }

    private fun timeStart() {
        // A new Timer is made on each call; ticks start at once and then repeat every 1000 ms
        // until the countdown observer cancels it.
        timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                timeLive.postValue("")
            }
        }
        timer?.schedule(task, 0, 1000)
    }

    override fun liveObserver() {
        // On success, the three auth values are stored in MMKV and the screen closes with
        // RESULT_OK. The typed phone and password are then forwarded to InfoSimpleAct; the binding
        // is still readable right after finish.
        mViewModel.registerVm.observe(this) {
            CommonToastUtils.showSucceedToast("注册成功")
            MMkvHelper.put("Authorization", it.data.authorization)
            MMkvHelper.put("Auth-Id", it.data.authId)
            MMkvHelper.put("Auth-Token", it.data.authToken)
            setResult(Activity.RESULT_OK)
            finish()

            val account = binding.mAccount.text.toString().trim()
            val psw = binding.mPsw.text.toString().trim()
            bundle.clear()
            bundle.putString("phone", account)
            bundle.putString("password", psw)
            RouteManager.goAct("/com/weltero/health/act/InfoSimpleAct", bundle)
        }

        // Fires once the code has been sent; the button stays disabled until the countdown ends.
        mViewModel.codeLive.observe(this) {
            timeStart()
            binding.mTvCode.isEnabled = false
            binding.mTvCode.isSelected = false
        }

        timeLive.observe(this) {
            // Decrements before checking. Example: with timeNow at 2, the first tick shows "1秒";
            // the next tick reaches 0, cancels the timer, re-enables the button and restores the
            // label.
            timeNow--
            if (timeNow > 0) {
                binding.mTvCode.text = "${timeNow}秒"
            } else {
                timer!!.cancel()
                binding.mTvCode.isSelected = true
                binding.mTvCode.isEnabled = true
                timeNow = Const.timeBack
                binding.mTvCode.text = getString(R.string.get_code)
            }
        }

        mViewModel.orgNameLive.observe(this) {
            binding.orgName.setText(it.data.toString())
        }

        // On a non-zero code only a toast is shown, and the previous list and rows are left as
        // they were.
        mViewModel.storeListLive.observe(this) {
            if (it.code == 0) {
                eatTypeData.clear()
                val stores = it.data
                if (stores != null && stores.size > 0) {
                    // Each store becomes EatTypeBean(name, id); the organization name is taken
                    // from the first store.
                    stores.forEach { storeBean ->
                        eatTypeData.add(EatTypeBean(storeBean.name,storeBean.id))
                    }
                    if (eatTypeData.size > 0) {
                        binding.orgName.setText(stores[0].parentOrgName)
                        binding.llOrgName.visibility = View.VISIBLE
                        binding.llStoreName.visibility = View.VISIBLE
                        // A single store is chosen automatically: organizationsId is set, the row
                        // stops being clickable and the arrow is hidden.
                        if (eatTypeData.size == 1){
                            organizationsId=eatTypeData[0].value
                            binding.tvStoreName.text=eatTypeData[0].key
                            binding.tvStoreName.setTextColor(ContextCompat.getColor(this,R.color.col_7c7))
                            binding.llStoreName.isClickable=false
                            binding.ivStoreRight.visibility=View.GONE
                        }else{
                            // With several stores, the placeholder is shown until the dialog sets
                            // a choice; register rejects the placeholder.
                            binding.tvStoreName.text = "请选择门店"
                            binding.tvStoreName.setTextColor(ContextCompat.getColor(this,R.color.col_313))
                            binding.llStoreName.isClickable=true
                            binding.ivStoreRight.visibility=View.VISIBLE
                        }
                    } else {
                        binding.llOrgName.visibility = View.GONE
                        binding.llStoreName.visibility = View.GONE
                    }
                } else {
                    // During a scan, an empty list does not wipe the fields just filled from the
                    // scanned link.
                    if (!isScan){
                        binding.llOrgName.visibility = View.GONE
                        binding.llStoreName.visibility = View.GONE
                        binding.orgName.setText("")
                        binding.tvStoreName.text=""
                        phoneOrAuthCode=""
                        inviteType = "1"
                    }
                }
            }else{
                CommonToastUtils.showToast("获取门店列表失败："+it.msg)
            }
            // Runs after every reply, success or failure, so isScan is always released about 500
            // ms after the last response.
            launch?.cancel()
            launch = GlobalScope.launch {
                delay(500)
                isScan=false
            }
        }
    }

    private val storeSelect: EatTypeDialog by lazy {
        // The dialog's callback sets the shown store name from value and organizationsId from key.
        EatTypeDialog(this, "请选择门店") { key, value ->
            binding.tvStoreName.text=value
            organizationsId=key
        }
    }

    /** 时间选择 */
    private val timeSelect: TimeSelect by lazy {
        // The picker's callback is empty. It allows dates from 1900 to 2100 with 1970-01-01
        // preselected, and initView later raises the start to 1922.
        TimeSelect(
            this
        ) { }.apply {
            setStartTime = true//设置可以选择开始时间
            startDate.set(1900, 0, 1)
            endDate.set(2100, 11, 31)
            selectedDate.set(1970, 0, 1) //设置一个默认的选中时间
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so backing out of a document leaves its
        // consent flag false.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == USER_AGREEMENT) {
                isAgreement = true
                // After one document is accepted, the other opens automatically if still pending,
                // and the checkbox is selected once both flags are true.
                if (!isPrivacy) {
                    bundle.clear()
                    bundle.putString("title", "隐私政策")
                    bundle.putInt("type", 13)
                    RouteManager.goActRequest("/base/com/weltero/base/act/RichTextAct", this, PRIVACY, bundle)
                }
                if (isAgreement && isPrivacy) {
                    binding.mPrivate.isSelected = true
                }
            } else if (requestCode == PRIVACY) {
                isPrivacy = true
                if (!isAgreement) {
                    bundle.clear()
                    bundle.putString("title", "用户协议")
                    bundle.putInt("type", 14)
                    RouteManager.goActRequest("/base/com/weltero/base/act/RichTextAct", this, USER_AGREEMENT, bundle)
                }
                if (isAgreement && isPrivacy) {
                    binding.mPrivate.isSelected = true
                }
            } else if (requestCode == 3001) {
                // result_type 1 means a decoded scan and 2 a failed one; any other value falls
                // through silently.
                when (data!!.getIntExtra("result_type", 0)) {
                    1 -> try {
                        val result: String? = data.extras!!.getString("result_data")
                        LogUtils.d("扫描结果:$result")
                        if (result != null && result.isNotEmpty()) {
                            // Example: ".../AB12CD?t=3" gives phoneOrAuthCode "AB12CD" (between
                            // the last '/' and the first '?') and inviteType "3" (the last
                            // character). If '?' comes before the last '/', substring throws and
                            // the catch shows a toast.
                            if (result.contains("/") && result.contains("?")) {
                                // isScan is set before setText so the monitor skips, and the
                                // lookup is requested directly with the scanned type.
                                isScan=true
                                phoneOrAuthCode = result.substring(result.lastIndexOf("/") + 1, result.indexOf("?"))
                                inviteType = result.substring(result.length - 1)
                                LogUtils.i(TAG, "phoneOrAuthCode：$phoneOrAuthCode" + "__inviteType：$inviteType")
                                mViewModel.getStoreListRequest(inviteType, phoneOrAuthCode!!)
                                binding.jigouId.setText(phoneOrAuthCode)
                            } else {//如果不含/和?就直接取值
                                binding.llOrgName.visibility = View.GONE
                                // Plain text goes into the field with isScan false, so the monitor
                                // treats it like typed input.
                                binding.jigouId.setText(result)
                            }
                        } else {
                            CommonToastUtils.showToast("扫码失败,请重试...")
                        }
                    } catch (e: Exception) {
                        LogUtils.e("二维码扫描："+e)
                        CommonToastUtils.showToast("请确认二维码是否正确！")
                    }
                    2 -> LogUtils.d("扫描失败")
                }
            }
        }
    }

    private fun getTextWatch(view: TextView) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeStatus()
            }
        }

        // The watcher is also kept in the view's tag, so the caller holds a handle to it.
        view.tag = watcher
        view.addTextChangedListener(watcher)
    }

    /**
     * Enables the button only when the account and password are non-empty and, while rlCode is
     * visible, the code too; field lengths are not checked here.
     */
    fun changeStatus() {
        val account = binding.mAccount.text.toString().trim()
        val code = binding.mCode.text.toString().trim()
        val psw = binding.mPsw.text.toString().trim()

        if (account.isNotEmpty()) {
            if (code.isEmpty() && binding.rlCode.visibility == View.VISIBLE) {
                binding.mRegister.isSelected = false
                binding.mRegister.isEnabled = false
                return
            }
            if (psw.isNotEmpty()) {
                binding.mRegister.isSelected = true
                binding.mRegister.isEnabled = true
                return
            }
        }

        binding.mRegister.isSelected = false
        binding.mRegister.isEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its task no longer posts ticks after the screen is gone.
        timer?.cancel()
    }

    /**
     * Created lazily on first use in initView; it watches only jigouId.
     */
    private val monitor by lazy { EditTextMonitor() }
}
