/*
 * Presents a non-cancelable consent dialog whose body text, read from a string resource, gets six
 * clickable ranges that open the user agreement, privacy policy and permission list pages through
 * RouteManager. The three links occur twice at fixed character offsets, so the resource text must
 * keep those positions. Close dismisses and calls giveUp; agree dismisses, calls agree and records
 * consent with the AMap location SDK.
 */
package com.weltero.healthuser.weight

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocationClient
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.arouter.RouteManager
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.DialogPrevBinding

class PrevDialog(context: Context, private val agree: () -> Unit, private val giveUp: () -> Unit) :
    BaseDialog(context) {

    val binding by lazy {
        DialogPrevBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        percentHeight = 0.6f
        setDialogPadding(80, 0, 80, 80)

        // Resolved once and captured by all six spans, so every link shares one color.
        val color = ContextCompat.getColor(context, R.color.col_009)

        // ClickableSpan.onClick fires only when the TextView has a movement method that routes
        // touches to spans; without one the links render but do nothing.
        binding.mContent.movementMethod = MyLinkedMovementMethod().instance_2
        val des = context.getString(R.string.prev_content)
        val ss = SpannableString(des)
        // Offsets 48 to 54 cover six characters of prev_content; if the text becomes shorter than
        // an end offset, setSpan throws IndexOutOfBoundsException, otherwise an edit just shifts
        // the link onto other words.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.clear()
                // Opens the rich-text page by an integer type rather than a URL, unlike the web
                // links below.
                bundle.putString("title", "用户协议")
                bundle.putInt("type", 12)
                RouteManager.goAct("/base/com/weltero/base/act/RichTextAct", bundle)
            }

            // super runs first so its default link styling is then overwritten with the shared
            // color and no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 48, 54, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Privacy policy link over 55 to 61, starting right after the agreement range ends at 54.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "https://app.example/app/static/app/privacyNew.html")
                RouteManager.goAct("/base/com/weltero/base/act/AgreementReadWebAct", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                // Also clears any shadow on the paint, which the agreement spans leave as is.
                ds.clearShadowLayer()
            }
        }, 55, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "健管助手 APP 权限列表")
                bundle.putString("url", "https://app.example/app/static/app/permission.html")
                RouteManager.goAct("/base/com/weltero/base/act/AgreementReadWebAct", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 62, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Offsets 87 to 116 repeat the same three links, with identical click targets, for a
        // second occurrence of their names in the text.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.clear()
                bundle.putString("title", "用户协议")
                bundle.putInt("type", 12)
                RouteManager.goAct("/base/com/weltero/base/act/RichTextAct", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }

        }, 87, 93, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "https://app.example/app/static/app/privacyNew.html")
                RouteManager.goAct("/base/com/weltero/base/act/AgreementReadWebAct", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

        }, 94, 100, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "健管助手 APP 权限列表")
                bundle.putString("url", "https://app.example/app/static/app/permission.html")
                RouteManager.goAct("/base/com/weltero/base/act/AgreementReadWebAct", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

        }, 101, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        binding.mContent.text = ss
        // Hides the colored background a TextView draws behind a span while it is pressed.
        binding.mContent.highlightColor = Color.TRANSPARENT

        // Dismissing first means the dialog is gone before giveUp runs, whatever that callback
        // does next.
        binding.mClose.setOnClickListener {
            dismiss()
            giveUp()
        }
        binding.mAgree.setOnClickListener {
            dismiss()
            agree()
            // Tells the AMap location SDK the privacy notice was shown and includes its terms,
            // then that the user agreed; these calls run only on this button, so closing records
            // no consent.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
        }

    }

}
