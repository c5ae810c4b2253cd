/*
 * Draws a fixed string as a rounded, coloured badge in place of the spanned text, followed by a
 * small gap. The constructor resolves the dp and sp sizes and the colours, measures the badge
 * width, then builds the paints. It keeps that order because calcBgWidth reads the sizes and
 * context that initDefaultValue sets. Layout reserves the width from getSize. draw centres the box
 * vertically on the line's font and centres the text inside it; the characters covered by the span
 * are never drawn.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.weltero.common.R

class IconTextSpan(context: Context, content: String) : ReplacementSpan() {
    private var mContent = ""
    private lateinit var mContext: Context

    // 背景色的资源Id
    private var mBgColorResId: Int = 0

    // 文本字体颜色的资源Id
    private var mTextColorResId: Int = 0
    /**
     * Badge height, also used as the width of a one-character badge.
     */
    private var mBgHeight: Float = 0.toFloat()

    // 右外边距
    private var mRightMargin: Float = 0.toFloat()

    // 背景的宽度
    private var mBgWidth: Float = 0.toFloat()

    // 圆角角度
    private var mRadius: Float = 0.toFloat()

    // 文本大小
    private var mTextSize: Float = 0.toFloat()

    /**
     * Initialised only for non-empty content; draw returns before touching them otherwise.
     */
    private lateinit var mBgPaint: Paint
    private lateinit var mTextPaint: Paint

    /**
     * With empty content nothing is set up. getSize then returns 0, and draw paints nothing.
     */
    init {
        if (content.isNotEmpty()) {
            initDefaultValue(context, content)
            mBgWidth = calcBgWidth(content)
            initPaint()
        }
    }

    fun initDefaultValue(context: Context, content: String) {
        mContext = context
        mContent = content
        mBgColorResId = R.color.col_c64
        mTextColorResId = R.color.col_009

        // 初始化尺寸默认值
        mBgHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            17f,
            mContext.resources.displayMetrics
        )
        mRightMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            mContext.resources.displayMetrics
        )
        mRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            mContext.resources.displayMetrics
        )
        mTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            mContext.resources.displayMetrics
        )

    }

    /**
     * Needs mTextSize, mBgHeight and mContext set first; for multi-character text, calling it
     * before initDefaultValue throws on the lateinit mContext.
     */
    fun calcBgWidth(text: String): Float {
        // 计算背景的宽度
        if (text.isEmpty()) {
            return 0f
        }
        if (text.length == 1) {
            // 如果只是单字符，则宽度等同于高度
            return mBgHeight
        }

        val rect = Rect()
        val fontPaint = Paint()
        fontPaint.textSize = mTextSize
        // Measures the ink bounds at the badge's own text size, not at the size of the line's
        // paint.
        fontPaint.getTextBounds(text, 0, text.length, rect)
        val padding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                mContext.resources.displayMetrics
            )
        // Tight text width plus 4 dp on each side.
        return rect.width() + 2 * padding
    }

    fun initPaint() {
        // 设置背景画笔的属性
        mBgPaint = Paint()
        mBgPaint.color = ContextCompat.getColor(mContext, mBgColorResId)
        mBgPaint.style = Paint.Style.FILL
        mBgPaint.isAntiAlias = true

        // 设置字体画笔的属性
        mTextPaint = Paint()
        mTextPaint.color = ContextCompat.getColor(mContext, mTextColorResId)
        mTextPaint.textSize = mTextSize
        mTextPaint.isAntiAlias = true
        // CENTER alignment makes the x passed to drawText the text's midpoint, which is why draw
        // passes centerX.
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    override fun getSize(
        paint: Paint,
        charSequence: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // Font metrics are left untouched, so the badge never changes the line height; toInt drops
        // any fraction.
        return (mBgWidth + mRightMargin).toInt()
    }

    override fun draw(
        canvas: Canvas, charSequence: CharSequence?,
        start: Int, end: Int,
        x: Float,
        lineTop: Int, baseline: Int, lineBottom: Int,
        paint: Paint
    ) {
        if (mContent.isEmpty()) {
            return
        }
        val fm = paint.fontMetrics
        // Centres the mBgHeight box inside the line paint's font metrics, measured from
        // baseline.
        val space = fm.descent - fm.ascent - mBgHeight
        // Example: ascent -40, descent 10 and mBgHeight 34 give space 16, top at baseline-32 and
        // bottom at baseline+2.
        val top = baseline + space / 2f + fm.ascent
        val bottom = top + mBgHeight

        // 1， 先画圆角矩形背景
        val rectF = RectF(x, top, x + mBgWidth, bottom)
        canvas.drawRoundRect(rectF, mRadius, mRadius, mBgPaint)

        // 2， 然后画文字
        val textFm = mTextPaint.fontMetrics
        val textHeight = textFm.bottom - textFm.top

        // 中心点x坐标
        val centerX = x + mBgWidth / 2f
        // 文字baseline的y坐标，原理:文字中心轴y坐标为 = (top + ( bottom - top ) /2 )，
        // 而文字baseline的y坐标 = 文字中心轴y坐标 + 文字高度/2 - textFm.bottom
        val centerY = top + (mBgHeight - textHeight) / 2f - textFm.top
        // With textFm.top -45, textFm.bottom 12 and mBgHeight 34, centerY = top + (34-57)/2 + 45 =
        // top + 33.5, so the glyph box overhangs the badge by 11.5 px above and below.
        canvas.drawText(mContent, centerX, centerY, mTextPaint)
    }
}
