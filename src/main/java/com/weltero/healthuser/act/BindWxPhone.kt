/*
 * Lets the user bind a phone number to the account info passed in as the "bean" extra. The user
 * fills in phone, SMS code, password, birthday and birthday type, and these go with the bean to
 * RegisterVm.register. A code request goes through sendCode. Each codeLive event starts a Timer
 * that posts one tick per second into timeLive, and those ticks drive a countdown on the code
 * button. The consent box mPrivate can be ticked only after both agreement screens return
 * RESULT_OK, which onActivityResult records in isAgreement and isPrivacy. Text watchers enable the
 * register button only when phone, code and password are all non-empty.
 */
package com.weltero.healthuser.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActBindWxPhoneBinding
import com.weltero.healthuser.vm.RegisterVm
import com.weltero.network.model.WxInfoBean

import java.util.Timer
import java.util.TimerTask

class BindWxPhone : BaseVmAct<RegisterVm>() {

    /**
     * Carries no data: each posted value is one countdown tick, consumed by the observer in
     * liveObserver.
     */
    val timeLive by lazy { MutableLiveData<String>() }
    /**
     * Seconds left on the countdown; it goes back to Const.timeBack when the countdown ends.
     */
    var timeNow = Const.timeBack
    /**
     * Forwarded unchanged to register and placed in the bundle by the success observer.
     */
    var bean: WxInfoBean? = null

