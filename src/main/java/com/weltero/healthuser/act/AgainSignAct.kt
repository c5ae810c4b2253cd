/*
 * Screen for submitting a new signature once the user has agreed to the service agreement. Tapping
 * the link inside mPrivate opens the agreement page for a result. Only a RESULT_OK return sets
 * isAgree and selects mPrivate; until then, tapping mPrivate just shows a toast. The sign dialog
 * stores the captured path in signPath, and submit passes it to the view model only while mPrivate
 * is selected. When signLive emits, the screen shows a success toast, posts AgainSignEvent to the
 * event bus and closes.
 */
package com.weltero.healthuser.act

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.weltero.base.act.BaseVmAct
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.AgainSignEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActAgainSignlBinding
import com.weltero.healthuser.vm.AgainSignVm
import com.weltero.mime.weight.SignDialog

import org.greenrobot.eventbus.EventBus

class AgainSignAct : BaseVmAct<AgainSignVm>() {
	var isAgree = false
	val binding by lazy {
		ActAgainSignlBinding.inflate(layoutInflater)
	}

	/**
	 * Request code that routes the agreement page's result back to onActivityResult.
	 */
	val SERVER_AGREEMENT = 1000

	var signPath = ""
	private val dialog by lazy {
		SignDialog(this) {
			signPath = it
		}
	}

	override fun liveObserver() {
		mViewModel.signLive.observe(this) {
			CommonToastUtils.showSucceedToast("修改成功")
			EventBus.getDefault().post(AgainSignEvent())
			finish()
		}
	}

	override fun setLayout(): LinearLayout = binding.root

	override fun initData() {
		super.initData()
		isDarkBar = true
		statusBar(binding.title.mView)
	}

	override fun initView() {
		super.initView()
		binding.title.mIvBack.setOnClickListener { finish() }
		binding.title.mTvTitle.text = "重新签名"
		setPrive()
		binding.mSign.setOnClickListener {
			dialog.show()
		}
		binding.mSubmit.setOnClickListener {

			// Submission is gated on the selected state rather than on isAgree, and that state can
			// be toggled off again after agreeing.
			if (!binding.mPrivate.isSelected) {
				CommonToastUtils.showToast(R.string.please_agree_server)
				return@setOnClickListener
			}
			mViewModel.againSign(signPath)

		}

	}

	private fun setPrive() {
		binding.mPrivate.setOnClickListener {
			if (!isAgree) {
				CommonToastUtils.showToast(R.string.please_agree_server)
				return@setOnClickListener
			}
			// Once agreed, each tap flips the selected state.
			it.isSelected = !it.isSelected
		}
		binding.mPrivate.movementMethod = MyLinkedMovementMethod().instance_2
		val string = SpannableString(getString(R.string.agree_private_active))
		// Only characters 2 through 8 of the string resource become the clickable link, drawn in
		// col_009 without an underline.
		string.setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) {
				// The inherited bundle is cleared so that extras from earlier routes are not sent
				// along.
				bundle.clear()
				bundle.putString("title", "服务协议")
				bundle.putInt("type", 16)
				RouteManager.goActRequest(
					url = "/base/com/weltero/base/act/RichTextAct",
					context = this@AgainSignAct,
					requestCode = SERVER_AGREEMENT,
					bundle = bundle
				)
			}

			override fun updateDrawState(ds: TextPaint) {
				super.updateDrawState(ds)
				ds.color = ContextCompat.getColor(this@AgainSignAct, R.color.col_009)
				ds.isUnderlineText = false
			}
		}, 2, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
		binding.mPrivate.text = string
		// A transparent highlight hides the tint that would otherwise show while the link is
		// pressed.
		binding.mPrivate.highlightColor = 0x00000000
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any other result code, such as the user backing out, leaves isAgree false and the box
		// unselected.
		if (resultCode == RESULT_OK) {
			when (requestCode) {

				SERVER_AGREEMENT -> {
					isAgree = true
					binding.mPrivate.isSelected = isAgree
				}
			}
		}
	}


}
