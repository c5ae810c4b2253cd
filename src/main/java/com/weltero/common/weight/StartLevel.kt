/*
 * Draws a row of five star bitmaps, aligned to the view's right edge and centred vertically. The
 * first level stars use the selected image and the rest use the unselected one. onDraw decodes
 * both images from resources on every pass and spaces the stars by the unselected star's width;
 * level starts at 3.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.weltero.common.R

/**
 * 星级显示
 */
class StartLevel(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    val paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true

        }
    }
    /**
     * Count of leading stars drawn as selected. Any value of 5 or more selects all five, and 0 or
     * less selects none.
     */
    private var level : Int = 3

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        val bitMap = getBitmap()
        val bitMap_sel = getBitmapSel()

        val width = bitMap.width
        // Top offset that centres the star vertically; the local name hides View.height, which is
        // what the right-hand side reads.
        val height = height.toFloat() / 2 - bitMap.height / 2f


        canvas.save()
        // Each star takes 1.5 star widths, using integer division for the half. For width 20 this
        // gives 30 per star and 150 in total, so in a 300 px view left is 150, and the stars sit
        // at x = 150, 180, 210, 240 and 270.
        var left = (width / 2 + width)*5 //五个星的长度
        left = getWidth() - left

        for (index in 1..5) {
            var leftI = width + width/2f
            leftI *= (index -1 )
            var x = left + leftI.toFloat()// 左は依次加（星の横距離）

            if (index <= level){//选中时
                canvas.drawBitmap(bitMap_sel, x, height, paint)
            }else{

                canvas.drawBitmap(bitMap, x, height, paint)
            }
        }

        canvas.restore()
    }

    private fun getBitmap(): Bitmap {
        return BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_unsel_start
        )
    }
    private fun getBitmapSel(): Bitmap {
        return BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_sel_start
        )
    }

    fun setLevel(){

    }


}
