/*
 * Lays out two children so that the second, a tip, sits right after the first child's text when
 * there is room, and otherwise on a new line below. onMeasure estimates how the first child's text
 * wraps, using this view's own 21sp paint to get an average character width. It stores the
 * full-line count, the leftover characters and the last line's width in fields. onLayout reads
 * those fields to position the tip, so it depends on a prior onMeasure. With fewer than two
 * children, RelativeLayout's own measuring and layout stand.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView

class MyTitleTipView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var paint: Paint = Paint()
    private var tipLeft = 0
    private var lastLineWidth = 0
    private var letterSize = 0
    private var moreLineSIze = 0
    private var remainLine = 0//不是整数行时会有一行长度不对其
    private var str = ""

    init {
        paint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21.0f, resources.displayMetrics)
        // Horizontal gap in pixels between the end of the text and the tip.
        tipLeft = 10
        str = ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount < 2) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            str = (getChildAt(0) as TextView).text.toString()

            // Empty text gives NaN, which toInt turns into 0, so letterSize falls back to 1.
            letterSize = (paint.measureText(str) / str.length).toInt().coerceAtLeast(1)  //一个字符多少个像素
            val widthChild0 = getChildAt(0).measuredWidth
            val heightChild0 = getChildAt(0).measuredHeight
            val widthChild1 = getChildAt(1).measuredWidth
            val heightChild1 = getChildAt(1).measuredHeight
            if (widthChild0 + widthChild1 + tipLeft <= sizeWidth) {   //第0和第1个View长度之和小于最大宽度，在一行
                this.setMeasuredDimension(sizeWidth, heightChild0)
            } else {
                val oneLineSize = sizeWidth / letterSize   //一行放几个字符

                moreLineSIze = str.length / oneLineSize //有几行满行
                remainLine = str.length % oneLineSize
                if (remainLine == 0) {
                    this.setMeasuredDimension(sizeWidth, heightChild0 + heightChild1)
                } else {
                    lastLineWidth = (str.length - moreLineSIze * oneLineSize) * letterSize
                    if (lastLineWidth + widthChild1 + tipLeft <= sizeWidth) {
                        this.setMeasuredDimension(sizeWidth, heightChild0)
                    } else {
                        this.setMeasuredDimension(sizeWidth, heightChild0 + heightChild1)
                    }
                }
            }
            // Re-measures both children with EXACTLY at their current sizes, pinning those sizes
            // for onLayout.
            getChildAt(0).measure(
                MeasureSpec.makeMeasureSpec(widthChild0, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightChild0, MeasureSpec.EXACTLY)
            )
            getChildAt(1).measure(
                MeasureSpec.makeMeasureSpec(widthChild1, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightChild1, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // RelativeLayout places the children first; the layout calls below then overwrite those
        // positions.
        super.onLayout(changed, l, t, r, b)
        if (childCount < 2) {
            return
        }
        val childAt1 = getChildAt(0)
        val childAt2 = getChildAt(1)
        childAt1.layout(0, 0, childAt1.measuredWidth, childAt1.measuredHeight)
        if (childAt1.measuredWidth + childAt2.measuredWidth + tipLeft <= width) {    //day和dec在一行
            // Centres the tip vertically against the first child.
            val top = childAt1.measuredHeight / 2 - childAt2.measuredHeight / 2
            childAt2.layout(
                childAt1.measuredWidth + tipLeft,  // left
                top,
                (childAt1.measuredWidth + childAt2.measuredWidth + tipLeft),   //@Px int right,
                childAt2.measuredHeight + top //@Px int bottom
            )
        } else {   //day和dec不在一行，判断剩余部分放不放得下dec
            if (remainLine == 0) {  //正好满行了，直接放后面的
                childAt2.layout(
                    0,
                    childAt1.measuredHeight,
                    childAt2.measuredWidth,
                    childAt1.measuredHeight + childAt2.measuredHeight
                )
            } else {    //判断剩余部分放不放得下dec
                if (childAt2.measuredWidth + lastLineWidth + tipLeft > width) {  //剩余部分放不下dec
                    childAt2.layout(
                        0,
                        childAt1.measuredHeight,
                        childAt2.measuredWidth,
                        childAt1.measuredHeight + childAt2.measuredHeight
                    )
                } else {
                    // Splits the first child's height evenly over moreLineSIze + 1 lines and
                    // centres the tip in the last one; e.g. height 90 with 2 full lines gives 30 a
                    // line, and for a tip 20 high, top = 15 − 10 + 60 = 65.
                    val top = (childAt1.measuredHeight / (moreLineSIze + 1)) / 2 -
                            childAt2.measuredHeight / 2 + (childAt1.measuredHeight / (moreLineSIze + 1)) * moreLineSIze
                    childAt2.layout(
                        lastLineWidth + tipLeft,  // left
                        top,
                        (lastLineWidth + tipLeft + childAt2.measuredWidth),   //@Px int right,
                        childAt2.measuredHeight + top //@Px int bottom
                    )
                }
            }
        }
    }
}
