/*
 * Collects the details needed to activate a one-card membership, checks them on the device and
 * sends them to OneCardVm.memberActivation. The phone number is read from MMkvHelper storage, and
 * the password can arrive already filled in through the intent extra "password". When the
 * activation result comes back positive, the screen asks the view model for the card service. When
 * that service arrives, it opens the main screen, then a web view on the returned URL, and then
 * closes itself.
 */
package com.weltero.health.act

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActivityThirdClassOneCardActiveBinding
import com.weltero.health.vm.OneCardVm

class ThirdClassOneCardActiveAct : BaseVmAct<OneCardVm>() {

    val binding: ActivityThirdClassOneCardActiveBinding by lazy {
        ActivityThirdClassOneCardActiveBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "三甲一卡通会员"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        setPrv()

        // The phone field is filled from the stored "user_phone" value. If nothing is stored, the
        // 11-character check below fails and activation is blocked.
        binding.tvPhone.setText(MMkvHelper.getString("user_phone"))
        val psw = intent.getStringExtra("password")
        // A missing extra leaves the password field empty, so the user has to type it.
        if (psw != null) {
            binding.etPassword.setText(psw.toString())
        }

        // The checks run in order and only the first failure shows a toast. For example, a
        // 12-character password with a blank name stops at the name check.
        binding.tvActive.setOnClickListener {
            if (binding.etPassword.text.isEmpty()) {
                CommonToastUtils.showToast("密码不能为空")
            } else if (binding.etPassword.text.length != 12) {
                CommonToastUtils.showToast("密码只能为12位")
            } else if (binding.etName.text.isEmpty()) {
                CommonToastUtils.showToast("姓名不能为空")
            } else if (binding.etIdCard.text.isEmpty()) {
                CommonToastUtils.showToast("身份证不能为空")
            } else if (binding.tvPhone.text.length != 11) {
                CommonToastUtils.showToast("手机号格式有误")
            } else if (!binding.seleck.isSelected) {
                CommonToastUtils.showToast("请阅读并同意用户协议")
            } else {
                // If no user id is available, nothing is sent and no message is shown.
                CommonUtils.getMyUserId()?.let { userId ->
                    mViewModel.memberActivation(
                        userId,
                        binding.tvPhone.text.toString(),
                        binding.etPassword.text.toString(),
                        binding.etIdCard.text.toString(),
                        binding.etName.text.toString()
                    )
                }
            }
        }
    }

    private fun setPrv() {
        val txtCol = ContextCompat.getColor(this, R.color.col_009)
        // The view's selected state stands in for a checkbox. It starts unselected, and the
        // activate handler reads it before sending.
        binding.seleck.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.mPrivate.movementMethod = MyLinkedMovementMethod().instance_2
        val string = SpannableString(getString(R.string.one_card_active_info))
        // Text from index 8 onwards opens the user agreement
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The same bundle is reused for each navigation, so it is cleared first to stop
                // earlier keys from reaching the agreement screen.
                bundle.clear()
                bundle.putString("title", "用户协议")
                bundle.putInt("type", 12)
                RouteManager.goAct("/base/com/weltero/base/act/RichTextAct", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol
                ds.isUnderlineText = false
            }
        }, 8, string.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.mPrivate.text = string
        // A transparent highlight removes the coloured background that would otherwise flash when
        // the link is pressed.
        binding.mPrivate.highlightColor = Color.TRANSPARENT
    }

    override fun liveObserver() {
        mViewModel.memberActivationObservable.observe(this) {
            // Only a positive activation result leads on to fetching the card service. Otherwise
            // the screen stays as it is, with no message.
            if (it.data.toBoolean()) {
                val userId = CommonUtils.getMyUserId()
                mViewModel.getOneCardService(userId!!)
            }
        }
        mViewModel.oneCardServerBeanObservable.observe(this) {
            // The main screen is launched first and the web view second, so the web view opens
            // above it. Calling finish then removes this activation screen.
            RouteManager.goAct("/com/weltero/health/act/MainActivity")
            bundle.clear()
            bundle.putString("title","三甲一卡通")
            bundle.putBoolean("isShowTitle",true)
            bundle.putBoolean("quit",true)
            bundle.putBoolean("isShowTitleRight", false)
            bundle.putString("web_site_url", it.data.url)
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
            finish()
        }
    }
}