    override fun setLayout(): LinearLayout {
        // binding is lazy, so this first access inflates the layout.
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true

        // The !! and the non-null cast throw if the extras or the "bean" entry are missing, so the
        // launcher must always put a serializable WxInfoBean under that key.
        bean = intent.extras!!.getSerializable("bean") as WxInfoBean
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "绑定手机号"
        timeSelect.startDate.set(1922, 1, 1)

        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // Each of these three fields re-runs changeStatus after every edit; the birthday field is
        // not watched, so it never affects the button state.
        getTextWatch(binding.mAccount)
        getTextWatch(binding.mCode)
        getTextWatch(binding.mPsw)
        // Starts disabled until changeStatus sees all three fields filled.
        binding.mRegister.isSelected = false
        binding.mRegister.isEnabled = false

        //获取验证码
        binding.mTvCode.isSelected = true
        binding.mTvCode.setOnClickListener {
            val phone = binding.mAccount.text.toString().trim()
            // Only the length is checked: any 11-character string is sent, while a 7-character
            // entry gets the toast.
            if (phone.length == 11)
                mViewModel.sendCode(phone)
            else
                CommonToastUtils.showToast(R.string.please_input_ok_phone)
        }

        // birthdayType defaults to 1, so an untouched radio group sends type 1.
        binding.mRadio.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mRadio1 -> {
                    birthdayType = 1
                }
                R.id.mRadio2 -> {
                    birthdayType = 2
                }
            }
        }

        binding.mRegister.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            // Registering requires the consent box to be selected, and that box can only be
            // selected after both documents are confirmed.
            if (binding.mPrivate.isSelected) {
                val phone = binding.mAccount.text.toString().trim()
                val code = binding.mCode.text.toString().trim()
                val pasw = binding.mPsw.text.toString().trim()
                val birthday = binding.mBirthday.text.toString().trim()
                mViewModel.register(phone, code, pasw, birthday, birthdayType, bean)
            } else {
                CommonToastUtils.showToast(R.string.please_agree_all)
            }
        }

        binding.mBirthday.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timeSelect.selectTime(it)
        }

        // The box toggles only once both documents are confirmed; otherwise a toast names the
        // first one missing, checking the user agreement before privacy.
        binding.mPrivate.setOnClickListener {
            if (!isAgreement) {
                CommonToastUtils.showToast(R.string.please_agree_user)
                return@setOnClickListener
            }
            if (!isPrivacy) {
                CommonToastUtils.showToast(R.string.please_agree_prv)
                return@setOnClickListener
            }
            it.isSelected = !it.isSelected
        }
        setPrv()
    }

    fun setPrv() {
        val txtCol = ContextCompat.getColor(this, R.color.col_009)
        // Without a link-aware movement method, the ClickableSpans below would not receive taps.
        binding.mPrivate.movementMethod = MyLinkedMovementMethod().instance_2
        val spannable = SpannableString(getString(R.string.private_info))
        // This span covers characters 2 to 8 of private_info, so any change to that string must
        // keep these offsets in step. It opens the rich-text screen with type 12 and expects a
        // result under USER_AGREEMENT.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    bundle.clear()
                    bundle.putString("title", "用户协议")
                    bundle.putInt("type", 12)
                    RouteManager.goActRequest(
                        "/base/com/weltero/base/act/RichTextAct",
                        this@BindWxPhone,
                        USER_AGREEMENT,
                        bundle
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = txtCol
                    ds.isUnderlineText = false
                }
            }, 2, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The second span covers characters 9 to 15 and opens the web page, expecting a result
        // under PRIVACY.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    bundle.clear()
                    bundle.putString("title", "隐私政策")
                    bundle.putString("url", "https://app.example/app/static/app/privacyNew.html")
                    RouteManager.goActRequest(
                        "/base/com/weltero/base/act/AgreementReadWebAct",
                        this@BindWxPhone,
                        PRIVACY,
                        bundle
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = txtCol
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
            9, 15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.mPrivate.text = spannable
        // A transparent highlight hides the colour flash that appears when a span is tapped.
        binding.mPrivate.highlightColor = Color.TRANSPARENT
    }

    /**
     * A new timer is created for each code request in timeStart; it is cancelled when the
     * countdown ends or in onDestroy.
     */
    var timer: Timer? = null

    override fun liveObserver() {
        timeLive.observe(this, {
            // The first tick arrives at once because the delay is 0. With timeNow at 60, the
            // button immediately shows "59秒"; once timeNow drops to 0, the timer is cancelled and
            // the button is reset.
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
        })

        // Each successful code send starts a new countdown and disables the button, so no further
        // request is possible until the countdown ends.
        mViewModel.codeLive.observe(this, {
            timeStart()
            binding.mTvCode.isEnabled = false
            binding.mTvCode.isSelected = false
        })

        // On success, a toast is shown, the shared bundle is filled with the phone and bean, and
        // the screen closes.
        mViewModel.registerVm.observe(this, {
            CommonToastUtils.showSucceedToast("绑定成功")
            val phone = binding.mAccount.text.toString().trim()
            bundle.clear()
            bundle.putString("phone", phone)
            bundle.putSerializable("wxInfo",bean)
            finish()
        })
    }

    fun timeStart() {
        timer = Timer()
        // The TimerTask runs on the Timer's background thread, so it uses postValue to hand each
        // tick to the main thread, where the observer updates views.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                timeLive.postValue("")
            }
        }, 0, 1000)
    }

    fun getTextWatch(view: TextView) {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                changeStatus()
            }
        }
        // The watcher is also stored in the view's tag.
        view.tag = textWatcher
        view.addTextChangedListener(textWatcher)
    }

    /**
     * Values are trimmed first, so a field holding only spaces counts as empty.
     */
    fun changeStatus() {
        val phone = binding.mAccount.text.toString().trim()
        val code = binding.mCode.text.toString().trim()
        val pasw = binding.mPsw.text.toString().trim()
        if (phone.isNotEmpty() && code.isNotEmpty() && pasw.isNotEmpty()) {
            binding.mRegister.isSelected = true
            binding.mRegister.isEnabled = true
        } else {
            binding.mRegister.isSelected = false
            binding.mRegister.isEnabled = false
        }
    }

    var birthdayType: Int = 1
    /**
     * Created with an empty callback; selectTime receives the tapped mBirthday view.
     */
    val timeSelect by lazy {
        TimeSelect(this) {
        }
    }


    val binding by lazy { ActBindWxPhoneBinding.inflate(layoutInflater) }
    /**
     * These request codes tell the two consent screens apart in onActivityResult.
     */
    private val USER_AGREEMENT = 10000
    private val PRIVACY = 10001
    var isAgreement: Boolean = false
    var isPrivacy: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK marks that document as read, then opens the other one if it is still
        // unread, so reading either document leads the user through both. For example, returning
        // from the agreement with privacy unread opens the privacy screen with type 13. Other
        // result codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                USER_AGREEMENT -> {
                    isAgreement = true
                    if (!isPrivacy) {
                        bundle.clear()
                        bundle.putString("title", "隐私政策")
                        bundle.putInt("type", 13)
                        RouteManager.goActRequest(
                            "/base/com/weltero/base/act/RichTextAct",
                            this,
                            PRIVACY,
                            bundle
                        )
                    }
                }
                PRIVACY -> {
                    isPrivacy = true
                    if (!isAgreement) {
                        bundle.clear()
                        bundle.putString("title", "用户协议")
                        bundle.putInt("type", 12)
                        RouteManager.goActRequest(
                            "/base/com/weltero/base/act/RichTextAct",
                            this,
                            USER_AGREEMENT,
                            bundle
                        )
                    }
                }
            }
            // The box is ticked automatically only once both flags are true.
            binding.mPrivate.isSelected = isAgreement && isPrivacy
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a countdown that is still running, so it stops posting ticks after the screen is
        // gone.
        if (timer != null) {
            timer!!.cancel()
        }
    }
}
