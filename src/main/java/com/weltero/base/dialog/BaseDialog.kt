/*
 * Base class for dialogs whose subclasses supply a content view through setLayout and extend
 * initView. onCreate builds the view, sets it as content, then calls initView, which makes the
 * window transparent, full width and centered. showDialog shows the dialog and caps its height at
 * a fraction of the screen.
 */
package com.weltero.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.weltero.base.R

abstract class BaseDialog : Dialog {

    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context) : this(context, 0)


    private lateinit var view: View

    /**
     * Fraction of the screen height that showDialog allows the dialog to reach. The default is
     * half.
     */
    public var percentHeight = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view keeps this result for showDialog's listener. A subclass that returns a cached view,
        // such as a lazy binding root, gives the same instance to both calls.
        view = setLayout()
        this.setContentView(setLayout())
        initView()
    }

    abstract fun setLayout(): View

    open fun initView() {
        window.apply {
            this?.decorView?.apply {
                setBackgroundColor(Color.argb(0, 0, 0, 0))
                setPadding(0, 0, 0, 0)
            }
        }
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
    }

    /**
     * Padding in pixels on the decor view, which narrows the content inside the full-width window.
     */
    open fun setDialogPadding(l: Int = 0, t: Int = 0, r: Int = 0, b: Int = 0) {
        window.apply {
            this?.decorView?.apply {
                setPadding(l, t, r, b)
            }
        }
    }

    open fun showDialog() {
        show()
        // view is assigned only in onCreate, which the first show() triggers, so the listener is
        // added after show(). Example: screen height 2400 and percentHeight 0.5 give p = 1200.
        // Content 1500 tall sets the window height to 1200, while content 1000 tall leaves it
        // unchanged.
        view.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window!!.windowManager.currentWindowMetrics.bounds.height()
            } else {
                window!!.decorView.display.height
            }.toFloat()
            // Cap the dialog height at percentHeight of the screen height
            val p = height * percentHeight
            if (view.height > p) {
                val layoutParams = window!!.attributes
                layoutParams.height = p.toInt()
                window!!.attributes = layoutParams
            }
        }
    }
}
