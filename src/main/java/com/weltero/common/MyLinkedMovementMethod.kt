/*
 * Extends link movement so that touches that hit no link still reach the enclosing layout as a
 * click.
 */
package com.weltero.common

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView

class MyLinkedMovementMethod : LinkMovementMethod() {
    /**
     * Held per object rather than in a companion, and filled lazily by instance_2 on first read.
     */
    private var sInstance: MyLinkedMovementMethod? = null

    val instance_2: MyLinkedMovementMethod?
        get() {
            if (sInstance == null) sInstance = MyLinkedMovementMethod()
            return sInstance
        }

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable?,
        event: MotionEvent
    ): Boolean {
        val res = super.onTouchEvent(widget, buffer, event)
        // Only a release that no link consumed forwards a click, so a tap on plain text fires the
        // parent ViewGroup's click once per gesture.
        if (!res && event.action == MotionEvent.ACTION_UP) {
            val parent: ViewParent = widget.parent
            if (parent is ViewGroup) {
                parent.performClick()
            }
        }
        return res
    }
}
