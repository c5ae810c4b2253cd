/*
 * Shows a loading dialog that can close itself after a delay. Builder collects the message text,
 * whether the message is shown and the cancel options; cteated then builds the dialog, fills the
 * bound layout, gives the window a transparent background and applies those options. show(time)
 * schedules a message on mHandler and shows the dialog, and when that message arrives the dialog
 * is dismissed if it is still showing.
 */
package com.weltero.common.weight

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import com.weltero.common.databinding.DialogLoadingBinding

class LoadingView : Dialog {

    /**
     * Theme 0 lets Dialog fall back to the context's default dialog theme.
     */
    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    val binding by lazy {
        DialogLoadingBinding.inflate(layoutInflater)
    }

    /**
     * The delay is in milliseconds; the inherited no-argument show() schedules no dismissal.
     */
    fun show(time: Long) {
        mHandler.sendEmptyMessageDelayed(1, time)
        super.show()
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, so
     * construction needs a thread with a Looper, normally the main thread.
     */
    private val mHandler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            if (isShowing) {
                dismiss()
            }
        }
    }

    class Builder(private val context: Context) {

        private var isShowMessage = true
        private var isCancelable = false
        private var isCancelOutside = false
        private var message: String = ""

        /**
         * 设置加载框文字提示
         */
        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * 设置是否显示文字提示信息
         */
        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        /**
         * 设置是否可以按返回键取消
         */
        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }


        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        /**
         * 创建dialogEx，调用show()展示
         */
        fun cteated(): LoadingView {
            val loadingEx = LoadingView(context)
            with(loadingEx) {
                binding.apply {
                    // An empty message keeps the text from the layout, and hiding the view wins
                    // over any message that was set.
                    if (message.isNotEmpty()) {
                        tipTextView.text = message
                    }
                    if (!isShowMessage) tipTextView.visibility = View.GONE
                }
                window?.run {
                    setBackgroundDrawableResource(android.R.color.transparent)
                }
                setContentView(binding.root)
                setCancelable(isCancelable)
                setCanceledOnTouchOutside(isCancelOutside)
            }
            return loadingEx
        }
    }

}
