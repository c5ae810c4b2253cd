/*
 * Collects a device number, an activation code, a signature and a terms agreement, then submits
 * them for activation through the view model. Tapping the sign button opens the lazily built
 * dialog, whose callback stores the signature path and shows its image. Submit checks the
 * agreement and then passes the path and both trimmed codes to `active`. When the view model's
 * status emits, the screen posts activation and profile events, shows a success toast and closes.
 */
package com.weltero.mime.act

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.event.ActiveEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.setImage
import com.weltero.mime.R
import com.weltero.mime.databinding.ActActiveActionBinding
import com.weltero.mime.vm.ActiveActionVm
import com.weltero.mime.weight.SignDialog
import org.greenrobot.eventbus.EventBus

class ActiveActionAct : BaseVmAct<ActiveActionVm>() {
    val binding by lazy { ActActiveActionBinding.inflate(layoutInflater) }
    var step = 1
    /**
     * Stays empty until the sign dialog returns a path, and submit sends it as it is, even when
     * empty.
     */
    var signPath = ""
    /**
     * Becomes true once status emits; after that, submit only closes the screen.
     */
    var isNext = false
    override fun setLayout(): RelativeLayout = binding.root

    override fun initData() {
        super.initData()
        isDarkBar = true
        statusBar(binding.title.mView)
    }

    override fun liveObserver() {
        // Every emission is treated as success, and the emitted value is never read.
        mViewModel.status.observe(this) {
            //激活成功
            EventBus.getDefault().post(ActiveEvent(true))
            EventBus.getDefault().post(MyInfoEvent())
            ToastUtils.show("设备激活成功")
            finish()
            isNext = true
        }
    }

    override fun initView() {
        super.initView()
        setPrive()
        binding.title.mTvTitle.text = getString(R.string.active_action)

        binding.title.mIvBack.setOnClickListener { finish() }
        binding.child2.mSign.setOnClickListener {
            dialog.show()
        }
        binding.mSubmit.setOnClickListener {
            if (isNext) {
                finish()
                return@setOnClickListener
            }

            RxKeyboardTool.hideSoftInput(this)
            // The selected state of the agreement text acts as its checkbox and is toggled in
            // setPrive.
            if (!binding.child2.mPrivate.isSelected) {
                ToastUtils.show(R.string.please_agree_all)
                return@setOnClickListener
            }
            val deviceCode = binding.child2.mDevNum.text.toString().trim()
            val confirmationCode = binding.child2.mActiveCode.text.toString().trim()
            mViewModel.active(signPath, deviceCode, confirmationCode)
        }
    }

    private fun setPrive() {
        binding.child2.mPrivate.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        // The ClickableSpan below only receives taps when a link movement method is set.
        binding.child2.mPrivate.movementMethod = LinkMovementMethod.getInstance()
        val ss = SpannableString(getString(R.string.agree_private_active))
        // Covers characters 2 to 7 (the end index 8 is exclusive), and tapping it only shows a
        // toast.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ToastUtils.show("服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@ActiveActionAct, R.color.col_009)
                ds.isUnderlineText = false
            }
        }, 2, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.child2.mPrivate.text = ss
        // A highlight colour of 0 hides the coloured flash when the span is tapped.
        binding.child2.mPrivate.highlightColor = 0
    }

    /**
     * Lazy, so the dialog is built on the first sign tap; each callback replaces the stored path
     * and the preview image.
     */
    val dialog by lazy {
        SignDialog(this) {
            signPath = it
            binding.child2.mImageSign.setImage(this@ActiveActionAct, it)
        }
    }
}
