/*
 * Debounces typing in a set of EditText views. Each registered field gets a TextWatcher that,
 * after every edit, cancels any pending message and posts a new one delayed by WAIT_TIME
 * milliseconds on the main looper, so the monitor callback fires only once input pauses. The
 * watcher is stored in the view's tag, which startMonitor checks to avoid a second watcher and
 * stopMonitor uses to find it for removal. Fields must be set before startMonitor, and clear stops
 * monitoring before emptying the list.
 */
package com.weltero.common.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

class EditTextMonitor {

    private var mOnEditTextMonitor: OnEditTextMonitor? = null
    private val mEditTexts: MutableList<EditText> = ArrayList()

    interface OnEditTextMonitor {
        fun monitor(editText: EditText?)
    }

    /**
     * set need monitor to EditText .
     * @param edits need monitor of EditText
     */
    fun setEditTexts(vararg edits: EditText) {
        // Only the first call that passes at least one view takes effect; later calls are ignored
        // until clear empties the list.
        if (!isSetEditText()) {
            mEditTexts.addAll(listOf(*edits))
        }
    }

    /**
     * start monitor input.
     */
    fun startMonitor() {
        var item: OnInputListener?
        for (editText in mEditTexts) {
            // A tag that is already an OnInputListener means the view is watched, so this check
            // keeps a second watcher off it. Any other tag value is overwritten.
            if (editText.tag == null || editText.tag !is OnInputListener) {
                item = OnInputListener(editText)
                editText.addTextChangedListener(item)
                editText.tag = item
            }
        }
    }

    /**
     * stop monitor input.
     */
    fun stopMonitor() {
        var item: OnInputListener?
        for (editText in mEditTexts) {
            if (editText.tag != null && editText.tag is OnInputListener) {
                item = editText.tag as OnInputListener
                editText.removeTextChangedListener(item)
                editText.tag = null
            }
        }
    }

    /**
     * is set edit text.
     * @return have set true,other false
     */
    fun isSetEditText(): Boolean {
        return mEditTexts.size > 0
    }

    /**
     * clear all EditText.
     */
    fun clear() {
        stopMonitor()
        mEditTexts.clear()
    }

    fun setEditTextListener(onEditTextMonitor: OnEditTextMonitor?) {
        mOnEditTextMonitor = onEditTextMonitor
    }

    private inner class OnInputListener internal constructor(editText: EditText) :
        TextWatcher {

        private val MSG_TAG = 1312
        private val mInputHandler: InputHandler = InputHandler(Looper.getMainLooper(), editText)
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Removing the pending message restarts the wait: with WAIT_TIME 600, edits 300 ms
            // apart yield one callback, 600 ms after the last edit.
            if (mInputHandler.hasMessages(MSG_TAG)) {
                mInputHandler.removeMessages(MSG_TAG)
            }
            val msg = Message()
            msg.what = MSG_TAG
            mInputHandler.sendMessageDelayed(msg, WAIT_TIME.toLong())
        }
    }

    private inner class InputHandler internal constructor(looper: Looper, editText: EditText) :
        Handler(looper) {

        private val mEditText: WeakReference<EditText>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The listener is read when the message runs, so the one set most recently is called.
            // A view that has been garbage-collected is passed as null.
            if (mOnEditTextMonitor != null) {
                mOnEditTextMonitor!!.monitor(mEditText.get())
            }
        }

        init {
            mEditText = WeakReference(editText)
        }
    }

    companion object {
        const val WAIT_TIME = 600
    }
}
