/*
 * Draws every data set of a line chart again, on top of the library's own rendering, as 2-pixel
 * stroked polylines that break at entries whose y is NaN. onDraw lets the base chart draw first
 * and then passes each data set to drawLinear. drawLinear maps entry values to pixels with the
 * set's axis transformer and builds one path per unbroken run.
 */
package com.weltero.health.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class CustomLineChart : LineChart {
    /**
     * One paint is shared by all data sets and segments, and no color is set on it, so Paint's
     * default black is used.
     */
    private var mCustomRenderPaint: Paint? = null

    init {
        mCustomRenderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCustomRenderPaint!!.style = Paint.Style.STROKE
        mCustomRenderPaint!!.strokeWidth = 2f
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        if (mData != null) {
            val lineData = mData as LineData
            for (iLineDataSet in lineData.dataSets) {
                drawLinear(c, iLineDataSet)
            }
        }
    }


    /**
     * 画曲线和点
     */
    private fun drawLinear(c: Canvas, ds: ILineDataSet) {
        //获取该数据集的数据总数
        val count = ds.entryCount
        val trans = getTransformer(ds.axisDependency)
        //绘制曲线
        val path = Path()
        // True while the path holds an open run, so the first valid entry after a break starts a
        // new run with moveTo instead of lineTo.
        var isMoveTo = false
        for (index in 0 until count) {
            val entry = ds.getEntryForIndex(index)
            // Entry values are turned into the chart's pixels, as its own renderer does.
            val pt = floatArrayOf(entry.x, entry.y).also { trans.pointValuesToPixel(it) }
            if (!entry.y.isNaN()) {
                if (!isMoveTo) {
                    path.moveTo(pt[0], pt[1])
                    isMoveTo = true
                    continue
                }
                path.lineTo(pt[0], pt[1])
            } else {
                if (isMoveTo) {
                    //画线
                    c.drawPath(path, mCustomRenderPaint!!)
                    path.reset()
                    isMoveTo = false
                }
                //画点
                c.drawPoint(pt[0], pt[1], mCustomRenderPaint!!)
            }
        }
        // Draws the last run, which no NaN entry closed.
        if (!path.isEmpty) c.drawPath(path, mCustomRenderPaint!!)
    }
}
