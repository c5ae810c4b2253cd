/*
 * Provides a dialog base: subclasses supply the content view through setLayout, and onCreate
 * installs it before initView makes the window transparent, unpadded, full width, centered and
 * animated. showDialog shows the dialog and then, once per instance, attaches a layout listener to
 * the content view that caps the window height at percentHeight of the screen height.
 */
package com.weltero.common.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.weltero.common.R

abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    constructor(context: Context) : this(context, 0)

    /**
     * Set in onCreate, which show() triggers, so it can only be read after the dialog has first
     * been shown.
     */
    private lateinit var view: View

    /**
     * Stops repeated showDialog calls from attaching a second layout listener.
     */
    private var layoutListenerAdded = false

    /**
     * 控件最大高度为显示区域的多少，默认50%屏幕高度
     */
    var percentHeight: Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = setLayout()
        setContentView(view)
        initView()
    }

    abstract fun setLayout(): View

    open fun initView() {
        window?.apply {
            decorView?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                setPadding(0, 0, 0, 0)
            }
        }
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = layoutParams
        //设置位置和动画
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
    }


    open fun setDialogPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        this.window?.apply {
            decorView?.setPadding(left, top, right, bottom)
        }
    }

    open fun showDialog() {
        show()
        if (layoutListenerAdded) return
        layoutListenerAdded = true
        // 内容高度超过 percentHeight 比例的窗口高度时，限制窗口高度
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val height = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    window!!.windowManager.currentWindowMetrics.bounds.height()
                }
                else -> {
                    @Suppress("DEPRECATION")
                    (window!!.decorView.display.height)
                }
            }
            // Example: a screen height of 2000 with percentHeight 0.5 gives a 1000 px cap, so
            // content laid out at 1300 px sets the window height to 1000, while 800 px leaves it
            // alone; the listener only ever lowers the height.
            val float = percentHeight * height
            if (v.height > float) {
                window!!.attributes.apply {
                    this.height = float.toInt()
                    window!!.attributes = this
                }
            }
        }
    }

}
