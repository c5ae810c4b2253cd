/*
 * Shows a left title beside a right-hand value, plus a unit label and an optional trailing arrow
 * icon. The value is shown either in a read-only TextView or in an editable EditText. The
 * constructor inflates view_input and copies the XML attributes into the fields, and
 * onFinishInflate applies those fields to the child views. onFinishInflate also shows exactly one
 * of mTv and mEdit, chosen by isInput. After that, isInput is the shared state that tells
 * setValues and getValues which child holds the value.
 */
package com.weltero.common.weight

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.weltero.common.R

/**
 *@des 自定义输入左右输入控件
 */

class InputView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * These fields reach the child views only in onFinishInflate. Later, setValues and getValues
     * read only isInput, so changing the other fields afterwards changes nothing on screen.
     */
    var leftTitle = ""
    var rightTitle = ""
    var rightHint = ""
    var unit = ""
    var leftTitleColor = 0

    var isInput = false
    var hasNexIcon = false
    var inputDecimal = false//是否是输入浮点数

    init {
        LayoutInflater.from(context).inflate(R.layout.view_input, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputView)
        leftTitle = typedArray.getString(R.styleable.InputView_leftTitle) ?: ""
        // If leftTitleCol is not set in XML, the color falls back to col_313.
        leftTitleColor = typedArray.getColor(
            R.styleable.InputView_leftTitleCol, ContextCompat.getColor(
                context, R.color.col_313
            )
        )
        rightTitle = typedArray.getString(R.styleable.InputView_rightTitle) ?: ""
        rightHint = typedArray.getString(R.styleable.InputView_rightHint) ?: ""
        unit = typedArray.getString(R.styleable.InputView_rightUnit) ?: ""
        isInput = typedArray.getBoolean(R.styleable.InputView_isInput, false)
        hasNexIcon = typedArray.getBoolean(R.styleable.InputView_hasNexIcon, false)
        inputDecimal = typedArray.getBoolean(R.styleable.InputView_inputDecimal, false)
        // The TypedArray is recycled only after every attribute has been read, and it must not be
        // used after this point.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(findViewById<TextView>(R.id.mLeft)) {
            text = leftTitle
            setTextColor(leftTitleColor)
        }
        findViewById<TextView>(R.id.mTvUnit).text = unit
        // A single drawable instance is enough, because only one of the two branches below runs.
        val drawableCll = ContextCompat.getDrawable(
            context, R.mipmap.ic_next
        )!!
        if (isInput) {
            findViewById<TextView>(R.id.mTv).visibility = View.GONE
            findViewById<EditText>(R.id.mEdit).apply {
                visibility = View.VISIBLE
                if (inputDecimal) {
                    // If inputDecimal is false, the EditText keeps the input type set in the
                    // layout file.
                    inputType =
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                }
                hint = rightHint
                setText(rightTitle)
                if (hasNexIcon) {
                    // setCompoundDrawables draws with the drawable's existing bounds, so the
                    // bounds are first set to its minimum size. Without this, the icon would have
                    // empty bounds.
                    drawableCll.setBounds(0, 0, drawableCll.minimumWidth, drawableCll.minimumHeight)
                    setCompoundDrawables(null, null, drawableCll, null)
                }
            }
        } else {
            with(findViewById<TextView>(R.id.mTv)) {
                visibility = View.VISIBLE
                hint = rightHint
                text = rightTitle
                if (hasNexIcon) {
                    drawableCll.setBounds(0, 0, drawableCll.minimumWidth, drawableCll.minimumHeight)
                    setCompoundDrawables(null, null, drawableCll, null)
                }
            }
            findViewById<EditText>(R.id.mEdit).visibility = View.GONE
        }
    }

    /**
     * 设置右边内容
     */
    fun setValues(str: String?, newStatus: Boolean = isInput) {
        // newStatus defaults to the current mode, so a plain setValues(str) only replaces the
        // text, and a null str becomes an empty string. A different mode swaps the visible child:
        // with isInput false, setValues("5", true) hides mTv and shows mEdit holding "5".
        if (newStatus == isInput) {
            if (isInput) {
                findViewById<EditText>(R.id.mEdit).setText(str ?: "")
            } else {
                findViewById<TextView>(R.id.mTv).text = str ?: ""
            }
        } else {
            // isInput is updated so that getValues reads from the newly visible child.
            isInput = newStatus
            if (isInput) {
                findViewById<TextView>(R.id.mTv).visibility = View.GONE
                with(findViewById<EditText>(R.id.mEdit)) {
                    visibility = View.VISIBLE
                    setText(str ?: "")
                }
            } else {
                with(findViewById<TextView>(R.id.mTv)) {
                    visibility = View.VISIBLE
                    text = str ?: ""
                }
                findViewById<EditText>(R.id.mEdit).visibility = View.GONE
            }
        }
    }

    /**
     * 隐藏下一步图标
     */
    fun gonNextIcon() {
        // Clears the icon on both the read-only text and the edit field.
        findViewById<TextView>(R.id.mTv).setCompoundDrawables(null, null, null, null)
        findViewById<EditText>(R.id.mEdit).setCompoundDrawables(null, null, null, null)
    }

    /**
     * 获取右边内容
     */
    fun getValues(): String {
        // Only the editable value is trimmed: "  12 " typed into mEdit returns "12", while the
        // same text in mTv is returned unchanged.
        return if (isInput) findViewById<EditText>(R.id.mEdit).text.trim().toString()
        else findViewById<TextView>(R.id.mTv).text.toString()
    }
}
