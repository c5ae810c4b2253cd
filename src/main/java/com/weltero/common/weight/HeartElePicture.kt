/*
 * Draws a square grid centred in the view and, on top of it, a line trace that grows one grid cell
 * to the right with each sample. onDraw takes the cell size from the view's smaller side and
 * strokes allLatt+1 lines in each direction. Every everyLatt-th line is thick and the rest are
 * thin; then onDraw strokes pathHeart. addSize extends pathHeart using the cell size left by the
 * latest onDraw and asks for a redraw, so onDraw must run once before the samples spread out
 * across the grid.
 */
package com.weltero.common.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weltero.common.R

class HeartElePicture constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    constructor(context: Context?) : this(context, null)

    /**
     * Created on first use during drawing, so a null context fails at the !! there, not in the
     * constructor.
     */
    val paintHeart by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 3f
            color = ContextCompat.getColor(context!!, R.color.col_e75)
        }
    }

    val pathHeart by lazy {
        Path()
    }

    val paintH by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 6f
            color = ContextCompat.getColor(context!!, R.color.col_e7e)
        }
    }
    val paintV by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            color = ContextCompat.getColor(context!!, R.color.col_e7e)
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 6f
        }

    }
    val paintHs by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
            color = ContextCompat.getColor(context!!, R.color.col_e7e)
        }

    }
    val paintVs by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            color = ContextCompat.getColor(context!!, R.color.col_e7e)
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
        }
    }

    var allLatt = 20
    var everyLatt = 5
    /**
     * Computed once from the initial values; later changes to allLatt or everyLatt do not update
     * it.
     */
    var bigLatt = allLatt / everyLatt
    var mindis = 0
    var provideLength = 0f
    var isAddData = false
    /**
     * Count of samples added so far; the n-th sample lands n cells to the right of the grid's left
     * edge.
     */
    var xx = 0

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Integer division: a 400×300 view gives mindis 15, so the grid is 300 px square.
        mindis = minOf(width, height) / allLatt
        val provideVertical = height / 2f - mindis * (allLatt / 2)
        // Continuing 400×300: provideVertical is 150-150=0 and provideHorizontal is 200-150=50, so
        // the lines span x 50..350 and y 0..300.
        val provideHorizontal = width / 2f - mindis * (allLatt / 2)

        val denH = Path()
        val denV = Path()
        val denHs = Path()
        val denVs = Path()

        for (i in 0..allLatt) {
            // 画背景
            if (i % everyLatt == 0) {
                //画横线
                denH.moveTo(provideHorizontal, provideVertical + mindis * i)
                denH.lineTo(width - provideHorizontal, provideVertical + mindis * i)
                denH.close()
                // Each path keeps every earlier segment, so each drawPath strokes all lines of its
                // kind added so far.
                canvas.drawPath(denH, paintH)
                //画竖线
                denV.moveTo(provideHorizontal + mindis * i, provideVertical)
                denV.lineTo(provideHorizontal + mindis * i, height - provideVertical)
                denV.close()
                canvas.drawPath(denV, paintV)
            } else {
                denHs.moveTo(provideHorizontal, provideVertical + mindis * i)
                denHs.lineTo(width - provideHorizontal, provideVertical + mindis * i)
                denHs.close()
                canvas.drawPath(denHs, paintHs)

                //画竖线
                denVs.moveTo(provideHorizontal + mindis * i, provideVertical)
                denVs.lineTo(provideHorizontal + mindis * i, height - provideVertical)
                denVs.close()
                canvas.drawPath(denVs, paintVs)
            }

        }
        // The trace starts on the grid's left edge at mid-height. addSize draws its lines from
        // this point. Once data is being added, the grid is drawn again on each pass, as the canvas
        // starts cleared, and the trace keeps its start.
        if (!isAddData) pathHeart.moveTo(provideHorizontal, height / 2f)
        canvas.drawPath(pathHeart, paintHeart)
    }

    fun addSize(value: Long, hrv: Float) {
        xx += 1
        val halfWidth = width / 2f
        val halfLatt = allLatt / 2
        // Left edge plus xx cells; mindis is 0 before the first onDraw, which puts every point at
        // width/2.
        var x = halfWidth - halfLatt * mindis + mindis * xx
        var y = height / 2f
        // hrv/10 is measured in cells: hrv 20 with mindis 15 puts nowY 30 px below mid-height.
        var nowY = height / 2f + hrv / 10.0f * mindis

        // The branches mirror nowY about mid-height, so the point ends at height/2 -
        // hrv/10*mindis; in the example above it lands 30 px above the middle, so positive hrv
        // plots upward.
        if (y == nowY) {
            pathHeart.lineTo(x, height / 2f)
        } else if (y > nowY) {
            val variable = y - nowY
            y += variable
            pathHeart.lineTo(x, y)
        } else {
            val variable = nowY - y
            y -= variable
            pathHeart.lineTo(x, y)
        }
        // Schedules onDraw, which strokes the lengthened trace.
        invalidate()
    }

}
